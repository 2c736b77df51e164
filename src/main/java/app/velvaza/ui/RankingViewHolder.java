/*
 * Holds the views of one ranking row, looked up once in RankingAdapter.onCreateViewHolder and
 * reused each time the row is rebound to another section.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RankingViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RecyclerView topRecycler;
    public RecyclerView belowRecycler;
    public ConstraintLayout toggleLayout;
    public TextView toggleText;
    public ImageView toggleIcon;
    public RecyclerView expandedRecycler;

    public RankingViewHolder(View itemView) {
        super(itemView);
    }
}
