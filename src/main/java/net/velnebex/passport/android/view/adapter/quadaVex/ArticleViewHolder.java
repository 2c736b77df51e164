/*
 * Holds references to the views of one article row: two layouts, a thumbnail, title, subtitle,
 * category, time and price texts, and a progress bar.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ArticleViewHolder extends BaseViewHolder {

    public ConstraintLayout rootLayout;
    public ConstraintLayout contentLayout;
    public ImageView thumbnailImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView categoryText;
    public TextView timeText;
    public ProgressBar progressBar;
    public TextView priceText;

    /**
     * The view fields are left null here and must be filled before any binding code reads them.
     */
    public ArticleViewHolder(View itemView) {
        super(itemView);
    }
}
