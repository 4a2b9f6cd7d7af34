/*
 * Formats a date by passing the pattern straight to android.text.format.DateFormat.format, so each
 * pattern letter means what that class gives it.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * Formats dates with Android's date patterns ("yyyy/MM/dd", "E", "k", "h", "mm", "AA").
 */
public final class DateFormatter {

	public static CharSequence format(String pattern, Date date, Context context) {
		return DateFormat.format(pattern, date);
	}
}
