/*
 * Robolectric tests of RootView: the first screen, weather text and icons with unit conversion,
 * clock refreshes, and the removal of receivers.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolight2.getjar.R;
import com.evrotia.goscreenlock.theme.coolight2.getjar.ThemeSettingProvider;
import com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util.WeatherDataBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import locker.LockerHost;

@RunWith(RobolectricTestRunner.class)
public class RootViewTest {

	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void startBuildsTheLockScreen() {
		Screen.setHour(9);
		LockerHost host = LockerHost.start(0, 0);
		List<String> texts = host.visibleTexts();
		// visibleTexts lists the seven switch labels first, then the clock at index 7 and the date
		// with the weekday at index 8.
		assertTrue(texts.get(7), texts.get(7).matches("09:\\d\\d"));
		assertEquals(DateTextFormatter.getFullDate(host.activity) + " "
				+ DateTextFormatter.getWeekday(host.activity), texts.get(8));
		assertEquals(Arrays.asList("Wallpaper", "Sound", "Wi-Fi", "Mobile data", "Bluetooth",
				"Airplane mode", "Flashlight"), texts.subList(0, 7));
		ViewGroup ring = host.find(LockDragView.class);
		int[] icons = { R.drawable.coolight_phone, R.drawable.coolight_unlock,
				R.drawable.coolight_camera, R.drawable.coolight_msg };
		for (int i = 0; i < 4; i++) {
			assertEquals(icons[i], Screen.imageOf((ImageView) ring.getChildAt(7 + i)));
		}
		assertTrue(host.find(PowerView.class).isShown());
		// At start the switch list sits 360 pixels past the left edge and the theme picker 400
		// pixels above the top, and the panel shows the first background colour.
		assertEquals(-360, ((FrameLayout.LayoutParams) host.find(SwitchPanel.class)
				.getLayoutParams()).leftMargin);
		assertEquals(-400, ((FrameLayout.LayoutParams) host.find(ThemePickerView.class)
				.getLayoutParams()).topMargin);
		assertEquals(SwitchPanel.bgColors[0], Screen.background(host.root.panel));
	}

	@Test
	public void weatherShowsTemperatureIconAndDescriptionAndAFailedFetchChangesNothing() {
		LockerHost host = LockerHost.start(0, 0);
		host.sendWeather(true, 7, 50F, null);
		assertEquals("50°F", Screen.temperature(host).getText().toString());
		// Weather type 7 shows the rainy icon (ring child 1) and the text "Rainy"; with no saved
		// unit and the English default locale, the temperature stays in Fahrenheit.
		assertEquals(R.drawable.coolight_rainy,
				Screen.imageOf((ImageView) host.find(LockDragView.class).getChildAt(1)));
		assertTrue(host.visibleTexts().contains("Rainy"));
		// A report flagged as failed leaves the temperature, icon and text as they were.
		host.sendWeather(false, 8, 70F, null);
		assertEquals("50°F", Screen.temperature(host).getText().toString());
		assertTrue(host.visibleTexts().contains("Rainy"));
	}

	@Test
	public void sunnyAndCloudyIconsFollowDayAndNight() {
		LockerHost host = LockerHost.start(0, 0);
		ImageView icon = (ImageView) host.find(LockDragView.class).getChildAt(1);
		// Each case is hour, weather type and expected icon: type 2 shows its night icon at hour
		// 22 and type 3 at hour 5, while hours 12 and 6 get the day icons.
		int[][] cases = { { 12, 2, R.drawable.coolight_sunny }, { 22, 2, R.drawable.coolight_sunny_night },
				{ 6, 3, R.drawable.coolight_cloudy }, { 5, 3, R.drawable.coolight_cloudy_night } };
		for (int[] c : cases) {
			Screen.setHour(c[0]);
			host.sendWeather(true, c[1], 50F, null);
			assertEquals("hour " + c[0], c[2], Screen.imageOf(icon));
		}
	}

	@Test
	public void celsiusConvertsTheBeanAndItsForecastAndFahrenheitKeepsThem() {
		LockerHost host = LockerHost.start(0, 0);
		setUnit(host, 2);
		WeatherDataBean tomorrow = new WeatherDataBean("Here", 2, 50F, 59F, 41F, null);
		WeatherDataBean today = new WeatherDataBean("Here", 4, 77F, 86F, 68F,
				new ArrayList<>(Arrays.asList(tomorrow)));
		// When a bean is sent, its type 4 and its 77°F override the arguments 2 and 0, giving
		// "Overcast" and (77 - 32) × 5 / 9 = 25°C.
		host.sendWeather(true, 2, 0F, today);
		assertEquals("25°C", Screen.temperature(host).getText().toString());
		assertTrue(host.visibleTexts().contains("Overcast"));
		assertEquals(30F, today.getmWeatherHighT(), 0.01F);
		// The forecast beans are converted too: 50 becomes 10 and 41 becomes 5.
		assertEquals(10F, tomorrow.getmWeatherCurrT(), 0.01F);
		assertEquals(5F, tomorrow.getmWeatherLowT(), 0.01F);

		setUnit(host, 1);
		host.sendWeather(true, 2, 0F, new WeatherDataBean("Here", 4, 77F, 86F, 68F, new ArrayList<>()));
		// Unit 1 keeps Fahrenheit, both for a bean's 77 and for the bare 59.
		assertEquals("77°F", Screen.temperature(host).getText().toString());
		host.sendWeather(true, 2, 59F, null);
		assertEquals("59°F", Screen.temperature(host).getText().toString());
	}

	@Test
	@Config(qualifiers = "+de")
	public void theLocaleChoosesTheUnitWhenNoneIsSaved() {
		LockerHost host = LockerHost.start(0, 0);
		host.sendWeather(true, 2, 68F, null);
		// With no saved unit, a German locale picks Celsius: 68 becomes 20.
		assertEquals("20°C", Screen.temperature(host).getText().toString());
	}

	@Test
	public void clockShowsTheNewTimeOnEveryMinuteTickAndOnResume() {
		Screen.setHour(9);
		LockerHost host = LockerHost.start(0, 0);
		Screen.setHour(14);
		// Changing the hour alone doesn't redraw the clock; the tick broadcast or onResume does,
		// once the queue has run.
		assertTrue(Screen.clock(host).startsWith("09:"));
		host.activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		host.idle(0);
		assertTrue(Screen.clock(host).startsWith("14:"));
		Screen.setHour(20);
		host.root.onResume();
		host.idle(0);
		assertTrue(Screen.clock(host).startsWith("20:"));
	}

	@Test
	public void destroyUnregistersEveryReceiverAndStopsTheSwitchService() {
		LockerHost host = LockerHost.start(0, 0);
		host.destroy();
		List<ShadowApplication.Wrapper> receivers =
				shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers();
		// Only the listener for the unlock action is left, so the weather, minute-tick and switch
		// request receivers are all gone.
		assertEquals(1, receivers.size());
		assertTrue(receivers.get(0).intentFilter.hasAction("com.evrotia.goscreenlock.unlock"));
	}

	static void setUnit(LockerHost host, int unit) {
		// commit() stores the unit synchronously, so the next weather update already sees it; mode
		// 0 is MODE_PRIVATE.
		host.activity.getSharedPreferences(ThemeSettingProvider.SETTINGS, 0).edit()
				.putInt("temperature_unit", unit).commit();
	}
}
