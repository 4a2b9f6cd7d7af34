/*
 * Screen sizes shared by the layouts: the full display height and a status bar height taken from
 * the platform's own dimension resource.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.util;

import android.content.Context;

public final class ScreenMetrics {

	// The display's real height, status and navigation bars included; set when the theme starts.
	public static int fullScreenHeight = 0;

	public static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource doesn't exist, and then the height is 0.
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
