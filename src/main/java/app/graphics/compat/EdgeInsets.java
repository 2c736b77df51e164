/*
 * Immutable four-edge inset value that converts to and from the platform Insets type. The of
 * factory folds all-zero values into the shared EMPTY instance. Because equals and hashCode
 * compare the four fields, equality does not depend on whether an object came from of or from the
 * constructor. toPlatformInsets goes through InsetsCompat.
 */
package app.graphics.compat;

import android.graphics.Insets;

public final class EdgeInsets {

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Any all-zero request returns EMPTY instead of a new object; no other values are reused.
        return left == 0 && top == 0 && right == 0 && bottom == 0
                ? EMPTY : new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Routing through of means zero platform insets map to EMPTY.
     */
    public static EdgeInsets fromPlatform(Insets insets) {
        return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatformInsets() {
        return InsetsCompat.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EdgeInsets.class != o.getClass()) return false;
        EdgeInsets insets = (EdgeInsets) o;
        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in left, top, right, bottom order, matching the
        // four fields that equals compares.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{" + "left=" + left + ", top=" + top
                + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
