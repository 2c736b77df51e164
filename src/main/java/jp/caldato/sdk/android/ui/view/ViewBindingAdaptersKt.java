package jp.caldato.sdk.android.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import jp.caldato.sdk.android.R;

import app.caldato.support.ViewBindingAdapter;

public final class ViewBindingAdaptersKt {
    @BindingAdapter({"caldato:goneNullOrEmpty"})
    public static final void goneNullOrEmpty(View view, String str) {
        int i = 8;
        if (!(str == null || str.length() == 0)) {
            i = 0;
        }
        view.setVisibility(i);
    }

    @BindingAdapter({"caldato:goneZeroYen"})
    public static final void goneZeroYen(View view, String str) {
        int i;
        if (Intrinsics.areEqual(str, view.getContext().getString(R.string.ribbit_value_real_estate_zero_amount))) {
            i = 8;
        } else {
            i = 0;
        }
        view.setVisibility(i);
    }

    @BindingAdapter({"caldato:height"})
    public static final void setHeight(View view, int i) {
        // The last argument is the default-argument mask: width is left at its default
        ViewBindingAdapter.setSize(view, null, Integer.valueOf(i), 1);
    }

    @BindingAdapter({"caldato:width"})
    public static final void setWidth(View view, int i) {
        // The last argument is the default-argument mask: height is left at its default
        ViewBindingAdapter.setSize(view, Integer.valueOf(i), null, 2);
    }

    @BindingAdapter({"caldato:isBold"})
    public static final void setBold(TextView textView, boolean z) {
        // Style 1 is Typeface.BOLD and 0 is NORMAL. A null typeface means the default family is
        // used either way.
        textView.setTypeface(null, z ? 1 : 0);
    }
}
