/*
 * Receives the outcome of an image fetch: an error, or the URL with its bitmap.
 */
package app.net2;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onError();

    void onLoaded(String url, Bitmap bitmap);
}
