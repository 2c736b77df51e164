/*
 * Gesture listener that drags the swipe view's first child along one axis, locked at the start of
 * each drag. The first scroll event only marks the drag as begun (None). The next event locks the
 * axis from swipeView.direction. Later events move the child by the scroll distance, never below
 * 0. TouchHandler kind 0 feeds events in and resets the lock on release after a vertical drag.
 */
package app.barcode;

import android.view.GestureDetector;
import android.view.MotionEvent;

import net.velnebex.passport.android.view.SwipeContentView;

public final class SwipeScrollListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeContentView swipeView;

    public SwipeScrollListener(SwipeContentView swipeView) {
        this.swipeView = swipeView;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (swipeView.initialDirection == null) {
            swipeView.initialDirection = SwipeDirection.None;

            return false;
        }

        if (swipeView.initialDirection == SwipeDirection.None) {
            if (swipeView.direction == SwipeDirection.Horizontal) {
                swipeView.initialDirection = SwipeDirection.Horizontal;
            } else {
                swipeView.initialDirection = SwipeDirection.Vertical;
            }
        }

        if (swipeView.initialDirection == SwipeDirection.Vertical) {
            // GestureDetector reports distances as previous minus current position, so subtracting
            // moves the child with the finger. The clamp at 0 keeps it from passing its start
            // above or to the left.
            float ySet = swipeView.getChildAt(0).getY() - distanceY;
            if (ySet < 0) {
                ySet = 0;
            }
            swipeView.getChildAt(0).setY(ySet);
        } else if (swipeView.initialDirection == SwipeDirection.Horizontal) {
            float xSet = swipeView.getChildAt(0).getX() - distanceX;
            if (xSet < 0) {
                xSet = 0;
            }
            swipeView.getChildAt(0).setX(xSet);
        }

        return false;
    }
}
