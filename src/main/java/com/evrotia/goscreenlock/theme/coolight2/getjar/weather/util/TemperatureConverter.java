/*
 * Converts Fahrenheit to Celsius: 68 gives 20, 77 gives 25 and 32 gives 0.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util;

public final class TemperatureConverter {

	public static float toCelsius(float fahrenheit) {
		return (fahrenheit - 32.0F) * 5.0F / 9.0F;
	}
}
