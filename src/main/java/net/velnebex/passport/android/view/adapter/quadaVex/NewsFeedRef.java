package net.velnebex.passport.android.view.adapter.quadaVex;

import app.recommendation.RecommendationListener;

/**
 * Holds an adapter and a list position for use as a RecommendationListener. Both are fixed at
 * construction.
 */
public final class NewsFeedRef implements RecommendationListener {

    public final MujiNewsFeedAdapter adapter;

    public final int position;

    public NewsFeedRef(MujiNewsFeedAdapter mujiNewsFeedAdapter, int position) {
        this.adapter = mujiNewsFeedAdapter;
        this.position = position;
    }
}
