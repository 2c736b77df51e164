/*
 * Runs the feed tab: once the view is created it builds the adapter and filter list, starts the
 * banner feed and the first article load, and turns each answer into adapter rows. Each filter
 * picks one of two loaders, and every loadArticles call bumps a request counter, so callbacks
 * wrapped by currentOnly or currentListOnly drop answers meant for earlier filters. Both paths end
 * in showArticles, which rewrites the adapter items, and in finishLoading, which clears the
 * loading flags and hides the spinners. Taps on articles and banners come back through onValues,
 * which resolves the URL's page type and navigates there.
 */
package net.velnebex.passport.android.view.fragment.quadaVex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.metrics.Trace;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.api.ServerListRequest;
import app.article.nav.ArticleLoader;
import app.barcode.ItemNavigationCallback;
import app.passport.GiftRepository;
import app.passport.NewsFeedRequest;
import app.quadavex.nav.OtherDetailWebViewAction;
import app.quadavex.nav.OtherListWebViewAction;
import app.quadavex.nav.ProductDetailWebViewAction;
import app.quadavex.nav.ProductListWebViewAction;
import app.recommendation.ArticleScrollListener;
import app.recommendation.RecommendationListener;
import links.UrlTypeResolver;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.News;
import net.velnebex.passport.android.model.quadaVex.MujiNewsFeedData;
import net.velnebex.passport.android.model.quadaVex.MujiNewsFeedList;
import net.velnebex.passport.android.model.quadaVex.QuadaVexArticle;
import net.velnebex.passport.android.model.quadaVex.QuadaVexArticleFilter;
import net.velnebex.passport.android.model.quadaVex.QuadaVexBanner;
import net.velnebex.passport.android.view.adapter.quadaVex.ArticleItem;
import net.velnebex.passport.android.view.adapter.quadaVex.MujiNewsFeedAdapter;
import net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType;
import ui.bankaccount.PrefsUtil;
import web.PageType;

/**
 * The feed tab ("from MUJI"): the banner row of the MUJI news feed, the article filters and the
 * articles of the chosen filter, paged at the bottom of the list, with favorite marks. The
 * all/follow/event filters page through the news list loader, the others through the article
 * pages by start index. A deep link target ("quadavex_store" ...) preselects a filter.
 */
public class QuadaVexFragment extends MujiBaseFragment implements RecommendationListener, ArticleLoader, ItemNavigationCallback {

    /**
     * CATEGORIES and TARGETS are indexed by the same article type, so index i is both the category
     * name sent to the loaders and the deep link target that selects it; the two arrays must keep
     * the same length and order.
     */
    private static final String[] CATEGORIES = {"all", "product", "useful", "event", "info", "store", "follow", "nearby"};
    private static final String[] TARGETS = {"quadavex_all", "quadavex_product", "quadavex_useful", "quadavex_event",
            "quadavex_news", "quadavex_store", "quadavex_follow", "quadavex_nearby"};

    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View loadingView;
    public MujiNewsFeedAdapter adapter;
    /**
     * Used as an index into CATEGORIES and into adapter.filters, so it must stay within their
     * range.
     */
    public int articleType = QuadaVexArticleType.ALL.getArticleType();
    /** Articles shown for the current filter. */
    public List<QuadaVexArticle> articles = new ArrayList<>();
    /** ALL, FOLLOW_STORE and EVENT page through this loader. */
    public PagedListLoader articleListLoader;
    /** The other filters page through this one, by start index. */
    public GiftRepository articleLoader;
    public boolean hasNextPage;
    public boolean pendingLoad;
    public boolean refreshing;
    /**
     * Taken from the response's "count" when present, otherwise the number of articles shown.
     */
    public int pageNumber;
    /**
     * Set to the number of articles shown once a page by start index arrives.
     */
    public int pageOffset;
    /** Counts loadArticles calls, so that only the responses of the latest filter are shown. */
    private int articleRequest;
    public List<String> shopIds;
    public List<String> articleIds;
    /**
     * Replaced with a fresh trace before each load in loadArticles, so each request is timed on
     * its own.
     */
    public Trace newsListTrace = PrefsUtil.newTrace("quadaVex_API_getNewsList");
    public Trace productFeedTrace = PrefsUtil.newTrace("quadaVex_API_getArticleList");

    /** Articles of the news list loader. */
    public final ItemListener listListener = new ItemListener() {
        @Override
        public void onFinish() {
            finishLoading();
        }

        @Override
        public void onSuccess(JSONObject response) {
            newsListTrace.stop();
            List<QuadaVexArticle> loaded = new ArrayList<>();
            // The list is rebuilt from every item the loader holds rather than appended to the
            // current articles.
            for (Object item : articleListLoader.getItems()) {
                loaded.add(toArticle((News) item));
            }
            showArticles(loaded);
        }

        @Override
        public void onLoadFailed(PagedListLoader loader) {
            newsListTrace.stop();
            finishLoading();
        }
    };

    /** A page of articles by start index. */
    public final LoadListener productCallback = new LoadListener() {
        @Override
        public void onSuccess(JSONObject response) {
            productFeedTrace.stop();
            // Starts from the articles already shown and appends the new page, so paging keeps
            // earlier pages, while loadArticles empties articles first so that a new filter starts
            // from nothing; 20 shown plus 10 in the answer give 30 articles and a pageOffset of
            // 30.
            List<QuadaVexArticle> loaded = new ArrayList<>(articles);
            try {
                // An answer without "news" counts as an empty page, not an error.
                JSONArray news = response.has("news") ? response.getJSONArray("news") : new JSONArray();
                for (int i = 0; i < news.length(); i++) {
                    News item = new News();
                    item.updateFromJson(news.getJSONObject(i));
                    loaded.add(toArticle(item));
                }
                // Without "count", the total falls back to the number of articles now held.
                pageNumber = response.optInt("count", loaded.size());
            } catch (JSONException e) {
                // A malformed entry stops the loop, but the articles added before it are still
                // shown, with their number taken as the count.
                pageNumber = loaded.size();
            }
            pageOffset = loaded.size();
            showArticles(loaded);
        }

        @Override
        public void onError2(int code) {
            productFeedTrace.stop();
            finishLoading();
        }

        @Override
        public void onFailure2(String message) {
            productFeedTrace.stop();
            finishLoading();
        }
    };

    /** The MUJI news feed, whose entries fill the banner row. */
    public final LoadListener bannerCallback = new LoadListener() {
        @Override
        public void onSuccess(JSONObject response) {
            try {
                MujiNewsFeedList newsFeed = new MujiNewsFeedList(response);
                adapter.newsFeed = newsFeed;
                // The banners are replaced, not merged, and each one keeps its position in the
                // feed as its article index.
                adapter.banners.clear();
                List list = newsFeed.getMujiNewsFeedDataList();
                for (int i = 0; list != null && i < list.size(); i++) {
                    MujiNewsFeedData data = (MujiNewsFeedData) list.get(i);
                    QuadaVexBanner banner = new QuadaVexBanner();
                    banner.setFeedCode(data.getFeedCode());
                    banner.setTitle(data.getTitle());
                    banner.setThumbnailImageUrl(data.getThumbnailImageUrl());
                    banner.setLinkUrl(data.getLinkUrl());
                    banner.setStartDate(data.getStartDate());
                    banner.setBannerType(QuadaVexBanner.BannerType.TOP_PANEL.getBannerType());
                    banner.setArticleIndex(i);
                    adapter.banners.add(banner);
                }
                // A full refresh is needed because the banner count changes the header count,
                // which shifts every item row.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // A feed that does not parse leaves the banner row out.
            }
        }

        // A failed feed request leaves the banner row as it was.
        @Override
        public void onError2(int code) {
        }

        @Override
        public void onFailure2(String message) {
        }
    };

    @Override
    public void loadData() {
        hideHeaderViews();
        showMenuButton();
        setHeaderTitle(getString(R.string.quadavex_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quada_vex, container, false);
        recyclerView = rootView.findViewById(R.id.quadavex_recycler);
        progressBar = rootView.findViewById(R.id.quadavex_progress);
        loadingView = rootView.findViewById(R.id.quadavex_loading);

        // The loop keeps the last matching target; with no argument or no match, articleType keeps
        // its current value, which is the ALL type at first.
        String target = getArguments() != null ? getArguments().getString("target") : null;
        for (int i = 0; i < TARGETS.length; i++) {
            if (TARGETS[i].equals(target)) {
                articleType = i;
            }
        }

        adapter = new MujiNewsFeedAdapter(getContext(), getActivity());
        // The adapter gets the same type so that its event check agrees with the selected filter.
        adapter.articleType = articleType;
        adapter.recommendationListener = this;
        adapter.articleClickListener = this;
        adapter.filterListener = this;
        // The more button selects the filter at the ALL type's index, which works because filters
        // are added below in type order.
        adapter.moreClickListener = v -> onFilterSelected(adapter.filters.get(QuadaVexArticleType.ALL.getArticleType()));
        adapter.favoriteNewsRequest = new ServerListRequest(getContext(), ServerListRequest.TYPE_FAVORITE_NEWS);
        adapter.favoriteEventRequest = new ServerListRequest(getContext(), ServerListRequest.TYPE_FAVORITE_EVENT);
        String[] names = getResources().getStringArray(R.array.quadavex_filter_names);
        // Filter i gets filter type i, so a filter's type is also its index in the list and in
        // CATEGORIES, and the one matching articleType starts selected.
        for (int i = 0; i < names.length; i++) {
            QuadaVexArticleFilter filter = new QuadaVexArticleFilter();
            filter.setFilterType(i);
            filter.setText(names[i]);
            filter.setSelectFlg(i == articleType);
            adapter.filters.add(filter);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ArticleScrollListener(this, 1));

        // The banner feed loads apart from the articles, so either answer can arrive first.
        new GiftRepository(getContext(), "muji").fetchNewsFeed(bannerCallback);
        loadArticles();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.selectedTab = MainActivityState.FROM_MUJI;
    }

    /** Loads the first page of the current filter's articles. */
    public final void loadArticles() {
        articles = new ArrayList<>();
        // Bumping the counter before sending makes every callback of an earlier load stale.
        articleRequest++;
        pageNumber = 0;
        pageOffset = 0;
        pendingLoad = true;
        loadingView.setVisibility(View.VISIBLE);
        String category = CATEGORIES[articleType];
        // ALL, FOLLOW_STORE and EVENT page through a NewsFeedRequest; the other filters go through
        // fetchNewsPage on a GiftRepository for their category.
        if (usesListLoader()) {
            articleListLoader = new NewsFeedRequest(getContext(), category);
            articleListLoader.listener = currentListOnly();
            newsListTrace = PrefsUtil.newTrace("quadaVex_API_getNewsList");
            newsListTrace.start();
            articleListLoader.refresh();
        } else {
            articleLoader = new GiftRepository(getContext(), category);
            productFeedTrace = PrefsUtil.newTrace("quadaVex_API_getArticleList");
            productFeedTrace.start();
            articleLoader.fetchNewsPage(currentOnly(), 1, null);
        }
    }

    /** Passes a page of articles to productCallback while no later loadArticles has started. */
    public final LoadListener currentOnly() {
        // The counter value at creation is captured, and a response is forwarded only if no
        // loadArticles has run since; if loading "product" sets the counter to 3 and switching to
        // "store" sets it to 4, a late "product" page carrying 3 is dropped.
        final int request = articleRequest;
        return new LoadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (request == articleRequest) {
                    productCallback.onSuccess(response);
                }
            }

            @Override
            public void onError2(int code) {
                if (request == articleRequest) {
                    productCallback.onError2(code);
                }
            }

            @Override
            public void onFailure2(String message) {
                if (request == articleRequest) {
                    productCallback.onFailure2(message);
                }
            }
        };
    }

    /** Passes the list loader's outcomes to listListener while no later loadArticles has started. */
    private ItemListener currentListOnly() {
        // The same guard as currentOnly, applied to each of the list loader's three outcomes.
        final int request = articleRequest;
        return new ItemListener() {
            @Override
            public void onFinish() {
                if (request == articleRequest) {
                    listListener.onFinish();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (request == articleRequest) {
                    listListener.onSuccess(response);
                }
            }

            @Override
            public void onLoadFailed(PagedListLoader loader) {
                if (request == articleRequest) {
                    listListener.onLoadFailed(loader);
                }
            }
        };
    }

    private boolean usesListLoader() {
        return articleType == QuadaVexArticleType.ALL.getArticleType()
                || articleType == QuadaVexArticleType.FOLLOW_STORE.getArticleType()
                || articleType == QuadaVexArticleType.EVENT.getArticleType();
    }

    public final void showArticles(List<QuadaVexArticle> loaded) {
        // The items are replaced wholesale, so after a load the adapter's rows mirror this list.
        articles = loaded;
        adapter.items.clear();
        for (QuadaVexArticle article : loaded) {
            adapter.items.add(new ArticleItem(article));
        }
        adapter.notifyDataSetChanged();
        finishLoading();
    }

    public final void finishLoading() {
        pendingLoad = false;
        refreshing = false;
        // Before onCreateView has set the views, only the flags are reset.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    public static QuadaVexArticle toArticle(News news) {
        QuadaVexArticle article = new QuadaVexArticle();
        article.setArticleId(news.getId());
        // The favorite id is the same news id, so every article with a non-empty id shows the
        // favorite button in the adapter.
        article.setFavoriteArticleId(news.getId());
        article.setCategory(news.getCategory());
        article.setTitle(news.getTitle());
        article.setThumbnailImageUrl(news.getThumbnailImgUrl());
        article.setStartDate(news.getIssueDate());
        article.setLinkUrl(news.getLinkUrl());
        article.setDeliveryTypeCode(news.getDeliveryTypeCode());
        article.setFavorite(news.isClipStatus());
        return article;
    }

    /** The feed tab tapped again: back to the top of the list. */
    public final void onTabReselected() {
        // Does nothing before the view exists.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onFilterSelected(QuadaVexArticleFilter filter) {
        // A null filter, or the one already shown, does nothing, so tapping the selected filter
        // does not reload.
        if (filter == null || filter.getFilterType() == articleType) {
            return;
        }
        articleType = filter.getFilterType();
        adapter.articleType = articleType;
        // Only the filter whose type matches stays flagged.
        for (QuadaVexArticleFilter each : adapter.filters) {
            each.setSelectFlg(each.getFilterType() == articleType);
        }
        loadArticles();
    }

    /** An article or banner was tapped: its page opens by its kind. */
    @Override
    public void onValues(String url, String title, String shareUrl) {
        // Nothing opens for an empty URL, or once the fragment has no context.
        if (TextUtils.isEmpty(url) || getContext() == null) {
            return;
        }
        // The URL's page type picks the destination: product detail, product list, other list, or
        // the other-detail page for anything else.
        int pageType = UrlTypeResolver.resolveType(getContext(), url);
        NavDirections directions;
        if (pageType == PageType.ProductDetail.getType()) {
            directions = new ProductDetailWebViewAction(url, title);
        } else if (pageType == PageType.ProductList.getType()) {
            directions = new ProductListWebViewAction(url);
        } else if (pageType == PageType.OtherList.getType()) {
            directions = new OtherListWebViewAction(url);
        } else {
            directions = new OtherDetailWebViewAction(url, title, shareUrl);
        }
        try {
            // When the navigation controller cannot be found or rejects the action, the same
            // values go to navigateToItem instead.
            NavHostFragment.findNavController(this).navigate(directions);
        } catch (IllegalArgumentException | IllegalStateException e) {
            navigateToItem(url, title, shareUrl);
        }
    }

    @Override
    public void showProgress() {
        // Shows only the list-wide loading view and leaves progressBar as it is.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loadingView.setVisibility(View.GONE);
    }
}
