/*
 * Turns the current moment into the text pieces the lock screen shows. Each call reads a fresh
 * Date and formats it through DateFormatter with the given context.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;

import com.evrotia.goscreenlock.theme.coolight2.getjar.DateFormatter;

import java.util.Date;

public final class DateTextFormatter {

	public static String getFullDate(Context context) {
		return DateFormatter.format(ThemeConfig.dateFormat,
				new Date(), context).toString();
	}

	public static String getWeekday(Context context) {
		return DateFormatter.format("E", new Date(), context)
				.toString();
	}

	public static String getHour(Context context) {
		// Pattern "k" is used when timeFormat is 1, and "h" otherwise.
		String hours = DateFormatter.format(
				1 == ThemeConfig.timeFormat ? "k" : "h", new Date(), context)
				.toString();
		// The hour text is parsed back to a number and rebuilt as two digits, so 7 becomes "0" +
		// "7" = "07" and 13 stays "13". Text that isn't numeric throws NumberFormatException here.
		int hour = Integer.valueOf(hours);
		hours = hour / 10 + "" + hour % 10;
		return hours;
	}

	public static String getMinute(Context context) {
		return DateFormatter.format("mm", new Date(), context)
				.toString();
	}

	public static String getAmPm(Context context) {
		return DateFormatter.format("AA", new Date(), context).toString();
	}

}
