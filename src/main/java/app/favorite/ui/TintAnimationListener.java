/*
 * Applies each frame of a colour animation to an ImageView's filter; FavoriteAdapter's
 * animateTintOn and animateTintOff each create one per animation.
 */
package app.favorite.ui;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * tint 颜色动画监听器，将动画当前的颜色值设置为 ImageView 的颜色滤镜（两种 mode 行为相同）。
 */
public final class TintAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ImageView imageView;

    public TintAnimationListener(ImageView imageView, int mode) {
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ArgbEvaluator yields a boxed Integer ARGB value, unboxed here; setColorFilter(int) tints
        // the image in SRC_ATOP mode.
        int color = (int) animation.getAnimatedValue();
        imageView.setColorFilter(color);
    }
}
