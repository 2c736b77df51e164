/*
 * Holds the views of one ranked grid card for RecommendAdapter. The constructor only passes the
 * item view up; RecommendAdapter.onCreateViewHolder finds and assigns every field before any bind,
 * so each field stays null until then.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ConstraintLayout favoriteButton;
    public ImageView favoriteIcon;
    public ImageView rankIcon;
    public TextView rankText;
    public ImageView thumbnail;
    public ConstraintLayout root;
    public TextView priceText;
    public ProgressBar progress;
    public LinearLayout thumbnailRow;

    public GridItemHolder(View itemView) {
        super(itemView);
    }
}
