package app.callback2;

import android.graphics.Bitmap;

import app.net2.BitmapCallback;
import app.velvaza.ui.HomeListAdapter;
import shopview.ShopIconViewHolder;

/**
 * Shows a loaded stamp image in a check-in row with the row's tilt, transparency and tint. A null
 * bitmap leaves the icon as it is.
 */
public final class CheckinImageCallback implements BitmapCallback {
    public final HomeListAdapter adapter;
    public final int position;
    public final ShopIconViewHolder holder;

    public CheckinImageCallback(HomeListAdapter adapter, int position, ShopIconViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            HomeListAdapter.applyRandomTilt(this.adapter, this.holder.icon, bitmap, this.position);
        }
    }
}
