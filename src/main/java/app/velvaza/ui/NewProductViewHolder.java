/*
 * Holds the views of one new-product list row as public fields that the constructor never assigns,
 * so they stay null until code outside this class sets them.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class NewProductViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout badgeContainer;
    public ImageView thumbnailBadge;
    public ConstraintLayout contentLayout;
    public TextView titleText;
    public ImageView thumbnailImage;
    public LinearLayout detailsContainer;
    public TextView nameText;
    public TextView priceText;
    public ConstraintLayout rootLayout;
    public ProgressBar loadingBar;
    /**
     * Only hands the row view to RecyclerView.ViewHolder.
     */
    public NewProductViewHolder(View view) {
        super(view);
    }
}
