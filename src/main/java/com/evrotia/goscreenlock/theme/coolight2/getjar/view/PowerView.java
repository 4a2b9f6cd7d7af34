/*
 * Draws a battery gauge as three stacked images: a full-width background, a bar whose width
 * follows the battery percentage, and a point centered on the bar's right end. setPowerLevel
 * stores the level in ThemeConfig, rebuilds the bar bitmap scaled to the new width and moves the
 * point. It runs at construction, on battery events and on theme changes.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolight2.getjar.R;
import com.evrotia.goscreenlock.theme.coolight2.getjar.util.SharedManager;

/**
 * 电池电量
 * 
 */
public final class PowerView extends FrameLayout implements Lifecycle {

	private ImageView barView; // 电量条
	private FrameLayout.LayoutParams barParams; // 电量条布局参数
	private ImageView bgView; // 电量背景
	private FrameLayout.LayoutParams bgParams; // 电量背景布局参数
	private ImageView pointView; // 尖点
	private FrameLayout.LayoutParams pointParams; // 尖点布局参数

	private Bitmap bitmap;

	public PowerView(Context context) {
		super(context);
		// Heights scale with screen width at 50/720, so a 1080-wide screen gets 75-pixel rows.
		barParams = new FrameLayout.LayoutParams(ThemeConfig.screenWidth,
				ThemeConfig.screenWidth * 50 / 720, Gravity.LEFT | Gravity.TOP);
		bgParams = new FrameLayout.LayoutParams(ThemeConfig.screenWidth,
				ThemeConfig.screenWidth * 50 / 720, Gravity.LEFT | Gravity.TOP);
		pointParams = new FrameLayout.LayoutParams(ThemeConfig.screenWidth * 50 / 720,
				ThemeConfig.screenWidth * 50 / 720, Gravity.LEFT | Gravity.TOP);

		barView = new ImageView(getContext());

		bgView = new ImageView(getContext());
		bgView.setImageResource(R.drawable.coolight_power_bg);

		pointView = new ImageView(getContext());
		pointView.setImageResource(R.drawable.coolight_power_point);

		setPowerLevel(ThemeConfig.batteryLevel);

		// Views are added in drawing order, so the bar covers the background and the point sits
		// above both.
		addView(bgView, bgParams);
		addView(barView, barParams);
		addView(pointView, pointParams);
	}

	/**
	 * 设置电池电量
	 * 
	 */
	private void setPowerLevel(int level) {
		ThemeConfig.batteryLevel = level;
		// Bar width is the percentage of screen width, e.g. 1080 * 40 / 100 = 432.
		barParams.width = ThemeConfig.screenWidth * ThemeConfig.batteryLevel / 100;

		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		bitmap = SharedManager
				.getInstance()
				.getBitmap(getResources(),
						ThemeConfig.getDrawableId(getContext(),
								"coolight_power_val"));
		// 缩放到电量条大小
		Bitmap source = bitmap;
		int width = barParams.width;
		int height = barParams.height;
		// A level of 0 gives width 0, so the bar then shows no bitmap instead of being scaled to
		// nothing.
		if (source != null && width > 0) {
			int srcWidth = source.getWidth();
			int srcHeight = source.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale((float) width / srcWidth, (float) height / srcHeight);
			bitmap = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
		} else {
			bitmap = null;
		}
		barView.setImageBitmap(bitmap);

		barView.setLayoutParams(barParams);

		// Centers the point on the bar's end, e.g. 432 - 75 / 2 = 395 for the numbers above.
		pointParams.leftMargin = barParams.width - pointParams.width / 2;
		pointView.setLayoutParams(pointParams);
	}

	@Override
	public void onCreate(Bundle extra) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {
		if (bitmap != null) {
			bitmap = null;
		}
	}

	@Override
	public void onEvent(Bundle data) {
		String type = data.getString("type");
		if (type.equals("batterylevel")) {
			ThemeConfig.batteryLevel = data.getInt("param");
			setPowerLevel(ThemeConfig.batteryLevel);
		} else if (type.equals("batterystate")) {
			ThemeConfig.batteryState = data.getInt("param");
			// State 3 forces a full bar, while other states only record the value.
			switch (ThemeConfig.batteryState) {
			case 1:
				break;
			case 3:
				ThemeConfig.batteryLevel = 100;
				setPowerLevel(ThemeConfig.batteryLevel);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onDataUpdate(Bundle data) {

	}

	@Override
	public void onThemeChanged() {
		// Rebuilds the bar from the stored level, so the drawable is fetched and scaled again.
		setPowerLevel(ThemeConfig.batteryLevel);
	}

}
