package net.velnebex.passport.android.view.adapter.quadaVex;

import app.recommendation.ArticleSnapListener;

/**
 * Holds an adapter and a list position for use as an ArticleSnapListener. Both are fixed at
 * construction.
 */
public final class NewsFeedRef implements ArticleSnapListener {

    public final MujiNewsFeedAdapter adapter;

    public final int position;

    public NewsFeedRef(MujiNewsFeedAdapter mujiNewsFeedAdapter, int position) {
        this.adapter = mujiNewsFeedAdapter;
        this.position = position;
    }
}
