/*
 * Sets up the lock screen. The constructor records the display size in shared statics, builds the
 * RootView2 panel and registers receivers for weather and for minute ticks. Every lifecycle call
 * from the host goes straight to that panel; onCreate first stores the call and SMS counts, and
 * onResume also queues a clock refresh. The static unit helpers decide whether weather
 * temperatures become Celsius and do the conversion. onDestroy must run exactly once to undo both
 * registrations, because unregistering a receiver a second time throws.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.coolight2.getjar.util.ScreenMetrics;
import com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util.TemperatureConverter;
import com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util.WeatherDataBean;

import java.util.Locale;

/**
 * The theme's root view: the locker creates it, drives its lifecycle and sends it weather.
 */
public final class RootView extends FrameLayout implements Lifecycle {

	// Keys of the host's onCreate bundle: missed calls and unread SMS when the theme starts.
	public static final String CALL_COUNT = "callcount";
	public static final String SMS_COUNT = "smscount";

	RootView2 panel;
	private WeatherReceiver weatherReceiver;
	private TimeTickReceiver timeTickReceiver;

	public RootView(Context context) {
		super(context);
		// Every layout scales from the screen size, so it is read before the screen is built.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		ThemeConfig.screenWidth = metrics.widthPixels;
		ThemeConfig.screenHeight = metrics.heightPixels;
		// getRealSize includes the system bars that getMetrics leaves out; ThemeContainer uses the
		// difference between the two as its bottom offset.
		Point realSize = new Point();
		display.getRealSize(realSize);
		ScreenMetrics.fullScreenHeight = realSize.y;
		panel = new RootView2(getContext());
		addView(panel);
		weatherReceiver = new WeatherReceiver(this);
		getContext().registerReceiver(weatherReceiver, new IntentFilter(
				"com.evrotia.goscreenlock.theme.coolight2.getjar.weatherdfilter"));
		timeTickReceiver = new TimeTickReceiver(this);
		getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	// True exactly when WeatherReceiver shows °C: unit 2, or 0 with a non-English locale.
	static boolean shouldApplyUnit(int unitType) {
		// Example: unit 0 gives true under a German locale and false under English; unit 1 is
		// always false.
		return unitType == 2
				|| (unitType == 0 && !Locale.getDefault().getLanguage().equalsIgnoreCase("en"));
	}

	// Converts the bean's temperatures from Fahrenheit to Celsius.
	static void applyUnit(WeatherDataBean bean) {
		// The bean is changed in place, so converting it twice converts twice: 77 becomes 25, and
		// 25 would then become about -3.9.
		bean.setmWeatherCurrT(TemperatureConverter.toCelsius(bean.getmWeatherCurrT()));
		bean.setmWeatherHighT(TemperatureConverter.toCelsius(bean.getmWeatherHighT()));
		bean.setmWeatherLowT(TemperatureConverter.toCelsius(bean.getmWeatherLowT()));
	}

	void dispatchWeather(Bundle data) {
		panel.onDataUpdate(data);
	}

	@Override
	public void onCreate(Bundle extra) {
		// Without a bundle the counts in ThemeConfig stay as they were; a missing key reads as 0.
		if (extra != null) {
			ThemeConfig.defaultCallCount = extra.getInt(CALL_COUNT);
			ThemeConfig.defaultSmsCount = extra.getInt(SMS_COUNT);
		}
		panel.onCreate(extra);
	}

	@Override
	public void onEvent(Bundle data) {
		panel.onEvent(data);
	}

	@Override
	public void onDataUpdate(Bundle data) {
		panel.onDataUpdate(data);
	}

	@Override
	public void onResume() {
		panel.onResume();
		// Posted so the clock refresh runs from the view's message queue after the panel has
		// resumed.
		post(new RefreshTask(this));
	}

	@Override
	public void onPause() {
		panel.onPause();
	}

	@Override
	public void onStop() {
		panel.onStop();
	}

	@Override
	public void onDestroy() {
		getContext().unregisterReceiver(weatherReceiver);
		getContext().unregisterReceiver(timeTickReceiver);
		panel.onDestroy();
	}

	@Override
	public void onThemeChanged() {
		panel.onThemeChanged();
	}
}
