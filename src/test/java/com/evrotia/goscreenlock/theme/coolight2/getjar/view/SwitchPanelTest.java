/*
 * Robolectric tests of the theme's switch panel. Each test starts a LockerHost, sets or reads
 * device state through Android system services and their shadows, and clicks rows of
 * SwitchPanel.switchItems by index. It then checks both the device state and whether the row's
 * highlight, read by Screen.highlighted, follows it. The indexes line up with
 * SwitchPanel.switchKeys: 2 Wi-Fi, 3 mobile data, 4 Bluetooth, 5 airplane mode and 6 the
 * flashlight. A toggle the device refuses must leave the highlight unchanged and add one unlock
 * request to the host instead.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import locker.LockerHost;

@RunWith(RobolectricTestRunner.class)
public class SwitchPanelTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, so these fields bind to that test's freshly reset
	 * application.
	 */
	private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

	private static SwitchItemView row(LockerHost host, int i) {
		return host.find(SwitchPanel.class).switchItems.get(i);
	}

	@Test
	public void startShowsEveryRowsRealState() {
		wifi.setWifiEnabled(true);
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter())
				.setEnabled(true);
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		LockerHost host = LockerHost.start(0, 0);
		// Wi-Fi (2), Bluetooth (4) and airplane mode (5) were switched on above. Rows 0 and 1 stay
		// unlit even with a silent ringer, and data (3) and the flashlight (6) start off.
		boolean[] expected = { false, false, true, false, true, true, false };
		for (int i = 0; i < 7; i++) {
			// The switch key is the failure message, so a broken row is named by its key, not its
			// index.
			assertEquals(SwitchPanel.switchKeys[i], expected[i], Screen.highlighted(row(host, i)));
		}
	}

	@Test
	public void tappingARowTogglesItsSwitchAndTheHighlightFollows() {
		LockerHost host = LockerHost.start(0, 0);
		// The state is read rather than assumed, so the test holds whatever default the Wi-Fi
		// shadow starts with.
		boolean wifiWas = wifi.isWifiEnabled();
		row(host, 2).performClick();
		// Running the main looper applies any posted highlight update before the assertions read
		// it.
		host.idle(0);
		assertEquals(!wifiWas, wifi.isWifiEnabled());
		assertEquals(!wifiWas, Screen.highlighted(row(host, 2)));
		row(host, 3).performClick();
		host.idle(0);
		assertTrue(((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled());
		assertTrue(Screen.highlighted(row(host, 3)));
		row(host, 5).performClick();
		host.idle(0);
		assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));
		assertTrue(Screen.highlighted(row(host, 5)));
		// The flashlight needs a camera: without one the row goes back off.
		row(host, 6).performClick();
		host.idle(0);
		assertFalse(Screen.highlighted(row(host, 6)));
		CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
		// This registers camera "0" with empty characteristics, so the second click can turn its
		// torch on through CameraManager.
		shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics.class));
		row(host, 6).performClick();
		host.idle(0);
		assertTrue(shadowOf(cameras).getTorchMode("0"));
		assertTrue(Screen.highlighted(row(host, 6)));
		// Toggles that succeed send no unlock request.
		assertTrue(host.unlockRequests.isEmpty());
	}

	@Test
	public void aRefusedToggleAsksTheHostToOpenItsOwnSettingsScreen() {
		// This makes the Wi-Fi settings activity resolvable, while the next two lines make Wi-Fi
		// refuse changes and Bluetooth report no support, so rows 2 and 4 take their fallback
		// paths.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(
				new ComponentName("com.android.settings", "com.android.settings.wifi.WifiSettings"));
		shadowOf(wifi).setWifiModifiable(false);
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		LockerHost host = LockerHost.start(0, 0);
		boolean wifiWas = wifi.isWifiEnabled();
		row(host, 2).performClick();
		host.idle(0);
		assertEquals(wifiWas, Screen.highlighted(row(host, 2)));
		assertEquals(1, host.unlockRequests.size());
		// The settings intent is nested in a Bundle stored under "shareIntent", itself under the
		// same key. This typed getParcelable overload needs API 33 or later.
		Intent target = host.unlockRequests.get(0).getBundleExtra("shareIntent")
				.getParcelable("shareIntent", Intent.class);
		assertEquals(3, host.unlockRequests.get(0).getIntExtra("type", -1));
		assertEquals("com.android.settings.wifi.WifiSettings", target.getComponent().getClassName());

		row(host, 4).performClick();
		host.idle(0);
		assertFalse(Screen.highlighted(row(host, 4)));
		assertEquals(2, host.unlockRequests.size());
		target = host.unlockRequests.get(1).getBundleExtra("shareIntent")
				.getParcelable("shareIntent", Intent.class);
		// The Bluetooth fallback names only the settings package, with no component.
		assertNull(target.getComponent());
		assertEquals("com.android.settings", target.getPackage());
		// The theme answers this broadcast with one more unlock request.
		host.activity.sendBroadcast(new Intent("coolight_failed_apn_change"));
		host.idle(0);
		assertEquals(3, host.unlockRequests.size());
	}
}
