/*
 * Main lock screen layout: a header at the top, the LockContainerView drag panel below it, a
 * bottom-left toggle icon and an animated top-right icon. init sets the static BaseLayout scale
 * and text size from the screen's aspect ratio before building any child, because HeaderView and
 * LockDragView read those values when they are constructed. startRotate adds the corner icon with
 * a rotate animation, which PreviewClickListener applies on the first click. The inherited
 * topOffset and bottomOffset place the header, the corner icon and the toggle.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrotia.goscreenlock.theme.coolight2.getjar.R;

public final class WeatherThemeView extends ThemeContainer {

	private RootView2 listener;
	private HeaderView headerView;
	private ImageView toggleIcon;
	ImageView animIcon;
	Animation rotateAnim;
	private RelativeLayout.LayoutParams headerParams;
	private LockContainerView dragPanel;
	private RelativeLayout.LayoutParams dragPanelParams;
	private RelativeLayout.LayoutParams toggleParams;
	private RelativeLayout.LayoutParams animParams;
	boolean flipped = false;

	public WeatherThemeView(Context context, RootView2 listener) {
		super(context);
		this.listener = listener;
		// toggleIcon is created in init, so init must already have run when this line executes.
		// RootView2 receives the toggle's clicks.
		this.toggleIcon.setOnClickListener(this.listener);
		startRotate();
	}

	public final void init() {
		// Wider screens use smaller layout scales. 720 × 1280 meets neither test (2160 ≤ 2560), so
		// nothing changes. 800 × 1000 meets both, and the second block overrides the first, giving
		// a scale of 0.333 and text size 16.
		if (ThemeConfig.screenWidth * 3 > 2 * ThemeConfig.screenHeight) {
			BaseLayout.layoutScale = 0.667F;
		}
		if (ThemeConfig.screenWidth * 4 > 3 * ThemeConfig.screenHeight) {
			BaseLayout.baseTextSize = 16.0F;
			BaseLayout.layoutScale = 0.333F;
		}
		this.headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.headerParams.addRule(ALIGN_PARENT_TOP);
		// This mutates the inherited topOffset, so each call lowers it by another 10 scaled px.
		// The header margin is clamped at 0, but startRotate later uses the reduced, unclamped
		// value.
		topOffset -= ThemeConfig.screenWidth * 10 / 720;
		int topMargin = topOffset > 0 ? topOffset : 0;
		this.headerParams.topMargin = topMargin;
		this.headerView = new HeaderView(getContext());
		// The id 90 is the anchor that dragPanelParams' BELOW rule refers to, so both must stay
		// equal.
		this.headerView.setId(90);
		this.headerView.setLayoutParams(this.headerParams);
		this.dragPanel = new LockContainerView(getContext());
		this.dragPanelParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.dragPanelParams.addRule(BELOW, 90);
		this.dragPanel.setLayoutParams(this.dragPanelParams);
		this.toggleIcon = new ImageView(getContext());
		this.toggleIcon.setImageResource(R.drawable.coolight_to_right);
		// A 210 px touch area with 70 px of padding on every side leaves a 70 px image, which
		// makes the toggle easier to hit than it looks.
		this.toggleParams = new RelativeLayout.LayoutParams(
				ThemeConfig.screenWidth * 210 / 720,
				ThemeConfig.screenWidth * 210 / 720);
		this.toggleParams.bottomMargin = bottomOffset;
		this.toggleParams.addRule(ALIGN_PARENT_BOTTOM);
		this.toggleParams.addRule(ALIGN_PARENT_LEFT);
		this.toggleIcon
				.setPadding(ThemeConfig.screenWidth * 70 / 720,
						ThemeConfig.screenWidth * 70 / 720,
						ThemeConfig.screenWidth * 70 / 720,
						ThemeConfig.screenWidth * 70 / 720);
		this.toggleIcon.setLayoutParams(this.toggleParams);
		addView(this.headerView);
		addView(this.dragPanel);
		addView(this.toggleIcon);
		setBackgroundResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_bg"));
	}

	public final void refreshHeader() {
		if (this.headerView != null) {
			this.headerView.refresh();
		}
	}

	public final void startRotate() {
		// Turns from 359° down to 0° around the view's center, once per second, at a constant
		// speed, without end. It is only built here. PreviewClickListener starts it on the first
		// click, after the frame animation started below has been cleared.
		this.rotateAnim = new RotateAnimation(359.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateAnim.setRepeatMode(Animation.RESTART);
		this.rotateAnim.setRepeatCount(Animation.INFINITE);
		this.rotateAnim.setDuration(1000L);
		this.rotateAnim.setInterpolator(new LinearInterpolator());
		this.animParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.animParams.addRule(ALIGN_PARENT_TOP);
		this.animParams.addRule(ALIGN_PARENT_RIGHT);
		this.animParams.topMargin = (topOffset + ThemeConfig.screenWidth * 50 / 720);
		this.animParams.rightMargin = (ThemeConfig.screenWidth * 50 / 720);
		this.animIcon = new ImageView(getContext());
		this.animIcon.setImageResource(R.drawable.gui_animation);
		this.animIcon.setLayoutParams(this.animParams);
		this.animIcon.setOnClickListener(new PreviewClickListener(this));
		addView(this.animIcon);
		((AnimationDrawable) this.animIcon.getDrawable()).start();
	}

	public final void onResume() {
		super.onResume();
	}

	public final void onThemeChanged() {
		try {
			setBackgroundResource(ThemeConfig.getDrawableId(getContext(),
					"coolight_bg"));
		} catch (OutOfMemoryError | Exception e) {
			;
		}
		super.onThemeChanged();
	}
}
