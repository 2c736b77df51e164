package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import drawables.DrawableManager;

import java.util.WeakHashMap;

/**
 * EMPTY is always null.
 */
public abstract class AppCompatDrawables {
    public static final Object EMPTY = null;

    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    /**
     * Every lookup goes through the shared DrawableManager.
     */
    public static Drawable getDrawable(Context context, int i) {
        return DrawableManager.get().getDrawable(context, i);
    }
}
