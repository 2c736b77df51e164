/*
 * Shows a followed-shops news tab as one grid list of news articles, digests for followed stores,
 * and feed items from nearby stores the user does not follow. On resume it loads the followed
 * stores, then their digests, then a page of news, each step started from the previous step's
 * listener callback. A parallel branch finds a location (a saved fix at most five minutes old,
 * otherwise a fresh one), fetches nearby shops and requests their store feed. Loading flags shared
 * by both branches gate renderList, which rebuilds the adapter only once neither branch is still
 * loading, and updateProgressState, which drives the host activity's busy state. Failures fall
 * back to cached stores or cached news, and scrolling to the bottom appends further news pages.
 */
package net.velnebex.passport.android.view.fragment.myshop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import f.g.d.b0.g0;
import f.g.d.x.r;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lib.app.common.core.api.ApiHelper;
import lib.app.common.core.api.ApiListener;
import lib.app.common.core.api.FavoriteStoreManager;
import lib.app.common.core.api.NearShopApi;
import lib.app.common.core.api.feed.NearByInfoLoader;
import lib.app.common.core.api.feed.NewsLoader;
import lib.app.common.core.api.feed.StoreFeedApi;
import lib.app.common.core.api.like.NewsLikeApi;
import lib.app.common.core.api.params.ApiParamsBuilder;
import lib.app.common.core.location.LocationHelper;
import lib.app.common.core.model.shop.NearShopResponse;
import lib.app.common.core.model.shop.ShopFeed;
import lib.app.common.core.model.shop.ShopFeedList;
import lib.app.common.core.model.tracking.TrackingParams;
import lib.app.common.core.request.NearShopParams;
import lib.app.common.core.request.StoreFeedParams;
import lib.app.common.core.util.ContextUtil;
import lib.app.common.core.util.LocaleUtil;
import lib.app.common.core.util.NewsSpanSizeLookup;
import lib.app.common.core.util.ScreenTracker;
import lib.app.common.core.util.TransitionType;
import lib.app.common.core.util.url.UrlUtil;
import lib.app.common.core.view.LoadingStateListener;
import lib.app.common.core.view.OnContentClickListener;
import lib.app.common.core.view.adapter.myshop.MyShopNewsAdapter;
import lib.app.common.core.view.adapter.myshop.OnArticleClickListener;
import lib.app.common.core.view.adapter.myshop.OnEmptyClickListener;
import lib.app.common.core.view.adapter.myshop.OnParentUpdateListener;
import lib.app.common.core.view.adapter.myshop.OnShopSearchClickListener;
import lib.app.common.core.view.handler.feed.StoreFeedCallback;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.FavoriteStore;
import net.velnebex.passport.android.model.News;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.myshop.NearByInfoDigestList;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShopTabShopNewsletterFragment extends MujiBaseFragment implements LocationHelper.Callback {

    /**
     * Static, so the scroll position outlives a single fragment instance. onPause writes it,
     * renderList passes it back to the layout manager, and onDestroy resets both values to 0.
     */
    public static int scrollIndex = 0;

    public static int scrollOffset = 0;

    public NewsLoader newsLoader;

    public NewsLikeApi newsLikeApi;

    public FavoriteStoreManager favoriteStoreManager;

    public NearByInfoLoader nearByInfoLoader;

    public NearShopApi shopLoader;

    public StoreFeedApi storeFeedApi;

    public LocationHelper locationProvider;

    /**
     * Store codes of the followed stores, rebuilt on each successful favourite load.
     * loadNearByShops leaves these codes out, so the nearby feed only covers stores the user does
     * not follow.
     */
    public List<String> storeIds = new ArrayList<>();

    public List<FavoriteStore> favoriteStores;

    public List<News> newsList;

    public List<ShopFeed> shopNewsItems = new ArrayList<>();

    public List<Shop> shops;

    /**
     * Digests for the followed stores. A non-empty list makes renderList and newsCallback count
     * two extra rows besides the news instead of one.
     */
    public List<NearByInfoDigestList> nearByInfoDigests = new ArrayList<>();

    public boolean noFavoriteStore;

    /**
     * True only when the latest store feed delivered at least one item. renderList counts shop
     * feed items as digest content only while this is set.
     */
    public boolean hasNearByItems;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public ProgressBar loadingBar;

    public TextView headerTextView;

    public TextView noItemTextView;

    /**
     * Row count used to place appended news: the news count plus 2 when digests or nearby feed
     * items are shown, plus 1 otherwise. renderList and newsCallback keep it up to date.
     */
    public int itemCount;

    /**
     * Set together with isNewsLoadingMore by the scroll listener. This flag makes newsCallback
     * append rows instead of rebuilding the list, while isNewsLoadingMore stops a second page
     * request while one is in flight.
     */
    public boolean isLoadingMore = false;

    /**
     * Set when an article is opened. The next onResume uses it with selectedNews,
     * selectedNewsFlag, selectedNewsIndex and selectedItemPosition to refresh that article's like
     * state.
     */
    public boolean hasPendingArticle;

    public News selectedNews;

    public boolean selectedNewsFlag;

    public int selectedNewsIndex;

    public int selectedItemPosition;

    public View rootView;

    public String tag = MyShopTabShopNewsletterFragment.class.getName();

    public ArrayList<String> shopNames = new ArrayList<>();

    /**
     * Five flags (isLikePending, isStoreLoading, isStoreFeedPending, isLocationPending,
     * isNearByShopPending) feed updateProgressState. isNewsLoading, isNewsLoadingMore,
     * isFeedLoading and isNearByLoading instead gate paging and renderList.
     */
    public boolean isLikePending = false;

    public boolean isStoreLoading = false;

    public boolean isNewsLoading;

    public boolean isLocationPending = false;

    public boolean isNewsLoadingMore;

    public boolean isNearByShopPending = false;

    public boolean isFeedLoading;

    public boolean isStoreFeedPending = false;

    public boolean isNearByLoading;

    /**
     * Performance traces keyed by name. onResume starts createViewTrace and loadingCompleteTrace,
     * and each request starts its own trace before the call and stops it in its callbacks.
     * loadingCompleteTrace is stopped wherever a loading phase visibly ends.
     */
    public final Trace createViewTrace = FirebasePerformance.getInstance().newTrace("quadaVexFollow_createView");

    public final Trace newsListTrace = FirebasePerformance.getInstance().newTrace("quadaVexFollow_API_getMujiNewsList");

    public final Trace favoriteStoreTrace = FirebasePerformance.getInstance().newTrace("quadaVexFollow_API_getFavoriteStoreList");

    public final Trace nearByInfoTrace = FirebasePerformance.getInstance().newTrace("quadaVexFollow_API_getNearByInfoDigest");

    public final Trace storeFeedTrace = FirebasePerformance.getInstance().newTrace("quadaVexFollow_API_getStoreFeedList");

    public final Trace loadingCompleteTrace = FirebasePerformance.getInstance().newTrace("quadaVexFollow_loadingComplete");

    /**
     * Handles the followed-store request. Both failure callbacks fall back to loadFavoriteStores,
     * which takes the same two branches on the cached store list.
     */
    public ApiHelper.LoadListener favoriteStoreCallback = new ApiHelper.LoadListener() {

        @Override
        public void onError(int code) {
            g0.d0();
            MyShopTabShopNewsletterFragment.loadFavoriteStores(MyShopTabShopNewsletterFragment.this);
            favoriteStoreTrace.stop();
        }

        @Override
        public void onFailure(ApiHelper<?> helper) {
            g0.d0();
            MyShopTabShopNewsletterFragment.loadFavoriteStores(MyShopTabShopNewsletterFragment.this);
            favoriteStoreTrace.stop();
        }

        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();

            // With at least one followed store, the codes are collected and digest loading begins,
            // which in turn triggers the news load. With none, news is cleared, the tab is marked
            // as having no followed store and the list is drawn at once, because no digest or news
            // request will follow.
            favoriteStores = favoriteStoreManager.getResult();

            if (favoriteStores != null && favoriteStores.size() != 0) {
                storeIds.clear();
                for (FavoriteStore favoriteStore : favoriteStores) {
                    storeIds.add(favoriteStore.storeCode);
                }

                noFavoriteStore = false;

                nearByInfoTrace.start();
                nearByInfoLoader.load(storeIds);
            } else {
                if (storeIds != null) {
                    storeIds.clear();
                }
                if (nearByInfoDigests != null) {
                    nearByInfoDigests.clear();
                }
                newsList = null;
                noFavoriteStore = true;
                // isNearByLoading has to be false before renderList, or renderList returns without
                // drawing.
                isNearByLoading = false;
                renderList();
                isStoreLoading = false;
                updateProgressState();
                if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setLoadingVisible(false);
                    loadingCompleteTrace.stop();
                }
            }

            favoriteStoreTrace.stop();

            // Runs after both branches, so the nearby-shop feed is fetched whether or not the user
            // follows any store.
            loadNearByShopFeed();
        }

    };

    /**
     * Digest results decide how news is loaded. On failure the cached digests for the same store
     * codes are used instead. In high-load mode news comes from the cache rather than a new
     * request. Either way the news step follows, so a digest failure does not stop the chain.
     */
    public ApiHelper.LoadListener nearByInfoCallback = new ApiHelper.LoadListener() {
        @Override
        public void onError(int code) {
            g0.d0();

            nearByInfoDigests = nearByInfoLoader.getCachedDigests(storeIds);

            if (MujiApplication.instance.highLoadMode) {
                showCachedNews(MyShopTabShopNewsletterFragment.this);
            } else {
                if (newsLoader != null) {
                    newsListTrace.start();
                    newsLoader.loadNext();
                }
            }
            nearByInfoTrace.stop();
        }

        @Override
        public void onFailure(ApiHelper<?> helper) {
            g0.d0();

            nearByInfoDigests = nearByInfoLoader.getCachedDigests(storeIds);

            if (MujiApplication.instance.highLoadMode) {
                showCachedNews(MyShopTabShopNewsletterFragment.this);
            } else {
                if (newsLoader != null) {
                    newsListTrace.start();
                    newsLoader.loadNext();
                }
            }
            nearByInfoTrace.stop();
        }

        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();
            // Fresh digests replace the list; the news step then runs exactly as in the failure
            // paths.
            nearByInfoDigests = nearByInfoLoader.getResult();

            if (MujiApplication.instance.highLoadMode) {
                showCachedNews(MyShopTabShopNewsletterFragment.this);
            } else {
                 newsListTrace.start();
                 newsLoader.loadNext();
            }
            nearByInfoTrace.stop();
        }
    };

    /**
     * Receives a news page and switches to cached news on error or failure. On success,
     * isLoadingMore chooses between appending the new rows to the current adapter and rebuilding
     * the whole list.
     */
    public ApiHelper.LoadListener newsCallback = new ApiHelper.LoadListener() {

        @Override
        public void onError(int code) {
            g0.d0();
            showCachedNews(MyShopTabShopNewsletterFragment.this);
            newsListTrace.stop();
        }

        @Override
        public void onFailure(ApiHelper<?> helper) {
            g0.d0();
            showCachedNews(MyShopTabShopNewsletterFragment.this);
            newsListTrace.stop();
        }

        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();
            isNewsLoading = false;
            newsList = newsLoader.getResult();
            loadingBar.setVisibility(View.GONE);
            // リストに追加
            if (isLoadingMore) {
                // リスト追加処理
                List<News> addNewsList = new ArrayList<>();
                // Example: with digests shown and 10 news items, itemCount is 12. When the next
                // page brings newsList to 20, firstInsertPosition is 12 - 2 = 10, items 10 to 19
                // are collected, and 10 rows are reported inserted at position 12. Without digests
                // the offset is 1 instead of 2.
                int firstInsertPosition = itemCount;
                if ((nearByInfoDigests != null && nearByInfoDigests.size() > 0)
                        || (shopNewsItems != null && shopNewsItems.size() > 0 && hasNearByItems)) {
                    firstInsertPosition = firstInsertPosition - 2;
                } else {
                    firstInsertPosition = firstInsertPosition - 1;
                }
                for (int i = firstInsertPosition; i < newsList.size(); i++) {
                    addNewsList.add(newsList.get(i));
                }
                recyclerView.getAdapter().notifyItemRangeInserted(itemCount, addNewsList.size());
                if (!((nearByInfoDigests != null && nearByInfoDigests.size() > 0)
                        || (shopNewsItems != null && shopNewsItems.size() > 0 && hasNearByItems))) {
                    // Recomputed with the same +1/+2 rule as renderList, so the next append starts
                    // after the last row. For example, 20 news items with digests gives 22.
                    itemCount = newsList.size() + 1;
                } else {
                    itemCount = newsList.size() + 2;
                }
                isLoadingMore = false;
                isNewsLoadingMore = false;
            } else {
                isNearByLoading = false;
                renderList();
            }
            // Runs on both the append and rebuild paths, so the store-loading part of the busy
            // state always ends with a successful news response.
            isStoreLoading = false;
            updateProgressState();
            if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoadingVisible(false);
                loadingCompleteTrace.stop();
            }
            newsListTrace.stop();
        }

    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // スクロールが最下部になった時
            if (!recyclerView.canScrollVertically(1)) {
                // canScrollVertically(1) is false once the list is at its bottom. The request is
                // skipped when no further page exists, a load or append is already running, or the
                // user follows no store.
                if (newsLoader.hasNext && !isNewsLoading && !isNewsLoadingMore && !noFavoriteStore) {
                    isNewsLoadingMore = true;
                    loadingBar.setVisibility(View.VISIBLE);
                    isLoadingMore = true;
                    newsLoader.loadNext();
                }
            }

        }

    };

    public OnShopSearchClickListener shopSearchListener = new OnShopSearchClickListener() {

        @Override
        public void onShopSearchClick() {
            // Opens the store search screen in ModalActivity. The fragment class travels as an
            // extra, and the result returns to this fragment under request code 110. The
            // transition type extra is added only when a context is available.
            if (getActivity() != null) {
                // 店舗一覧表示
                Intent intent = new Intent(getActivity(), ModalActivity.class);
                intent.putExtra("fragmentClass", ShopSearchFragment.class);
                if (getContext() != null) {
                    intent.putExtra(TransitionType.TRANSITION_TYPE_KEY, getContext()
                            .getString(R.string.mp_fmenu));
                }
                startActivityForResult(intent, 110);
            }
        }

    };

    public OnEmptyClickListener emptyListener = new OnEmptyClickListener() {
    };

    public OnArticleClickListener articleListener = new OnArticleClickListener() {

        @Override
        public void onArticleClick(News news, boolean isLiked, int idx, int itemCount) {
            // トラッキング
            if (!TextUtils.isEmpty(news.articleId) && !TextUtils.isEmpty(news.postedAt)) {
                // 表示
                TrackingParams params = new TrackingParams();
                // Tracking runs only when both articleId and postedAt are non-empty. contentId
                // joins characters 2 to 7 of postedAt to the article id with "_". postedAt must be
                // at least 8 characters long, or substring throws StringIndexOutOfBoundsException.
                params.contentId = news.postedAt.substring(2, 8) + "_" + news.articleId;
                params.contributor = getString(R.string.from_muji_article_contributor);
                ScreenTracker tracker = new ScreenTracker(getContext());
                tracker.trackScreen(getActivity(), getString(R.string.page_name_from_muji_article) + news.title, params);

                // タップ
                TrackingParams linkTapParams = new TrackingParams();
                linkTapParams.linkType = getString(R.string.link_o);
                linkTapParams.actionValue = getString(R.string.action_value_quadavex_shop_follow);
                linkTapParams.pageName = getString(R.string.page_name_from_muji_article) + news.title;
                ScreenTracker linkTapTracker = new ScreenTracker(getContext());
                linkTapTracker.trackAction(getString(R.string.action_menu_tap), linkTapParams);
            }
            // 選択した記事を保持
            selectedNews = news;
            // These values are read after returning from the detail screen. onResume refetches the
            // like state, and likeCallback writes it into newsList at selectedNewsIndex and
            // refreshes row selectedItemPosition.
            selectedNewsFlag = isLiked;
            selectedNewsIndex = idx;
            selectedItemPosition = itemCount;
            hasPendingArticle = true;
            // コンテンツの詳細画面を表示
            showContentDetail(news.url, news.title, news.url);
        }

    };

    public OnContentClickListener shopNewsletterListener = new OnContentClickListener() {

        @Override
        public void onContentClick(String link, String title, String newsId) {
            // コンテンツの詳細画面を表示
            showContentDetail(link, title, newsId);
        }

    };

    public OnParentUpdateListener parentListener = new OnParentUpdateListener() {
        @Override
        public void onUpdate() {
            // When the adapter reports an update, every tab badge in the parent is shown and then
            // this tab's own badge, keyed by tag, is hidden.
            Fragment parent = getParentFragment();
            if (parent instanceof MyShopTabFragment) {
                MyShopTabFragment fragment = ((MyShopTabFragment) parent);
                fragment.setAllBadgesVisible(true);
                fragment.setBadgeVisible(tag, false);
            }
        }

    };

    /**
     * Completes the like-state refresh started in onResume. Every outcome clears isLikePending so
     * the busy state can end; only success changes data.
     */
    public ApiListener likeCallback = new ApiListener() {
        @Override
        public void onError(int code) {
            g0.d0();
            isLikePending = false;
            updateProgressState();
            if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoadingVisible(false);
                loadingCompleteTrace.stop();
            }
        }

        @Override
        public void onFailure(String message) {
            g0.d0();
            isLikePending = false;
            updateProgressState();
            if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoadingVisible(false);
                loadingCompleteTrace.stop();
            }
        }

        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();
            try {
                // A count of 0 marks the stored article as not liked and any other count as liked;
                // for example, count 3 sets liked to true. A missing count field raises
                // JSONException, which leaves the item unchanged.
                if (response.getInt("count") == 0) {
                    newsList.get(selectedNewsIndex).liked = false;
                } else {
                    newsList.get(selectedNewsIndex).liked = true;
                }
                recyclerView.getAdapter().notifyItemChanged(selectedItemPosition);
            } catch (JSONException e) {
                g0.d0();
                e.getLocalizedMessage();
            }
            isLikePending = false;
            updateProgressState();
            if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoadingVisible(false);
                loadingCompleteTrace.stop();
            }
        }

    };

    /**
     * Lets the adapter show or hide the host activity's loading indicator; both events also stop
     * loadingCompleteTrace.
     */
    public LoadingStateListener loadingStateListener = new LoadingStateListener() {

        @Override
        public void onLoadFinished() {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoadingVisible(false);
                loadingCompleteTrace.stop();
            }
        }

        @Override
        public void onLoadStarted() {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoadingVisible(true);
                loadingCompleteTrace.stop();
            }
        }

    };

    /**
     * Fallback used when the followed-store request fails. It reads the cached store list and
     * takes the same two branches as a successful load. Unlike the success path, the no-store
     * branch also sets isNewsLoading to true, which keeps the scroll listener from paging. It is
     * static and takes the fragment explicitly; the anonymous listeners call it with the outer
     * instance.
     */
    public static void loadFavoriteStores(MyShopTabShopNewsletterFragment fragment) {
        if (fragment.favoriteStoreManager != null) {
            fragment.favoriteStores = fragment.favoriteStoreManager.getCachedStores();
        } else {
            fragment.favoriteStores = null;
        }

        if (fragment.favoriteStores != null && fragment.favoriteStores.size() != 0) {
            fragment.storeIds.clear();
            for (FavoriteStore favoriteStore : fragment.favoriteStores) {
                fragment.storeIds.add(favoriteStore.storeCode);
            }

            fragment.noFavoriteStore = false;

            fragment.nearByInfoTrace.start();
            fragment.nearByInfoLoader.load(fragment.storeIds);
        } else {
            if (fragment.storeIds != null) {
                fragment.storeIds.clear();
            }
            if (fragment.nearByInfoDigests != null) {
                fragment.nearByInfoDigests.clear();
            }
            fragment.newsList = null;
            fragment.isNewsLoading = true;
            fragment.noFavoriteStore = true;
            fragment.isNearByLoading = false;
            fragment.renderList();
            fragment.isStoreLoading = false;
            fragment.updateProgressState();
            if (fragment.isShowing() && fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).setLoadingVisible(false);
                fragment.loadingCompleteTrace.stop();
            }
        }

        fragment.loadNearByShopFeed();
    }

    /**
     * Shows whatever news the loader has cached, or an empty news state when there is no loader.
     * isNewsLoading stays true afterwards, so no further pages are requested from the bottom of
     * the list. isNearByLoading is cleared so renderList can draw.
     */
    public static void showCachedNews(MyShopTabShopNewsletterFragment fragment) {
        fragment.isNewsLoading = true;
        fragment.isLoadingMore = false;
        if (fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
        }
        if (fragment.newsLoader != null) {
            fragment.newsList = fragment.newsLoader.getCachedNews();
        } else {
            fragment.newsList = null;
        }
        fragment.isNearByLoading = false;
        fragment.renderList();
        fragment.isStoreLoading = false;
        fragment.updateProgressState();
        if (fragment.isShowing() && fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).setLoadingVisible(false);
            fragment.loadingCompleteTrace.stop();
        }
    }

    /**
     * Applies a store feed response: a non-empty item list replaces shopNewsItems and sets
     * hasNearByItems, and anything else empties the current list in place. Clearing isFeedLoading
     * before renderList lets the list draw once the news branch has also finished.
     */
    public static void applyShopNewsList(MyShopTabShopNewsletterFragment fragment, ShopFeedList response) {
        if (response != null && response.items != null && response.items.size() > 0) {
            fragment.shopNewsItems = response.items;
            fragment.hasNearByItems = true;
        } else {
            fragment.shopNewsItems.clear();
            fragment.hasNearByItems = false;
        }
        fragment.isFeedLoading = false;
        fragment.renderList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this tag as not yet loaded in the activity and disables its badge in the parent
        // tab fragment; onResume reads both states when deciding whether to reload.
        MainActivity parent = ((MainActivity) getActivity());
        if (parent != null) {
            parent.setLoaded(tag, false);
        }

        Fragment grandParent = getParentFragment();
        if (grandParent instanceof MyShopTabFragment) {
            ((MyShopTabFragment) grandParent).setBadgeEnabled(tag, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in rootView and returned on later calls, so the view lookups
        // and the scroll listener registration happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_shop_tab_article, container, false);
            headerTextView = rootView.findViewById(R.id.my_shop_no_item_header_text_view);
            noItemTextView = rootView.findViewById(R.id.my_shop_no_item_text_view);
            recyclerView = rootView.findViewById(R.id.my_shop_tab_article_recycler);
            loadingBar = rootView.findViewById(R.id.my_shop_tab_article_card_loading);
            recyclerView.addOnScrollListener(scrollListener);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static scroll position, cancels each loader and API object that was created,
        // and stops location updates.
        scrollIndex = 0;
        scrollOffset = 0;
        if (newsLoader != null) {
            newsLoader.cancel();
        }
        if (favoriteStoreManager != null) {
            favoriteStoreManager.cancel();
        }
        if (newsLikeApi != null) {
            newsLikeApi.cancel();
        }
        if (nearByInfoLoader != null) {
            nearByInfoLoader.cancel();
        }
        if (shopLoader != null) {
            shopLoader.cancel();
        }
        if (storeFeedApi != null) {
            storeFeedApi.cancel();
        }
        if (locationProvider != null) {
            locationProvider.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shows this tab's badge in the parent again when the view goes away. onResume reads that
        // badge visibility as one of its reload triggers.
        Fragment parent = getParentFragment();
        if (parent instanceof MyShopTabFragment) {
            ((MyShopTabFragment) parent).setBadgeVisible(tag, true);
        }
    }

    @Override
    public void onPause() {
        // Saves the scroll position before pausing. scrollOffset is the first child's top minus
        // the list's top padding: for example, a child at top 40 with padding 16 gives 24, and an
        // empty list gives 0.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            scrollIndex = layoutManager.i1();

            View childView = recyclerView.getChildAt(0);
            scrollOffset = (childView == null) ? 0 : (childView.getTop() - recyclerView.getPaddingTop());
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // Decides on each resume whether to reload. The traces start first so the decision itself
        // is measured.
        createViewTrace.start();
        loadingCompleteTrace.start();

        r.a().c("view_from_muji_shop");

        boolean isMyShopTabVisible = false;
        boolean isEnable = true;
        g0.d0();

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = ((MainActivity) getActivity());
            Fragment grandParent = getParentFragment();
            MyShopTabFragment parent = null;
            if (grandParent instanceof MyShopTabFragment) {
                parent = ((MyShopTabFragment) grandParent);
                isMyShopTabVisible = parent.isBadgeVisible(tag);
                isEnable = parent.isBadgeEnabled(tag);
            }

            // When returning from an article whose like flag was false, the like state is fetched
            // again and the nearby feed reloaded. The badge is then hidden and its visibility read
            // again, which feeds the reload decision below.
            if (hasPendingArticle) {
                if (!selectedNewsFlag) {
                    isLikePending = true;
                    updateProgressState();
                    activity.setLoadingVisible(true);
                    newsLikeApi = new NewsLikeApi(getContext());
                    newsLikeApi.fetchLikeState(selectedNews.newsId, likeCallback);
                    loadNearByShopFeed();
                }
                parent.setBadgeVisible(tag, false);
                isMyShopTabVisible = parent.isBadgeVisible(tag);
            }

            // Java binds && tighter than ||. A full reload therefore runs when the badge is
            // visible, or when the tab is not yet loaded, no article is pending and the badge is
            // enabled.
            if (isMyShopTabVisible || !activity.isLoaded(tag) && !hasPendingArticle && isEnable) {
                // Each full reload creates new loaders and sets their listener fields before any
                // request starts.
                newsLoader = new NewsLoader(getContext(), "2");
                newsLoader.listener = newsCallback;
                favoriteStoreManager = new FavoriteStoreManager(getContext());
                favoriteStoreManager.listener = favoriteStoreCallback;
                nearByInfoLoader = new NearByInfoLoader(getContext());
                nearByInfoLoader.listener = nearByInfoCallback;

                // In high-load mode with no cached news, nothing is requested: the list is hidden
                // and a message is shown. isNewsLoading stays true so paging cannot start.
                // Otherwise the favourite-store request begins the chain handled by
                // favoriteStoreCallback.
                if (MujiApplication.instance.highLoadMode && newsLoader.getCachedNews() == null) {
                    isNewsLoading = true;
                    recyclerView.setVisibility(View.GONE);
                    headerTextView.setVisibility(View.VISIBLE);
                    noItemTextView.setText(getString(R.string.my_shop_tab_high_lode_mode_message2));
                    noItemTextView.setVisibility(View.VISIBLE);
                    loadingCompleteTrace.stop();
                } else {
                    activity.setLoadingVisible(true);
                    isStoreLoading = true;
                    // isNearByLoading and isFeedLoading are both set, so renderList stays idle
                    // until the news branch and the nearby feed branch have each cleared its flag.
                    isNearByLoading = true;
                    updateProgressState();
                    isNewsLoadingMore = false;
                    isFeedLoading = true;

                    // フォローしている店舗を取得
                    favoriteStoreTrace.start();
                    favoriteStoreManager.load();
                }

                if (parent != null) {
                    parent.setBadgeVisible(tag, false);
                }
            } else if (hasPendingArticle && parent != null) {
                parent.setAllBadgesEnabled(false);
            }
            // The pending article is consumed, and this class name's update request is cleared in
            // both the activity and the parent fragment.
            hasPendingArticle = false;
            activity.updateRequests.put(MyShopTabShopNewsletterFragment.class.getName(), false);
            if (parent != null) {
                parent.updateRequests.put(MyShopTabShopNewsletterFragment.class.getName(), false);
            }
        }

        createViewTrace.stop();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Without a last location, the nearby feed is given up and the list is drawn with what is
        // already loaded. With one, location updates stop, nearby shops are requested, and the fix
        // time and coordinates are saved for reuse by loadNearByShopFeed.
        if (locationResult == null || locationResult.getLastLocation() == null) {
            isFeedLoading = false;
            hasNearByItems = false;
            renderList();
        } else {
            if (locationProvider != null) {
                locationProvider.stop();
            }
            loadNearByShops(locationResult.getLastLocation());

            if (ContextUtil.getValidContext(getContext()) != null) {
                // 前回の取得日時と位置を保存
                String currentDateStr = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                Context context = ContextUtil.getValidContext(getContext());
                if (context != null) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString("lastDateGPS", currentDateStr).apply();
                }

                currentDateStr = String.valueOf(locationResult.getLastLocation().getLatitude());
                context = ContextUtil.getValidContext(getContext());
                if (context != null) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString("lastDateLatitude", currentDateStr).apply();
                }
                currentDateStr = String.valueOf(locationResult.getLastLocation().getLongitude());
                context = ContextUtil.getValidContext(getContext());
                if (context != null) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString("lastDateLongitude", currentDateStr).apply();
                }
            }
        }
        // Runs on both branches, so the location step stops counting toward the busy state.
        isLocationPending = false;
        updateProgressState();
        if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLoadingVisible(false);
            loadingCompleteTrace.stop();
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * Starts the nearby-shop branch. It replaces shopLoader and storeFeedApi, which
     * loadNearByShops reads, so this method has to run before loadNearByShops. A saved fix at most
     * five minutes old is reused; otherwise, or when none is saved, LocationHelper is started and
     * the flow continues in onLocationResult. Without a valid context the branch ends at once with
     * no nearby items.
     */
    public void loadNearByShopFeed() {
        Context context = ContextUtil.getValidContext(getContext());
        if (context != null) {
            // 近隣の店鋪の取得
            if (locationProvider != null) {
                locationProvider.stop();
            }
            shopLoader = new NearShopApi(context);
            storeFeedApi = new StoreFeedApi(context);
            isLocationPending = true;
            updateProgressState();

            // s holds the saved fix time. An empty value means no fix has been saved, which leads
            // straight to a fresh location request.
            String s = "";

            Context context1 = ContextUtil.getValidContext(context);
            if (context1 != null) {
                // 前回値の読み出し
                String stored = PreferenceManager.getDefaultSharedPreferences(context1).getString("lastDateGPS", "");
                if (stored != null) {
                    s = stored;
                }
            }

            if (!TextUtils.isEmpty(s)) {
                try {
                    SimpleDateFormat lastRunDate = new SimpleDateFormat("yyyyMMddHHmmss", LocaleUtil.LOCALE);

                    String lastDate = "";
                    Context context2 = ContextUtil.getValidContext(context);
                    if (context2 != null) {
                        // 前回値の読み出し
                        String stored = PreferenceManager.getDefaultSharedPreferences(context2).getString("lastDateGPS", "");
                        if (stored != null) {
                            lastDate = stored;
                        }
                    }

                    // 前回値の日付を取得
                    Date dateA = lastRunDate.parse(lastDate);

                    // 現在日時取得
                    Date currentDate = new Date();

                    //前回取得時間に5分を足します。
                    Calendar calFrom = Calendar.getInstance();
                    calFrom.setTime(dateA);
                    // Example: a fix saved at 10:00:00 gives calFrom 10:05:00. At 10:04 calNow is
                    // earlier, so the saved coordinates are used; at 10:06 compareTo is positive
                    // and a fresh fix is requested. A stored value that fails to parse raises
                    // ParseException, handled below without starting any request.
                    calFrom.add(Calendar.MINUTE, 5);
                    //現在日時を取得
                    Calendar calNow = Calendar.getInstance();
                    calNow.setTime(currentDate);

                    String stringDateA = "最終実行日時：" + dateA;
                    g0.d0();
                    String stringCurrentDate = "現在時刻：" + currentDate;
                    g0.d0();

                    // 前回取得から5分を超えた場合、GPSの再取得をおこなう
                    if (calNow.compareTo(calFrom) > 0) {
                        g0.d0();
                        // 位置情報のパーミッションがない場合は取得しない
                        if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            isFeedLoading = false;
                            hasNearByItems = false;
                            renderList();
                            isLocationPending = false;
                            updateProgressState();
                            if (isShowing() && getActivity() != null
                                    && getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).setLoadingVisible(false);
                                loadingCompleteTrace.stop();
                            }
                            return;
                        }
                        locationProvider = new LocationHelper(context, this);
                        locationProvider.start();
                    } else {
                        g0.d0();
                        // 前回値から取得する
                        if (TextUtils.isEmpty("lastDateLatitude") || TextUtils.isEmpty("lastDateLongitude")) {
                            locationProvider = new LocationHelper(context, this);
                            locationProvider.start();
                            return;
                        }

                        // Rebuilds a Location from the saved coordinate strings and requests
                        // nearby shops directly, so the location step ends here without waiting
                        // for LocationHelper.
                        Location location = new Location("cash");
                        String latitude = "";
                        Context context3 = ContextUtil.getValidContext(context);
                        if (context3 != null) {
                            // 前回値の読み出し
                            String stored = PreferenceManager.getDefaultSharedPreferences(context3).getString("lastDateLatitude", "");
                            if (stored != null) {
                                latitude = stored;
                            }
                        }
                        location.setLatitude(Double.parseDouble(latitude));
                        String longitude = "";
                        Context context4 = ContextUtil.getValidContext(context);
                        if (context4 != null) {
                            // 前回値の読み出し
                            String stored = PreferenceManager.getDefaultSharedPreferences(context4).getString("lastDateLongitude", "");
                            if (stored != null && !stored.equals("")) {
                                longitude = stored;
                            }
                        }
                        location.setLongitude(Double.parseDouble(longitude));
                        loadNearByShops(location);
                        isLocationPending = false;
                        updateProgressState();
                        if (isShowing() && getActivity() != null
                                && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setLoadingVisible(false);
                            loadingCompleteTrace.stop();
                        }
                    }

                } catch (ParseException e) {
                    g0.d0();
                    e.getLocalizedMessage();
                }

            } else {
                g0.d0();
                locationProvider = new LocationHelper(context, this);
                locationProvider.start();
            }
        } else {
            isFeedLoading = false;
            hasNearByItems = false;
            renderList();
            isLocationPending = false;
            updateProgressState();
            if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoadingVisible(false);
                loadingCompleteTrace.stop();
            }
        }
    }

    /**
     * Requests nearby shops for a location through shopLoader, which loadNearByShopFeed creates.
     * The request passes the range 5.0, the open-shop value "0" and a limit of 5. The callback
     * keeps only shops whose code is not in storeIds and requests the store feed for them.
     */
    public final void loadNearByShops(Location location) {
        isNearByShopPending = true;
        updateProgressState();
        NearShopApi loader = shopLoader;
        ApiListener callback = new ApiListener() {

            @Override
            public void onError(int code) {
                g0.d0();
                hasNearByItems = false;
                isFeedLoading = false;
                renderList();
                isNearByShopPending = false;
                updateProgressState();
                if (isShowing() && getActivity() != null
                        && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setLoadingVisible(false);
                    loadingCompleteTrace.stop();
                }
            }

            @Override
            public void onFailure(String message) {
                g0.d0();
                hasNearByItems = false;
                isFeedLoading = false;
                renderList();
                isNearByShopPending = false;
                updateProgressState();
                if (isShowing() && getActivity() != null
                        && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setLoadingVisible(false);
                    loadingCompleteTrace.stop();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                g0.d0();
                // Example: five nearby shops, two of them followed, leave three codes in
                // shopNames, and one store feed request is sent for those three. If all are
                // followed, or no shop came back, the feed branch ends with no nearby items.
                shops = new NearShopResponse(response).shops;
                if (shops != null && shops.size() != 0) {
                    shopNames.clear();
                    for (int i = 0; i < shops.size(); i++) {
                        if (!storeIds.contains(shops.get(i).storeCode)) {
                            shopNames.add(shops.get(i).storeCode);
                        }
                    }
                    if (shopNames == null || shopNames.size() == 0) {
                        hasNearByItems = false;
                        isFeedLoading = false;
                        renderList();
                        isStoreFeedPending = false;
                        updateProgressState();
                        if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setLoadingVisible(false);
                            loadingCompleteTrace.stop();
                        }
                    } else {
                        String shopList = "shop_list：" + shopNames;
                        g0.d0();
                        // The feed URL joins the corporate domain resource with the store feed
                        // path resource. The parameters are built from the codes in shopNames, and
                        // the reply goes to a StoreFeedCallback holding this fragment.
                        isStoreFeedPending = true;
                        updateProgressState();
                        storeFeedTrace.start();
                        StoreFeedApi feedApi = storeFeedApi;
                        StoreFeedCallback feedCallback = new StoreFeedCallback(MyShopTabShopNewsletterFragment.this);
                        String url = UrlUtil.join(feedApi.context.getString(R.string.url_corporate_domain),
                                feedApi.context.getString(R.string.api_get_store_feed_list));
                        StoreFeedParams feedParams = new ApiParamsBuilder(feedApi.context).buildStoreFeedParams(shopNames);
                        g0.d0();
                        feedApi.request(url, feedCallback, feedParams, true);
                    }
                } else {
                    hasNearByItems = false;
                    isFeedLoading = false;
                    renderList();
                    isStoreFeedPending = false;
                    updateProgressState();
                    if (isShowing() && getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setLoadingVisible(false);
                        loadingCompleteTrace.stop();
                    }
                }
                // Runs after every success branch, so the nearby-shop request stops counting
                // toward the busy state even while a store feed request is still pending.
                isNearByShopPending = false;
                updateProgressState();
                if (isShowing() && getActivity() != null
                        && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setLoadingVisible(false);
                    loadingCompleteTrace.stop();
                }
            }

        };

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // 取得件数は5件固定
        float range = 5.0f;
        String openShop = "0";
        int limit = 5;

        Context apiContext = loader.context;
        NearShopParams apiHelperBuilder =
                new ApiParamsBuilder(apiContext)
                        .buildNearShopParams(latitude, longitude, range, openShop, limit);
        g0.d0();

        // 近隣店舗を取得
        loader.load(loader.getUrl(), callback, apiHelperBuilder, true);
    }

    /**
     * Rebuilds the whole list, installing a new 4-span grid manager and a new MyShopNewsAdapter on
     * every call. It returns without drawing while isNearByLoading or isFeedLoading is set. Each
     * branch clears its flag and calls this method, so the later of the two calls does the first
     * draw.
     */
    public final void renderList() {
        if (isNearByLoading || isFeedLoading) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);

            int spanCount = 4;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            int newsCount = 0;
            if (newsList != null) {
                newsCount = newsList.size();
            }
            // hasDigests is true when followed-store digests exist or, failing that, when nearby
            // feed items exist and hasNearByItems is set.
            boolean hasDigests = false;
            if (nearByInfoDigests != null && nearByInfoDigests.size() > 0) {
                hasDigests = true;
            } else if (shopNewsItems != null && shopNewsItems.size() > 0 && hasNearByItems) {
                hasDigests = true;
            }

            // With no followed store the lookup gets 4 for both arguments; otherwise it gets 2
            // plus hasDigests and the news count.
            if (noFavoriteStore) {
                gridLayoutManager.N = new NewsSpanSizeLookup(spanCount, spanCount);
            } else {
                gridLayoutManager.N = new NewsSpanSizeLookup(spanCount, 2, hasDigests, newsCount);
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            MyShopNewsAdapter shopNewsAdapter = new MyShopNewsAdapter(getContext(), newsList, nearByInfoDigests,
                    shopNewsItems, noFavoriteStore, hasNearByItems, shopSearchListener, articleListener,
                    emptyListener, parentListener, shopNewsletterListener, loadingStateListener);
            recyclerView.setAdapter(shopNewsAdapter);
            if (newsList != null) {
                // Empty-state rules: an empty news list shows the no-newsletter message only when
                // there are no digests and at least one store is followed. A null list shows it
                // whenever a store is followed.
                if (newsList.size() == 0 && !hasDigests && !noFavoriteStore) {
                    noItemTextView.setText(getString(R.string.my_shop_tab_no_shop_newsletter));
                    noItemTextView.setVisibility(View.VISIBLE);
                } else {
                    noItemTextView.setVisibility(View.GONE);
                }

                // The cast holds because GridLayoutManager extends LinearLayoutManager. The saved
                // index is capped at 19, so a saved 35 is passed as 19 with the saved offset.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (scrollIndex < 20) {
                    linearLayoutManager.A1(scrollIndex, scrollOffset);
                } else {
                    linearLayoutManager.A1(19, scrollOffset);
                }
                // For example, 10 news items give itemCount 12 with digests and 11 without;
                // newsCallback relies on this when appending.
                if (hasDigests) {
                    itemCount = newsList.size() + 2;
                } else {
                    itemCount = newsList.size() + 1;
                }
            } else {
                if (!noFavoriteStore) {
                    noItemTextView.setText(getString(R.string.my_shop_tab_no_shop_newsletter));
                    noItemTextView.setVisibility(View.VISIBLE);
                } else {
                    noItemTextView.setVisibility(View.GONE);
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Mirrors the five pending flags into the activity's apiLoading, and stops
     * loadingCompleteTrace when all of them are false. Nothing happens when the host is missing or
     * is not MainActivity.
     */
    public final void updateProgressState() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        if (isLikePending || isStoreLoading || isStoreFeedPending || isLocationPending
                || isNearByShopPending) {
            activity.apiLoading = true;
        } else {
            activity.apiLoading = false;
            loadingCompleteTrace.stop();
        }
    }

    /**
     * No work is done here; location fixes are handled in onLocationResult.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

}
