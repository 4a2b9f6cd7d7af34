/*
 * Builds a header row holding a clock view and a white date line, such as the configured full date
 * followed by the short weekday name. refresh rebuilds both from the current time, and nothing
 * here updates them between calls.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class ClockBar extends BaseLayout {

	private ClockDateView clockView;
	private TextView dateView;

	public ClockBar(Context context) {
		super(context);
		// Top padding scales with screen width against a 720 px base, e.g. 1080 * 10 / 720 = 15
		// px.
		setPadding(0, (ThemeConfig.screenWidth * 10) / 720, 0, 0);
		clockView = new ClockDateView(this, getContext());
		addView(clockView);
		dateView = new TextView(getContext());
		dateView.setText(DateTextFormatter.getFullDate(getContext()) + " "
				+ DateTextFormatter.getWeekday(getContext()));
		dateView.setTextColor(Color.WHITE);
		dateView.setTypeface(ThemeConfig.typeface);
		dateView.setTextSize(textSize);
		addView(dateView);

	}

	public final void refresh() {
		if (clockView != null) {
			ClockDateView.refresh(clockView);
		}

		if (dateView != null) {
			dateView.setText(DateTextFormatter.getFullDate(getContext()) + " "
					+ DateTextFormatter.getWeekday(getContext()));

		}

	}

}
