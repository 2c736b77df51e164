/*
 * Scroll listener shared by several screens, where type decides what target is and what is done
 * with it. Type 0 records a carousel's settled page once scrolling stops. Types 1 to 5 react when
 * the list can no longer scroll down: they set the target's flags, show its progress bar and ask
 * its loader for more items. Types 2 to 4 also toggle the screen's refresh layout. All other cases
 * either forward scroll-state changes to the base class or do nothing on scroll.
 */
package app.recommendation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType;
import net.velnebex.passport.android.view.adapter.quadaVex.NewsFeedRef;
import net.velnebex.passport.android.view.adapter.quadaVex.recommendationarticle.QuadaVexRecommendationArticleView;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabArticleFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabEventFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.QuadaVexFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.StampBookFragment;

import androidx.recyclerview.widget.RecyclerView;
import app.concurrent.NetUtilsKt;

// The type selects which screen's target this listener serves.
public final class ArticleScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0 is the recommendation carousel view, 1 QuadaVexFragment, 2 StampBookFragment, and 3 to 5
     * the favorite tab article, event and product fragments.
     */
    public final int type;
    public final Object target;

    public ArticleScrollListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int i) {
        switch (this.type) {
            case 0:
                super.onScrollStateChanged(rv, i);
                QuadaVexRecommendationArticleView articleView = (QuadaVexRecommendationArticleView) this.target;
                // Only state 0, RecyclerView's idle state, is handled, so the page is read after
                // the scroll has settled.
                if (articleView.recyclerView.getLayoutManager() != null && i == 0) {
                    RecyclerView.LayoutManager layoutManager = articleView.recyclerView.getLayoutManager();
                    View snapView = articleView.snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        articleView.recyclerView.getLayoutManager().getClass();
                        int snapPosition = layoutManager.getPosition(snapView);
                        articleView.updateIndicators(snapPosition);
                        // snapListener must be a NewsFeedRef, otherwise this cast throws. Its
                        // position is the row key under which the settled page is stored in the
                        // adapter's recommendationScrollPositions.
                        NewsFeedRef newsFeedRef = (NewsFeedRef) articleView.snapListener;
                        newsFeedRef.adapter.recommendationScrollPositions.put(newsFeedRef.position, snapPosition);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onScrollStateChanged(rv, i);
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (this.type) {
            case 1:
                // canScrollVertically(1) returning false means the list is at its bottom, and only
                // then is loading considered.
                if (!rv.canScrollVertically(1)) {
                    QuadaVexFragment fragment;
                    fragment = (QuadaVexFragment) this.target;
                    // ALL, FOLLOW_STORE and EVENT feeds page through articleListLoader; every
                    // other article type uses articleLoader with an item offset.
                    if (fragment.articleType == QuadaVexArticleType.ALL.getArticleType() || fragment.articleType == QuadaVexArticleType.FOLLOW_STORE.getArticleType() || fragment.articleType == QuadaVexArticleType.EVENT.getArticleType()) {
                        // A load starts only if hasNextPage is false, the loader has more, no load
                        // is pending and the list is non-empty. pendingLoad is set at once, so
                        // later scroll events at the bottom skip this branch until something
                        // clears it.
                        if (!fragment.hasNextPage && fragment.articleListLoader.hasMore && !fragment.pendingLoad && (fragment.articles != null && fragment.articles.size() > 0)) {
                            fragment.pendingLoad = true;
                            fragment.progressBar.setVisibility(View.VISIBLE);
                            fragment.refreshing = true;
                            fragment.newsListTrace.start();
                            NetUtilsKt.logCallerTrace();
                            fragment.articleListLoader.loadMore();
                        }
                    } else if (!fragment.hasNextPage && !fragment.pendingLoad && (fragment.articles != null && fragment.articles.size() > 0 && fragment.pageNumber > fragment.pageOffset)) {
                        fragment.pendingLoad = true;
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        fragment.refreshing = true;
                        fragment.productFeedTrace.start();
                        NetUtilsKt.logCallerTrace();
                        // The next item index is 1-based: with 20 articles loaded, the request
                        // starts at 21. Nearby-store feeds pass shopIds, product and information
                        // feeds pass articleIds, and the rest pass null.
                        if (fragment.articleType == QuadaVexArticleType.NEARBY_STORE.getArticleType()) {
                            fragment.articleLoader.fetchNewsPage(fragment.currentOnly(), fragment.articles.size() + 1, fragment.shopIds);
                        } else if (fragment.articleType == QuadaVexArticleType.PRODUCT.getArticleType() || fragment.articleType == QuadaVexArticleType.INFORMATION.getArticleType()) {
                            fragment.articleLoader.fetchNewsPage(fragment.currentOnly(), fragment.articles.size() + 1, fragment.articleIds);
                        } else {
                            fragment.articleLoader.fetchNewsPage(fragment.currentOnly(), fragment.articles.size() + 1, null);
                        }
                    }
                    return;
                }
                break;
            case 2: {
                boolean canScrollUp = rv.canScrollVertically(-1);
                StampBookFragment fragment = (StampBookFragment) this.target;
                if (!canScrollUp) {
                    // After these two checks the layout is always disabled. It is enabled again
                    // only at the bottom while the loader has more pages.
                    fragment.refreshLayout.setEnabled(false);
                }
                if (fragment.refreshLayout.isEnabled()) {
                    fragment.refreshLayout.setEnabled(false);
                }
                if (!rv.canScrollVertically(1) && fragment.checkInLoader.hasMore) {
                    fragment.refreshLayout.setEnabled(true);
                    // Nothing in this branch blocks a repeat call, so every onScrolled at the
                    // bottom while hasMore is true reaches loadMore.
                    fragment.checkInLoader.loadMore();
                    return;
                }
                return;
            }
            case 3: {
                boolean canScrollUp = rv.canScrollVertically(-1);
                FavoriteTabArticleFragment fragment = (FavoriteTabArticleFragment) this.target;
                // As in type 2, whatever canScrollUp was, these two checks leave the swipe refresh
                // disabled; it is enabled again only at the bottom.
                if (!canScrollUp) {
                    fragment.swipeRefresh.setEnabled(true);
                }
                if (fragment.swipeRefresh.isEnabled()) {
                    fragment.swipeRefresh.setEnabled(false);
                }
                if (!rv.canScrollVertically(1)) {
                    fragment.swipeRefresh.setEnabled(true);
                    // At the bottom, refresh is re-enabled even when nothing more can load; the
                    // progress bar and the load follow only when the adapter has more.
                    if (fragment.articleAdapter.hasMore) {
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        // Set before loadMore() so the flag is already true when the request starts.
                        fragment.appendPending = true;
                        fragment.articleAdapter.loadMore();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                boolean canScrollUp = rv.canScrollVertically(-1);
                FavoriteTabEventFragment fragment = (FavoriteTabEventFragment) this.target;
                if (!canScrollUp) {
                    fragment.swipeRefreshLayout.setEnabled(true);
                }
                if (fragment.swipeRefreshLayout.isEnabled()) {
                    fragment.swipeRefreshLayout.setEnabled(false);
                }
                if (!rv.canScrollVertically(1)) {
                    fragment.swipeRefreshLayout.setEnabled(true);
                    // Paging is skipped at the bottom when restorePosition is true, just as when
                    // eventLoader has no more.
                    if (fragment.eventLoader.hasMore && !fragment.restorePosition) {
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        // appendMode is set before loadMore, as appendPending is for type 3.
                        fragment.appendMode = true;
                        fragment.eventLoader.loadMore();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5:
                // Type 5 leaves any refresh layout alone and only pages at the bottom when
                // productLoader has more.
                if (!rv.canScrollVertically(1)) {
                    FavoriteTabProductFragment fragment = (FavoriteTabProductFragment) this.target;
                    if (fragment.productLoader.hasMore) {
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        fragment.appendMode = true;
                        fragment.productLoader.loadMore();
                        return;
                    }
                    return;
                }
                // Not yet at the bottom, so break leaves the switch with nothing done.
                break;
            // Type 6 was RecyclerView's internal fast scroller (library internals); the
            // RecyclerView drives its own, and nothing in the app builds type 6.
            default:
                // Type 0 and any unlisted type ignore scroll deltas.
                return;
        }
    }
}
