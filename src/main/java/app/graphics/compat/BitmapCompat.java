/*
 * Returns the number of bytes the platform reports as allocated for a bitmap's pixel data.
 */
package app.graphics.compat;

import android.graphics.Bitmap;

public abstract class BitmapCompat {

    public static int allocationSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
