/*
 * Shows news items for the user's favorite stores in a grid, loaded as a chain of calls. onResume
 * creates the two loaders and asks for favorite stores. favoriteStoreCallback then does one of
 * three things: it shows the empty state, it reads news from the cache in high-load mode, or it
 * requests the first news page. newsCallback removes duplicates, then either rebuilds the adapter
 * or, when a scroll to the bottom asked for another page, reports only the inserted range. The
 * flags isLoadingNews, isLoadingMore, isAppendingPage and noFavoriteStores gate paging, and
 * isInitialLoad drives the host activity's loading state. Scroll position lives in static fields:
 * onPause saves it, populateAdapter restores it and onDestroy clears it.
 */
package net.velnebex.passport.android.view.fragment.myshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.metrics.Trace;

import f.g.d.b0.g0;
import f.g.d.c0.e_2;
import f.g.d.x.r;

import java.util.ArrayList;
import java.util.List;

import lib.app.common.base.util.GridSpanSizeLookup;
import lib.app.common.base.util.ScreenTracker;
import lib.app.common.base.util.TransitionType;
import lib.app.common.base.analytics.params.TrackingParams;
import lib.app.common.base.api.ApiModel;
import lib.app.common.base.api.FavoriteStoreListModel;
import lib.app.common.base.api.news.NewsListModel;
import lib.app.common.base.view.LoadingListener;
import lib.app.common.base.view.adapter.myshop.NewsItemClickListener;
import lib.app.common.base.view.adapter.myshop.ShopEventAdapter;
import lib.app.common.base.view.adapter.myshop.ShopSearchClickListener;
import lib.app.common.base.view.adapter.myshop.TabBadgeListener;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.FavoriteStore;
import net.velnebex.passport.android.model.News;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import org.json.JSONObject;

public class MyShopTabShopEventFragment extends MujiBaseFragment {

    /**
     * Static, so the saved scroll position and offset outlive the view and the fragment instance;
     * only onDestroy resets them to 0.
     */
    public static int scrollPosition;
    public static int scrollOffset;
    public View rootView;
    public FavoriteStoreListModel favoriteStoreLoader;
    public NewsListModel newsLoader;
    public TextView noItemHeaderTextView;
    public TextView noItemTextView;
    public List<News> newsList;
    public RecyclerView recyclerView;
    public ProgressBar loadingProgressBar;
    public LinearLayoutManager layoutManager;
    /**
     * One-based index of the first item the next appended page will add: 20 items gives 21. It is
     * set in populateAdapter and advanced after each appended page.
     */
    public int nextPageStart;
    /**
     * isLoadingMore and isLoadingNews both block the scroll listener from starting another page;
     * isLoadingNews also stays true for cached or empty content so those never page.
     */
    public boolean isLoadingMore;
    public boolean isLoadingNews;
    public boolean noFavoriteStores;
    /**
     * Set when a news item is tapped; the next onResume uses it to hide and refresh badges instead
     * of reloading, then clears it.
     */
    public boolean shouldRefreshOnResume;
    /**
     * Tells newsCallback whether the response extends the current list (range insert) or replaces
     * it (full adapter rebuild).
     */
    public boolean isAppendingPage = false;
    public String fragmentTag;
    /**
     * Mirrored into MainActivity.isInitialLoading by updateLoadingState; true only between the
     * start of a full load in onResume and the first finished outcome.
     */
    public boolean isInitialLoad;

    public MyShopTabShopEventFragment() {
        fragmentTag = MyShopTabShopEventFragment.class.getName();
        isInitialLoad = false;
    }

    public final Trace createViewTrace = e_2.a().b("quadaVexEvent_createView");
    public final Trace newsLoadTrace = e_2.a().b("quadaVexEvent_API_getMujiNewsList");
    public final Trace favoriteStoreTrace = e_2.a().b("quadaVexEvent_API_getFavoriteStoreList");
    public final Trace loadingCompleteTrace = e_2.a().b("quadaVexEvent_loadingComplete");

    /**
     * Both error callbacks fall back to the cached favorite list through handleFavoriteStoreError.
     * onSuccess runs the same three-way choice on fresh data.
     */
    public ApiModel.ResponseListener favoriteStoreCallback = new ApiModel.ResponseListener() {
        @Override
        public void onError(int responseCode) {
            g0.d0();
            handleFavoriteStoreError(MyShopTabShopEventFragment.this);
            favoriteStoreTrace.stop();
        }

        @Override
        public void onApiError(ApiModel<?> apiModel) {
            g0.d0();
            handleFavoriteStoreError(MyShopTabShopEventFragment.this);
            favoriteStoreTrace.stop();
        }

        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();
            List<FavoriteStore> list = favoriteStoreLoader.getFavoriteStores();
            // A null list and an empty list both count as having no favorites.
            noFavoriteStores = list == null || list.size() == 0;
            if (noFavoriteStores) {
                newsList = null;
                populateAdapter();
                isInitialLoad = false;
                // Keeping isLoadingNews true in the empty state stops the scroll listener from
                // requesting news pages.
                isLoadingNews = true;
                updateLoadingState();
                if (isDisplayed() && getActivity() != null &&
                        getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showLoading(false);
                    loadingCompleteTrace.stop();
                }
            } else if (MujiApplication.instance.isHighLoadMode) {
                loadNewsFromCache();
            } else {
                newsLoadTrace.start();
                newsLoader.requestNextPage();
            }
            favoriteStoreTrace.stop();
        }
    };

    @SuppressWarnings("deprecation")
    public ApiModel.ResponseListener newsCallback = new ApiModel.ResponseListener() {
        @Override
        public void onError(int responseCode) {
            g0.d0();
            reloadNewsList(MyShopTabShopEventFragment.this);
            newsLoadTrace.stop();
        }

        @Override
        public void onApiError(ApiModel<?> apiModel) {
            g0.d0();
            reloadNewsList(MyShopTabShopEventFragment.this);
            newsLoadTrace.stop();
        }

        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();
            isLoadingNews = false;
            newsList = newsLoader.getNewsList();
            // Duplicates are removed before the inserted range is measured, so the notified count
            // matches what the adapter will show.
            removeDuplicateNews();

            loadingProgressBar.setVisibility(View.GONE);

            if (isAppendingPage) {
                List<News> tempList = new ArrayList<>();
                // Copies from the zero-based index of the first new item to the end. With
                // nextPageStart 21 and 35 items after the merge, indices 20 to 34 give 15 items;
                // only the count is used.
                for (int i = nextPageStart - 1; i < newsList.size(); i++) {
                    tempList.add(newsList.get(i));
                }

                // The adapter was built over the same list, so reporting the new range is enough
                // to show the appended items without rebuilding or losing scroll position.
                recyclerView.getAdapter().notifyItemRangeInserted(nextPageStart,
                        tempList.size());
                // Moves the page start past the merged list, for example 35 items gives 36, then
                // clears both paging flags so the next bottom scroll can page again.
                nextPageStart = (int) (newsList.size() + 1);
                isAppendingPage = false;
                isLoadingMore = false;
            } else {
                populateAdapter();
            }

            isInitialLoad = false;
            updateLoadingState();
            // The activity's loading overlay is hidden only while this tab is displayed.
            if (isDisplayed() && getActivity() != null &&
                    getActivity() instanceof MainActivity) {
                MainActivity ma =  (MainActivity)getActivity();
                if (ma != null) {
                    ma.showLoading(false);
                    loadingCompleteTrace.stop();
                }
            }
            newsLoadTrace.stop();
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

            // Requests the next page once the list cannot scroll further down, the loader has more
            // pages, no load is running and favorites exist. isLoadingMore is set before the
            // request so repeated onScrolled calls do not start a second one.
            if (!recyclerView.canScrollVertically(1) && newsLoader.hasNextPage && !isLoadingNews && !isLoadingMore && !noFavoriteStores) {
                isLoadingMore = true;
                loadingProgressBar.setVisibility(View.VISIBLE);
                isAppendingPage = true;
                newsLoader.requestNextPage();
            }
        }
    };

    /**
     * Opens ShopSearchFragment inside ModalActivity for result with request code 110. The
     * transition type extra is added only when a Context is available.
     */
    public ShopSearchClickListener searchListener = new ShopSearchClickListener() {
        @Override
        public void onShopSearchClick() {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(),
                        ModalActivity.class);
                intent.putExtra("fragmentClass",
                        ShopSearchFragment.class);
                // トラッキング用
                if(getContext() != null) {
                    intent.putExtra(TransitionType.TRANSITION_TYPE_KEY, getContext().getString(R.string.mp_fmenu));
                }
                startActivityForResult(intent,
                        110);
            }
        }
    };

    public NewsItemClickListener newsItemListener = new NewsItemClickListener() {
        @Override
        public void onNewsItemClick(News news, boolean isAppLink, int itemPosition, int totalItemCount) {
            // Screen tracking needs both docId and publishDate. The article id joins characters 2
            // to 7 of publishDate with docId, so publishDate must be at least 8 characters long.
            if (!TextUtils.isEmpty(news.docId) && !TextUtils.isEmpty(news.publishDate)) {
                TrackingParams trackingParams = new TrackingParams();
                trackingParams.articleId = news.publishDate.substring(2, 8) + "_" + news.docId;
                trackingParams.contributor = getString(R.string.from_muji_article_contributor);
                new ScreenTracker(getContext())
                        .trackScreen(getActivity(),
                           getString(R.string.page_name_from_muji_article) + news.title,
                           trackingParams);
            }
            // MUJIイベントリンクタップのトラッキング
            if (!TextUtils.isEmpty(news.title)) {
                TrackingParams trackingParams = new TrackingParams();
                trackingParams.linkType = getString(R.string.link_o);
                trackingParams.actionValue = getString(R.string.action_value_quadavex_events_store_events);
                trackingParams.pageName = getString(R.string.page_name_from_muji_article) + news.title;
                new ScreenTracker(getContext())
                        .trackEvent(getString(R.string.action_menu_tap), trackingParams);
            }

            // Tells the next onResume to run the badge path rather than reload the list when the
            // user comes back from the web page.
            shouldRefreshOnResume = true;
            // The item's url is passed as both the first and the third argument of showWebPage,
            // with the title between them.
            String tabName = news.url;
            showWebPage(tabName, news.title, tabName);
        }
    };

    /**
     * Makes every badge in the parent tab fragment visible, then hides only this tab's badge.
     */
    public TabBadgeListener parentTabListener = new TabBadgeListener() {
        @Override
        public void onBadgeUpdate() {
            if (getParentFragment() instanceof MyShopTabFragment) {
                MyShopTabFragment parent = (MyShopTabFragment) getParentFragment();
                parent.setAllBadgesVisible(true);
                parent.setBadgeVisible(fragmentTag, false);
            }
        }
    };

    /**
     * Forwards the adapter's loading start and finish to MainActivity's loading overlay; finishing
     * also stops the loading-complete trace.
     */
    public LoadingListener loadingStateListener = new LoadingListener() {
        @Override
        public void onLoadingFinished() {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showLoading(false);
                loadingCompleteTrace.stop();
            }
        }

        @Override
        public void onLoadingStarted() {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showLoading(true);
            }
        }
    };

    /**
     * Static twin of favoriteStoreCallback.onSuccess that uses the cached favorites. A null cache
     * counts as no favorites, an empty cache likewise, and any other cache leads to a cached or
     * network news load.
     */
    public static void handleFavoriteStoreError(MyShopTabShopEventFragment fragment) {
        List<FavoriteStore> list = fragment.favoriteStoreLoader.getCachedFavoriteStores();
        if (list != null) {
            fragment.noFavoriteStores = list.size() == 0;
        } else {
            fragment.noFavoriteStores = true;
        }
        if (fragment.noFavoriteStores) {
            fragment.newsList = null;
            fragment.populateAdapter();
            fragment.isInitialLoad = false;
            fragment.isLoadingNews = true;
            fragment.updateLoadingState();
            if (fragment.isDisplayed() && fragment.getActivity() != null
                    && fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).showLoading(false);
                fragment.loadingCompleteTrace.stop();
            }
        } else if (MujiApplication.instance.isHighLoadMode) {
            fragment.loadNewsFromCache();
        } else {
            fragment.newsLoadTrace.start();
            fragment.newsLoader.requestNextPage();
        }
    }

    /**
     * Clearing isAppendingPage first keeps a later success from taking the append branch after the
     * cache path has rebuilt the whole list.
     */
    public static void reloadNewsList(MyShopTabShopEventFragment fragment) {
        fragment.isAppendingPage = false;
        fragment.loadNewsFromCache();
    }

    /**
     * Turns off this tab's badge in both the host activity and the parent tab fragment when it is
     * present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setBadgeEnabled(fragmentTag, false);
        }
        if (getParentFragment() instanceof MyShopTabFragment) {
            ((MyShopTabFragment) getParentFragment()).setBadgeEnabled(fragmentTag, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so views are looked up and the scroll listener is
        // attached only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_shop_tab_article, container, false);
            noItemHeaderTextView = rootView.findViewById(R.id.my_shop_no_item_header_text_view);
            noItemTextView = rootView.findViewById(R.id.my_shop_no_item_text_view);
            recyclerView = rootView.findViewById(R.id.my_shop_tab_article_recycler);
            loadingProgressBar = rootView.findViewById(R.id.my_shop_tab_article_card_loading);
            recyclerView.addOnScrollListener(scrollListener);
        }
        return rootView;
    }

    /**
     * Resets the shared scroll position so a new instance starts at the top. The loaders are
     * cancelled only if onResume created them; they stay null until a load starts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        scrollPosition = 0;
        scrollOffset = 0;
        if (newsLoader != null) {
            newsLoader.cancel();
        }
        if (favoriteStoreLoader != null) {
            favoriteStoreLoader.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shows this tab's badge again in the parent once the view goes away.
        if (getParentFragment() instanceof MyShopTabFragment) {
            ((MyShopTabFragment) getParentFragment()).setBadgeVisible(fragmentTag, true);
        }
    }

    /**
     * Saves the position value the layout manager reports and the first child's top offset minus
     * the top padding, so populateAdapter can restore both. Saving runs before super.onPause.
     */
    @Override
    public void onPause() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager = manager;
        if (manager != null) {
            scrollPosition = manager.i1();
            View firstChild = recyclerView.getChildAt(0);
            scrollOffset = firstChild != null ? firstChild.getTop() - recyclerView.getPaddingTop() : 0;
        }
        super.onPause();
    }

    /**
     * Starts the view and loading-complete traces, then decides between badge handling only and a
     * full reload. With no parent tab fragment the badge counts as enabled and not visible.
     */
    @Override
    public void onResume() {
        createViewTrace.start();
        loadingCompleteTrace.start();
        r.a().c("view_from_muji_event");
        g0.d0();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            MyShopTabFragment parentFragment = null;
            boolean badgeVisible;
            boolean badgeEnabled;
            if (getParentFragment() instanceof MyShopTabFragment) {
                parentFragment = (MyShopTabFragment) getParentFragment();
                badgeVisible = parentFragment.isBadgeVisible(fragmentTag);
                badgeEnabled = parentFragment.isBadgeEnabled(MyShopTabShopEventFragment.class.getName());
            } else {
                badgeEnabled = true;
                badgeVisible = false;
            }
            // Returning from an article forces this tab's parent badge off and reads its
            // visibility again.
            if (shouldRefreshOnResume) {
                parentFragment.setBadgeVisible(fragmentTag, false);
                badgeVisible = parentFragment.isBadgeVisible(fragmentTag);
            }
            // When the badge is hidden and the activity badge is enabled, a return from an article
            // is pending, or the parent badge is disabled, the list is not reloaded; only
            // returning from an article refreshes the parent's badges. Any other state reloads the
            // list.
            if (!badgeVisible && (activity.isBadgeEnabled(fragmentTag) || shouldRefreshOnResume || !badgeEnabled)) {
                if (shouldRefreshOnResume && parentFragment != null) {
                    parentFragment.refreshBadges(false);
                }
            } else {
                // Each reload makes new loaders with the callbacks wired in before any request is
                // made.
                newsLoader = new NewsListModel(getContext(), "3");
                newsLoader.listener = newsCallback;
                favoriteStoreLoader = new FavoriteStoreListModel(getContext());
                favoriteStoreLoader.listener = favoriteStoreCallback;
                // In high-load mode with no cached news, a message replaces the list and
                // isLoadingNews stays true, so paging never starts.
                if (MujiApplication.instance.isHighLoadMode && newsLoader.getCachedNewsList() == null) {
                    isLoadingNews = true;
                    recyclerView.setVisibility(View.GONE);
                    noItemHeaderTextView.setVisibility(View.VISIBLE);
                    noItemTextView.setText(getString(R.string.my_shop_tab_high_lode_mode_message2));
                    noItemTextView.setVisibility(View.VISIBLE);
                    loadingCompleteTrace.stop();
                } else {
                    // Shows the activity overlay, marks an initial load and requests favorites;
                    // favoriteStoreCallback continues the chain.
                    activity.showLoading(true);
                    isLoadingMore = false;
                    isInitialLoad = true;
                    updateLoadingState();
                    favoriteStoreTrace.start();
                    favoriteStoreLoader.requestFavoriteStores();
                }
                if (getParentFragment() instanceof MyShopTabFragment) {
                    parentFragment = (MyShopTabFragment) getParentFragment();
                    parentFragment.setBadgeVisible(fragmentTag, false);
                }
            }
            // After either branch the return flag is cleared and this tab is marked false in the
            // activity's badge map, and in the parent's map when a parent exists.
            shouldRefreshOnResume = false;
            activity.badgeMap.put(MyShopTabShopEventFragment.class.getName(), Boolean.FALSE);
            if (parentFragment != null) {
                parentFragment.badgeMap.put(MyShopTabShopEventFragment.class.getName(), Boolean.FALSE);
            }
        }
        // The view trace spans only this method body, from the start of onResume up to
        // super.onResume.
        createViewTrace.stop();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a new 4-span grid layout manager and a new adapter on each call. The adapter receives
     * noFavoriteStores and the listeners, so it can draw the empty-favorites state and report
     * clicks and loading.
     */
    public final void populateAdapter() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(4, 2));
        recyclerView.setLayoutManager(gridLayoutManager);
        ShopEventAdapter adapter = new ShopEventAdapter(getContext(), newsList, noFavoriteStores,
                searchListener, newsItemListener, parentTabListener, loadingStateListener);
        recyclerView.setAdapter(adapter);
        List<News> list = newsList;
        if (list != null) {
            // The no-event message appears when the list is empty or null but favorites exist;
            // with no favorites it stays hidden.
            if (list.size() == 0 && !noFavoriteStores) {
                noItemTextView.setText(getString(R.string.my_shop_tab_no_shop_event));
                noItemTextView.setVisibility(View.VISIBLE);
            } else {
                noItemTextView.setVisibility(View.GONE);
            }
            // The cast holds because GridLayoutManager extends LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = scrollPosition;
            // 復元位置は最大 19 までに制限する
            if (position < 20) {
                manager.scrollToPositionWithOffset(position, scrollOffset);
            } else {
                manager.scrollToPositionWithOffset(19, scrollOffset);
            }
            // Sets the next page start one past the current size, for example 20 items gives 21,
            // matching the range arithmetic in newsCallback.
            nextPageStart = newsList.size() + 1;
        } else if (!noFavoriteStores) {
            noItemTextView.setText(getString(R.string.my_shop_tab_no_shop_event));
            noItemTextView.setVisibility(View.VISIBLE);
        } else {
            noItemTextView.setVisibility(View.GONE);
        }
        // Forces the new adapter to bind the full list.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Keeps the first item for each id and drops later ones. Ids are compared after the
     * 6-character prefix is removed, so app_n_123, app_w_123 and 123 all match and only the
     * earliest stays.
     */
    public final void removeDuplicateNews() {
        // 重複チェックする
        // 接頭辞 app_n_ / app_w_ を除いたIDで比較する
        for (int i = 0; i < newsList.size() - 1; i++) {
            String itemId = !newsList.get(i).docId.startsWith("app_n_") && !newsList.get(i).docId.startsWith("app_w_")
                    ? newsList.get(i).docId : newsList.get(i).docId.substring(6);
            // Counts down from the end so that removing index x never shifts an item that has not
            // been checked yet.
            for (int x = newsList.size() - 1; x >  i; x--) {
                if (itemId.equals(!newsList.get(x).docId.startsWith("app_n_") && !newsList.get(x).docId.startsWith("app_w_")
                        ? newsList.get(x).docId : newsList.get(x).docId.substring(6))) {
                    String id = newsList.get(x).docId;
                    g0.d0();
                    newsList.remove(x);
                }
            }
        }
    }

    /**
     * Copies isInitialLoad into the activity. Once the initial load has finished, it also stops
     * the loading-complete trace.
     */
    public final void updateLoadingState() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (!isInitialLoad) {
                activity.isInitialLoading = false;
                loadingCompleteTrace.stop();
            } else {
                activity.isInitialLoading = true;
            }
        }
    }

    @SuppressWarnings("deprecation")
    public final void loadNewsFromCache() {
        isLoadingNews = true;
        loadingProgressBar.setVisibility(View.GONE);
        newsList = newsLoader.getCachedNewsList();
        if (newsList != null) {
            removeDuplicateNews();
        }
        populateAdapter();
        isInitialLoad = false;
        updateLoadingState();
        if (isDisplayed() && getActivity() != null &&
                getActivity() instanceof MainActivity) {
            MainActivity ma =  (MainActivity)getActivity();
            if (ma != null) {
                ma.showLoading(false);
                loadingCompleteTrace.stop();
            }
        }
    }

    @Override
    public void sendScreenView() {}

}
