/*
 * Reads the saved temperature unit from the same preferences file as the theme index. It is 0
 * until a unit has been stored, and RootView.shouldApplyUnit resolves 0 by locale.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util;

import android.content.Context;

import com.evrotia.goscreenlock.theme.coolight2.getjar.ThemeSettingProvider;

/**
 * The temperature unit saved in the theme's settings: 0 by locale, 1 Fahrenheit, 2 Celsius.
 */
public final class WeatherSettings {

	public static int getTemperatureUnit(Context context) {
		return context.getSharedPreferences(ThemeSettingProvider.SETTINGS, Context.MODE_PRIVATE)
				.getInt("temperature_unit", 0);
	}
}
