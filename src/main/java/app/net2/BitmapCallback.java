/*
 * Receives a loaded bitmap, or null when ImageViewCallback reports a failure.
 */
package app.net2;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
