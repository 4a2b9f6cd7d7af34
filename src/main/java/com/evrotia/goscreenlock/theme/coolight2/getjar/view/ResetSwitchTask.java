/*
 * Posted by SwitchPanel to run once on the UI thread 200 ms after the panel is built. It
 * broadcasts the switch action with switch_state 0 and no switch_type, unlike the state-1
 * broadcasts that SwitchItemView sends on taps.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Intent;
import android.os.Bundle;

final class ResetSwitchTask implements Runnable {

    final SwitchPanel panel;

    ResetSwitchTask(SwitchPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("com.evrotia.goscreenlock.coolight.switch");
        Bundle bundle = new Bundle();
        bundle.putInt("switch_state", 0);
        intent.putExtras(bundle);
        panel.getContext().sendBroadcast(intent);
    }
}
