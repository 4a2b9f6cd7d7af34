/*
 * Horizontal BaseLayout that holds one centered LockDragView. The view is wrap-content wide and
 * 800 design pixels tall, scaled by screenWidth / 720, which is 800 px on a 720 px screen and
 * matches the drag view's outer ring.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public final class LockContainerView extends BaseLayout {
	private LockDragView lockView;
	private LinearLayout.LayoutParams lockParams;

	public LockContainerView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		this.lockView = new LockDragView(getContext());
		this.lockParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				ThemeConfig.screenWidth * 800 / 720);
		this.lockParams.gravity = Gravity.CENTER;
		this.lockView.setLayoutParams(this.lockParams);
		addView(this.lockView);
	}
}
