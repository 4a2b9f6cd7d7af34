/*
 * Builds the lock ring: a background, a weather icon with its temperature, a snap animation, and
 * four draggable action icons (phone, unlock, camera, messages) with unread badges. Every size and
 * position is a design value for a 720 px wide screen, scaled by ThemeConfig.screenWidth / 720.
 * Touches on the icons go to onTouch, which passes moves to DragGestureListener and, on release,
 * launches the icon's tagged action if the icon's center ended inside touchRadius of centerPoint.
 * Afterwards layoutIcons puts every icon back. The lifecycle callbacks refresh the badges from
 * counts and events, the weather icon and temperature from data bundles, and the themed drawables
 * on theme changes.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolight2.getjar.R;
import com.evrotia.goscreenlock.theme.coolight2.getjar.util.ThemeUtils;

import java.util.Date;

public final class LockDragView extends FrameLayout implements
		View.OnTouchListener, Lifecycle {

	/**
	 * A single slot holding the current weather icon name. It is rewritten by onDataUpdate and
	 * resolved through ThemeConfig.getDrawableId, so the theme suffix applies.
	 */
	private String[] iconNames = new String[]{"coolight_unknown"};
	private String weatherUnit;
	/**
	 * Radius of the snap and launch zone around centerPoint, 256 px on a 720 px screen.
	 * isNearCenter compares squared distances against it.
	 */
	private int touchRadius = ThemeConfig.screenWidth * 256 / 720;
	/**
	 * Set by DragGestureListener when a dragged icon first enters the zone. Cleared only by
	 * resetDrag.
	 */
	boolean snapped = false;
	/**
	 * Shared with DragGestureListener. touchedView is the icon of the current touch, and
	 * dragParams are that icon's params, which are kept between the scroll and the release.
	 */
	View touchedView;
	FrameLayout.LayoutParams dragParams;
	private FrameLayout.LayoutParams outerRingParams = new FrameLayout.LayoutParams(
			ThemeConfig.screenWidth * 800 / 720,
			ThemeConfig.screenWidth * 800 / 720, Gravity.LEFT | Gravity.TOP);
	private FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams(
			ThemeConfig.screenWidth * 630 / 720,
			ThemeConfig.screenWidth * 630 / 720, Gravity.LEFT | Gravity.TOP);
	private FrameLayout.LayoutParams innerRingParams = new FrameLayout.LayoutParams(
			ThemeConfig.screenWidth * 470 / 720,
			ThemeConfig.screenWidth * 470 / 720, Gravity.LEFT | Gravity.TOP);
	private ImageView bgView;
	private ImageView ringView;
	private ImageView iconView;
	ImageView animView;
	/**
	 * Cached frame animation of animView. It is started on snap and stopped and hidden by
	 * resetDrag.
	 */
	AnimationDrawable animDrawable;
	private Point phonePos;
	private Point unlockPos;
	private Point cameraPos;
	private Point msgPos;
	/**
	 * Center of the ring, used as the snap target and as the center of the launch zone.
	 */
	Point centerPoint;
	private TextView tempText;
	private FrameLayout.LayoutParams tempParams;
	private FrameLayout.LayoutParams phoneParams;
	private FrameLayout.LayoutParams unlockParams;
	private FrameLayout.LayoutParams cameraParams;
	private FrameLayout.LayoutParams msgParams;
	private TextView smsCountText;
	private FrameLayout.LayoutParams smsCountParams;
	private TextView callCountText;
	private FrameLayout.LayoutParams callCountParams;
	private ImageView phoneIcon;
	private ImageView unlockIcon;
	private ImageView cameraIcon;
	private ImageView msgIcon;
	private GestureDetector gestureDetector;

	public LockDragView(Context context) {
		super(context);
		// On a 720 px screen the ring's left margin is 360 - 58 = 302 and its top margin is 34, so
		// its 630 px box spans x 302 to 932.
		ringParams.leftMargin = ThemeConfig.screenWidth / 2
				- ThemeConfig.screenWidth * 58 / 720;
		ringParams.topMargin = ThemeConfig.screenWidth * 34 / 720;
		// The inner ring, 470 px on a 720 px screen, is centered in the ring: 302 + 315 - 235 =
		// 382 left and 34 + 315 - 235 = 114 top. The weather icon and the animation share these
		// params.
		innerRingParams.leftMargin = ringParams.leftMargin
				+ ringParams.width / 2 - innerRingParams.width / 2;
		innerRingParams.topMargin = ringParams.topMargin
				+ ringParams.height / 2 - innerRingParams.height / 2;
		this.bgView = new ImageView(getContext());
		this.ringView = new ImageView(getContext());
		this.iconView = new ImageView(getContext());
		this.animView = new ImageView(getContext());
		this.bgView.setImageResource(R.drawable.coolight_buts_bg);
		this.ringView.setImageResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_oo"));
		this.iconView.setImageResource(ThemeConfig.getDrawableId(getContext(),
				iconNames[0]));
		this.animView.setImageResource(R.drawable.animation);
		animDrawable = ((AnimationDrawable) this.animView.getDrawable());
		this.phonePos = new Point(ThemeConfig.screenWidth * 300 / 720,
				ThemeConfig.screenWidth * 110 / 720);
		this.unlockPos = new Point(ThemeConfig.screenWidth * 215 / 720,
				ThemeConfig.screenWidth * 345 / 720);
		this.cameraPos = new Point(ThemeConfig.screenWidth * 285 / 720,
				ThemeConfig.screenWidth * 563 / 720);
		this.msgPos = new Point(ThemeConfig.screenWidth * 478 / 720,
				ThemeConfig.screenWidth * 720 / 720);
		// The ring's center, (617, 349) on a 720 px screen.
		this.centerPoint = new Point(this.ringParams.leftMargin
				+ this.ringParams.width / 2, this.ringParams.topMargin
				+ this.ringParams.height / 2);
		this.tempText = new TextView(getContext());
		this.tempText.setTypeface(ThemeConfig.typeface);
		this.tempText.setTextColor(Color.WHITE);
		this.tempText.setTextSize(1.5F * BaseLayout.baseTextSize);
		this.tempParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		// The temperature is right-aligned 50 px from the right edge, and its top sits 85 px below
		// centerPoint.y (434 on a 720 px screen).
		this.tempParams.topMargin = (this.centerPoint.y + ThemeConfig.screenWidth * 85 / 720);
		this.tempParams.rightMargin = (ThemeConfig.screenWidth * 50 / 720);
		this.phoneParams = new FrameLayout.LayoutParams(
				ThemeConfig.screenWidth * 150 / 720,
				ThemeConfig.screenWidth * 150 / 720, Gravity.LEFT | Gravity.TOP);
		this.unlockParams = new FrameLayout.LayoutParams(
				ThemeConfig.screenWidth * 150 / 720,
				ThemeConfig.screenWidth * 150 / 720, Gravity.LEFT | Gravity.TOP);
		this.cameraParams = new FrameLayout.LayoutParams(
				ThemeConfig.screenWidth * 150 / 720,
				ThemeConfig.screenWidth * 150 / 720, Gravity.LEFT | Gravity.TOP);
		this.msgParams = new FrameLayout.LayoutParams(
				ThemeConfig.screenWidth * 150 / 720,
				ThemeConfig.screenWidth * 150 / 720, Gravity.LEFT | Gravity.TOP);
		this.smsCountText = new TextView(getContext());
		this.smsCountText.setTypeface(ThemeConfig.typeface);
		this.smsCountText.setTextColor(Color.WHITE);
		this.smsCountText.setTextSize(BaseLayout.baseTextSize * 0.8F);
		this.smsCountParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.LEFT | Gravity.TOP);
		this.callCountText = new TextView(getContext());
		this.callCountText.setTypeface(ThemeConfig.typeface);
		this.callCountText.setTextColor(Color.WHITE);
		this.callCountText.setTextSize(BaseLayout.baseTextSize * 0.8F);
		this.callCountParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.LEFT | Gravity.TOP);
		// Both badges stay hidden until updateBadges receives a non-zero count.
		this.smsCountText.setVisibility(View.GONE);
		this.callCountText.setVisibility(View.GONE);
		this.phoneIcon = new ImageView(getContext());
		this.unlockIcon = new ImageView(getContext());
		this.cameraIcon = new ImageView(getContext());
		this.msgIcon = new ImageView(getContext());
		this.phoneIcon.setImageResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_phone"));
		this.unlockIcon.setImageResource(ThemeConfig.getDrawableId(
				getContext(), "coolight_unlock"));
		this.cameraIcon.setImageResource(ThemeConfig.getDrawableId(
				getContext(), "coolight_camera"));
		this.msgIcon.setImageResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_msg"));
		// Tags are the action names passed to ThemeUtils.launchAction on release. The unlock icon
		// has no tag, so releasing it in the zone passes a null action.
		this.phoneIcon.setTag("phone");
		this.cameraIcon.setTag("camera");
		this.msgIcon.setTag("sms");
		// layoutIcons gives each icon its params before addView, so the plain addView calls below
		// keep those positions. Through resetDrag it also hides animView at the start.
		layoutIcons();
		this.phoneIcon.setOnTouchListener(this);
		this.unlockIcon.setOnTouchListener(this);
		this.cameraIcon.setOnTouchListener(this);
		this.msgIcon.setOnTouchListener(this);
		// The order of addView sets the drawing order. The action icons are added last so they are
		// drawn over the ring, the animation and the badges.
		addView(this.bgView, this.outerRingParams);
		addView(this.iconView, this.innerRingParams);
		addView(this.tempText, this.tempParams);
		addView(this.animView, this.innerRingParams);
		addView(this.ringView, this.ringParams);
		addView(this.smsCountText, this.smsCountParams);
		addView(this.callCountText, this.callCountParams);
		addView(this.phoneIcon);
		addView(this.unlockIcon);
		addView(this.cameraIcon);
		addView(this.msgIcon);
		this.gestureDetector = new GestureDetector(getContext(),
				new DragGestureListener(this));
		// With long press left on, holding the finger still would stop the detector from reporting
		// further scrolls, which would freeze the drag.
		this.gestureDetector.setIsLongpressEnabled(false);
	}

	/**
	 * The test is strict: squared distance < radius². A point exactly 256 px from the center on a
	 * 720 px screen is outside.
	 */
	boolean isNearCenter(float x, float y) {
		return (x - this.centerPoint.x) * (x - this.centerPoint.x)
				+ (y - this.centerPoint.y) * (y - this.centerPoint.y) < this.touchRadius
				* this.touchRadius;
	}

	/**
	 * Stops and hides the snap animation and clears snapped. Any failure while stopping the
	 * drawable is ignored, so the view is still hidden.
	 */
	final void resetDrag() {
		snapped = false;
		try {
			if (animDrawable == null) {
				animDrawable = ((AnimationDrawable) animView.getDrawable());
			}
			animDrawable.stop();
		} catch (Exception e) {
		}
		animView.setVisibility(View.GONE);
	}

	/**
	 * Puts each 150 px icon back at its home point by centering it there. The phone icon at (300,
	 * 110) on a 720 px screen gets margins 225 and 35. It then calls resetDrag, so any snap state
	 * is cleared as well.
	 */
	private void layoutIcons() {
		this.phoneParams.leftMargin = (this.phonePos.x - this.phoneParams.width
				/ 2);
		this.phoneParams.topMargin = (this.phonePos.y - this.phoneParams.height
				/ 2);
		this.unlockParams.leftMargin = (this.unlockPos.x - this.unlockParams.width
				/ 2);
		this.unlockParams.topMargin = (this.unlockPos.y - this.unlockParams.height
				/ 2);
		this.cameraParams.leftMargin = (this.cameraPos.x - this.cameraParams.width
				/ 2);
		this.cameraParams.topMargin = (this.cameraPos.y - this.cameraParams.height
				/ 2);
		this.msgParams.leftMargin = (this.msgPos.x - this.msgParams.width / 2);
		this.msgParams.topMargin = (this.msgPos.y - this.msgParams.height / 2);
		this.phoneIcon.setLayoutParams(this.phoneParams);
		this.unlockIcon.setLayoutParams(this.unlockParams);
		this.cameraIcon.setLayoutParams(this.cameraParams);
		this.msgIcon.setLayoutParams(this.msgParams);
		resetDrag();
	}

	// A count of -1 leaves the matching badge untouched.
	private void updateBadges(int smsCount, int callCount) {
		if (smsCount != -1) {
			// A zero count hides the badge.
			if (this.smsCountText != null && smsCount != 0) {
				this.smsCountText.setVisibility(VISIBLE);
				String countString = " "
						+ getContext().getResources().getString(
								R.string.coolight_sms);
				// Outside Chinese locales, a count above 1 gets an "s" appended, for example 3
				// plus the coolight_sms string plus "s".
				if (!ThemeUtils.isChineseLocale(getContext()) && smsCount > 1) {
					countString = countString + "s";
				}
				this.smsCountText.setText(String.valueOf(smsCount)
						+ countString);
				// The text's right edge is placed at the message icon's left edge. On a 720 px
				// screen that edge is 478 - 75 = 403, so a text 90 px wide starts at 313. The text
				// is centered vertically on the icon.
				this.smsCountParams.leftMargin = (int) (this.msgPos.x
						- this.msgParams.width / 2 - this.smsCountText.getPaint()
						.measureText(this.smsCountText.getText().toString()));
				this.smsCountParams.topMargin = (this.msgPos.y - this.smsCountText
						.getLineHeight() / 2);
				this.smsCountText.setLayoutParams(this.smsCountParams);
			} else {
				this.smsCountText.setVisibility(GONE);
			}
		}
		if (callCount != -1) {
			if (this.callCountText != null && callCount != 0) {
				this.callCountText.setVisibility(VISIBLE);
				String countString = " "
						+ getContext().getResources().getString(
								R.string.coolight_phone);
				if (!ThemeUtils.isChineseLocale(getContext()) && callCount > 1) {
					countString = countString + "s";
				}
				this.callCountText.setText(String.valueOf(callCount)
						+ countString);
				// The call badge ends at the phone icon's center x and sits one line height above
				// the icon's top edge.
				this.callCountParams.leftMargin = (int) (this.phonePos.x - this.callCountText
						.getPaint().measureText(
								(String) this.callCountText.getText()));
				this.callCountParams.topMargin = (this.phonePos.y
						- this.phoneParams.height / 2 - this.callCountText
						.getLineHeight());
				this.callCountText.setLayoutParams(this.callCountParams);
			} else {
				this.callCountText.setVisibility(GONE);
			}
		}
	}

	/**
	 * Returning the detector's result for a press lets this icon keep receiving the rest of the
	 * gesture.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		boolean ret = true;
		if (v != this.touchedView) {
			this.touchedView = v;
		}

		if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			try {
				// The check uses the icon's final center taken from dragParams. Exceptions here
				// are caught so that layoutIcons still runs.
				if (isNearCenter(this.dragParams.leftMargin
						+ this.dragParams.width / 2, this.dragParams.topMargin
						+ this.dragParams.height / 2)) {
					Object tag = this.touchedView.getTag();
					String action = null;
					if (tag != null) {
						action = tag.toString();
					}
					ThemeUtils.launchAction(getContext(), action);
				}
			} catch (Exception e) {
				;
			}
			// After every release or cancel, whether or not an action was launched, all icons
			// return home and the snap state is reset.
			layoutIcons();
		} else {
			ret = this.gestureDetector.onTouchEvent(event);
		}

		return ret;
	}

	public final void onResume() {
		layoutIcons();
	}

	public final void onCreate(Bundle bundle) {
		// The configured default counts are applied once at creation. With the defaults of 0, both
		// badges stay hidden.
		updateBadges(ThemeConfig.defaultSmsCount,
				ThemeConfig.defaultCallCount);
	}

	public final void onPause() {
	}

	public final void onStop() {
	}

	public final void onDestroy() {
	}

	/**
	 * The event type selects the badge, and the other badge is passed -1 so it is left unchanged.
	 * Types other than "call" and "sms" are ignored.
	 */
	public final void onEvent(Bundle bundle) {
		String type = bundle.getString("type");
		if (type.equals("call")) {
			updateBadges(-1, bundle.getInt("param"));
		} else if (type.equals("sms")) {
			updateBadges(bundle.getInt("param"), -1);
		}
	}

	public final void onDataUpdate(Bundle bundle) {
		if (bundle == null) {
			return;
		}
		// The float temperature is truncated toward zero before the unit is appended, so 23.7
		// shows as 23.
		int temp = (int) bundle.getFloat("curr");
		this.weatherUnit = bundle.getString("unit");
		if (this.tempText != null) {
			this.tempText.setText(temp + this.weatherUnit);
		}
		int weatherType = bundle.getInt("type");
		if (this.iconView != null) {
			String iconName = null;
			Date date = new Date();
			int hour = date.getHours();
			// Codes 2 (sunny) and 3 (cloudy) count hours 6 to 17 inclusive as day. At hour 18,
			// code 2 shows coolight_sunny_night. Codes outside 2 to 8 show coolight_unknown.
			switch (weatherType) {
			case 2:
				if ((hour > 17) || (hour < 6)) {
					iconName = "coolight_sunny_night";
				} else {
					iconName = "coolight_sunny";
				}
				break;
			case 3:
				if ((hour <= 17) && (hour >= 6)) {
					iconName = "coolight_cloudy";
				} else {
					iconName = "coolight_cloudy_night";
				}
				break;
			case 4:
				iconName = "coolight_overcast";
				break;
			case 5:
				iconName = "coolight_snowy";
				break;
			case 6:
				iconName = "coolight_fog";
				break;
			case 7:
				iconName = "coolight_rainy";
				break;
			case 8:
				iconName = "coolight_thunderstrom";
				break;
			default:
				iconName = "coolight_unknown";
				break;
			}
			this.iconNames[0] = iconName;
			this.iconView.setImageResource(ThemeConfig.getDrawableId(
					getContext(), this.iconNames[0]));
		}
	}

	/**
	 * Re-resolves the ring and the four action icons under the new ThemeConfig.themeIndex. The
	 * background, the weather icon and the animation keep their current drawables here.
	 */
	public final void onThemeChanged() {
		this.ringView.setImageResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_oo"));
		this.phoneIcon.setImageResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_phone"));
		this.unlockIcon.setImageResource(ThemeConfig.getDrawableId(
				getContext(), "coolight_unlock"));
		this.cameraIcon.setImageResource(ThemeConfig.getDrawableId(
				getContext(), "coolight_camera"));
		this.msgIcon.setImageResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_msg"));
	}
}
