package app.caldato.support;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers the SDK's data binding classes call to wire views: click listeners and view sizes.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the given width and/or height in pixels. Bit 1 of mask leaves the width as it is, bit 2
     * the height.
     */
    public static void setSize(View view, Integer width, Integer height, int mask) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if ((mask & 1) == 0 && width != null) {
            params.width = width;
        }
        if ((mask & 2) == 0 && height != null) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
