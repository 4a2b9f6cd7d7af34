/*
 * Listens for the system's minute tick, registered and unregistered by RootView, and queues the
 * same RefreshTask that RootView.onResume posts.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the clock on every minute tick.
 */
final class TimeTickReceiver extends BroadcastReceiver {

	final RootView rootView;

	TimeTickReceiver(RootView rootView) {
		this.rootView = rootView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		rootView.post(new RefreshTask(rootView));
	}
}
