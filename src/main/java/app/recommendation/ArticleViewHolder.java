/*
 * Holds one recommendation card's views, looked up once by id when the holder is created, so
 * binding code can fill title, subtitle, price, thumbnail and progress bar without searching
 * again. It also keeps the adapter that created it.
 */
package app.recommendation;

import app.velvaza.ui.CategoryAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import net.velnebex.passport.android.R;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final ProgressBar loadingBar;
    public final TextView priceView;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public ArticleViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when the inflated layout has no view with that id, so any of
        // these fields can be null for such a layout.
        this.titleView = (TextView) view.findViewById(R.id.article_recommendation_title);
        this.thumbnailView = (ImageView) view.findViewById(R.id.article_recommendation_thumbnail);
        this.subtitleView = (TextView) view.findViewById(R.id.article_recommendation_subtitle);
        this.loadingBar = (ProgressBar) view.findViewById(R.id.article_recommendation_progress);
        this.priceView = (TextView) view.findViewById(R.id.article_recommendation_price);
    }
}
