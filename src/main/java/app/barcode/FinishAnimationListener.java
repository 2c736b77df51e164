/*
 * Animator listener that TouchHandler kind 0 attaches to the slide-off animation. When that
 * animation ends, it finishes the activity hosting the swipe view with a fade-out transition; the
 * other callbacks do nothing.
 */
package app.barcode;

import android.animation.Animator;
import android.app.Activity;

import net.velnebex.passport.android.view.SwipeContentView;

public final class FinishAnimationListener implements Animator.AnimatorListener {
    public final SwipeContentView swipeView;

    public FinishAnimationListener(TouchHandler touchHandler) {
        // Needs a TouchHandler whose target is a SwipeContentView, and that view's context must be
        // an Activity, or a cast fails.
        this.swipeView = (SwipeContentView) touchHandler.target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}
    @Override
    public final void onAnimationEnd(Animator animator) {
        Activity activity = (Activity) swipeView.getContext();
        activity.finish();
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }
    @Override
    public final void onAnimationRepeat(Animator animator) {}
    @Override
    public final void onAnimationStart(Animator animator) {}
}
