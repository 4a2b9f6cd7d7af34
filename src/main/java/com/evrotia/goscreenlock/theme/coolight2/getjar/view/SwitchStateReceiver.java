/*
 * Maps each switch-state broadcast to a switch type id, finds the panel row with that id in
 * switchIds, and marks it on when the STATUS1 extra is 1. It writes both the panel's switchStates
 * array and the row view through setActive. It does this on the main thread, which is where
 * registerReceiver without a handler delivers broadcasts.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class SwitchStateReceiver extends BroadcastReceiver {

    final SwitchPanel panel;

    SwitchStateReceiver(SwitchPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        // Broadcasts without extras are ignored, leaving every row as it was.
        if (bundle == null || action == null) {
            return;
        }

        // A missing STATUS1 extra reads as 0, so the row is set off.
        int status = bundle.getInt("STATUS1");
        try {
            int type; // switch_type
            if (action.equals("coolight_switch_wifi_change")) {
                type = 21;
            } else if (action.equals("coolight_switch_gprs_change")) {
                type = 20;
            } else if (action.equals("coolight_switch_brightness_change")) {
                type = 14;
            } else if (action.equals("coolight_switch_ringer_change")) {
                type = 5;
            } else if (action.equals("coolight_switch_blue_tooth_change")) {
                type = 15;
            } else if (action.equals("coolight_switch_airplane_change")) {
                type = 19;
            } else if (action.equals("coolight_switch_gps_change")) {
                type = 11;
            } else if (action.equals("coolight_switch_battery_change")) {
                type = 16;
            } else if (action.equals("coolight_switch_auto_sync_change")) {
                type = 17;
            } else if (action.equals("coolight_flash_light_change")) {
                type = 13;
            } else if (action.equals("coolight_switch_vibrate_change")) {
                type = 6;
            } else {
                type = -1;
            }
            // The ids in switchIds are distinct, so the first match is the only one. A type that
            // no row holds, such as 14 or 11, leaves every row unchanged.
            for (int i = 0; i < panel.switchIds.length; i++) {
                if (type == panel.switchIds[i]) {
                    panel.switchStates[i] = status == 1;
                    panel.switchItems.get(i).setActive(panel.switchStates[i]);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
