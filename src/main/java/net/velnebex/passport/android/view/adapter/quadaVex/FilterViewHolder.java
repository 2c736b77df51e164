package net.velnebex.passport.android.view.adapter.quadaVex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

/**
 * One article filter of the filter row. FilterAdapter fills the fields after inflation.
 */
public final class FilterViewHolder extends BaseViewHolder {
    public ConstraintLayout container;
    public View separator;
    public ImageView thumbnail;
    public TextView label;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
