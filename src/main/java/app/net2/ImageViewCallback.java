/*
 * Applies a fetched bitmap to an ImageView once the fetch finishes, passes it on to an optional
 * BitmapCallback and hides an optional placeholder view. Failures reach the BitmapCallback as
 * null.
 */
package app.net2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;


public final class ImageViewCallback implements ImageCallback {
    public final BitmapCallback callback;
    public final Handler handler;
    public final ImageView imageView;
    public final View view;
    public final int width;

    public ImageViewCallback(ImageView imageView, BitmapCallback bitmapCallback, View view, Handler handler) {
        this.imageView = imageView;
        this.width = -1;
        this.callback = bitmapCallback;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final void onError() {
        if (this.callback != null) {
            // Posted through the Handler so onBitmap runs on that Handler's thread. With no
            // callback, a failure is silently dropped.
            Runnable task = () -> this.callback.onBitmap(null);
            this.handler.post(task);
        }
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        // A result is applied only when its URL equals the view's tag, so a view that has since
        // been given another image keeps that image.
        if (url.equals(this.imageView.getTag())) {
            int width = this.width;
            if (!(width == -1 || bitmap == null)) {
                int height = (bitmap.getHeight() * width) / bitmap.getWidth();
                this.imageView.getLayoutParams().width = width;
                this.imageView.getLayoutParams().height = height;
            }
            this.imageView.setImageBitmap(bitmap);
            BitmapCallback bitmapCallback = this.callback;
            if (bitmapCallback != null) {
                bitmapCallback.onBitmap(bitmap);
            }
            View view = this.view;
            if (view != null) {
                // 8 is View.GONE.
                view.setVisibility(8);
            }
        }
    }
}
