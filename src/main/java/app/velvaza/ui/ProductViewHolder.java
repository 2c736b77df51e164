/*
 * Holds the seven views of one favorite product card that FavoriteOrShopAdapter binds: image with
 * progress bar, discount badge, name, price, time-sale tag layout, and the container that receives
 * the tap listener.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.view.EllipsizeTextView;

import recycler.BaseViewHolder;

/**
 * Views of one favorite product card. FavoriteOrShopAdapter fills the fields after construction, not
 * this constructor.
 */
public final class ProductViewHolder extends BaseViewHolder {
    public ConstraintLayout container;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView badgeView;
    /**
     * An EllipsizeTextView, so the adapter can set its line limit on each bind.
     */
    public EllipsizeTextView nameText;
    public TextView priceText;
    public LinearLayout tagLayout;

    public ProductViewHolder(View view) {
        super(view);
    }
}
