/*
 * Vertical layout whose text scales from shared static sizes and which forwards every lifecycle
 * call to each direct child that implements Lifecycle. onDestroy goes through onDetach, and
 * onThemeChanged goes through applyTheme. A subclass that overrides either hook must call super,
 * or its children miss the call.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout that relays the lifecycle to its Lifecycle children.
 */
public class BaseLayout extends LinearLayout implements Lifecycle {
	/**
	 * These sizes are static, so every layout shares them and a change affects every view built
	 * afterwards.
	 */
	public static float baseTextSize = 20.0F; // text sizes in sp
	public static float textSize = 16.0F;
	public static float layoutScale = 1.0F; // lowered for wide screens

	public BaseLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	@Override
	public void onCreate(Bundle extra) {
		// The child count is read once, and only direct children are visited, so a Lifecycle view
		// nested inside a plain ViewGroup receives nothing.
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

	// Subclasses unregister what they registered in onDetach, and theme themselves in applyTheme.
	@Override
	public void onDestroy() {
		onDetach();
	}

	@Override
	public void onThemeChanged() {
		applyTheme();
	}

	public void onDetach() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onDestroy();
			}
		}
	}

	/**
	 * A subclass override that skips super leaves its Lifecycle children in the old theme.
	 */
	public void applyTheme() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onThemeChanged();
			}
		}
	}
}
