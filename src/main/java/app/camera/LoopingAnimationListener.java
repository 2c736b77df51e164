/*
 * Restarts a stored scale animation on a view each time an animation ends, so the scaling loops
 * until the view's animation is cleared or replaced. Start and repeat events are only
 * null-checked.
 */
package app.camera;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class LoopingAnimationListener implements Animation.AnimationListener {
    public final ScaleAnimation animation;
    public final View view;

    public LoopingAnimationListener(View view, ScaleAnimation scaleAnimation) {
        this.view = view;
        this.animation = scaleAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Restarting the stored animation rather than the one passed in keeps the loop on this
        // scale even if the listener is attached to another animation.
        this.view.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
