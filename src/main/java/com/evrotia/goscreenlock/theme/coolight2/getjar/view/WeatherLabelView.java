/*
 * Bottom strip of the weather panel, with an optional ClockBar at the lower left and a weather
 * description at the lower right. onDataUpdate turns the bundle's integer weather type into a
 * string resource name, resolves it through ThemeConfig.getStringId and then passes the bundle on
 * to Lifecycle children. onEvent, onResume and onDestroy only forward.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 天气标签
 * 
 */
public final class WeatherLabelView extends FrameLayout implements Lifecycle {

	private ClockBar clockBar; // 左下角视图
	private FrameLayout.LayoutParams clockParams; // 左下角视图布局参数

	private TextView descView; // 天气描述
	private FrameLayout.LayoutParams descParams; // 天气描述布局参数

	public WeatherLabelView(Context context) {
		super(context);

		// The clock is built only when ThemeConfig.clockEnabled is set at construction; otherwise
		// clockBar stays null, which refreshClock checks.
		if (ThemeConfig.clockEnabled) {
			clockBar = new ClockBar(getContext());
			clockParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
			// Side margins scale at 25/720 of screen width, e.g. 37 pixels on a 1080-wide screen.
			clockParams.leftMargin = ThemeConfig.screenWidth * 25 / 720;
			addView(clockBar, clockParams);
		}

		descParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		descParams.rightMargin = ThemeConfig.screenWidth * 25 / 720;
		descView = new TextView(getContext());
		descView.setTypeface(ThemeConfig.typeface);
		descView.setTextColor(Color.WHITE);
		descView.setTextSize(BaseLayout.textSize);
		addView(descView, descParams);
	}

	/**
	 * 刷新左下角视图
	 */
	public void refreshClock() {
		if (clockBar != null) {
			clockBar.refresh();
		}
	}

	@Override
	public void onCreate(Bundle extra) {

	}

	@Override
	public void onEvent(Bundle data) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onEvent(data);
			}
		}
	}

	@Override
	public void onDataUpdate(Bundle data) {
		// A null bundle updates nothing, including the children.
		if (data != null) {
			int weatherType = data.getInt("type");
			if (descView != null) {
				// 天气类型对应的描述资源名
				String desc;
				// Codes 2 to 8 have their own names, and anything else, including 1 or a missing
				// type read as 0, shows coolight_unknown. Names are looked up as strings, so each
				// must match a resource name exactly.
				switch (weatherType) {
				case 2:
					desc = "coolight_sunny";
					break;
				case 3:
					desc = "coolight_cloudy";
					break;
				case 4:
					desc = "coolight_overcast";
					break;
				case 5:
					desc = "coolight_snowy";
					break;
				case 6:
					desc = "coolight_fog";
					break;
				case 7:
					desc = "coolight_rainy";
					break;
				case 8:
					desc = "coolight_thunderstrom";
					break;
				default:
					desc = "coolight_unknown";
					break;
				}
				descView.setText(ThemeConfig.getStringId(getContext(), desc));
			}
			// Children get the same bundle after the text is set; descView, a plain TextView, is
			// skipped by the instanceof check.
			int count = getChildCount();
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				if (child instanceof Lifecycle) {
					((Lifecycle) child).onDataUpdate(data);
				}
			}
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onResume();
			}
		}
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onDestroy();
			}
		}
	}

	@Override
	public void onThemeChanged() {

	}

}
