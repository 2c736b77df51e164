/*
 * Holds an article card's layout, thumbnail, spinner and title; the fields start null and
 * ArticleCategoryAdapter.onCreateViewHolder fills them right after building the holder.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ArticleCardViewHolder extends BaseViewHolder {

    public ConstraintLayout cardLayout;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView titleView;

    public ArticleCardViewHolder(View itemView) {
        super(itemView);
    }
}
