/*
 * Reads and writes the chosen theme index, kept as a string, in a private preferences file that
 * the temperature unit setting also uses; until an index is saved, reads return "1".
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar;

import android.content.Context;

/**
 * Keeps the chosen theme (1 to 8) in the theme's own settings.
 */
public final class ThemeSettingProvider {

	public static final String SETTINGS = "coolight2_settings";
	private static final String THEME_INDEX = "theme_index";

	public static String getThemeIndex(Context context) {
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
				.getString(THEME_INDEX, "1");
	}

	public static void saveThemeIndex(Context context, String index) {
		// apply() makes the new value readable at once and writes it to disk later.
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putString(THEME_INDEX, index).apply();
	}
}
