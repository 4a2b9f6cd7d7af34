/*
 * Declares the callbacks a theme view receives, from creation and data updates through resume,
 * pause, stop, destroy and theme changes.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.os.Bundle;

/**
 * 生命周期
 * 
 */
public interface Lifecycle {
	void onCreate(Bundle extra);

	void onEvent(Bundle data);

	void onDataUpdate(Bundle data);

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onThemeChanged();
}
