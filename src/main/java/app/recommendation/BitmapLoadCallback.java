/*
 * Bitmap callback that shows a loaded image and hides its loading indicator. Every type branch
 * does the same: a non-null bitmap is set on the image view and the progress bar is set to GONE
 * (8). A null bitmap leaves both views as they were.
 */
package app.recommendation;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.net2.BitmapCallback;

public final class BitmapLoadCallback implements BitmapCallback {
    /**
     * Values 0 to 3 and any other value all give identical behaviour, since every branch runs the
     * same steps.
     */
    public final int type;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public BitmapLoadCallback(ImageView imageView, ProgressBar progressBar, int type) {
        this.type = type;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (this.type) {
            case 0:
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                    // GONE also frees the progress bar's layout space, unlike INVISIBLE.
                    this.progressBar.setVisibility(8);
                    return;
                }
                return;
            case 1:
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                    this.progressBar.setVisibility(8);
                    return;
                }
                return;
            case 2:
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                    this.progressBar.setVisibility(8);
                    return;
                }
                return;
            case 3:
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                    this.progressBar.setVisibility(8);
                    return;
                }
                return;
            default:
                if (bitmap != null) {
                    this.imageView.setImageBitmap(bitmap);
                    this.progressBar.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
