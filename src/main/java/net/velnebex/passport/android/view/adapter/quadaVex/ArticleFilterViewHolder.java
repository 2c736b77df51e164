/*
 * Holds references to a filter row's views: a filter button, a title, a container, a divider and a
 * nested RecyclerView.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

public final class ArticleFilterViewHolder extends BaseViewHolder {

    public AppCompatButton filterButton;
    public TextView titleText;
    public ConstraintLayout container;
    public View divider;
    public RecyclerView recyclerView;

    /**
     * Only the item view reaches the base class here, so every view field stays null until
     * something assigns it.
     */
    public ArticleFilterViewHolder(View itemView) {
        super(itemView);
    }
}
