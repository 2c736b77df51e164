/*
 * Handles debounced taps on either a top panel carousel page or a news feed article, chosen by
 * kind, and casts owner and data to match without checks. A carousel tap passes the link string
 * built in TopPanelPagerAdapter straight to that adapter's listener. An article tap with a link
 * first reports a screen view and an action through AdobeAnalyticsTracker. It then hands the link
 * and title to the news feed adapter's article listener.
 */
package app.velvaza.ui;

import android.text.TextUtils;
import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.quadaVex.QuadaVexArticle;
import net.velnebex.passport.android.view.adapter.quadaVex.MujiNewsFeedAdapter;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;

public final class ClickListener extends DebouncedClickListener {
    /**
     * Selects the branch in onClick: 0 for a carousel page, any other value for a news feed
     * article.
     */
    public final int kind;
    public final Object owner;
    public final Object data;

    public ClickListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (kind) {
            // carousel
            case 0: {
                final TopPanelPagerAdapter adapter = (TopPanelPagerAdapter) owner;
                // data is the link URL with the extra query parameter added in
                // TopPanelPagerAdapter.instantiateItem; the other two values stay null.
                adapter.listener.onValues((String) data, null, null);
                break;
            }

            // news feed article
            default: {
                QuadaVexArticle article = (QuadaVexArticle) data;
                final MujiNewsFeedAdapter newsFeedAdapter = ((MujiNewsFeedAdapter) owner);
                // Articles without a link URL are ignored entirely: no tracking and no listener
                // call.
                if (!TextUtils.isEmpty(article.getLinkUrl())) {
                    // tracking
                    if (newsFeedAdapter.context != null
                            && newsFeedAdapter.activity != null
                            && !TextUtils.isEmpty(article.getStartDate())
                            && !TextUtils.isEmpty(article.getArticleId())
                            && !TextUtils.isEmpty(article.getTitle())) {
                        final ContextData contextData = new ContextData();
                        // substring(2, 8) needs a start date of at least eight characters or it
                        // throws; characters 2 to 7 are joined to the article id with an
                        // underscore.
                        contextData.setVariable80(article.getStartDate().substring(2, 8) + "_" + article.getArticleId());
                        contextData.setVariable93(newsFeedAdapter.context.getString(R.string.contentstype_article));
                        AdobeAnalyticsTracker.create(newsFeedAdapter.context).trackWithActivity(newsFeedAdapter.activity, newsFeedAdapter.context.getString(R.string.view_title_mouae_article, article.getTitle()), contextData);
                    }

                    // The action event needs only a context, so it is sent even when the screen
                    // view above was skipped for a missing activity or field.
                    if (newsFeedAdapter.context != null) {
                        final ContextData contextData = new ContextData();
                        contextData.setLinkType(newsFeedAdapter.context.getString(R.string.evt_id_mouae_article_selected));
                        contextData.setVariable19(newsFeedAdapter.context.getString(R.string.adobe_category_from_muji));
                        contextData.setVariable34(newsFeedAdapter.context.getString(R.string.view_title_mouae_article, article.getTitle()));
                        AdobeAnalyticsTracker.create(newsFeedAdapter.context).trackAction(newsFeedAdapter.context.getString(R.string.mou_category), contextData);
                    }

                    // The link URL is passed as both the first and third value, with the title
                    // between them.
                    newsFeedAdapter.articleClickListener.onValues(article.getLinkUrl(),
                            article.getTitle(), article.getLinkUrl());
                }
                break;
            }
        }
    }
}
