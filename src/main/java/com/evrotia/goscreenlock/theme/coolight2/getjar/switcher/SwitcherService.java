/*
 * Runs as an unbound service that takes switch requests and flips the ringer, Wi-Fi, mobile data,
 * Bluetooth, airplane mode or the torch, then broadcasts each switch's state. Requests arrive
 * through SwitchRequestReceiver, registered in onCreate and removed in onDestroy, and land in
 * toggle or reportAll. toggle reads the current state with isOn and asks setOn for the opposite.
 * When setOn returns false and a failure action exists, toggle broadcasts it, then reports the
 * state read back from the system. The three arrays are parallel, so an entry added to one must go
 * into all of them at the same position.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.switcher;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Toggles the switches the panel shows and reports their states, and the toggles the system
 * refuses.
 */
public final class SwitcherService extends Service {

	// The panel's switch types (SwitchPanel.switchIds), the action that reports each state and the
	// action that reports a refused toggle; airplane mode and flashlight have none.
	private static final int[] TYPES = { 5, 21, 20, 15, 19, 13 };
	private static final String[] STATE_ACTIONS = { "coolight_switch_ringer_change",
			"coolight_switch_wifi_change", "coolight_switch_gprs_change",
			"coolight_switch_blue_tooth_change", "coolight_switch_airplane_change",
			"coolight_flash_light_change" };
	private static final String[] FAILED_ACTIONS = { "coolight_failed_ring_change",
			"coolight_failed_wifi_change", "coolight_failed_apn_change",
			"coolight_failed_bluth_change", null, null };

	private SwitchRequestReceiver requestReceiver;
	/**
	 * Only the torch state is kept here, because the others are read from the system; it starts
	 * off and changes only after setTorchMode succeeds.
	 */
	private boolean torchOn = false;

	@Override
	public void onCreate() {
		super.onCreate();
		requestReceiver = new SwitchRequestReceiver(this);
		registerReceiver(requestReceiver, new IntentFilter("com.evrotia.goscreenlock.coolight.switch"));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(requestReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null because nothing binds to this service; it communicates only through
		// broadcasts.
		return null;
	}

	void reportAll() {
		for (int i = 0; i < TYPES.length; i++) {
			report(i);
		}
	}

	void toggle(int type) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i] == type) {
				// Example: Wi-Fi is on and setWifiEnabled(false) returns false, so
				// coolight_failed_wifi_change is sent. report then sends
				// coolight_switch_wifi_change with STATUS1 1, because it reads the state again
				// instead of assuming the change.
				if (!setOn(type, !isOn(type)) && FAILED_ACTIONS[i] != null) {
					sendBroadcast(new Intent(FAILED_ACTIONS[i]));
				}
				report(i);
				return;
			}
		}
	}

	private void report(int i) {
		Intent intent = new Intent(STATE_ACTIONS[i]);
		// STATUS1 is 1 for on and 0 for off, read fresh on every report.
		intent.putExtra("STATUS1", isOn(TYPES[i]) ? 1 : 0);
		sendBroadcast(intent);
	}

	private boolean isOn(int type) {
		switch (type) {
		case 5:
			// Vibrate counts as off, so toggling from vibrate sets the normal ringer.
			return audio().getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		case 21:
			return wifi().isWifiEnabled();
		case 20:
			return telephony().isDataEnabled();
		case 15:
			return bluetooth() != null && bluetooth().isEnabled();
		case 19:
			return Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
		default:
			// Type 13 and any other value fall through to here.
			return torchOn;
		}
	}

	// False when the system refuses the change.
	private boolean setOn(int type, boolean on) {
		try {
			switch (type) {
			case 5:
				audio().setRingerMode(on ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
				return true;
			case 21:
				return wifi().setWifiEnabled(on);
			case 20:
				telephony().setDataEnabled(on);
				return true;
			case 15:
				return bluetooth() != null && (on ? bluetooth().enable() : bluetooth().disable());
			case 19:
				Settings.Global.putInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
				sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", on));
				return true;
			default:
				CameraManager camera = (CameraManager) getSystemService(CAMERA_SERVICE);
				// Uses the first camera id. An empty list throws, and like any exception here that
				// makes setOn return false and leaves torchOn unchanged.
				camera.setTorchMode(camera.getCameraIdList()[0], on);
				torchOn = on;
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}

	private AudioManager audio() {
		return (AudioManager) getSystemService(AUDIO_SERVICE);
	}

	private WifiManager wifi() {
		return (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	}

	private BluetoothAdapter bluetooth() {
		return ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
	}
}
