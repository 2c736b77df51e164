/*
 * A WebView that takes part in nested scrolling as a vertical child. It shares each drag and fling
 * with a nested scrolling parent before and after scrolling its own content. Touch handling in
 * onInterceptTouchEvent and onTouchEvent tracks one active pointer, its last Y and a velocity
 * tracker. A drag offers each delta to the parent first, scrolls the view through
 * overScrollByCompat, then hands the unused part back to the parent. On release, a fast enough
 * gesture starts an OverScroller fling under a non-touch nested scroll, which computeScroll
 * advances frame by frame in the same offer, scroll, offer order.
 */
package jp.caldato.sdk.android.ui.view.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;


public final class NestedWebView extends WebView {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Marks activePointerId as tracking no pointer; the field starts at this value and returns to
     * it when a gesture ends.
     */
    public static final int INVALID_POINTER = -1;
    public int activePointerId = -1;
    public final NestedScrollingChildHelper childHelper;
    /**
     * True while this view treats the gesture as its own scroll. It is set once movement passes
     * touchSlop, or on a down while a fling is still running, and cleared on up or cancel. While
     * it is true, overScrollBy ignores scroll requests from WebView itself.
     */
    public boolean isBeingDragged;
    /**
     * Y of the active pointer at the last handled event, corrected by the window offsets the
     * parent reports, so the next delta is measured from where this view now sits.
     */
    public int lastMotionY;
    /**
     * Scroller Y seen by the previous computeScroll frame. Each frame scrolls by the difference
     * from this value, and starting a fling sets it to the current scrollY.
     */
    public int lastScrollY;
    public int maximumFlingVelocity;
    public int minimumFlingVelocity;
    /**
     * Sum of the window offsets the parent reported during the current gesture, reset on down.
     * Each event copy given to the velocity tracker is shifted by it, so the measured velocity
     * follows the finger on screen even when the parent moves this view.
     */
    public int nestedYOffset;
    public OverScroller scroller;
    /**
     * Reused output arrays for nested scroll calls; only index 1, the Y component, is read.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    public int touchSlop;
    /**
     * Obtained lazily; recycled and nulled at the end of a gesture or when interception is
     * disallowed, and obtained again on the next touch event.
     */
    public VelocityTracker velocityTracker;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NestedWebView(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        NestedScrollingChildHelper helper = this.childHelper;
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        NestedScrollingChildHelper helper = this.childHelper;
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * The untyped nested-scrolling overloads here and around forward with type 0, the touch type;
     * the fling path passes type 1 explicitly.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(0);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        NestedScrollingChildHelper helper = this.childHelper;
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(0);
    }

    public NestedWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842885);
    }

    public NestedWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // With overscroll mode 2, the tests in overScrollByCompat for modes 0 and 1 both fail, so
        // both overscroll margins are forced to zero and content never moves past its range.
        setOverScrollMode(2);
        this.scroller = new OverScroller(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        Intrinsics.checkNotNullExpressionValue(viewConfiguration, "configuration");
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        // childHelper must be assigned before setNestedScrollingEnabled runs, because the override
        // delegates to it.
        this.childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    // Switches to another pointer when the active one is lifted
    public final void onSecondaryPointerUp(MotionEvent motionEvent) {
        // The masked high byte of the action holds the index of the pointer going up. If that is
        // the active pointer, tracking moves to the other of the first two pointers (index 1 if
        // index 0 lifted, else 0). Its Y becomes the new baseline so the next move does not jump,
        // and the velocity samples are cleared.
        int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
        if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            this.lastMotionY = (int) motionEvent.getY(newPointerIndex);
            this.activePointerId = motionEvent.getPointerId(newPointerIndex);
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.clear();
            }
        }
    }

    // Clamps the new scroll position to the allowed range and reports whether it was clamped
    public final boolean overScrollByCompat(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY) {
        // Mode 0 always allows overscroll on an axis, and mode 1 allows it only when that axis has
        // more content than its visible extent; any other mode zeroes the margin. Example: deltaY
        // 50 at scrollY 980 with scrollRangeY 1000 and no margin gives 1030, which is clamped to
        // 1000 with clampedY true.
        int overScrollMode = getOverScrollMode();
        boolean canScrollHorizontal = computeHorizontalScrollRange() > computeHorizontalScrollExtent();
        boolean canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent();
        boolean canOverscrollVertical = overScrollMode == 0 || (overScrollMode == 1 && canScrollVertical);
        int newScrollX = deltaX + scrollX;
        if (!(overScrollMode == 0 || (overScrollMode == 1 && canScrollHorizontal))) {
            maxOverScrollX = 0;
        }
        int newScrollY = deltaY + scrollY;
        if (!canOverscrollVertical) {
            maxOverScrollY = 0;
        }
        int left = 0 - maxOverScrollX;
        int right = maxOverScrollX + scrollRangeX;
        int top = 0 - maxOverScrollY;
        int bottom = maxOverScrollY + scrollRangeY;
        boolean clampedX;
        if (newScrollX > right) {
            newScrollX = right;
            clampedX = true;
        } else if (newScrollX < left) {
            newScrollX = left;
            clampedX = true;
        } else {
            clampedX = false;
        }
        boolean clampedY;
        if (newScrollY > bottom) {
            newScrollY = bottom;
            clampedY = true;
        } else if (newScrollY < top) {
            newScrollY = top;
            clampedY = true;
        } else {
            clampedY = false;
        }
        // On vertical clamping with no non-touch nested parent, the scroller springs back into 0
        // to getScrollRange. onOverScrolled then applies the clamped position either way.
        if (clampedY && !hasNestedScrollingParent(1)) {
            OverScroller overScroller = this.scroller;
            if (overScroller != null) {
                overScroller.springBack(newScrollX, newScrollY, 0, 0, 0, getScrollRange());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                throw null;
            }
        }
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);
        return clampedX || clampedY;
    }

    /**
     * Advances a running fling by one frame. Example: currY 300 after lastScrollY 260 gives 40. If
     * the parent pre-consumes 10, the view tries the other 30; if it reaches its end after 25, the
     * last 5 go to the parent. Any part the parent also leaves unused aborts the fling and ends
     * the non-touch nested scroll.
     */
    @Override
    public void computeScroll() {
        OverScroller overScroller = this.scroller;
        if (overScroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScroller");
            throw null;
        } else if (!overScroller.isFinished()) {
            overScroller.computeScrollOffset();
            int currY = overScroller.getCurrY();
            int deltaY = currY - this.lastScrollY;
            this.lastScrollY = currY;
            int[] consumed = this.scrollConsumed;
            // Cleared before each dispatch so the Y value read afterwards is only what the parent
            // took this frame.
            consumed[1] = 0;
            dispatchNestedPreScroll(0, deltaY, consumed, null, 1);
            int[] preConsumed = this.scrollConsumed;
            int unconsumed = deltaY - preConsumed[1];
            if (unconsumed != 0) {
                int scrollY = getScrollY();
                overScrollByCompat(0, unconsumed, getScrollX(), scrollY, 0, getScrollRange(), 0, 0);
                // The part of the delta the view's own scroll could not take, measured from the
                // actual change in scrollY.
                int remaining = unconsumed - (getScrollY() - scrollY);
                int[] nestedConsumed = this.scrollConsumed;
                nestedConsumed[1] = 0;
                dispatchNestedScroll(0, getScrollY() - scrollY, 0, remaining, this.scrollOffset, 1, nestedConsumed);
                unconsumed = remaining - nestedConsumed[1];
            }
            if (unconsumed != 0) {
                OverScroller abortScroller = this.scroller;
                if (abortScroller != null) {
                    abortScroller.abortAnimation();
                    stopNestedScroll(1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                throw null;
            }
        } else {
            return;
        }
        // While the scroller is still running, another animation frame is requested so
        // computeScroll runs again.
        OverScroller runningScroller = this.scroller;
        if (runningScroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScroller");
            throw null;
        } else if (!runningScroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        // 2 is the vertical axis flag, so this child reports vertical nested scrolling only.
        return 2;
    }

    /**
     * The full vertical scroll range serves as the upper scroll limit for clamping and spring-back
     * throughout this class.
     */
    private final int getScrollRange() {
        return computeVerticalScrollRange();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        int action = motionEvent.getAction();
        // A move during an active drag is claimed at once, without measuring it again.
        if (action == 2 && this.isBeingDragged) {
            return true;
        }
        // The low byte is the action code: 0 down, 1 up, 2 move, 3 cancel, 6 secondary pointer up.
        // Any other code just reports the current drag state.
        int maskedAction = action & 255;
        if (maskedAction != 0) {
            if (maskedAction != 1) {
                if (maskedAction != 2) {
                    if (maskedAction == 6) {
                        onSecondaryPointerUp(motionEvent);
                        return this.isBeingDragged;
                    } else if (maskedAction != 3) {
                        return this.isBeingDragged;
                    }
                } else if (this.activePointerId == -1) {
                    // A move is claimed when no pointer is active, or when the active pointer is
                    // absent from this event.
                    return true;
                } else {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex == -1) {
                        return true;
                    }
                    int y = (int) motionEvent.getY(findPointerIndex);
                    if (Math.abs(y - this.lastMotionY) > this.touchSlop && (getNestedScrollAxes() & 2) == 0) {
                        this.isBeingDragged = true;
                        this.lastMotionY = y;
                        if (this.velocityTracker == null) {
                            this.velocityTracker = VelocityTracker.obtain();
                        }
                        VelocityTracker tracker = this.velocityTracker;
                        if (tracker != null) {
                            tracker.addMovement(motionEvent);
                        }
                        this.nestedYOffset = 0;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return this.isBeingDragged;
                }
            }
            // Up or cancel ends the gesture
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
            OverScroller overScroller = this.scroller;
            if (overScroller != null) {
                // springBack returns true only when the position lies outside the range and an
                // animation started, so a redraw is requested only then.
                if (overScroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                stopNestedScroll();
                return this.isBeingDragged;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mScroller");
            throw null;
        } else {
            // A down makes the first pointer active and restarts velocity sampling.
            // computeScrollOffset updates the scroller first, so a fling still in progress makes
            // the down count as a drag and the touch is claimed; a vertical nested scroll then
            // starts.
            this.lastMotionY = (int) motionEvent.getY();
            this.activePointerId = motionEvent.getPointerId(0);
            VelocityTracker tracker = this.velocityTracker;
            if (tracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            } else {
                tracker.clear();
            }
            VelocityTracker newTracker = this.velocityTracker;
            if (newTracker != null) {
                newTracker.addMovement(motionEvent);
            }
            OverScroller overScroller = this.scroller;
            if (overScroller != null) {
                overScroller.computeScrollOffset();
                OverScroller currentScroller = this.scroller;
                if (currentScroller != null) {
                    boolean dragging = true;
                    if (currentScroller.isFinished()) {
                        dragging = false;
                    }
                    this.isBeingDragged = dragging;
                    startNestedScroll(2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                throw null;
            }
        }
        return this.isBeingDragged;
    }

    /**
     * Down claims a running fling and starts a touch nested scroll. Move shares the delta with the
     * parent and scrolls the view. Up may start a fling, and up or cancel reset the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.nestedYOffset = 0;
        }
        // Only the copy is shifted by nestedYOffset; the original event reaches super.onTouchEvent
        // unchanged.
        obtain.offsetLocation(0.0f, (float) this.nestedYOffset);
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            // Only up and cancel end the gesture
            boolean endGesture = true;
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked == MotionEvent.ACTION_CANCEL) {
                        if (this.isBeingDragged) {
                            OverScroller cancelScroller = this.scroller;
                            if (cancelScroller == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                                throw null;
                            } else if (cancelScroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                                ViewCompat.postInvalidateOnAnimation(this);
                            }
                        }
                    } else {
                        endGesture = false;
                        if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                            if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                                onSecondaryPointerUp(motionEvent);
                                // After a pointer-up, the baseline is read again from whichever
                                // pointer is now active.
                                this.lastMotionY = (int) motionEvent.getY(motionEvent.findPointerIndex(this.activePointerId));
                            }
                        } else {
                            // A newly added pointer takes over as the active one, with its Y as
                            // the baseline.
                            int actionIndex = motionEvent.getActionIndex();
                            this.lastMotionY = (int) motionEvent.getY(actionIndex);
                            this.activePointerId = motionEvent.getPointerId(actionIndex);
                        }
                    }
                } else {
                    endGesture = false;
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex == -1) {
                        // If the active pointer is missing from this move, the event is consumed
                        // without scrolling.
                        return true;
                    }
                    int y = (int) motionEvent.getY(findPointerIndex);
                    // A finger moving up gives a positive delta, which scrolls the content down.
                    // The parent's pre-scroll share is removed and its window offset is added to
                    // nestedYOffset.
                    int deltaY = this.lastMotionY - y;
                    if (dispatchNestedPreScroll(0, deltaY, this.scrollConsumed, this.scrollOffset, 0)) {
                        deltaY -= this.scrollConsumed[1];
                        this.nestedYOffset += this.scrollOffset[1];
                    }
                    if (!this.isBeingDragged && Math.abs(deltaY) > this.touchSlop) {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        this.isBeingDragged = true;
                        // The slop distance is taken off once when the drag starts, so the content
                        // does not jump. Example: with touchSlop 8, deltaY 20 scrolls by 12 and
                        // deltaY -20 scrolls by -12.
                        deltaY = deltaY > 0 ? deltaY - this.touchSlop : deltaY + this.touchSlop;
                    }
                    if (this.isBeingDragged) {
                        // The baseline is corrected by the offset the parent applied during
                        // pre-scroll.
                        this.lastMotionY = y - this.scrollOffset[1];
                        int oldScrollY = getScrollY();
                        // If the view hits its limit with no touch nested parent, velocity samples
                        // are cleared, so the release velocity counts only movement after that
                        // point.
                        if (overScrollByCompat(0, deltaY, 0, oldScrollY, 0, getScrollRange(), 0, 0) && !hasNestedScrollingParent(0)) {
                            VelocityTracker tracker = this.velocityTracker;
                            if (tracker != null) {
                                tracker.clear();
                            }
                        }
                        int scrolledDeltaY = getScrollY() - oldScrollY;
                        int[] consumed = this.scrollConsumed;
                        consumed[1] = 0;
                        // Only the distance the view actually scrolled counts as consumed; the
                        // rest is offered to the parent, and its reported offset is applied to
                        // both the baseline and nestedYOffset.
                        dispatchNestedScroll(0, scrolledDeltaY, 0, deltaY - scrolledDeltaY, this.scrollOffset, 0, consumed);
                        this.lastMotionY -= this.scrollOffset[1];
                        this.nestedYOffset += this.scrollOffset[1];
                    }
                }
            } else {
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    // Velocity is computed in pixels per second and capped at the maximum fling
                    // velocity.
                    tracker.computeCurrentVelocity(1000, this.maximumFlingVelocity);
                    int yVelocity = (int) tracker.getYVelocity(this.activePointerId);
                    if (Math.abs(yVelocity) > this.minimumFlingVelocity) {
                        float velocity = (float) yVelocity;
                        // The velocity is negated because a finger moving down scrolls the content
                        // up. If the parent does not pre-consume the fling, it is told this view
                        // consumed it. The scroller then flings with unbounded Y limits and an
                        // overscroll of half the view height, under a non-touch nested scroll that
                        // computeScroll advances from lastScrollY.
                        if (!dispatchNestedPreFling(0.0f, -velocity)) {
                            dispatchNestedFling(0.0f, -velocity, true);
                            int flingVelocity = -yVelocity;
                            int height = getHeight();
                            OverScroller flingScroller = this.scroller;
                            if (flingScroller != null) {
                                flingScroller.fling(getScrollX(), getScrollY(), 0, flingVelocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, height / 2);
                                startNestedScroll(2, 1);
                                this.lastScrollY = getScrollY();
                                ViewCompat.postInvalidateOnAnimation(this);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                                throw null;
                            }
                        }
                    } else {
                        // A release below the minimum fling velocity only springs the position
                        // back into range when needed.
                        OverScroller springScroller = this.scroller;
                        if (springScroller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                            throw null;
                        } else if (springScroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                            ViewCompat.postInvalidateOnAnimation(this);
                        }
                    }
                } else {
                    endGesture = false;
                }
            }
            // Up and cancel clear the pointer, the drag flag and the tracker, and end the touch
            // nested scroll.
            if (endGesture) {
                this.activePointerId = -1;
                this.isBeingDragged = false;
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
                stopNestedScroll();
            }
        } else {
            // A down during a running fling counts as a drag and stops the parent from
            // intercepting. It then aborts the fling and ends its non-touch nested scroll before
            // recording the first pointer and starting a touch nested scroll.
            OverScroller downScroller = this.scroller;
            if (downScroller != null) {
                boolean isFinished = downScroller.isFinished();
                this.isBeingDragged = !isFinished;
                if (!isFinished) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                OverScroller runningScroller = this.scroller;
                if (runningScroller != null) {
                    if (!runningScroller.isFinished()) {
                        OverScroller abortScroller = this.scroller;
                        if (abortScroller != null) {
                            abortScroller.abortAnimation();
                            stopNestedScroll(1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                            throw null;
                        }
                    }
                    this.lastMotionY = (int) motionEvent.getY();
                    this.activePointerId = motionEvent.getPointerId(0);
                    startNestedScroll(2, 0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mScroller");
                throw null;
            }
        }
        // After up or cancel the tracker is already null, so that final event is not sampled. The
        // copy is recycled here, and the original event still goes to WebView's own handling.
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(obtain);
        }
        obtain.recycle();
        return super.onTouchEvent(motionEvent);
    }

    /**
     * During a drag this view scrolls itself in onTouchEvent, so requests arriving here are
     * ignored; otherwise they are clamped by overScrollByCompat. Both paths return true, whatever
     * clamping occurred.
     */
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (!this.isBeingDragged) {
            overScrollByCompat(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY);
        }
        return true;
    }

    /**
     * When interception is disallowed, the tracker is dropped; onTouchEvent obtains a new one on
     * its next call.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        NestedScrollingChildHelper helper = this.childHelper;
        helper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Type 1 marks a step of a fling rather than a finger drag; index 1 of consumed then holds the
     * parent's vertical share.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        NestedScrollingChildHelper helper = this.childHelper;
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    public boolean hasNestedScrollingParent(int type) {
        NestedScrollingChildHelper helper = this.childHelper;
        return helper.hasNestedScrollingParent(type);
    }

    public boolean startNestedScroll(int axes, int type) {
        NestedScrollingChildHelper helper = this.childHelper;
        return helper.startNestedScroll(axes, type);
    }

    public void stopNestedScroll(int type) {
        NestedScrollingChildHelper helper = this.childHelper;
        helper.stopNestedScroll(type);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        NestedScrollingChildHelper helper = this.childHelper;
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    /**
     * This overload records in consumed how much of the unconsumed distance the parent took;
     * computeScroll and the move handling read that from index 1.
     */
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        NestedScrollingChildHelper helper = this.childHelper;
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }
}
