package app.velvaza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import y0.W_2;

/**
 * Title row holder; container and title are assigned by HomeListAdapter after construction.
 */
public final class TitleViewHolder extends W_2 {
    public ConstraintLayout container;
    public TextView title;

    public TitleViewHolder(View v) {
        super(v);
    }
}
