/*
 * Chains a second animation after the first. When the watched animation ends, it loads
 * paste_from_bottom and starts it on the stored layout. It hands that animation's callbacks to an
 * AnimationEndListener built with this object and mode 2. The shop and image view are kept as
 * public fields and are not read here.
 */
package shopsearch.listeners;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.callback.AnimationEndListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

public final class ShopSearchAnimationListener implements Animation.AnimationListener {
    public final ShopSearchFragment fragment;
    public final Shop shop;
    public final ImageView imageView;
    public final RelativeLayout layout;

    @Override
    public final void onAnimationEnd(Animation uninitedAnimation) {
        // The fragment's activity is the context the animation resource is loaded from.
        Animation a = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.paste_from_bottom);
        a.setAnimationListener(new AnimationEndListener(this, 2));
        layout.startAnimation(a);
    }

    /**
     * Start and repeat events need no action; only the end of the first animation starts the next
     * step.
     */
    @Override
    public final void onAnimationStart(Animation startedAnimation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    public ShopSearchAnimationListener(ShopSearchFragment fragment, RelativeLayout layout,
                                       ImageView imageView, Shop shop) {

        this.fragment = fragment;
        this.layout = layout;
        this.imageView = imageView;
        this.shop = shop;
    }
}
