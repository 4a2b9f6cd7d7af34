/*
 * Turns a weather broadcast into a Bundle for RootView. It reads the scalar extras and picks °C or
 * °F from the saved unit setting and the locale. A serialized WeatherDataBean with a forecast list
 * then overrides city, type and temperatures, and the result goes to dispatchWeather only on
 * success.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util.TemperatureConverter;
import com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util.WeatherSettings;

import java.util.Locale;

/**
 * 天气接收器
 * 
 */
final class WeatherReceiver extends BroadcastReceiver {

	final RootView rootView;

	WeatherReceiver(RootView rootView) {
		this.rootView = rootView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every other action is ignored.
		if ("com.evrotia.goscreenlock.theme.coolight2.getjar.weatherdfilter".equals(intent.getAction())) {
			boolean issucced = intent.getExtras().getBoolean("issucced");
			String msg = intent.getExtras().getString("msg");
			String cityName = intent.getExtras().getString("cityname");
			int type = intent.getExtras().getInt("type");
			float curr = intent.getExtras().getFloat("curr");
			float high = intent.getExtras().getFloat("high");
			float low = intent.getExtras().getFloat("low");
			String unit;
			int unitType = WeatherSettings.getTemperatureUnit(rootView.getContext());
			boolean isEnglish = Locale.getDefault().getLanguage().equalsIgnoreCase("en");
			// 单位为 2，或为 0 且非英语时使用摄氏度
			if (unitType != 2 && (unitType != 0 || isEnglish)) {
				unit = "°F";
			} else {
				curr = TemperatureConverter.toCelsius(curr);
				high = TemperatureConverter.toCelsius(high);
				low = TemperatureConverter.toCelsius(low);
				unit = "°C";
			}
			WeatherDataBean data = (WeatherDataBean) intent.getExtras().getSerializable("content");
			// The bean replaces the scalar values only when both it and its forecast list are
			// present. Those values are read after any applyUnit call, so the toCelsius conversion
			// above does not apply to them.
			if (data != null && data.getWeaterThemePreList() != null) {
				if (RootView.shouldApplyUnit(unitType)) {
					RootView.applyUnit(data);
					for (WeatherDataBean forecast : data.getWeaterThemePreList()) {
						RootView.applyUnit(forecast);
					}

				}
				cityName = data.getmCityName();
				type = data.getmWeatherType();
				curr = data.getmWeatherCurrT();
				high = data.getmWeatherHighT();
				low = data.getmWeatherLowT();
			}
			Bundle weatherData = new Bundle();
			weatherData.putSerializable("content", data);
			weatherData.putBoolean("issucced", issucced);
			weatherData.putString("msg", msg);
			weatherData.putString("cityname", cityName);
			weatherData.putInt("type", type);
			weatherData.putFloat("curr", curr);
			weatherData.putFloat("high", high);
			weatherData.putFloat("low", low);
			weatherData.putString("unit", unit);
			// Failed results are built but never dispatched.
			if (issucced) {
				this.rootView.dispatchWeather(weatherData);
			}
		}
	}
}
