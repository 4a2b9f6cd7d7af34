/*
 * Helpers the views share: an unlock request broadcast to the locker, a click sound and a locale
 * test.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class ThemeUtils {

	/**
	 * Asks the locker to unlock and carry out the action ("phone", "camera", "sms",
	 * "themepreview"; null to just unlock).
	 */
	public static void launchAction(Context context, String action) {
		Intent intent = new Intent("com.evrotia.goscreenlock.unlock");
		intent.putExtra("theme", context.getPackageName());
		intent.putExtra("type", 0);
		intent.putExtra("action", action);
		// The casts select the String overload of putExtra; a bare null would match several
		// overloads and not compile.
		intent.putExtra("pkgname", (String) null);
		intent.putExtra("classname", (String) null);
		context.sendBroadcast(intent);
	}

	// The hint sound when a dragged icon snaps into the ring.
	public static void playSound(Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// A volume of -1 leaves the effect volume to the platform default.
		audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, -1);
	}

	public static boolean isChineseLocale(Context context) {
		// Only the first locale's language is checked, so any Chinese variant returns true.
		return "zh".equals(context.getResources().getConfiguration().getLocales().get(0)
				.getLanguage());
	}
}
