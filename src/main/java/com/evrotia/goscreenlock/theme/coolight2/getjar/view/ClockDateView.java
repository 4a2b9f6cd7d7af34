/*
 * Text view that shows the current time. It is filled once in its constructor, at three times
 * baseTextSize (60 sp by default), and the static refresh redraws it whenever the time must
 * change.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The clock of a ClockBar: hour and minute, with AM/PM when timeFormat is not 1 (12-hour).
 */
public final class ClockDateView extends TextView {

	public ClockDateView(ClockBar bar, Context context) {
		super(context);
		setTextColor(Color.WHITE);
		setTypeface(ThemeConfig.typeface);
		setTextSize(BaseLayout.baseTextSize * 3);
		refresh(this);
	}

	public static void refresh(ClockDateView view) {
		Context context = view.getContext();
		String time = DateTextFormatter.getHour(context) + ":" + DateTextFormatter.getMinute(context);
		if (ThemeConfig.timeFormat != 1) {
			// Example: hour 07 and minute 30 give "07:30" when timeFormat is 1, and "07:30 AM"
			// otherwise.
			time = time + " " + DateTextFormatter.getAmPm(context);
		}
		view.setText(time);
	}
}
