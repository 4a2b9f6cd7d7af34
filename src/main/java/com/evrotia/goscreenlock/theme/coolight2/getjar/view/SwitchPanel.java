/*
 * Lays out seven switch rows in a themed panel and keeps them in step with system broadcasts.
 * Building the panel starts SwitcherService, registers SwitchStateReceiver for state changes and
 * FailedActionReceiver for failures, and posts ResetSwitchTask. onDetach unregisters both
 * receivers and stops the service. switchKeys, switchIds, switchStates and switchItems share one
 * index, so index i names the same row in all four, and the receivers reach back into these public
 * fields by that index.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.coolight2.getjar.switcher.SwitcherService;
import com.evrotia.goscreenlock.theme.coolight2.getjar.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public final class SwitchPanel extends BaseLayout {

    public static final String[] switchKeys = new String[7];
    /**
     * Indexed by themeIndex - 1, these are eight theme colours stored as packed ARGB ints.
     */
    public static final int[] bgColors = new int[8];
    static {
        switchKeys[0] = "coolight_wallpaper";
        switchKeys[1] = "coolight_sound";
        switchKeys[2] = "coolight_wifi";
        switchKeys[3] = "coolight_gps";
        switchKeys[4] = "coolight_blue";
        switchKeys[5] = "coolight_flight";
        switchKeys[6] = "coolight_light";

        bgColors[0] = -11119020;
        bgColors[1] = -11119020;
        bgColors[2] = -3520438;
        bgColors[3] = -4479413;
        bgColors[4] = -12618809;
        bgColors[5] = -8542934;
        bgColors[6] = -7522468;
        bgColors[7] = -7834018;
    }

    /**
     * These are the switch type ids that rows send on taps and that SwitchStateReceiver matches
     * against. The -1 belongs to the first row, which sends no switch broadcast.
     */
    public int[] switchIds = { -1, 5, 21, 20, 15, 19, 13 };

    public List<SwitchItemView> switchItems;

    private List spareItems;

    public boolean[] switchStates = new boolean[switchIds.length];

    /**
     * FailedActionReceiver writes this field and reads it back later in the same call.
     */
    Intent failedIntent = new Intent(Intent.ACTION_MAIN);

    private BroadcastReceiver switchReceiver;

    private BroadcastReceiver failedReceiver;

    public int bottomPadding = 0;
    public int      topPadding = 0;

    private RootView2 listener;

    public SwitchPanel(Context c,RootView2 listener) {
        super(c);
        // Status-bar padding is added only above API 18 and only while ThemeConfig.loaded is
        // false; otherwise the panel starts at the top edge.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && !ThemeConfig.loaded) {
            topPadding = ScreenMetrics.getStatusBarHeight(getContext());
        }else{
            topPadding = 0;
        }
        setBackgroundColor(bgColors[ThemeConfig.themeIndex - 1]);
        this.listener = listener;
        addSwitchItems();
        setPadding(0, topPadding, 0, bottomPadding);
        Intent intent=new Intent();
        intent.setClass(getContext(), SwitcherService.class);
        getContext().startService(intent);
        IntentFilter filter = new IntentFilter();
        filter.addAction("coolight_switch_wifi_change");
        filter.addAction("coolight_switch_ringer_change");
        filter.addAction("coolight_switch_blue_tooth_change");
        filter.addAction("coolight_switch_airplane_change");
        filter.addAction("coolight_switch_gprs_change");
        filter.addAction("coolight_flash_light_change");
        switchReceiver = new SwitchStateReceiver(this);
        getContext().registerReceiver(switchReceiver, filter);
        IntentFilter failedFilter = new IntentFilter();
        failedFilter.addAction("coolight_failed_wifi_change");
        failedFilter.addAction("coolight_failed_bluth_change");
        failedFilter.addAction("coolight_failed_ring_change");
        failedFilter.addAction("coolight_failed_apn_change");
        failedReceiver = new FailedActionReceiver(this);
        getContext().registerReceiver(failedReceiver, failedFilter);
        // ResetSwitchTask runs 200 ms later on the UI thread, after the constructor has returned.
        postDelayed(new ResetSwitchTask(this), 200);
    }

    private void addSwitchItems() {
        if (switchItems == null) {
            switchItems = new ArrayList<>();
        }
        if (spareItems == null) {
            spareItems = new ArrayList();
        }
        // The count of 7 matches the lengths of switchKeys and switchIds, so each row takes the
        // key and the id at the same index.
        for (int i = 0; i < 7; i++) {
            switchItems.add(new SwitchItemView(getContext(), listener, switchKeys[i], switchIds[i]));
            // Each row gets an equal share of the screen height by
            // integer division, e.g. 1280 / 7 = 182 px.
            addView(switchItems.get(i), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ThemeConfig.screenHeight / 7));
        }
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        setBackgroundColor(bgColors[ThemeConfig.themeIndex - 1]);
    }

    @Override
    public final void onDetach() {
        // Each receiver is unregistered once and then nulled, because unregistering a receiver
        // that is no longer registered throws IllegalArgumentException.
        if (failedReceiver != null) {
            getContext().unregisterReceiver(failedReceiver);
            failedReceiver = null;
        }
        if (switchReceiver != null) {
            getContext().unregisterReceiver(switchReceiver);
            switchReceiver = null;
        }
        Intent intent=new Intent();
        intent.setClass(getContext(), SwitcherService.class);
        getContext().stopService(intent);
        super.onDetach();
    }


}
