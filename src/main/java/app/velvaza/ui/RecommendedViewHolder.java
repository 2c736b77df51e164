/*
 * Keeps the views of one recommended item row so binding and click handling can reach them without
 * lookups. LikeRequestCallback swaps wishIcon between the selected and plain favorite drawables,
 * and RecommendedClickListener writes the rank number into countText.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecommendedViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView imageView;
    public ImageView wishIcon;
    public TextView subText;
    public LinearLayout colorLayout;
    public TextView countText;
    public ConstraintLayout wishLayout;
    public ProgressBar progressBar;
    public ConstraintLayout container;

    public RecommendedViewHolder(View itemView) {
        super(itemView);
    }
}
