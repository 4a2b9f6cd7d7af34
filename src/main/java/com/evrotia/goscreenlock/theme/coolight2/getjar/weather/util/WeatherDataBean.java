/*
 * Serializable value object for one day of weather plus a list of further days. Only the three
 * temperatures can change after construction, which lets RootView.applyUnit convert them in place.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The weather the host sends: city, weather type, temperatures in Fahrenheit and the forecast.
 */
public final class WeatherDataBean implements Serializable {

	/**
	 * A fixed id keeps serialized copies readable without relying on a computed one.
	 */
	private static final long serialVersionUID = 1L;

	private String mCityName;
	private int mWeatherType;
	private float mWeatherCurrT;
	private float mWeatherHighT;
	private float mWeatherLowT;
	/**
	 * The further days, as beans of the same type; the list may be null.
	 */
	private ArrayList<WeatherDataBean> mWeaterThemePreList;

	public WeatherDataBean(String cityName, int weatherType, float curr, float high, float low,
			ArrayList<WeatherDataBean> preList) {
		mCityName = cityName;
		mWeatherType = weatherType;
		mWeatherCurrT = curr;
		mWeatherHighT = high;
		mWeatherLowT = low;
		mWeaterThemePreList = preList;
	}

	public String getmCityName() {
		return mCityName;
	}

	public int getmWeatherType() {
		return mWeatherType;
	}

	public float getmWeatherCurrT() {
		return mWeatherCurrT;
	}

	public void setmWeatherCurrT(float curr) {
		mWeatherCurrT = curr;
	}

	public float getmWeatherHighT() {
		return mWeatherHighT;
	}

	public void setmWeatherHighT(float high) {
		mWeatherHighT = high;
	}

	public float getmWeatherLowT() {
		return mWeatherLowT;
	}

	public void setmWeatherLowT(float low) {
		mWeatherLowT = low;
	}

	public ArrayList<WeatherDataBean> getWeaterThemePreList() {
		// Returns the list itself, so changes made through it change this bean.
		return mWeaterThemePreList;
	}
}
