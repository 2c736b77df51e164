/*
 * Binds QuadaVexArticleFilter entries as tappable filter rows, each showing the filter text and an
 * icon whose on or off drawable follows the filter's selection flag. There is no constructor, so
 * callers assign context and filters directly. Context must be set before the first holder is
 * inflated, and binding skips everything while filters is null. Each row's container gets a
 * ClickDispatcher built with this adapter and the holder.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.quadaVex.QuadaVexArticleFilter;

import app.article.nav.ArticleLoader;
import app.favorite.ui.ClickDispatcher;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class FilterAdapter extends BaseRecyclerAdapter {
    public ArticleLoader listener;

    public Context context;

    /**
     * Public and mutable; getItemCount reports zero while it is null.
     */
    public List<QuadaVexArticleFilter> filters;

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder)holder;
        if (filters != null) {
            viewHolder.label.setText(filters.get(position).getText());

            // The selection flag drives both the separator's enabled state and the _on or _off
            // variant of the icon, so selected and unselected rows differ in both places.
            if (filters.get(position).isSelectFlg()) {
                viewHolder.separator.setEnabled(true);
                // The filter type is compared against each QuadaVexArticleType value in turn and
                // the first match picks the drawable; a type matching none of the eight leaves the
                // thumbnail image unchanged.
                if (filters.get(position).getFilterType() == QuadaVexArticleType.ALL.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_all_on);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.PRODUCT.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_product_on);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.USEFUL_LIST.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_useful_on);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.EVENT.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_event_on);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.INFORMATION.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_information_on);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.STORE.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_store_on);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.FOLLOW_STORE.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_follow_on);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.NEARBY_STORE.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_nearby_on);
                }
            } else {
                viewHolder.separator.setEnabled(false);
                // This is the same type-to-drawable mapping as the selected branch but with the
                // _off drawables, so a new filter type needs an entry in both chains.
                if (filters.get(position).getFilterType() == QuadaVexArticleType.ALL.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_all_off);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.PRODUCT.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_product_off);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.USEFUL_LIST.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_useful_off);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.EVENT.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_event_off);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.INFORMATION.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_information_off);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.STORE.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_store_off);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.FOLLOW_STORE.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_follow_off);
                } else if (filters.get(position).getFilterType() == QuadaVexArticleType.NEARBY_STORE.getArticleType()) {
                    viewHolder.thumbnail.setImageResource(R.drawable.quadavex_filter_nearby_off);
                }
            }

            // Rebound every time, so a recycled row's click always refers to its current holder;
            // the 20 is passed through as it stands.
            viewHolder.container.setOnClickListener(new ClickDispatcher(20, this, viewHolder));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from needs a non-null context, so the field must be assigned before
        // RecyclerView asks for the first row.
        View dataView = LayoutInflater.from(context).inflate(R.layout.quadavex_filter_item, parent, false);
        FilterViewHolder viewHolder = new FilterViewHolder(dataView);
        viewHolder.container = (ConstraintLayout)dataView.findViewById(R.id.container);
        // The separator is kept as a plain View because only its enabled state is changed.
        viewHolder.separator = dataView.findViewById(R.id.separator);
        viewHolder.thumbnail = (ImageView)dataView.findViewById(R.id.thumbnail);
        viewHolder.label = (TextView)dataView.findViewById(R.id.label);

        return viewHolder;
    }
}
