/*
 * Process-wide static settings that every theme view reads, and in part writes, at construction
 * and on updates, together with name-based resource lookup. Views size themselves from
 * screenWidth, and themeIndex picks themed drawables through getDrawableId. Because the fields are
 * mutable statics, a change such as ThemePickerView setting themeIndex is seen by every later
 * lookup.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.graphics.Typeface;

public final class ThemeConfig {
	public static int layoutMode = 0;
	public static int screenWidth = 720;
	public static int screenHeight = 1280;
	public static float density = 1.0F;
	public static float fontScale = 1.0F;
	public static Typeface typeface = null;
	public static boolean clockEnabled = true;
	public static String dateFormat = "yyyy/MM/dd";
	public static boolean debugMode = false;
	public static boolean soundEnabled = true;
	public static boolean hintEnabled = true;
	public static int timeFormat = 1; // 1: 24-hour clock, else 12-hour with AM/PM
	public static int defaultCallCount = 0;
	public static int defaultSmsCount = 0;
	public static boolean loaded = false;
	public static int batteryState = 0; // the host's battery state, 3 when full
	public static int batteryLevel = 50; // percent
	public static int themeIndex = 0;
	public static String themeName = null;

	// Prefer the drawable of the current theme, else the plain one.
	public static int getDrawableId(Context context, String name) {
		// Looks for name + "_" + themeIndex first. For example, themeIndex 3 and "coolight_bg"
		// look for coolight_bg_3. getIdentifier returns 0 when a name is missing, which triggers
		// the plain-name lookup. If that is missing as well, the 0 is returned to the caller.
		String suffix = "_" + themeIndex;
		int resId = context.getResources().getIdentifier(
				context.getPackageName() + ":drawable/" + name + suffix, null,
				null);
		if (resId == 0) {
			resId = context.getResources().getIdentifier(
					context.getPackageName() + ":drawable/" + name, null, null);
		}

		return resId;
	}

	/**
	 * Returns 0 when no string resource has that name.
	 */
	public static int getStringId(Context context, String name) {
		return context.getResources().getIdentifier(
				context.getPackageName() + ":string/" + name, null, null);
	}
}
