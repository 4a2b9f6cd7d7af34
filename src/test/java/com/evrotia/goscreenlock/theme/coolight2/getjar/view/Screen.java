/*
 * Static helpers for tests that set the local hour and read, from a started LockerHost's view
 * tree, the clock text, the temperature view, an image's resource id, background colours and
 * whether a switch row is lit, mostly by finding a theme view by class and taking a child by
 * position.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import locker.LockerHost;

/** What the tests read off the theme's screen. */
final class Screen {

	// Moves the default time zone so that the local hour now is the given one.
	static void setHour(int hour) {
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The +36 keeps the dividend positive, so the offset stays within -12..11 hours: for hour
		// 9 at 20 UTC, (9-20+36)%24-12 = -11, and 20-11 gives 9.
		TimeZone.setDefault(new SimpleTimeZone(((hour - utcHour + 36) % 24 - 12) * 3600000, "test"));
	}

	static String clock(LockerHost host) {
		return host.find(ClockDateView.class).getText().toString();
	}

	static TextView temperature(LockerHost host) {
		return (TextView) host.find(LockDragView.class).getChildAt(2);
	}

	static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static int background(android.view.View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static boolean highlighted(SwitchItemView row) {
		// A row counts as lit when its third child's colour is non-zero; a background that is not
		// a ColorDrawable makes the cast in background throw.
		return background(row.getChildAt(2)) != 0;
	}
}
