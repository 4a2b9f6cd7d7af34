/*
 * Turns scroll gestures on one of LockDragView's action icons into dragging that icon, and snaps
 * it to the ring center when it comes within the owner's touch radius. LockDragView.onTouch
 * records the touched icon in owner.touchedView and feeds every non-up event to a GestureDetector
 * that owns this listener, so onScroll always runs after touchedView is set. The listener reads
 * and writes the owner's package-private drag state: dragParams, snapped, animView and
 * animDrawable. Up and cancel never reach here, because the owner handles them itself and resets
 * the layout.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.coolight2.getjar.util.ThemeUtils;

final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

	final LockDragView owner;

    DragGestureListener(LockDragView owner) {
        this.owner = owner;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    
    public final void onShowPress(MotionEvent e) {
    }
    
    public final void onLongPress(MotionEvent e) {
    }
    
    /**
     * e1 is the press that started the gesture and e2 the latest move. Event coordinates are
     * relative to the touched icon, which moves with the finger, so e2 minus e1 is how far the
     * finger has drifted from the grab point inside the icon.
     */
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        View v = owner.touchedView;
        // Re-read the params whenever a different icon is being dragged, so that margins are
        // changed on the icon actually under the finger.
        if (owner.dragParams != v.getLayoutParams()) {
            owner.dragParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        }
        // The test point is the icon's center after the proposed move, leftMargin + delta + width
        // / 2. On a 720 px screen, an icon 150 px wide at leftMargin 225 with a 0 delta tests x =
        // 300. Any exception inside this block is caught, so setLayoutParams below still runs.
        try {
            // Snap the dragged icon to the ring center once it gets close enough
            if (owner
                    .isNearCenter(
                            owner.dragParams.leftMargin + e2.getX() - e1.getX()
                                    + owner.dragParams.width / 2,
                            owner.dragParams.topMargin + e2.getY() - e1.getY()
                                    + owner.dragParams.height / 2)) {
                // Only the first entry into the radius moves the icon. While snapped is true,
                // further scrolls inside the radius leave it parked at the center.
                if (!owner.snapped) {
                    owner.dragParams.leftMargin = owner.centerPoint.x
                            - owner.dragParams.width / 2;
                    owner.dragParams.topMargin = owner.centerPoint.y
                            - owner.dragParams.height / 2;

                    if (ThemeConfig.hintEnabled) {
                        ThemeUtils.playSound(owner.getContext());
                    }

                    owner.snapped = true;
                    if (owner.animDrawable == null) {
                        owner.animDrawable = ((AnimationDrawable) owner.animView
                                .getDrawable());
                    }
                    owner.animView.setVisibility(View.VISIBLE);
                    // The frame animation is started by hand only before Ice Cream Sandwich. On
                    // later releases, showing animView is all this step does.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        owner.animDrawable.start();
                    }
                }
            } else {
                // Outside the radius the icon follows the finger freely. Moving out after a snap
                // clears snapped and hides the animation through resetDrag.
                owner.dragParams.leftMargin = (int) (owner.dragParams.leftMargin + (e2
                        .getX() - e1.getX()));
                owner.dragParams.topMargin = (int) (owner.dragParams.topMargin + (e2
                        .getY() - e1.getY()));
                if (owner.snapped) {
                    owner.resetDrag();
                }
            }
        } catch (Exception e) {
            ;
        }
        // Applying the params is what moves the icon on screen, whichever branch ran.
        v.setLayoutParams(owner.dragParams);
        return true;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }

    /**
     * Returning true for the press lets the detector go on and report the scroll events that drive
     * the drag.
     */
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    public final boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
