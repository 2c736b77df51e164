package app.callback;

import android.view.animation.Animation;

import shopsearch.listeners.ShopSearchAnimationListener;

/**
 * End of an animation step. Kind 2: the check-in stamp has been pasted (ShopSearchAnimationListener's
 * second animation), so the stamp overlay is taken down and the screen beneath takes taps again.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final int kind;
    public final Object owner;

    public AnimationEndListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            default: {
                ShopSearchAnimationListener listener = (ShopSearchAnimationListener) owner;
                // Posted, so the view is not removed while its own animation is finishing.
                listener.layout.post(() -> {
                    listener.imageView.clearAnimation();
                    listener.layout.removeView(listener.imageView);
                    listener.layout.setClickable(false);
                    listener.layout.setBackgroundResource(android.R.color.transparent);
                });
                break;
            }
        }
    }
}
