/*
 * Scrolls a ListView automatically while a touch rests near its top or bottom edge. Each down or
 * move event is turned into per-axis target velocities by computeTargetVelocity and
 * computeEdgeValue, and these are stored in animState. If the list can still move vertically, a
 * ScrollRunnable starts: after the tap timeout on a gesture's first start, and at once after that.
 * Up and cancel events go to updateScroll. The animating, startedScroll and scrolling flags are
 * shared across these paths, and onTouch never consumes an event.
 */
package app.widget;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import viewcompat.ViewCompat;
import viewcompat.ViewPostCompat;

import ui.bankaccount.ScrollRunnable;

import java.util.WeakHashMap;

public final class AutoScrollListener implements View.OnTouchListener {
    /**
     * Read once at class load; it becomes the delay before the first scroll of each gesture.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    /**
     * Carries timing (startTime, lastTime, elapsed, maxDuration) and the velocities written by
     * onTouch, which canScrollInDirection and updateScroll read back.
     */
    public final CategoryListener animState;
    public final AccelerateInterpolator interpolator;
    public final ListView listView;
    /**
     * These per-axis arrays use index 0 for horizontal and 1 for vertical, matching the last
     * argument of computeTargetVelocity.
     */
    public final float[] maxRelative;
    public final float[] maxVelocity;
    public final float[] minVelocity;
    public final float[] relativeActivation;
    public final float[] rampUp;
    /**
     * Cleared on each down and set after the first start, so later starts in the same gesture skip
     * the delay.
     */
    public boolean scrolling;
    public boolean startedScroll;
    public ScrollRunnable scrollRunnable;
    public final int delayTimeout;
    public final View view;
    public boolean animating;
    public final int edgeType;
    /**
     * Starts false, and while it is false onTouch returns at once.
     */
    public boolean enabled;
    public boolean touchActive;

    public AutoScrollListener(ListView listView) {
        CategoryListener state = new CategoryListener();
        state.startTime = Long.MIN_VALUE;
        state.lastTime = -1L;
        state.deltaTime = 0L;
        this.animState = state;
        this.interpolator = new AccelerateInterpolator();
        this.maxRelative = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.relativeActivation = new float[]{0.0F, 0.0F};
        this.rampUp = new float[]{0.0F, 0.0F};
        this.minVelocity = new float[]{0.0F, 0.0F};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = listView;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // With density 2.0, (int)(1575*2+0.5) is 3150, so the max velocity is 3.15. The lines
        // below give (int)(630.5) = 630, so the min velocity is 0.63.
        float f = (int) ((1575.0F * density) + 0.5F);
        f /= 1000.0F;
        this.maxVelocity[0] = f;
        this.maxVelocity[1] = f;
        f = (int) ((density * 315.0F) + 0.5F);
        f /= 1000.0F;
        this.minVelocity[0] = f;
        this.minVelocity[1] = f;
        this.edgeType = 1;
        this.maxRelative[0] = Float.MAX_VALUE;
        this.maxRelative[1] = Float.MAX_VALUE;
        // The edge zone is 20% of the view's size on each axis, for example 200 px of a 1000 px
        // list. A maxRelative of Float.MAX_VALUE leaves that zone uncapped.
        this.relativeActivation[0] = 0.2F;
        this.relativeActivation[1] = 0.2F;
        // rampUp is multiplied by the target size, so a 1000 px list gives a factor of 1.0 before
        // the min/max clamp.
        this.rampUp[0] = 0.001F;
        this.rampUp[1] = 0.001F;
        this.delayTimeout = tapTimeout;
        animState.delayMillis = 500;
        animState.maxDuration = 500;
        this.listView = listView;
    }

    /**
     * Maps a touch coordinate f on a view of size f2 to a signed velocity for axis i, scaled by
     * f3. Trace with size 1000, edge 200 and y=50: leading is 0.75 and trailing is 0, so value is
     * -0.75. The default AccelerateInterpolator squares that to 0.5625. With f3=1000 the factor is
     * 1.0, and the clamp lifts 0.5625 to the 0.63 minimum, so the result is -0.63. A touch outside
     * both edge zones gives value 0 and returns 0.
     */
    public final float computeTargetVelocity(float f, float f2, float f3, int i) {
        float edgeSize = clamp(relativeActivation[i] * f2, 0.0F, maxRelative[i]);
        float leading = computeEdgeValue(f, edgeSize);
        // Trailing minus leading, so the start edge yields a negative value and the end edge a
        // positive one.
        float value = computeEdgeValue(f2 - f, edgeSize) - leading;
        if (value < 0.0F) {
            f = -interpolator.getInterpolation(-value);
            f = clamp(f, -1.0F, 1.0F);
        } else {
            if (value > 0.0F) {
                f = interpolator.getInterpolation(value);
                f = clamp(f, -1.0F, 1.0F);
            } else {
                return 0.0F;
            }
        }
        if (f == 0.0F) {
            return 0.0F;
        }
        float f5 = rampUp[i];
        float f6 = minVelocity[i];
        f2 = maxVelocity[i];
        f5 *= f3;
        if (f > 0.0F) {
            return clamp(f5 * f, f6, f2);
        }
        // The magnitude is clamped first and the sign restored after, so any nonzero result lies
        // between minVelocity and maxVelocity in size.
        return -clamp((-f) * f5, f6, f2);
    }

    /**
     * The upper bound is checked first, so if f2 exceeds f3 the result is f3.
     */
    public static float clamp(float f, float f2, float f3) {
        if (f > f3) {
            return f3;
        }
        return f < f2 ? f2 : f;
    }

    /**
     * Returns how deep f lies inside an edge zone of width f2, from 1 at the edge down to 0 at the
     * zone's inner end. For example, f=50 with f2=200 gives 0.75. A zero width returns 0.
     */
    public final float computeEdgeValue(float f, float f2) {
        if (f2 == 0.0F) {
            return 0.0F;
        }
        switch (edgeType) {
            case 0:
            case 1:
                if (f < f2) {
                    if (f >= 0.0F) {
                        return 1.0F - f / f2;
                    }
                    // A coordinate outside the view keeps full strength only while a scroll is
                    // animating and edgeType is 1; otherwise it counts as 0.
                    if (animating && edgeType == 1) {
                        return 1.0F;
                    }
                }
                break;
            case 2:
                // This branch reacts only outside the view: f=-100 with f2=200 gives 0.5.
                if (f < 0.0F) {
                    return f / -f2;
                }
                break;
        }
        return 0.0F;
    }

    /**
     * Called on up or cancel. If no start is recorded, it stamps animState with the time elapsed
     * since startTime, clamped to 0..maxDuration (300 gives 300, 800 gives 500, negative gives 0),
     * plus valueAt's result and the current time. Otherwise it only clears animating.
     */
    public final void updateScroll() {
        int i = 0;
        if (!startedScroll) {
            CategoryListener categoryListener = animState;
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            int i2 = (int) ((currentAnimationTimeMillis - categoryListener.startTime));
            int maxDuration = categoryListener.maxDuration;
            if (i2 > maxDuration) {
                i = maxDuration;
            } else if (i2 >= 0) {
                i = i2;
            }
            categoryListener.elapsed = i;
            categoryListener.deltaScroll = categoryListener.valueAt(currentAnimationTimeMillis);
            categoryListener.lastTime = currentAnimationTimeMillis;
            return;
        }
        animating = false;
    }

    public final boolean canScrollInDirection() {
        float f = animState.velocityY;
        // Sign of the vertical velocity, either +1 or -1. A zero velocity gives NaN from 0/0,
        // which casts to 0 and returns false.
        int i = (int) (f / Math.abs(f));
        Math.abs(animState.velocityX);
        if (i == 0) {
            return false;
        }
        ListView listView = this.listView;
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (i > 0) {
            // Forward: more items lie past the visible ones, or the last child extends below the
            // list's bottom.
            return firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
        } else {
            if (i < 0) {
                // Backward: items lie above the first visible one, or the first child sits partly
                // above the top.
                return firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action;
        if (!enabled) {
            return false;
        }
        action = motionEvent.getActionMasked();
        switch (action) {
            // Up (1) and cancel (3) end the gesture through updateScroll.
            case 1:
            case 3:
                updateScroll();
                return false;
            case 0:
                // Down (0) marks a new gesture and clears scrolling so the first start is delayed,
                // then falls through to the move (2) handling.
                touchActive = true;
                scrolling = false;
            case 2:
                float x = motionEvent.getX();
                float width = (float) view.getWidth();
                // The event view's size sets the edge zones, and this.view's size scales the
                // ramp-up.
                float width2 = (float) this.view.getWidth();
                float y = motionEvent.getY();
                float height = (float) view.getHeight();
                float height2 = (float) this.view.getHeight();
                float velocityX = computeTargetVelocity(x, width, width2, 0);
                float velocityY = computeTargetVelocity(y, height, height2, 1);
                this.animState.velocityX = velocityX;
                this.animState.velocityY = velocityY;
                // A running scroll is left alone; a new one starts only if the list has room in
                // that direction.
                if (!animating) {
                    if (canScrollInDirection()) {
                        if (scrollRunnable == null) {
                            // Created once and reused across gestures.
                            scrollRunnable = new ScrollRunnable(this, 1);
                        }
                        animating = true;
                        startedScroll = true;
                        // Runs at once when a scroll already started in this gesture or the delay
                        // is not positive. Otherwise it is posted on this.view with a delay of
                        // delayTimeout.
                        if (scrolling || delayTimeout <= 0) {
                            scrollRunnable.run();
                        } else {
                            ScrollRunnable scrollRunnable = this.scrollRunnable;
                            View view2 = this.view;
                            int i = delayTimeout;
                            WeakHashMap weakHashMap = ViewCompat.viewAnimators;
                            ViewPostCompat.postOnAnimationDelayed(view2, scrollRunnable, i);
                        }
                        scrolling = true;
                    }
                }
                return false;
            default:
                return false;
        }
    }
}
