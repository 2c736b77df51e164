package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import net.velnebex.passport.android.view.fragment.quadaVex.ShopDetailWebFragment;

/**
 * Runs when an animation ends; kind picks what target is.
 */
public final class BehaviorListener extends AnimatorListenerAdapter {

    public final Object target;
    public final int kind;

    public BehaviorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                // The shop detail's scheme message has faded out: take it out of the layout.
                ((ShopDetailWebFragment) target).headerView.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
