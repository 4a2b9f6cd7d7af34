/*
 * Robolectric tests of the main panel: picking a colour theme, the wallpaper row opening and
 * closing the picker, and the arrow sliding the switch list.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolight2.getjar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import locker.LockerHost;

@RunWith(RobolectricTestRunner.class)
public class RootView2Test {

	@Test
	public void pickingAThemeRecoloursEveryPanelAndTheNextStartRestoresIt() {
		LockerHost host = LockerHost.start(0, 0);
		ViewGroup topRow = (ViewGroup) host.find(ThemePickerView.class).getChildAt(1);
		topRow.getChildAt(2).performClick();
		// Tapping the third entry in the picker's top row applies bgColors[2] to the panel, the
		// switch list and every switch row.
		int colour = SwitchPanel.bgColors[2];
		assertEquals(colour, Screen.background(host.root.panel));
		assertEquals(colour, Screen.background(host.find(SwitchPanel.class)));
		for (SwitchItemView row : host.find(SwitchPanel.class).switchItems) {
			assertEquals(colour, Screen.background(row));
		}
		// themeIndex is reset to 1 before the restart, so the second host has to read the choice
		// back from the saved settings.
		ThemeConfig.themeIndex = 1;
		LockerHost next = LockerHost.start(0, 0);
		assertEquals(colour, Screen.background(next.root.panel));
		assertEquals(colour, Screen.background(next.find(SwitchPanel.class)));
	}

	@Test
	public void theWallpaperRowOpensThePickerAndBackClosesItAndClearsTheRow() {
		LockerHost host = LockerHost.start(0, 0);
		SwitchItemView wallpaper = host.find(SwitchPanel.class).switchItems.get(0);
		wallpaper.performClick();
		host.idle(1000);
		assertTrue(host.root.panel.expanded);
		assertTrue(Screen.highlighted(wallpaper));
		// Child 0 of the picker acts as back: it collapses the panel and clears the wallpaper
		// row's highlight, and tapping the row again reopens the picker.
		host.find(ThemePickerView.class).getChildAt(0).performClick();
		host.idle(1000);
		assertFalse(host.root.panel.expanded);
		assertFalse(Screen.highlighted(wallpaper));
		wallpaper.performClick();
		host.idle(1000);
		assertTrue(host.root.panel.expanded);
	}

	@Test
	public void theArrowSlidesTheSwitchListInAndOutAndClosesThePicker() {
		LockerHost host = LockerHost.start(0, 0);
		ImageView arrow = (ImageView) host.find(WeatherThemeView.class).getChildAt(2);
		FrameLayout.LayoutParams list = (FrameLayout.LayoutParams) host.find(SwitchPanel.class)
				.getLayoutParams();
		SwitchItemView wallpaper = host.find(SwitchPanel.class).switchItems.get(0);
		wallpaper.performClick();
		host.idle(1000);
		// Opening the switch list also closes the open picker and clears the row's highlight.
		arrow.performClick();
		host.idle(1000);
		assertEquals(R.drawable.coolight_to_left, Screen.imageOf(arrow));
		assertEquals(0, list.leftMargin);
		assertTrue(host.root.panel.shownRight);
		assertFalse(host.root.panel.expanded);
		assertFalse(Screen.highlighted(wallpaper));
		arrow.performClick();
		host.idle(1000);
		assertEquals(R.drawable.coolight_to_right, Screen.imageOf(arrow));
		// Closing slides the list back to -360, its hidden starting margin.
		assertEquals(-360, list.leftMargin);
		assertFalse(host.root.panel.shownRight);
	}
}
