/*
 * Delivers a loaded bitmap into an ImageView: onBitmap sets the image when a bitmap arrives and
 * leaves the view unchanged when the bitmap is null.
 */
package app.velvaza.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.net2.BitmapCallback;

public final class BitmapImageCallback implements BitmapCallback {
    public final ImageView imageView;
    public final int mode;

    public BitmapImageCallback(ImageView imageView, int mode) {
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // Modes 0, 1 and any other value all take the same path, so mode does not change what is
        // shown; a null bitmap is ignored in every mode.
        switch (mode) {
            case 0:
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    break;
                }
                break;
            case 1:
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    break;
                }
                break;
            default:
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    break;
                }
                break;
        }
    }
}
