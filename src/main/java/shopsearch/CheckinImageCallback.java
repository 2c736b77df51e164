package shopsearch;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.net2.BitmapCallback;
import net.velnebex.passport.android.model.Checkin;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

/**
 * The stamp image of a check-in has loaded: the store search screen shows its check-in animation
 * with it. A failed load (null) shows nothing.
 */
public final class CheckinImageCallback implements BitmapCallback {
    public final ShopSearchFragment fragment;
    public final Checkin checkin;
    public final ImageView imageView;
    public final Shop shop;

    public CheckinImageCallback(ShopSearchFragment fragment, Checkin checkin, ImageView imageView, Shop shop) {
        this.fragment = fragment;
        this.checkin = checkin;
        this.imageView = imageView;
        this.shop = shop;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            fragment.showCheckinImage(checkin, bitmap, imageView, shop);
        }
    }
}
