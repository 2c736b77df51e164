/*
 * Holds one QuadaVexRecommendationArticleView for a recommendation row; the constructor only
 * passes the item view to the base class, so that field stays null until assigned.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.view.View;

import net.velnebex.passport.android.view.adapter.quadaVex.recommendationarticle.QuadaVexRecommendationArticleView;

import recycler.BaseViewHolder;

public final class RecommendationArticleViewHolder extends BaseViewHolder {

    public QuadaVexRecommendationArticleView recommendationArticleView;

    public RecommendationArticleViewHolder(View itemView) {
        super(itemView);
    }
}
