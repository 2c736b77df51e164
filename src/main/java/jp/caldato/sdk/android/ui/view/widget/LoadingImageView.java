/*
 * An image view that shows a spinner drawable and keeps it rotating only while the view is
 * attached to a window. A fresh animation is built on each attach and cleared on detach.
 */
package jp.caldato.sdk.android.ui.view.widget;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import jp.caldato.sdk.android.R;

public final class LoadingImageView extends AppCompatImageView {
    public LoadingImageView(Context context) {
        this(context, null, 0);
    }

    public LoadingImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Resources resources = getResources();
        // The drawable is loaded once here with a null theme, and every constructor reaches this
        // point.
        setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.coin_plus_loading_spinner, null));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Spins the image endlessly around its center
        Animation animation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        // The linear interpolator keeps the speed constant, so consecutive 1000 ms turns join
        // without slowing near 360 degrees; repeat count -1 never stops on its own.
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(-1);
        startAnimation(animation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing here stops the endless animation once the view leaves its window; the next
        // attach starts a new one.
        clearAnimation();
    }
}
