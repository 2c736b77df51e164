/*
 * Click handler whose type chooses one of four actions on the object held in data. Type 0 opens a
 * recommended article with a tracking position. Type 1 scrolls a recommendation carousel. Type 2
 * logs an analytics event, then opens a category link. Any other type navigates with the
 * Navigation component. In the first three types, position is an item index; in the navigation
 * case it is a destination id.
 */
package app.recommendation;

import app.handler3.PassportUtils;
import app.velvaza.ui.CategoryAdapter;
import app.velvaza.ui.SearchResultAdapter;
import app.url.UrlBuilder;
import app.barcode.ItemNavigationCallback;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.Navigation;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.quadaVex.MujiRecommendationArticleData;
import net.velnebex.passport.android.model.velvaZa.CmsCategory2Child;
import net.velnebex.passport.android.view.adapter.quadaVex.MujiNewsFeedAdapter;
import net.velnebex.passport.android.view.adapter.quadaVex.recommendationarticle.QuadaVexRecommendationArticleView;

public final class ArticleClickListener implements View.OnClickListener {
    /**
     * 0 is the article card, 1 the carousel scroll and 2 the category link; any other value
     * navigates.
     */
    public final int type;
    public final Object data;
    public final int position;

    public ArticleClickListener(int position, int type, Object data) {
        this.type = type;
        this.data = data;
        this.position = position;
    }

    // Navigation click: position holds the destination id, data the arguments.
    public ArticleClickListener(Bundle args) {
        // Type 3 falls to the default branch, so this listener always navigates to the article
        // recommendation tag destination with the given arguments.
        this.type = 3;
        this.position = R.id.article_recommendation_tag;
        this.data = args;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CategoryAdapter adapter = (CategoryAdapter) this.data;
                List itemList = adapter.items;
                int position = this.position;
                // position indexes the adapter's items, so it must still be within that list's
                // range when the click arrives.
                MujiRecommendationArticleData article = (MujiRecommendationArticleData) itemList.get(position);
                MujiNewsFeedAdapter newsFeedAdapter = (MujiNewsFeedAdapter) adapter.listener;
                newsFeedAdapter.getClass();
                String linkUrl = article.getLinkUrl();
                Context context = newsFeedAdapter.context;
                // Nothing happens when the news feed adapter has no context or the article's link
                // is null or empty.
                if (context != null && !TextUtils.isEmpty(linkUrl)) {
                    // The tracking label uses a 1-based position, so the card at index 0 is
                    // reported as 1.
                    String string = context.getString(R.string.tracking_recommendation_card, new Object[]{Integer.valueOf(position + 1)});
                    String url = UrlBuilder.build(linkUrl, context.getString(R.string.link_position_key), string);
                    String title = article.getTitle();
                    // The built url goes to the listener together with the title and the original,
                    // unmodified link.
                    newsFeedAdapter.articleClickListener.onValues(url, title, linkUrl);
                    return;
                }
                return;
            case 1:
                ((QuadaVexRecommendationArticleView) this.data).recyclerView.smoothScrollToPosition(this.position);
                return;
            case 2:
                SearchResultAdapter searchViewAdapter = (SearchResultAdapter) this.data;
                Context context3 = searchViewAdapter.context;
                // The analytics event is logged first, with an empty parameter Bundle, before the
                // link is built.
                PassportUtils.logAnalyticsEvent(context3, context3.getString(R.string.analytics_event_recommendation_more), new Bundle());
                List categories = (List) searchViewAdapter.items;
                int position2 = this.position;
                // The category at position supplies the base href; the tracking label again uses
                // position plus one.
                String href = ((CmsCategory2Child) categories.get(position2)).getHref();
                String string2 = context3.getString(R.string.link_param_key);
                String url2 = UrlBuilder.build(
                        href,
                        string2,
                        context3.getString(R.string.tracking_recommendation_position, new Object[]{Integer.valueOf(position2 + 1)})
                );
                ((ItemNavigationCallback) searchViewAdapter.host).onValues(url2, null, null);
                return;
            default:
                // view must be non-null, because the navigation controller is looked up from the
                // clicked view.
                Intrinsics.checkNotNullParameter(view, "view");
                Navigation.findNavController(view).navigate(this.position, (Bundle) this.data, null);
        }

    }
}
