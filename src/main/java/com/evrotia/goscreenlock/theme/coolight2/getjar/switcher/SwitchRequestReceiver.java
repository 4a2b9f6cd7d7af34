/*
 * Turns switch broadcasts into calls on the SwitcherService that creates and registers this
 * receiver.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.switcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The panel's switch requests: switch_state 1 toggles switch_type, 0 asks for every state.
 */
final class SwitchRequestReceiver extends BroadcastReceiver {

	final SwitcherService service;

	SwitchRequestReceiver(SwitcherService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing switch_state reads as 0, so such a broadcast only triggers a full report; a
		// missing switch_type gives -1, which matches no type, so toggle does nothing.
		if (intent.getIntExtra("switch_state", 0) == 1) {
			service.toggle(intent.getIntExtra("switch_type", -1));
		} else {
			service.reportAll();
		}
	}
}
