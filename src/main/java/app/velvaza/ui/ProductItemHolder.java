/*
 * Holds the views of one product card for RecommendProductAdapter. The constructor only passes the
 * item view up; RecommendProductAdapter.onCreateViewHolder finds and assigns every field before
 * binding, so each field stays null until then.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductItemHolder extends RecyclerView.ViewHolder {
    public TextView captionText;
    public ConstraintLayout favoriteButton;
    public ImageView favoriteIcon;
    public ConstraintLayout root;
    public LinearLayout badgeRow;
    public TextView badgeText;
    public TextView priceText;
    public ImageView thumbnail;
    public ProgressBar progress;

    public ProductItemHolder(View itemView) {
        super(itemView);
    }
}
