/*
 * Reacts to a failed switch toggle by choosing a system settings screen, then sends an unlock
 * broadcast that asks the lock screen to unlock and open it. The receiver writes its choice into
 * the panel's failedIntent field, which it shares with SwitchPanel. It then wraps that intent in a
 * Bundle on the unlock broadcast, together with this theme's package name. Wi-Fi and Bluetooth
 * failures open their own settings page when ComponentResolver finds it, and the settings package
 * otherwise. Ringer and APN failures go to the settings package.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrotia.goscreenlock.theme.coolight2.getjar.switcher.ComponentResolver;

final class FailedActionReceiver extends BroadcastReceiver {

    final SwitchPanel panel;

    FailedActionReceiver(SwitchPanel panel) {
       this.panel = panel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        try {
            if (action == null) {
                return;
            }

            // The intent is reset before the action checks, so an action that matches no branch
            // still leaves a bare ACTION_MAIN intent, which is sent below.
            panel.failedIntent = new Intent(Intent.ACTION_MAIN);
            if (intent.getAction().equals("coolight_failed_wifi_change")) {
                // Any answer from ComponentResolver other than "none", in any letter case, is
                // taken to mean the Wi-Fi settings activity can be started by its class name.
                if (!ComponentResolver.resolveActivity(panel.getContext(), "com.android.settings", "com.android.settings.wifi.WifiSettings").equalsIgnoreCase("none"))
                    panel.failedIntent.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                else
                    panel.failedIntent.setPackage("com.android.settings");
                
                    panel.failedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
            } else if (intent.getAction().equals("coolight_failed_apn_change")) {
                
                    panel.failedIntent.setPackage("com.android.settings");
                    panel.failedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
            } else if (intent.getAction().equals("coolight_failed_bluth_change")) {
                if (!ComponentResolver.resolveActivity(panel.getContext(), "com.android.settings", "com.android.settings.bluetooth.BluetoothSettings").equalsIgnoreCase("none"))
                    panel.failedIntent.setClassName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
                else
                    panel.failedIntent.setPackage("com.android.settings");
            } else if (intent.getAction().equals("coolight_failed_ring_change")) {
                
                    panel.failedIntent.setPackage("com.android.settings");
                    panel.failedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
            }

            // Ask the lock screen to unlock and launch the settings intent
            Context c = panel.getContext();
            // panel.failedIntent starts afresh for each broadcast, so no earlier target carries over.
            Intent shareIntent = panel.failedIntent;
            Intent unlockIntent = new Intent("com.evrotia.goscreenlock.unlock");
            // The extras name the requesting theme by its package and carry the settings intent.
            // Type 3 goes with a Bundle that holds a plain Intent under "shareIntent".
            unlockIntent.putExtra("theme", c.getPackageName());
            if (shareIntent != null && shareIntent instanceof Intent) {
                unlockIntent.putExtra("type", 3);
                Bundle bundle = new Bundle();
                bundle.putParcelable("shareIntent", shareIntent);
                unlockIntent.putExtra("shareIntent", bundle);
            } else if (shareIntent != null && ((Object) shareIntent instanceof PendingIntent)) {
                unlockIntent.putExtra("type", 4);
                Bundle bundle = new Bundle();
                bundle.putParcelable("shareIntent", (PendingIntent) (Object) shareIntent);
                unlockIntent.putExtra("shareIntent", bundle);
            } else {
                unlockIntent.putExtra("type", 0);
            }
            unlockIntent.putExtra("action", (String) null);
            unlockIntent.putExtra("pkgname", (String) null);
            unlockIntent.putExtra("classname", (String) null);
            c.sendBroadcast(unlockIntent);
        } catch (Exception e) {
            // An exception raised before sendBroadcast, such as one from resolving the component,
            // is printed and dropped, so no unlock broadcast goes out for that failure.
            e.printStackTrace();
        }
    }
}
