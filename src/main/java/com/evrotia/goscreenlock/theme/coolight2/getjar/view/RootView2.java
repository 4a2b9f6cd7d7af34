/*
 * Root container of the lock-screen theme: it stacks a half-width list panel, a full-screen
 * weather panel and a drop-down theme picker, and forwards every Lifecycle callback to the
 * children that implement it. Clicking an ImageView arrow slides the list panel in or out by half
 * the screen width, and expand or collapse moves the picker. The animation listeners set the
 * shared animating, shownRight and expanded flags, and every move is skipped while animating is
 * true.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolight2.getjar.R;
import com.evrotia.goscreenlock.theme.coolight2.getjar.ThemeSettingProvider;
import com.evrotia.goscreenlock.theme.coolight2.getjar.util.ScreenMetrics;

public final class RootView2 extends FrameLayout implements View.OnClickListener, Lifecycle {

	private WeatherThemeView leftPanel;
	private FrameLayout.LayoutParams leftParams;
	private SwitchPanel listPanel;
	private FrameLayout.LayoutParams listParams;
	int expandedHeight; // 展开高度
	int collapsedOffset; // 展开后下拉面板的上边距
	public boolean expanded = false; // 是否处于展开状态
	public boolean animating = false; // 是否处于动画中
	public boolean shownRight = false; // 是否显示左侧列表面板
	private Animation expandAnim; // 展开动画
	private Animation collapseAnim; // 折叠动画
	private Animation slideLeftAnim; // 从左侧滑入动画
	private Animation slideRightAnim; // 从右侧滑入动画
	ThemePickerView bottomPanel; // 下拉面板
	FrameLayout.LayoutParams bottomParams; // 下拉面板布局参数
	private int halfWidth; // 非活动面板偏移量

	public RootView2(Context context) {
		super(context);
		// If the stored index can't be parsed, themeIndex keeps its previous value.
		try {
			ThemeConfig.themeIndex = Integer.valueOf(ThemeSettingProvider.getThemeIndex(getContext()));
		} catch (Exception e) {
		}
		leftPanel = new WeatherThemeView(getContext(), this);
		listPanel = new SwitchPanel(getContext(), this);
		// On a 720-wide screen this gives halfWidth 360, expandedHeight 400 and collapsedOffset
		// 100.
		halfWidth = ThemeConfig.screenWidth / 2;
		expandedHeight = ThemeConfig.screenWidth * 400 / 720;
		collapsedOffset = ThemeConfig.screenWidth * 100 / 720;

		listParams = new FrameLayout.LayoutParams(halfWidth, LayoutParams.MATCH_PARENT,
				Gravity.TOP | Gravity.LEFT);
		// The list panel starts hidden, fully past the left edge.
		listParams.leftMargin = -halfWidth;

		leftParams = new FrameLayout.LayoutParams(ThemeConfig.screenWidth,
				(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) ? ScreenMetrics.fullScreenHeight : ThemeConfig.screenHeight,
				Gravity.TOP | Gravity.LEFT);
		bottomParams = new FrameLayout.LayoutParams(ThemeConfig.screenWidth,
				LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		// The picker starts above the top edge by its expanded height.
		bottomParams.topMargin = -expandedHeight;
		bottomPanel = new ThemePickerView(getContext(), this);

		// Add order sets stacking, so the weather panel covers the list panel and the picker
		// covers both. It is also the order in which Lifecycle calls reach them.
		addView(listPanel, listParams);
		addView(leftPanel, leftParams);
		addView(bottomPanel, bottomParams);

		// Moves the picker from -expandedHeight down to collapsedOffset, e.g. -400 to 100, and
		// collapseAnim reverses it.
		expandAnim = new TranslateAnimation(0, 0, 0, collapsedOffset + expandedHeight);
		expandAnim.setDuration(400);
		expandAnim.setFillEnabled(true);
		expandAnim.setFillAfter(true);
		expandAnim.setAnimationListener(new PanelExpandListener(this));

		collapseAnim = new TranslateAnimation(0, 0, 0, -(collapsedOffset + expandedHeight));
		collapseAnim.setDuration(400);
		collapseAnim.setFillEnabled(true);
		collapseAnim.setFillAfter(true);
		collapseAnim.setAnimationListener(new PanelCollapseListener(this));

		// The slide animations start displaced from the panels' new margins by halfWidth, so each
		// panel first appears where it was and then glides to its new place. Both panels share one
		// animation object.
		slideLeftAnim = new TranslateAnimation(-halfWidth, 0, 0, 0);
		slideLeftAnim.setDuration(300);
		slideLeftAnim.setFillEnabled(true);
		slideLeftAnim.setFillAfter(true);
		slideLeftAnim.setAnimationListener(new SlideLeftEndListener(this));

		slideRightAnim = new TranslateAnimation(halfWidth, 0, 0, 0);
		slideRightAnim.setDuration(300);
		slideRightAnim.setFillEnabled(true);
		slideRightAnim.setFillAfter(true);
		slideRightAnim.setAnimationListener(new SlideRightEndListener(this));

		// 设置背景颜色
		setBackgroundColor(SwitchPanel.bgColors[ThemeConfig.themeIndex - 1]);

		setOnClickListener(this);
	}

	@Override
	public void onClick(View src) {
		// Only the ImageView arrow toggles the list, and clicks on this view itself just fall
		// through to the collapse check below. The arrow icon changes even when an animation
		// blocks the slide.
		if (shownRight) {
			if (src instanceof ImageView) {
				((ImageView) src).setImageResource(R.drawable.coolight_to_right);
				if (!animating) {
					listPanel.clearAnimation();
					leftPanel.clearAnimation();
					leftParams.leftMargin = 0;
					listParams.leftMargin = -halfWidth;
					leftPanel.setLayoutParams(leftParams);
					listPanel.setLayoutParams(listParams);
					listPanel.startAnimation(slideRightAnim);
					leftPanel.startAnimation(slideRightAnim);
				}
			}
		} else {
			if (src instanceof ImageView) {
				((ImageView) src).setImageResource(R.drawable.coolight_to_left);
				if (!animating) {
					listPanel.clearAnimation();
					leftPanel.clearAnimation();
					// Showing the list: the weather panel's margin jumps from 0 to 360, and
					// slideLeftAnim starting at -360 makes it appear unmoved before it slides.
					leftParams.leftMargin = halfWidth;
					listParams.leftMargin = 0;
					listPanel.setLayoutParams(listParams);
					leftPanel.setLayoutParams(leftParams);
					listPanel.startAnimation(slideLeftAnim);
					leftPanel.startAnimation(slideLeftAnim);
				}
			}
		}
		// Any click closes an open picker once no animation is running.
		if (expanded && !animating)
			collapse();
	}

	/**
	 * 展开
	 */
	public void expand() {
		if (!animating) {
			bottomPanel.startAnimation(expandAnim);
			if (listPanel != null) {
				// Marks the first switch item active, which needs listPanel.switchItems to hold at
				// least one entry.
				SwitchItemView pickerIconView = listPanel.switchItems.get(0);
				pickerIconView.setActive(true);
			}
			invalidate();
		}
	}

	/**
	 * 折叠
	 */
	public void collapse() {
		if (!animating) {
			bottomPanel.startAnimation(collapseAnim);
			if (listPanel != null) {
				SwitchItemView pickerIconView = listPanel.switchItems.get(0);
				pickerIconView.setActive(false);
			}
			invalidate();
		}
	}

	public void refresh() {
		leftPanel.refreshHeader();
	}

	@Override
	public void onResume() {
		// Forwards to each child implementing Lifecycle, in the order the children were added.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onResume();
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
	public void onThemeChanged() {
		// 设置背景颜色
		setBackgroundColor(SwitchPanel.bgColors[ThemeConfig.themeIndex - 1]);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onThemeChanged();
			}
		}
	}

	@Override
	public void onCreate(Bundle extra) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof Lifecycle) {
				((Lifecycle) child).onCreate(extra);
			}
		}
	}

}
