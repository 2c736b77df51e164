/*
 * Toggles an article's favorite state when its heart is tapped: it changes the model flag and icon
 * first, then tells the server. The action view is disabled first, and BookmarkRequestCallback, or
 * a delayed DialogRunnable when offline, takes over from there. Articles for which
 * isEventArticleAt is true go through favoriteEventRequest; all others go through
 * favoriteNewsRequest. The position fixed at construction must still index the same ArticleItem in
 * adapter.items when the tap and the later callbacks run.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.ServerListRequest;
import app.handler3.AdobeAnalyticsTracker;
import app.net2.RequestParams;
import net.velnebex.passport.android.R;
import request.RequestFactory;
import app.url.UrlBuilder;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.quadaVex.QuadaVexArticle;

public final class NewsFeedItemClickListener implements View.OnClickListener {

    public final MujiNewsFeedAdapter adapter;

    public final QuadaVexArticle article;

    public final ProgressViewHolder holder;

    public final int position;

    public NewsFeedItemClickListener(MujiNewsFeedAdapter mujiNewsFeedAdapter, QuadaVexArticle quadaVexArticle, ProgressViewHolder progressViewHolder, int position) {
        this.adapter = mujiNewsFeedAdapter;
        this.article = quadaVexArticle;
        this.holder = progressViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MujiNewsFeedAdapter mujiNewsFeedAdapter = this.adapter;
        Context context = mujiNewsFeedAdapter.context;
        QuadaVexArticle quadaVexArticle = this.article;
        // When a context exists the tap is tracked as a favorite action with the article's title,
        // even if the toggle is then skipped.
        if (context != null) {
            ContextData contextData = new ContextData();
            contextData.setLinkType(context.getString(R.string.evt_id_feed_selected));
            contextData.setVariable19(context.getString(R.string.adbms_context_feed_favorite));
            contextData.setVariable34(context.getString(R.string.view_title_feed_article, quadaVexArticle.getTitle()));
            AdobeAnalyticsTracker.create(context).trackAction(context.getString(R.string.action_menu_tap), contextData);
        }
        // An article with an empty favorite article id cannot be toggled. The tap is only tracked,
        // and the action view stays enabled.
        if (!TextUtils.isEmpty(quadaVexArticle.getFavoriteArticleId())) {
            ProgressViewHolder progressViewHolder = this.holder;
            // Disabling the button first blocks a second tap while the request or the delayed
            // dialog is pending; a callback or runnable enables it again.
            progressViewHolder.actionView.setEnabled(false);
            int position = this.position;
            ListItem item = mujiNewsFeedAdapter.items.get(position);
            if (item instanceof ArticleItem) {
                // The current flag picks the direction: false adds a favorite and shows the filled
                // heart, true removes it and shows the empty heart. In both cases the model and
                // icon change before any network call, so a later failure has to reverse them.
                if (!((ArticleItem) item).article.isFavorite()) {
                    if (mujiNewsFeedAdapter.items.get(position) instanceof ArticleItem) {
                        ((ArticleItem) mujiNewsFeedAdapter.items.get(position)).article.setFavorite(true);
                    }
                    progressViewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.item_heart_filled));
                    NetworkInfo activeNetworkInfo;
                    boolean connected;
                    // A null context or no active network counts as offline; getActiveNetworkInfo
                    // returns null when no network is active.
                    if (mujiNewsFeedAdapter.context != null && (activeNetworkInfo = ((ConnectivityManager) mujiNewsFeedAdapter.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) != null) {
                        connected = activeNetworkInfo.isConnected();
                    } else {
                        connected = false;
                    }
                    if (connected) {
                        mujiNewsFeedAdapter.recommendationListener.showProgress();
                        // Event articles go through favoriteEventRequest and others through
                        // favoriteNewsRequest. The last BookmarkRequestCallback argument (0 to 3)
                        // selects how a failure is rolled back.
                        if (!mujiNewsFeedAdapter.isEventArticleAt(position)) {
                            ServerListRequest favoriteNewsRequest = mujiNewsFeedAdapter.favoriteNewsRequest;
                            String favoriteArticleId = ((ArticleItem) mujiNewsFeedAdapter.items.get(position)).article.getFavoriteArticleId();
                            BookmarkRequestCallback callback = new BookmarkRequestCallback(mujiNewsFeedAdapter, progressViewHolder, position, 0);
                            // The news add request is built here. UrlBuilder joins the url_domain
                            // and api_path_add_favorite_article strings, and the article id is
                            // added as "newsid" to RequestFactory's base params.
                            String url = UrlBuilder.build(favoriteNewsRequest.context.getString(R.string.url_domain), favoriteNewsRequest.context.getString(R.string.api_path_add_favorite_article));
                            RequestParams params = RequestFactory.createParams(favoriteNewsRequest.context);
                            params.put("newsid", favoriteArticleId);
                            favoriteNewsRequest.request(url, callback, params, false);
                            return;
                        }
                        // The true flag tells favoriteEventRequest to add the event favorite; the
                        // removal path passes false.
                        mujiNewsFeedAdapter.favoriteEventRequest.sendFavoriteEvent((((ArticleItem) mujiNewsFeedAdapter.items.get(position)).article).getFavoriteArticleId(), true, new BookmarkRequestCallback(mujiNewsFeedAdapter, progressViewHolder, position, 1));
                        return;
                    }
                    // When offline no request is sent. DialogRunnable kind 0 runs 500 ms later to
                    // show the offline dialog and set the flag back to false.
                    new Handler().postDelayed(new DialogRunnable(mujiNewsFeedAdapter, position, progressViewHolder, 0), 500);
                    return;
                }
                ((ArticleItem) mujiNewsFeedAdapter.items.get(position)).article.setFavorite(false);
                // The removal path: the flag has just been cleared. It mirrors the add path with
                // callback kinds 2 and 3, and removal of a news favorite uses requestNews.
                progressViewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.item_heart));
                NetworkInfo activeNetworkInfo;
                boolean connected;
                if (mujiNewsFeedAdapter.context != null && (activeNetworkInfo = ((ConnectivityManager) mujiNewsFeedAdapter.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) != null) {
                    connected = activeNetworkInfo.isConnected();
                } else {
                    connected = false;
                }
                if (connected) {
                    mujiNewsFeedAdapter.recommendationListener.showProgress();
                    if (!mujiNewsFeedAdapter.isEventArticleAt(position)) {
                        mujiNewsFeedAdapter.favoriteNewsRequest.requestNews((((ArticleItem) mujiNewsFeedAdapter.items.get(position)).article).getFavoriteArticleId(), new BookmarkRequestCallback(mujiNewsFeedAdapter, progressViewHolder, position, 2));
                        return;
                    }
                    mujiNewsFeedAdapter.favoriteEventRequest.sendFavoriteEvent((((ArticleItem) mujiNewsFeedAdapter.items.get(position)).article).getFavoriteArticleId(), false, new BookmarkRequestCallback(mujiNewsFeedAdapter, progressViewHolder, position, 3));
                    return;
                }
                // Offline removal: DialogRunnable kind 1 restores the favorite flag and filled
                // heart after 500 ms.
                new Handler().postDelayed(new DialogRunnable(mujiNewsFeedAdapter, position, progressViewHolder, 1), 500);
            }
        }
    }
}
