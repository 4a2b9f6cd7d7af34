/*
 * Robolectric tests of the unlock ring: dragging icons onto it, snapping in and sliding back, and
 * the missed-call and message badges.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import locker.LockerHost;

@RunWith(RobolectricTestRunner.class)
public class LockDragViewTest {

	@Test
	public void releasingTheIconInTheRingAsksTheHostToUnlockAndOpenIt() {
		LockerHost host = LockerHost.start(0, 0);
		LockDragView ring = host.find(LockDragView.class);
		// Children 7 to 10 are the phone, unlock, camera and message icons; unlock sends a null
		// action, so the host only unlocks.
		String[] actions = { "phone", null, "camera", "sms" };
		for (int i = 0; i < 4; i++) {
			host.dragOnto(ring.getChildAt(7 + i), ring.getChildAt(4));
			// Each drop adds exactly one request, carrying type 0 and the theme's package, as
			// ThemeUtils.launchAction builds it.
			assertEquals(i + 1, host.unlockRequests.size());
			assertEquals(actions[i], host.unlockRequests.get(i).getStringExtra("action"));
			assertEquals(0, host.unlockRequests.get(i).getIntExtra("type", -1));
			assertEquals(host.activity.getPackageName(),
					host.unlockRequests.get(i).getStringExtra("theme"));
		}
	}

	@Test
	public void theIconSnapsIntoTheRingAndReleasedElsewhereGoesBack() {
		LockerHost host = LockerHost.start(0, 0);
		LockDragView ring = host.find(LockDragView.class);
		View phone = ring.getChildAt(7);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) phone.getLayoutParams();
		int left = params.leftMargin;
		touch(phone, MotionEvent.ACTION_DOWN, 0, 0);
		// A move of 240, 190 lands inside the ring, so the icon's left margin snaps to centre it
		// on centerPoint and the animation view shows.
		touch(phone, MotionEvent.ACTION_MOVE, 240, 190);
		assertEquals(ring.centerPoint.x - params.width / 2, params.leftMargin);
		assertEquals(View.VISIBLE, ring.animView.getVisibility());
		// Moving back out of the ring hides the animation view again.
		touch(phone, MotionEvent.ACTION_MOVE, -300, 0);
		assertEquals(View.GONE, ring.animView.getVisibility());
		touch(phone, MotionEvent.ACTION_UP, -300, 0);
		host.idle(0);
		assertTrue(host.unlockRequests.isEmpty());
		// Released outside the ring, the icon returns to its starting margin and no unlock is
		// requested.
		assertEquals(left, params.leftMargin);
	}

	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void badgesCountMissedCallsAndMessagesAndZeroHidesThem() {
		LockerHost host = LockerHost.start(2, 1);
		assertTrue(host.visibleTexts().contains("2 missed calls"));
		assertTrue(host.visibleTexts().contains("1 new message"));
		// Events replace the starting counts and choose singular or plural: "1 missed call", "3
		// new messages".
		host.sendEvent("call", 1);
		host.sendEvent("sms", 3);
		assertTrue(host.visibleTexts().contains("1 missed call"));
		assertTrue(host.visibleTexts().contains("3 new messages"));
		host.sendEvent("call", 0);
		ViewGroup ring = host.find(LockDragView.class);
		// A call count of 0 hides the call badge (child 6), while the message badge (child 5)
		// stays visible.
		assertEquals(View.GONE, ring.getChildAt(6).getVisibility());
		assertEquals(View.VISIBLE, ring.getChildAt(5).getVisibility());
	}

	@Test
	@Config(qualifiers = "+zh")
	public void chineseBadgesTakeNoPluralS() {
		LockerHost host = LockerHost.start(2, 0);
		// Under a Chinese locale the plural s is dropped, and a message count of 0 hides child 5.
		assertTrue(host.visibleTexts().contains("2 missed call"));
		assertEquals(View.GONE, host.find(LockDragView.class).getChildAt(5).getVisibility());
	}
}
