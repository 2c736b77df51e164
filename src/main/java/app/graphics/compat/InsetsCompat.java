/*
 * Thin static wrapper that builds platform Insets from four edge values.
 */
package app.graphics.compat;

import android.graphics.Insets;

public abstract class InsetsCompat {

    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
