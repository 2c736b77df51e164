/*
 * Loads one URL's image into an ImageView through the Loader framework. loadInBackground gets the
 * bitmap on a worker thread, and deliverResult then shows either the bitmap or the placeholder.
 * When there is no bitmap, or the cached file is older than five minutes, deliverResult also
 * starts an async fetch and makes its return value the view's tag. ImageViewCallback later applies
 * the fresh bitmap only if its URL equals that tag.
 */
package app.net2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.loader.content.AsyncTaskLoader;

import app.dispatch2.CallbackDispatcher;

import java.io.File;
import java.util.Date;

import app.util2.CommonUtilsKt;

public final class ImageLoader extends AsyncTaskLoader {
    public final BitmapCallback callback;
    public final Context context;
    public final ImageView imageView;
    /**
     * Set to -1 in the constructor, which leaves the view's layout size unchanged.
     */
    public final int maxWidth;
    public final View placeholderView;
    public final Drawable placeholder;
    public final String tag;
    public final String url;

    /**
     * loaderContext goes only to the Loader base; context is used for the cache path and for both
     * fetches.
     */
    public ImageLoader(Context loaderContext, Context context, String url, ImageView imageView, String tag, BitmapCallback bitmapCallback, View view, BitmapDrawable bitmapDrawable) {
        super(loaderContext);
        this.context = context;
        this.url = url;
        this.maxWidth = -1;
        this.imageView = imageView;
        this.tag = tag;
        this.callback = bitmapCallback;
        this.placeholderView = view;
        this.placeholder = bitmapDrawable;
    }

    @Override
    public final void deliverResult(Object result) {
        Bitmap bitmap = (Bitmap) result;
        super.deliverResult(bitmap);
        // A tag that is set and differs from this.tag means the view now shows something else, so
        // the result is dropped and no refetch starts.
        if (this.imageView.getTag() == null || this.imageView.getTag().equals(this.tag)) {
            if (bitmap != null) {
                int width = this.maxWidth;
                if (width != -1) {
                    int height = (bitmap.getHeight() * width) / bitmap.getWidth();
                    this.imageView.getLayoutParams().width = width;
                    this.imageView.getLayoutParams().height = height;
                }
                this.imageView.setImageBitmap(bitmap);
                BitmapCallback bitmapCallback = this.callback;
                if (bitmapCallback != null) {
                    bitmapCallback.onBitmap(bitmap);
                }
                View view = this.placeholderView;
                if (view != null) {
                    // 8 is View.GONE, so the placeholder view is hidden once a bitmap is shown.
                    view.setVisibility(8);
                }
                // Skip refetching while the cached file is at most five minutes old
                File file = new File(CommonUtilsKt.buildFilePath(this.context, this.url, CacheCategory.IMAGE));
                if (file.exists() && new Date().getTime() - file.lastModified() <= 300000L) {
                    return;
                }
            } else {
                // With no bitmap, the placeholder drawable is shown and the placeholder view made
                // visible (0 is View.VISIBLE), then the code falls through to start a fetch.
                this.imageView.setImageDrawable(this.placeholder);
                View view2 = this.placeholderView;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
            }
            this.imageView.clearAnimation();
            // The Handler is created on the delivering thread, so ImageViewCallback posts failures
            // back to that thread.
            this.imageView.setTag(new CallbackDispatcher(2).fetchAsync(this.context, this.url, new ImageViewCallback(this.imageView, this.callback, this.placeholderView, new Handler()), CacheCategory.IMAGE));
        }
    }

    @Override
    public final Object loadInBackground() {
        // Runs on the loader's worker thread; the returned Bitmap, which may be null, reaches
        // deliverResult.
        return CallbackDispatcher.loadBitmap(this.context, this.url, this.maxWidth, CacheCategory.IMAGE);
    }
}
