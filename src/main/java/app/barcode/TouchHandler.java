/*
 * One touch listener class that serves several views: kind picks the behaviour, and target is the
 * object it acts on. Kind 0 runs swipe-to-close on a SwipeContentView, feeding moves to its
 * gesture detector. On release after a vertical drag, the child snaps back or slides off and the
 * activity finishes. Kinds 2, 3 and 6 clear focus from a fragment's search view, and kind 5 stops
 * the parent ViewGroup from intercepting while a finger is down. Any other kind hides the soft
 * keyboard on touch down. Kinds 1 to 4 and 6 always return false.
 */
package app.barcode;



import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.SwipeContentView;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    /**
     * The type it needs depends on kind; a mismatch makes the cast in onTouch fail.
     */
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * @return true - consume; false - pass
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                // Every action except ACTION_UP goes to the detector, so SwipeScrollListener never
                // sees the release.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    SwipeContentView swipeContentView = (SwipeContentView) target;
                    swipeContentView.gestureDetector.onTouchEvent(event);
                } else {
                    SwipeContentView swipeContentView = (SwipeContentView) target;
                    // Only a vertical drag is settled here, and its axis lock is reset to null for
                    // the next gesture; after a horizontal drag initialDirection is left as it is.
                    if (swipeContentView.initialDirection != null && swipeContentView.initialDirection == SwipeDirection.Vertical) {
                        swipeContentView.initialDirection = null;
                        // Below the closeValueOf threshold the child animates back to 0 over 200
                        // ms. Otherwise it slides down by its own height, and
                        // FinishAnimationListener closes the activity.
                        if (swipeContentView.getChildAt(0).getY() < SwipeContentView.closeValueOf(swipeContentView)) {
                            swipeContentView.getChildAt(0).animate().translationY(0).setDuration(200).start();
                        } else {
                            swipeContentView.getChildAt(0).animate().setDuration(200).translationY(swipeContentView.getChildAt(0).getHeight()).setListener(new FinishAnimationListener(this)).start();
                        }
                    }
                }
                return true;
            // Case 1 was the in-app messaging display's outside-touch dismiss (library
            // internals); nothing in the app builds kind 1.
            case 1:
                return false;
            case 2:
                ((CategoryListFragment) target).searchView2.clearFocus();

                return false;
            case 3:
                ((SearchFragment) target).searchView3.clearFocus();

                return false;
            // Case 4 was appcompat's list popup drag-to-open timer (library internals); nothing
            // in the app builds kind 4.
            case 4:
                return false;
            case 5:
                ViewGroup viewGroup = (ViewGroup) target;
                // While a finger is down or moving, the parent is asked not to intercept, so this
                // child keeps the gesture. On release interception is allowed again, and ACTION_UP
                // falls through into default to return true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        viewGroup.requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:
                        viewGroup.requestDisallowInterceptTouchEvent(false);
                    default:
                        return true;
                }
            case 6:
                ((MujiBaseFragment) target).searchView.clearFocus();

                return false;
            default:
                // Throws if event is null.
                Intrinsics.checkNotNullExpressionValue(event, "event");
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Here target must be a Fragment; a fragment with no activity skips the
                    // keyboard step.
                    FragmentActivity activity = ((Fragment) target).getActivity();
                    if (activity != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "eventView");
                        CommonUtilsKt.hideSoftKeyboard(activity, view);
                    }
                }
                // The event then goes to the view's own onTouchEvent and its result is returned,
                // so the view still reacts to the touch.
                if (view != null) {
                    return view.onTouchEvent(event);
                }
                return true;
        }
    }
}
