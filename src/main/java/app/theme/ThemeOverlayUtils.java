/*
 * Wraps a view's Context in a ThemedContextWrapper when the view's attributes name a theme
 * overlay, then layers the view's own theme reference onto it. The overlay id is read first. A
 * context already wrapped with that same id is returned unchanged, so nested calls do not stack
 * the overlay twice.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import viewtheme.ThemedContextWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, 2130969587};

    public static final int[] overlayAttrs = {2130969263};

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        // We need to query our theme overlay attribute first, so we can determine whether to
        // add the overlay theme
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr,
                defStyleRes);
        // 0 means no overlay is set, and the context is then returned as is.
        final int overlayId = a.getResourceId(0, 0);
        a.recycle();

        boolean wrappedContext = false;
        if (context instanceof ThemedContextWrapper) {
            wrappedContext = ((ThemedContextWrapper) context).themeResId == overlayId;
        }

        if (overlayId != 0 && !wrappedContext) {
            final ThemedContextWrapper wrapper = new ThemedContextWrapper(context, overlayId);

            a = context.obtainStyledAttributes(attrs, themeAttrs);
            // Indices follow themeAttrs order: 0 is android:theme and 1 is the second attribute.
            final int themeAttr = a.getResourceId(0, 0);
            final int fallbackThemeAttr = a.getResourceId(1, 0);
            a.recycle();

            // Favor the normal reference from the AttributeSet
            int theme;
            if (themeAttr != 0) {
                theme = themeAttr;
            } else {
                theme = fallbackThemeAttr;
            }

            if (theme != 0) {
                // applyStyle with force set to true lets the chosen style override values the
                // overlay already set.
                wrapper.getTheme().applyStyle(theme, true);
            }
            return wrapper;
        }

        return context;
    }
}
