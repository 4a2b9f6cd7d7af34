/*
 * Tracks the bottom panel's expand animation on a RootView2. It holds the owner's animating flag
 * while the animation runs and pins the panel at its open margin when it ends.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class PanelExpandListener implements AnimationListener {

	final RootView2 owner;

	PanelExpandListener(RootView2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.bottomPanel.clearAnimation();
		// Matches where the animation ended: starting from -expandedHeight, a shift of
		// collapsedOffset + expandedHeight lands at collapsedOffset, e.g. -400 + 500 = 100 on a
		// 720-wide screen.
		owner.bottomParams.topMargin = owner.collapsedOffset;
		owner.bottomPanel.setLayoutParams(owner.bottomParams);
		owner.animating = false;
		owner.expanded = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		owner.animating = true;
	}
}
