/*
 * Lets the first child be dragged vertically and either springs it back or slides it out, then
 * reports a close. onInterceptTouchEvent measures how far the finger has moved from the down point
 * and takes over the gesture once a vertical move is found. After that, the touch listener feeds
 * events to a GestureDetector whose onScroll moves the child. On release, the child's offset is
 * compared with getCloseValue. The fields state and direction are shared between these paths.
 */
package net.velnebex.passport.android.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeUpDownContentView extends FrameLayout {

    public interface SwipeCloseListener {
        void onClose();
    }

    // A state or direction of 0 means no swipe has been detected yet.
    static final class SwipeState {
        public static final int STARTED = 1, HORIZONTAL = 2, VERTICAL = 3;
        private static final int[] values = {STARTED, HORIZONTAL, VERTICAL};

        protected SwipeState() {
        }
    }

    public SwipeUpDownContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init();
        }
    }

    public SwipeUpDownContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public SwipeUpDownContentView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init();
        }
    }

    private SwipeCloseListener listener;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    /**
     * Advanced by onScroll: 0, then STARTED, then HORIZONTAL or VERTICAL. ACTION_UP clears it only
     * after a vertical drag.
     */
    int state;

    /**
     * Set once per gesture by onInterceptTouchEvent, then read by onScroll to choose between
     * HORIZONTAL and VERTICAL.
     */
    private int direction;

    /**
     * Creates the detector while the fields are initialised, so getContext() is already set by the
     * superclass constructor.
     */
    final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The first scroll only marks STARTED, so the child does not move on it; the second
            // scroll fixes the state from the intercepted direction.
            if (state == 0) {
                state = SwipeState.STARTED;
            } else if (state == SwipeState.STARTED){
            	if(direction == SwipeState.HORIZONTAL){
            		state = SwipeState.HORIZONTAL;
            	} else {
            		state = SwipeState.VERTICAL;
            	}
            }
            if (state == SwipeState.VERTICAL) {
                // distanceY is the previous position minus the current one, so subtracting it
                // moves the child with the finger: a finger moving down 30 px gives distanceY -30
                // and Y grows by 30.
                float y = SwipeUpDownContentView.this.getChildAt(0).getY() - distanceY;
                getChildAt(0).setY(y);
            }
            return false;
        }
    });

    private void init() {

        // ACTION_UP is handled here and never reaches the detector; every other action does.
        // Returning true keeps the gesture's later events coming to this view.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (state == 0) break;
                        if (state == SwipeState.VERTICAL) {
                            state = 0;
                            // An offset strictly between zero and the close distance in either
                            // direction animates back to zero over 200 ms.
                            if (getChildAt(0).getY() > 0 && getChildAt(0).getY() < getCloseValue()) {
                                getChildAt(0).animate().translationY(0).setDuration(200).start();
                            } else if (getChildAt(0).getY() < 0 && getChildAt(0).getY() > -getCloseValue()) {
                                getChildAt(0).animate().translationY(0).setDuration(200).start();
                            } else {
                                // Any larger offset slides the child a full height in the
                                // direction it was dragged; onClose fires when that animation
                                // ends.
                                getChildAt(0).animate().setDuration(200)
                                        .translationY(getChildAt(0).getY() > 0 ? getChildAt(0).getHeight() : -getChildAt(0).getHeight())
                                        .setListener(new AnimatorEndListener()).start();
                            }
                        } else {
                            break;
                        }
                        break;
                    default:
                        gestureDetector.onTouchEvent(event);
                        break;
                }
                return true;
            }
        });


    }

    /**
     * The close distance is 200 dp in pixels; at density 2.0 that is 400 px.
     */
    final float getCloseValue() {
        float value = 200 * getResources().getDisplayMetrics().density;
        return value;
    }

    /**
     * Returns true only on a move, after a vertical direction has been set, whose Y differs from
     * the previous event's. From then on, the events come to this view's touch listener.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            downX = event.getX();
            direction = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            if (direction == 0) {
                // Both values are absolute distances from the down point: down at y 100 and now at
                // 125 gives dy 25, which passes the 20 px threshold.
                float dy = (event.getY() > downY) ? (event.getY() - downY) : (event.getY() < downY) ? (downY - event.getY()) : 0;
                float dx = (event.getX() > downX) ? (event.getX() - downX) : (event.getX() < downX) ? (downX - event.getX()) : 0;

                // Y is tested first, so a move past 20 px on both axes counts as vertical.
                if (Math.abs(dy) > 20) {
                	direction = SwipeState.VERTICAL;
                } else if (Math.abs(dx) > 20) {
                	direction = SwipeState.HORIZONTAL;
                }
            }
            if (direction != 0) {
                if (direction == SwipeState.VERTICAL) {
                    intercept = (event.getY() > lastY || event.getY() < lastY);
                    break;
                }
            }
            break;
        }
        // Saved for every action, so the intercept test compares against the immediately preceding
        // event.
        lastY = event.getY();
        lastX = event.getX();
        return intercept;
    }

    public void setListener(SwipeCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Only the end of the slide-out animation matters; a listener set afterwards is still used,
     * because it is read when the animation ends.
     */
    class AnimatorEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

    }
}
