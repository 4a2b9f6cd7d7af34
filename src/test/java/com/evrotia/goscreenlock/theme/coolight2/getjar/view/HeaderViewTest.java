/*
 * Robolectric tests of the header: the clock's 24-hour and 12-hour text, battery events reaching
 * the bar, and the preview icon's two-tap behaviour.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import locker.LockerHost;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewTest {

	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restore() {
		TimeZone.setDefault(zone);
		ThemeConfig.timeFormat = 1;
	}

	@Test
	public void clockShows24HourTimeOr12HourTimeWithAmPm() {
		Screen.setHour(15);
		LockerHost host = LockerHost.start(0, 0);
		assertTrue(Screen.clock(host), Screen.clock(host).matches("15:\\d\\d"));
		ThemeConfig.timeFormat = 0;
		Screen.setHour(7);
		// onResume only posts the refresh, so the queue has to run before the new text shows.
		host.root.onResume();
		host.idle(0);
		assertTrue(Screen.clock(host), Screen.clock(host).matches("07:\\d\\d AM"));
	}

	@Test
	public void batteryEventsReachTheBarThroughThePanels() {
		LockerHost host = LockerHost.start(0, 0);
		ImageView bar = (ImageView) host.find(PowerView.class).getChildAt(1);
		host.sendEvent("batterylevel", 40);
		// Level 40 fills 40% of a 720-pixel bar, which is 288 pixels, in both the layout width and
		// the bitmap.
		assertEquals(288, bar.getLayoutParams().width);
		assertEquals(288, ((BitmapDrawable) bar.getDrawable()).getBitmap().getWidth());
		host.sendEvent("batterystate", 1);
		assertEquals(288, bar.getLayoutParams().width);
		host.sendEvent("batterystate", 3);
		// State 3 draws the bar at the full 720 whatever the level, while state 1 kept the width
		// set by the level.
		assertEquals(720, bar.getLayoutParams().width);
		host.sendEvent("batterylevel", 0);
		assertEquals(0, bar.getLayoutParams().width);
		// Level 0 leaves no bitmap at all.
		assertNull(((BitmapDrawable) bar.getDrawable()).getBitmap());
	}

	@Test
	public void thePreviewIconSpinsOnTheFirstTapAndAsksForThePreviewOnTheSecond() {
		LockerHost host = LockerHost.start(0, 0);
		WeatherThemeView panel = host.find(WeatherThemeView.class);
		assertTrue(panel.animIcon.isShown());
		panel.animIcon.performClick();
		host.idle(0);
		// The first tap only starts rotateAnim; the unlock broadcast comes with the second tap.
		assertTrue(host.unlockRequests.isEmpty());
		assertEquals(panel.rotateAnim, panel.animIcon.getAnimation());
		panel.animIcon.performClick();
		host.idle(0);
		assertEquals(1, host.unlockRequests.size());
		assertEquals("themepreview", host.unlockRequests.get(0).getStringExtra("action"));
	}
}
