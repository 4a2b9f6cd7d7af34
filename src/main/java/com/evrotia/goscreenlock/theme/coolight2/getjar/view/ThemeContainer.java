/*
 * Base for full-screen panels. The constructor works out the space the system bars take, then
 * calls the subclass's init() to build the children, and every later lifecycle call goes to each
 * direct child that implements Lifecycle. Unlike BaseLayout, onDestroy and onThemeChanged go
 * straight to the children, with no hook for subclasses in between.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrotia.goscreenlock.theme.coolight2.getjar.util.ScreenMetrics;

/**
 * Full-screen panel that relays the lifecycle to its Lifecycle children and builds itself in init().
 */
public abstract class ThemeContainer extends RelativeLayout implements Lifecycle {
	protected int topOffset; // status bar height, 0 when the panel starts below it
	protected int bottomOffset; // navigation bar height

	public ThemeContainer(Context context) {
		super(context);
		// The panel spans the status and navigation bars above API 18, as in SwitchPanel.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && !ThemeConfig.loaded) {
			topOffset = ScreenMetrics.getStatusBarHeight(getContext());
			// Example: a real height of 1920 and a usable height of 1794 give a bottomOffset of
			// 126. Both offsets stay 0 on API 18 and below, or when ThemeConfig.loaded is true.
			bottomOffset = ScreenMetrics.fullScreenHeight - ThemeConfig.screenHeight;
		}
		// init() runs inside this constructor, after the offsets are set but before the subclass's
		// own field initializers, so it must not rely on those fields.
		init();
	}

	public abstract void init();

	@Override
	public void onCreate(Bundle extra) {
		// Only direct children are reached, and the count is taken once per call.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onCreate(extra);
			}
		}
	}

	@Override
	public void onEvent(Bundle data) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onEvent(data);
			}
		}
	}

	@Override
	public void onDataUpdate(Bundle data) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onDataUpdate(data);
			}
		}
	}

	@Override
	public void onResume() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onResume();
			}
		}
	}

	@Override
	public void onPause() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onPause();
			}
		}
	}

	@Override
	public void onStop() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onStop();
			}
		}
	}

	@Override
	public void onDestroy() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onDestroy();
			}
		}
	}

	@Override
	public void onThemeChanged() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onThemeChanged();
			}
		}
	}
}
