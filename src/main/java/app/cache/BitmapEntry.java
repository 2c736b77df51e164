/*
 * Pairs a bitmap, which may be null, with the millisecond time after which BitmapCache.get ignores
 * it.
 */
package app.cache;

import android.graphics.Bitmap;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final long expiresAt;

    public BitmapEntry(Bitmap bitmap) {
        this.bitmap = bitmap;
        // entries stay valid for five minutes
        this.expiresAt = System.currentTimeMillis() + 300000;
    }
}
