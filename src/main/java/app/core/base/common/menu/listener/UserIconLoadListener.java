package app.core.base.common.menu.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.net2.BitmapCallback;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;

/**
 * The side menu's user icon has loaded (or failed, with null): the loading mark goes away; the
 * placeholder stays when there is no image.
 */
public final class UserIconLoadListener implements BitmapCallback {
    public final SideMenuFragment fragment;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public UserIconLoadListener(SideMenuFragment fragment, ImageView imageView, ProgressBar progressBar) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (bitmap != null && fragment.isAdded()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
