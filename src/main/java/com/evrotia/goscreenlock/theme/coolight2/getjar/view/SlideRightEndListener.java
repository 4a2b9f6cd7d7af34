/*
 * Marks the end of the list panel's slide-out on a RootView2. animating is held true while the
 * animation runs, then cleared, shownRight is reset and the root is redrawn.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class SlideRightEndListener implements AnimationListener {

	final RootView2 owner;

	SlideRightEndListener(RootView2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.animating = false;
		owner.shownRight = false;
		owner.invalidate();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		owner.animating = true;
	}
}
