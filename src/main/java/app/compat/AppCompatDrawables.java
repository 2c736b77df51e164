/*
 * Resolves drawable resources for a context through AppCompatResources, which lets vector and
 * other compat drawables load on older platform versions.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.WeakHashMap;

public abstract class AppCompatDrawables {
    public static final Object EMPTY = null;

    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    /**
     * Every lookup goes through AppCompat's shared resource manager.
     */
    public static Drawable getDrawable(Context context, int i) {
        return AppCompatResources.getDrawable(context, i);
    }
}
