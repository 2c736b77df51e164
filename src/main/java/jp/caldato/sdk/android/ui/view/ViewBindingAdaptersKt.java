/*
 * Data-binding adapters under the caldato namespace. They set a view's visibility from a string,
 * its height or width, or a text view's bold style; layouts reach them through the attribute named
 * in each annotation.
 */
package jp.caldato.sdk.android.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import jp.caldato.sdk.android.R;

import app.caldato.support.ViewBindingAdapter;

public final class ViewBindingAdaptersKt {
    @BindingAdapter({"caldato:goneNullOrEmpty"})
    public static final void goneNullOrEmpty(View view, String text) {
        int visibility = View.GONE;
        // Null and empty text both hide the view with GONE, so it takes no space; any other text,
        // even whitespace, shows it.
        if (!(text == null || text.length() == 0)) {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    @BindingAdapter({"caldato:goneZeroYen"})
    public static final void goneZeroYen(View view, String text) {
        int visibility;
        // The view is gone only when the text equals the string resource exactly; null or any
        // differently formatted text keeps it visible.
        if (Intrinsics.areEqual(text, view.getContext().getString(R.string.ribbit_value_real_estate_zero_amount))) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    @BindingAdapter({"caldato:height"})
    public static final void setHeight(View view, int height) {
        // The last argument is the default-argument mask: width is left at its default
        ViewBindingAdapter.setSize(view, null, Integer.valueOf(height), 1);
    }

    @BindingAdapter({"caldato:width"})
    public static final void setWidth(View view, int width) {
        // The last argument is the default-argument mask: height is left at its default
        ViewBindingAdapter.setSize(view, Integer.valueOf(width), null, 2);
    }

    @BindingAdapter({"caldato:isBold"})
    public static final void setBold(TextView textView, boolean bold) {
        // With a null typeface the platform uses its default family in the requested style.
        textView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
