package app.home.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import y0.W_2;

/**
 * Holder with layout and text fields, which the constructor leaves unset.
 */
public final class LayoutTextHolder extends W_2 {
    public ConstraintLayout layout;
    public TextView text;

    public LayoutTextHolder(View itemView) {
        super(itemView);
    }
}
