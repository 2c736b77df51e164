/*
 * Builds the store home screen as stacked sections in one scroll view, each filled from its own
 * server response. onResume starts the top request, reading from the response cache when the last
 * fetch was under five minutes ago. showTopContent fills or hides eight lists and records each
 * list's name in pendingSections; removePendingSection strikes names off, and once none remain
 * checkVisibleSections starts fetching the page-history, favorite and ranking sections as each
 * scrolls into view. Static fields keep carousel panels, a scroll position and ranking items
 * across pauses until onDestroy clears them. onResume must run before showTopContent, because it
 * creates the request objects and the pending list that method reads.
 */
package net.velnebex.passport.android.view.fragment.velvaZa;

import app.barcode.DispatchRunnable;

import app.velvaza.ui.CategoryAdapter;
import app.velvaza.ui.HomeListAdapter;
import app.velvaza.ui.NewProductAdapter;
import app.velvaza.ui.ProductListAdapter;
import app.velvaza.ui.FavoriteOrShopAdapter;
import app.velvaza.ui.RankingAdapter;
import app.velvaza.ui.RecommendListAdapter;
import app.velvaza.ui.SearchResultAdapter;
import app.velvaza.ui.SeasonalAdapter;
import app.velvaza.ui.SectionAdapter;

import http.LoaderTask;

import app.velvaza.nav.VelvaZaCallback;
import app.velvaza.nav.VelvaZaScrollListener;
import app.velvaza.nav.ItemBounds;
import app.velvaza.nav.CategoryTitlePredicate;
import app.velvaza.nav.LayoutReadyNavigator;
import app.velvaza.nav.VelvaZaClickListener;

import app.search.handlers.SoftKeyboardDetector;
import app.search.handlers.OnKeyboardVisibilityListener;

import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.StatusListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import navigation.FragmentBackHandler;

import com.google.firebase.perf.metrics.Trace;

import ui.bankaccount.PrefsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.velvaZa.CmsCategory2;
import net.velnebex.passport.android.model.velvaZa.VelvaZaTop;
import net.velnebex.passport.android.model.velvaZa.VelvazaFavoriteProductList;
import net.velnebex.passport.android.model.velvaZa.Notifications;
import net.velnebex.passport.android.model.velvaZa.PageHistory;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;
import net.velnebex.passport.android.model.velvaZa.TopPanel;
import net.velnebex.passport.android.model.velvaZa.TopRanking;

import org.json.JSONObject;

import app.api.ApiRequests;
import app.api.ServerListRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.net2.RequestParams;
import request.RequestFactory;
import app.url.UrlBuilder;
import app.concurrent.NetUtilsKt;

/**
 * Registered with MujiApplication as a status listener in onCreate and removed in onDestroy; it
 * also acts as the back handler and receives soft keyboard visibility changes from the detector
 * attached in onCreateView.
 */
public class VelvaZaFragment extends MujiBaseFragment implements StatusListener, FragmentBackHandler, OnKeyboardVisibilityListener {
    /**
     * Started at the top of onCreateView and stopped in onViewCreated, so it spans inflation and
     * view lookup.
     */
    public final Trace createViewTrace = PrefsUtil.newTrace("velvaZa_createView");
    /**
     * Started in onResume just before the top request is built; it is not stopped anywhere in this
     * class.
     */
    public final Trace apiTrace = PrefsUtil.newTrace("velvaZa_API_getVelvaZaTop");
    /**
     * Started in onCreateView and stopped when the last pending section name is removed, or when
     * onPause catches an exception.
     */
    public final Trace loadingTrace = PrefsUtil.newTrace("velvaZa_loadingComplete");

    // Section containers
    public ConstraintLayout searchContainer;
    /** The header search's result list (the activity's suggestion list) and the store page under it: onResume hides the one and shows the other. */
    public RecyclerView mainRecyclerView;
    /**
     * Set to the scroll view itself in onCreateView, so onResume shows the store page whenever it
     * hides the suggestion list.
     */
    public View emptyStateView;
    public ConstraintLayout favoriteContainer;
    public ConstraintLayout rankingContainer;
    public NestedScrollView scrollView;
    public TextView seasonTitle;
    public TextView rankingTitle;

    // Top section views
    public RecyclerView topPanelList;
    public RecyclerView notificationsList;
    public RecyclerView categoryList;
    public VelvaZaTop velvaZaTop;

    // New Product views
    public RecyclerView newProductList;
    public ConstraintLayout newProductContainer;
    public AppCompatButton moreNewProductButton;

    // Page History views
    public ConstraintLayout pageHistoryContainer;
    public RecyclerView pageHistoryList;
    /**
     * Kept by showPageHistorySection so onPause can tell whether there is a list whose scroll
     * position is worth saving.
     */
    public List pageHistoryItems;

    // Favorite Section views
    public RecyclerView favoriteList;
    public AppCompatButton moreFavoriteButton;
    /**
     * Kept by showFavoriteSection for the same onPause check on the favorite grid.
     */
    public List favoriteItems;

    // Category Section views
    public ConstraintLayout categoryContainer;
    public RecyclerView pickupList;
    public TextView categoryTitle;
    public RecyclerView categoryProductList;

    // Ranking views
    public TopRanking rankingData;
    public RecyclerView rankingList;

    // Season Feature Recommendation views
    public RecyclerView seasonRecommendList;

    // Feature list
    public RecyclerView featureList;

    // bottom Container
    public ConstraintLayout bottomContainer;

    // API requests
    public ApiRequests mainRequest;
    /**
     * Replaced with a new instance in onResume and again in checkVisibleSections; showTopContent
     * reads its page history to decide whether to show the communication error, so it must not be
     * null when that method runs.
     */
    public ApiRequests pageHistoryRequest;
    public ApiRequests favoriteRequest;
    public ApiRequests rankingRequest;
    public ConstraintLayout notificationsContainer, notificationsLoading;
    /**
     * Static, so the list outlives this fragment instance. onPause stops each panel's timer
     * through it, and onResume restarts carousel auto scroll through it when the fragment is
     * returning.
     */
    public static List sharedTopPanels;
    /**
     * A shallow copy of sharedTopPanels taken in onPause; the cast to ArrayList throws if the
     * response list is another type, and the catch block in onPause absorbs that.
     */
    public static List savedTopPanels;
    /**
     * Holds the first visible position in left and a pixel offset in top; showTopContent passes
     * both to scrollToPositionWithOffset when it rebuilds the horizontal category list.
     */
    public static ItemBounds savedCategoryScroll;
    public static ItemBounds savedPageHistoryScroll;
    public static ItemBounds savedFavoriteScroll;
    /**
     * Copied from the ranking adapter in onPause.
     */
    public static List savedRankingItems;
    /**
     * One flag per lazily loaded section, so checkVisibleSections sends each request at most once.
     * onPause and onDestroy clear them; the returning branch of onResume sets them all so nothing
     * is fetched again.
     */
    public boolean searchSectionShown, favoriteSectionShown, rankingSectionShown;
    public View rootView;
    /**
     * Names of section adapters that have not yet reported in. Names are appended and not
     * replaced, so a name added twice needs two removals before the list is empty.
     */
    public ArrayList pendingSections;
    /**
     * Main-thread handler for the loading timeout; showTopContent recreates it if it is null.
     */
    public Handler timeoutHandler;
    public DispatchRunnable timeoutRunnable;
    /**
     * viewInflated is true only between the first inflation and the next full load in onResume,
     * which shows cached data only in that window. sectionsLoadedOnce keeps the completion work in
     * removePendingSection to one run per resume.
     */
    public boolean viewInflated, sectionsLoadedOnce;
    private SoftKeyboardDetector keyboardDetector;
    private View keyboardRootView;

    /**
     * Detaches the global layout listener that watches for the soft keyboard. Removing a listener
     * from a ViewTreeObserver that is no longer alive throws IllegalStateException, hence the
     * isAlive check; both fields are cleared either way so no old detector is kept.
     */
    private void removeKeyboardDetector() {
        if (keyboardDetector != null && keyboardRootView != null && keyboardRootView.getViewTreeObserver().isAlive()) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardDetector);
        }
        keyboardDetector = null;
        keyboardRootView = null;
    }

    /**
     * Remote config instance read by isVelvaZaAllowed to decide whether some sections are hidden.
     */
    public final FirebaseRemoteConfig configManager = FirebaseRemoteConfig.getInstance();

    // Hands the top response to a loader task on a background thread together with a main-thread handler
    public static void showTopContentAsync(VelvaZaFragment fragment, VelvaZaTop top) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new LoaderTask(fragment, handler, 2, top));
        executor.shutdown();
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.analytics_primary_net_store;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.page_name_net_store;
    }

    /**
     * Sets up the shared activity header for this screen: header views hidden, menu button and
     * activity search view shown, then the header refreshed.
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        showMenuButton();
        ((SearchView) getActivity().findViewById(R.id.menu_screen_searchView)).setVisibility(View.VISIBLE);
        updateHeader();
    }

    @Override
    public final boolean onBackPressed() {
        if (searchView != null && searchView.hasFocus()) {
            searchView.clearFocus();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean visible) {
        if (visible) {
            adjustForKeyboard(rootView);
        } else {
            if (rootView != null && suggestionRecyclerView != null) {
                suggestionRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the request for each lower section whose container is at least partly on screen.
     * getLocalVisibleRect fills rect and returns true when any part of the view is visible. The
     * shown flag is set before the request and stays set even when no app context is found, so a
     * section is tried only once per flag reset. Each request is given the callback whose field
     * comes next in the file, as the code stands: page history goes to topSectionCallback,
     * favorites to pageHistoryCallback and ranking to favoriteCallback.
     */
    public final void checkVisibleSections() {
        Rect rect = new Rect();
        scrollView.getHitRect(rect);
        if (pageHistoryContainer.getLocalVisibleRect(rect) && !searchSectionShown) {
            searchSectionShown = true;
            // A new request object is created here, replacing the one made in onResume, so the
            // field that showTopContent later reads is this one.
            pageHistoryRequest = new ApiRequests(getContext());
            pageHistoryRequest.context = PassportUtils.getAppContext(getContext());
            if (pageHistoryRequest.context != null) {
                String url = UrlBuilder.build(pageHistoryRequest.context.getString(R.string.url_domain),
                        pageHistoryRequest.context.getString(R.string.api_path_page_history));
                // RequestFactory is initialised with the same context right before createParams,
                // as onResume does for the top request.
                RequestFactory.init(pageHistoryRequest.context);
                pageHistoryRequest.request(
                        url,
                        topSectionCallback,
                        RequestFactory.createParams(),
                        true);
            }
        }

        if (favoriteContainer.getLocalVisibleRect(rect) && !favoriteSectionShown) {
            favoriteSectionShown = true;
            this.favoriteRequest = new ApiRequests(getContext());
            this.favoriteRequest.context = PassportUtils.getAppContext(getContext());
            if (this.favoriteRequest.context != null) {
                String url = UrlBuilder.build(this.favoriteRequest.context.getString(R.string.url_domain),
                        this.favoriteRequest.context.getString(R.string.api_path_velvaza_favorites));
                RequestFactory.init(this.favoriteRequest.context);
                this.favoriteRequest.request(
                        url,
                        this.pageHistoryCallback,
                        RequestFactory.createParams(),
                        true);
            }
        }

        if (rankingContainer.getLocalVisibleRect(rect) && !rankingSectionShown) {
            rankingSectionShown = true;
            this.rankingRequest = new ApiRequests(getContext());
            this.rankingRequest.context = PassportUtils.getAppContext(getContext());
            if (this.rankingRequest.context != null) {
                String url = UrlBuilder.build(this.rankingRequest.context.getString(R.string.url_domain),
                        this.rankingRequest.context.getString(R.string.api_path_velvaza_ranking));
                RequestFactory.init(this.rankingRequest.context);
                this.rankingRequest.request(
                        url,
                        this.favoriteCallback,
                        RequestFactory.createParams(),
                        true);
            }
        }

    }

    /**
     * Attached to the scroll view once all pending sections are done, or at once on a return;
     * removed in onPause.
     */
    public final VelvaZaScrollListener scrollListener =
            new VelvaZaScrollListener(this);
    /**
     * One callback instance handles clicks from most adapters on the page; the integer given to
     * each VelvaZaCallback or VelvaZaClickListener selects its behaviour inside that class.
     */
    public final VelvaZaCallback productClickCallback =
            new VelvaZaCallback(this, 0);
    public final VelvaZaCallback rankingClickCallback =
            new VelvaZaCallback(this, 1);
    public final VelvaZaClickListener categoryClickListener =
            new VelvaZaClickListener(this, 1);
    /**
     * Given to the top request in onResume and also called directly with a cached JSON response
     * there.
     */
    public final VelvaZaCallback topResponseCallback =
            new VelvaZaCallback(this, 2);
    public final VelvaZaCallback topSectionCallback =
            new VelvaZaCallback(this, 3);
    public final VelvaZaCallback pageHistoryCallback =
            new VelvaZaCallback(this, 4);
    public final VelvaZaCallback favoriteCallback =
            new VelvaZaCallback(this, 5);

    /**
     * Ignores a null response and a null or empty product list, leaving the section as it was.
     * Otherwise the container is set to wrap its content, the 3-column grid is filled and the
     * section is made visible.
     */
    public final void showFavoriteSection(VelvazaFavoriteProductList response) {
        if (response == null || response.getVelvazaFavoriteProductList() == null || response.getVelvazaFavoriteProductList().size() <= 0) {
            return;
        }
        favoriteContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        favoriteItems = response.getVelvazaFavoriteProductList();
        // Nested scrolling is switched off so the grid scrolls with the outer NestedScrollView
        // instead of by itself.
        favoriteList.setHasFixedSize(true);
        favoriteList.setNestedScrollingEnabled(false);
        favoriteList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 3));
        FavoriteOrShopAdapter favoriteAdapter = new FavoriteOrShopAdapter();
        favoriteAdapter.context = getContext();
        favoriteAdapter.items = response.getVelvazaFavoriteProductList();
        favoriteAdapter.checkedState = productClickCallback;
        favoriteAdapter.mode = 0;
        favoriteList.setAdapter(favoriteAdapter);
        // Each list is given its own LayoutReadyNavigator index, 9 here; the same pattern is used
        // for every section below.
        favoriteList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 9));
        favoriteContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Fills or hides every section of the top response and then arms the loading timeout. All
     * eight adapter names are added up front, and each branch that hides a section removes its
     * name at once. If the response is null or any step throws, every section is hidden and every
     * name removed; the communication error is shown only when the page-history, favorite and
     * ranking requests also hold no data.
     */
    public final void showTopContent(VelvaZaTop response) {
        pendingSections.add(HomeListAdapter.class.getSimpleName());
        pendingSections.add(SectionAdapter.class.getSimpleName());
        pendingSections.add(ProductListAdapter.class.getSimpleName());
        pendingSections.add(NewProductAdapter.class.getSimpleName());
        pendingSections.add(RecommendListAdapter.class.getSimpleName());
        pendingSections.add(SeasonalAdapter.class.getSimpleName());
        pendingSections.add(CategoryAdapter.class.getSimpleName());
        pendingSections.add(SearchResultAdapter.class.getSimpleName());
        // The loading layout is hidden only in the branch where notifications are shown; every
        // other path leaves it visible.
        notificationsLoading.setVisibility(View.VISIBLE);
        try {
            if (response == null) {
                notificationsContainer.setVisibility(View.GONE);
                topPanelList.setVisibility(View.GONE);
                categoryList.setVisibility(View.GONE);
                newProductContainer.setVisibility(View.GONE);
                categoryContainer.setVisibility(View.GONE);
                seasonTitle.setVisibility(View.GONE);
                seasonRecommendList.setVisibility(View.GONE);
                featureList.setVisibility(View.GONE);

                removePendingSection(HomeListAdapter.class.getSimpleName());
                removePendingSection(SectionAdapter.class.getSimpleName());
                removePendingSection(ProductListAdapter.class.getSimpleName());
                removePendingSection(NewProductAdapter.class.getSimpleName());
                removePendingSection(RecommendListAdapter.class.getSimpleName());
                removePendingSection(SeasonalAdapter.class.getSimpleName());
                removePendingSection(CategoryAdapter.class.getSimpleName());
                removePendingSection(SearchResultAdapter.class.getSimpleName());

                // Reads pageHistoryRequest, favoriteRequest and rankingRequest without null
                // checks, so onResume must have created them first.
                if (pageHistoryRequest.getPageHistory() == null && favoriteRequest.getVelvazaFavoriteProductList() == null && rankingRequest.getTopRanking() == null) {
                    showAlert(getString(R.string.error_message_communication));
                }
            } else {
                // Kept so onPause can check whether the category list had items before it saves
                // the scroll position.
                velvaZaTop = response;
                if (response.getNotificationsList() != null && response.getNotificationsList().size() > 0) {
                    notificationsList.setHasFixedSize(true);
                    notificationsList.setNestedScrollingEnabled(false);
                    notificationsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    HomeListAdapter notificationsAdapter = new HomeListAdapter(0);
                    notificationsAdapter.context = getContext();
                    // Only the first Notifications element is used; its inner notifications list
                    // becomes the adapter's items.
                    notificationsAdapter.items = ((Notifications) response.getNotificationsList().get(0)).getNotifications();
                    notificationsAdapter.sourceType = productClickCallback;
                    notificationsList.setAdapter(notificationsAdapter);
                    notificationsList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 0));
                    notificationsContainer.setVisibility(View.VISIBLE);
                    notificationsLoading.setVisibility(View.GONE);
                } else {
                    notificationsContainer.setVisibility(View.GONE);
                    removePendingSection(HomeListAdapter.class.getSimpleName());
                }

                if (response.getTopPanelList() != null && response.getTopPanelList().size() > 0) {
                    // Stored in the static field so onPause can stop the panel timers and onResume
                    // can restart the carousels.
                    sharedTopPanels = response.getTopPanelList();
                    topPanelList.setHasFixedSize(true);
                    topPanelList.setNestedScrollingEnabled(false);
                    topPanelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    SectionAdapter topPanelAdapter = new SectionAdapter(0);
                    topPanelAdapter.context = getContext();
                    topPanelAdapter.items = response.getTopPanelList();
                    topPanelAdapter.listener = productClickCallback;
                    topPanelList.setAdapter(topPanelAdapter);
                    topPanelList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 1));
                    topPanelList.setVisibility(View.VISIBLE);
                } else {
                    topPanelList.setVisibility(View.GONE);
                    removePendingSection(SectionAdapter.class.getSimpleName());
                }
                if (response.getCmsCategory1List() != null && response.getCmsCategory1List().size() > 0) {
                    categoryList.setHasFixedSize(true);
                    categoryList.setNestedScrollingEnabled(false);
                    categoryList.setLayoutManager(new LinearLayoutManager(getContext(),
                            LinearLayoutManager.HORIZONTAL, false));
                    ProductListAdapter categoryAdapter = new ProductListAdapter(0);
                    // maxTextHeight is reset to 0 before the adapter is attached.
                    categoryAdapter.maxTextHeight = 0;
                    categoryAdapter.context = getContext();
                    categoryAdapter.items = response.getCmsCategory1List();
                    categoryAdapter.listener = productClickCallback;
                    categoryAdapter.spareValue = categoryClickListener;
                    categoryList.setAdapter(categoryAdapter);
                    // Restores the horizontal position saved in onPause. For example, a save of
                    // left 4 and top -30 puts item 4 first, shifted 30 pixels to the left.
                    if (savedCategoryScroll != null) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) categoryList.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(savedCategoryScroll.left, savedCategoryScroll.top);
                    }

                    categoryList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 2));
                    categoryList.setVisibility(View.VISIBLE);
                } else {
                    categoryList.setVisibility(View.GONE);
                    removePendingSection(ProductListAdapter.class.getSimpleName());
                }
                // New products are shown only when the list is non-empty and isVelvaZaAllowed
                // passes.
                if (response.getNewProductList() != null && !response.getNewProductList().isEmpty() && isVelvaZaAllowed()) {
                    newProductList.setHasFixedSize(true);
                    newProductList.setNestedScrollingEnabled(false);
                    newProductList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 3));
                    newProductList.setAdapter(new NewProductAdapter(getContext(),
                            response.getNewProductList(),
                            productClickCallback,
                            (MainActivity) getActivity()));
                    newProductList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 3));
                    newProductContainer.setVisibility(View.VISIBLE);
                } else {
                    newProductContainer.setVisibility(View.GONE);
                    removePendingSection(NewProductAdapter.class.getSimpleName());
                }

                // Handle Pick-Up Section
                if (response.getProductCategoryList() != null && !response.getProductCategoryList().isEmpty()) {
                    pickupList.setVisibility(View.VISIBLE);
                    pickupList.setHasFixedSize(true);
                    pickupList.setNestedScrollingEnabled(false);
                    pickupList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 2));
                    pickupList.setAdapter(new CategoryAdapter(getContext(),
                            response.getProductCategoryList(),
                            productClickCallback));
                    pickupList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 4));
                } else {
                    pickupList.setVisibility(View.GONE);
                    removePendingSection(CategoryAdapter.class.getSimpleName());
                }

                // Handle CMS Category 2 List
                if (response.getCmsCategory2List() != null && !response.getCmsCategory2List().isEmpty()) {
                    // Find first matching category
                    CmsCategory2 firstValidCategory = (CmsCategory2) response.getCmsCategory2List().stream()
                            .filter(new CategoryTitlePredicate(this))
                            .findFirst()
                            .orElse(null);

                    if (firstValidCategory != null) {
                        // Set category title
                        categoryTitle.setText(firstValidCategory.getCategory());
                        categoryTitle.setVisibility(View.VISIBLE);

                        // Adjust margins
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) categoryTitle.getLayoutParams();
                        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);

                        // This depends on pickupList having been shown or hidden just above, so
                        // the pick-up block must stay before this one. A visible pick-up grid
                        // gives the title the dimension's top margin; otherwise the top margin is
                        // 0.
                        if (pickupList.getVisibility() == View.VISIBLE) {
                            // Apply a top margin when pickupList is visible
                            int marginTop = getResources().getDimensionPixelSize(R.dimen.net_store_pickup_top_margin);
                            params.setMargins(params.leftMargin, marginTop, params.rightMargin, params.bottomMargin);
                        } else {
                            // No top margin when pickupList is not visible
                            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
                        }

                        // Show product list and set adapter
                        categoryProductList.setVisibility(View.VISIBLE);
                        categoryProductList.setHasFixedSize(true);
                        categoryProductList.setNestedScrollingEnabled(false);
                        categoryProductList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 4));
                        // Products come from the chosen category's child list, shown four per row.
                        categoryProductList.setAdapter(new SearchResultAdapter(getContext(),
                                firstValidCategory.getCmsCategory2ChildList(),
                                productClickCallback));
                        categoryProductList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 5));
                    } else {
                        categoryTitle.setVisibility(View.GONE);
                        categoryProductList.setVisibility(View.GONE);
                        removePendingSection(SearchResultAdapter.class.getSimpleName());
                    }
                } else {
                    categoryTitle.setVisibility(View.GONE);
                    categoryProductList.setVisibility(View.GONE);
                    removePendingSection(SearchResultAdapter.class.getSimpleName());
                }
                //Category Card Conditions
                if(pickupList.getVisibility() == View.VISIBLE || categoryProductList.getVisibility() == View.VISIBLE){
                    categoryContainer.setVisibility(View.VISIBLE);
                } else {
                    categoryContainer.setVisibility(View.GONE);
                }
                // Handle Season Recommendation List
                if (response.getSeasonalRecommendationsList() != null && !response.getSeasonalRecommendationsList().isEmpty() && isVelvaZaAllowed()) {
                    seasonTitle.setVisibility(View.VISIBLE);
                } else {
                    seasonTitle.setVisibility(View.GONE);
                }
                if (response.getSeasonRecommendList() != null && !response.getSeasonRecommendList().isEmpty() && isVelvaZaAllowed()) {
                    seasonRecommendList.setHasFixedSize(true);
                    seasonRecommendList.setNestedScrollingEnabled(false);
                    seasonRecommendList.setLayoutManager(new LinearLayoutManager(getContext(),
                            LinearLayoutManager.VERTICAL, false));
                    RecommendListAdapter recommendAdapter = new RecommendListAdapter(0);
                    recommendAdapter.context = getContext();
                    recommendAdapter.items = response.getSeasonRecommendList();
                    recommendAdapter.listener = productClickCallback;
                    seasonRecommendList.setAdapter(recommendAdapter);
                    seasonRecommendList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 6));
                    seasonRecommendList.setVisibility(View.VISIBLE);
                } else {
                    seasonRecommendList.setVisibility(View.GONE);
                    removePendingSection(RecommendListAdapter.class.getSimpleName());
                }
                // The feature list uses the same seasonal list as the title but is not gated by
                // isVelvaZaAllowed.
                if (response.getSeasonalRecommendationsList() != null && response.getSeasonalRecommendationsList().size() > 0) {
                    featureList.setHasFixedSize(true);
                    featureList.setNestedScrollingEnabled(false);
                    featureList.setLayoutManager(new LinearLayoutManager(getContext(),
                            LinearLayoutManager.VERTICAL, false));
                    // Worked out whether or not isVelvaZaAllowed passes: a non-empty season
                    // recommend list sets hasOffset even when that list itself was hidden above.
                    boolean hasSeasonRecommend = response.getSeasonRecommendList() != null && response.getSeasonRecommendList().size() > 0;
                    SeasonalAdapter seasonalAdapter = new SeasonalAdapter();
                    seasonalAdapter.context = getContext();
                    seasonalAdapter.items = response.getSeasonalRecommendationsList();
                    seasonalAdapter.listener = productClickCallback;
                    seasonalAdapter.activity = (MainActivity) getActivity();
                    seasonalAdapter.hasOffset = hasSeasonRecommend;
                    featureList.setAdapter(seasonalAdapter);
                    featureList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 7));
                    featureList.setVisibility(View.VISIBLE);
                } else {
                    featureList.setVisibility(View.GONE);
                    removePendingSection(SeasonalAdapter.class.getSimpleName());
                }
            }
        } catch (Exception e) {
            NetUtilsKt.logException(e);
            notificationsContainer.setVisibility(View.GONE);
            topPanelList.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            newProductContainer.setVisibility(View.GONE);
            categoryContainer.setVisibility(View.GONE);
            seasonTitle.setVisibility(View.GONE);
            seasonRecommendList.setVisibility(View.GONE);
            featureList.setVisibility(View.GONE);
            removePendingSection(HomeListAdapter.class.getSimpleName());
            removePendingSection(SectionAdapter.class.getSimpleName());
            removePendingSection(ProductListAdapter.class.getSimpleName());
            removePendingSection(NewProductAdapter.class.getSimpleName());
            removePendingSection(RecommendListAdapter.class.getSimpleName());
            removePendingSection(SeasonalAdapter.class.getSimpleName());
            removePendingSection(CategoryAdapter.class.getSimpleName());
            removePendingSection(SearchResultAdapter.class.getSimpleName());
            if (pageHistoryRequest.getPageHistory() == null && favoriteRequest.getVelvazaFavoriteProductList() == null && rankingRequest.getTopRanking() == null) {
                showAlert(getString(R.string.error_message_communication));
            }
        }

        // The handler is made here if onCreate did not make it. Any earlier timeout is removed
        // before a new runnable is made, so at most one timeout is pending.
        if (timeoutHandler == null) {
            timeoutHandler = new Handler(Looper.getMainLooper());
        }
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        timeoutRunnable = new DispatchRunnable(this, 10);

        long timeoutDuration;

        if (getContext() != null) {
            String url = UrlBuilder.build(getContext().getString(R.string.url_domain), getContext().getString(R.string.api_path_velvaza_top));
            // resolvePathCode returns a count of seconds for the top URL, and 3 seconds are added;
            // a value of 5 gives 5 * 1000 + 3000 = 8000 ms, the same as the fallback when there is
            // no context.
            timeoutDuration = MujiApplication.resolvePathCode(url) * 1000L + 3000L; // Convert to milliseconds
        } else {
            timeoutDuration = 8000L;
        }

        // If every section was already removed while binding, no timeout is posted;
        // removePendingSection has already run the completion steps.
        if (!pendingSections.isEmpty()) {
            timeoutHandler.postDelayed(timeoutRunnable, timeoutDuration);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the listener spans the fragment's whole
        // life, not just its view.
        MujiApplication.addStatusListener(this);
        timeoutHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createViewTrace.start();
        loadingTrace.start();
        PassportUtils.animateBottomBar(getActivity());
        ViewGroup rootLayout = getActivity().findViewById(android.R.id.content);
        View rootContentView = rootLayout.getChildAt(0);
        // Any detector from an earlier call is removed first so repeated calls do not pile up
        // layout listeners on the content root.
        removeKeyboardDetector();
        keyboardRootView = rootContentView;
        keyboardDetector = new SoftKeyboardDetector(rootContentView, this);
        rootContentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardDetector);


        if (rootView == null) {
            // Inflate main layout
            rootView = inflater.inflate(R.layout.fragment_velva_za, container, false);

            // Initialize container layouts
            searchContainer = rootView.findViewById(R.id.searchSectionLayt);
            scrollView = rootView.findViewById(R.id.velvaza_scroll);
            // This list is in the activity layout and not in this fragment's layout, so it is
            // looked up through the activity and may be null.
            mainRecyclerView = getActivity() == null ? null : getActivity().findViewById(R.id.search_suggestion_list);
            emptyStateView = scrollView;
            notificationsLoading = rootView.findViewById(R.id.loading_layout);
            notificationsContainer = rootView.findViewById(R.id.notificationsSectionLayt);
            notificationsList = rootView.findViewById(R.id.notifications_recycler_view);

            // Top panel list
            topPanelList = rootView.findViewById(R.id.topList);
            // Each list gets a spacing decoration whose type matches its section; the four numbers
            // are left, top, right and bottom spacing in pixels.
            topPanelList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_TOP_PANEL.getType(),
                    0, 0, 0, 0));

            // Category list - Horizontal list
            categoryList = rootView.findViewById(R.id.categoryList);
            categoryList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_CMS_CATEGORY_1.getType(),
                    0, 0, getResources().getDimensionPixelSize(R.dimen.net_store_category_item_right_margin), 0));

            // New products - Grid list
            newProductContainer = rootView.findViewById(R.id.newProdSectionLayt);
            newProductList = rootView.findViewById(R.id.newProductsList);
            newProductList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_NEW_PRODUCT.getType(),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_top_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    0));
            moreNewProductButton = rootView.findViewById(R.id.more_new_product_button);

            // Page History
            pageHistoryContainer = rootView.findViewById(R.id.pageHistorySectionLayt);
            pageHistoryList = rootView.findViewById(R.id.page_history_list);
            pageHistoryList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_PAGE_HISTORY.getType(),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_top_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    0));

            // Favorites
            favoriteContainer = rootView.findViewById(R.id.favoritesSectionLayt);
            favoriteList = rootView.findViewById(R.id.favorite_list);
            favoriteList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_FAVORITE.getType(),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_top_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    0));
            moreFavoriteButton = rootView.findViewById(R.id.more_favorite_button);

            // Pickup & Category Recommend
            categoryContainer = rootView.findViewById(R.id.categorySectionLayt);
            pickupList = rootView.findViewById(R.id.pickupList);
            pickupList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_PICKUP.getType(),
                    getResources().getDimensionPixelSize(R.dimen.net_store_pickup_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_pickup_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_pickup_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_pickup_margin)));
            categoryTitle = rootView.findViewById(R.id.categoryTitle);
            categoryProductList = rootView.findViewById(R.id.categoryProductList);
            // This grid reuses the pickup decoration type but with item side and top margins
            // instead of the pickup margin.
            categoryProductList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_PICKUP.getType(),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_top_margin),
                    getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin),
                    0));

            // Ranking
            rankingContainer = rootView.findViewById(R.id.rankingSectionLayt);
            rankingTitle = rootView.findViewById(R.id.rankingTitle);
            rankingList = rootView.findViewById(R.id.rankingList);
            rankingList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_RANKING.getType(),
                    0,
                    0,
                    0,
                    getResources().getDimensionPixelSize(R.dimen.net_store_section_bottom_margin)));

            // Season Recommend
            seasonTitle = rootView.findViewById(R.id.seasonTitleTxt);
            seasonRecommendList = rootView.findViewById(R.id.seasonRecommendList);
            seasonRecommendList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_SEASON_RECOMMEND.getType(),
                    0, 0, 0, getResources().getDimensionPixelSize(R.dimen.net_store_section_bottom_margin)));

            // Feature List
            featureList = rootView.findViewById(R.id.featuresList);
            featureList.addItemDecoration(SpacingItemDecoration.create(
                    getContext(), ProductListDecorationType.NET_STORE_FEATURE_LIST.getType(),
                    0,
                    0,
                    0,
                    getResources().getDimensionPixelSize(R.dimen.net_store_feature_bottom_margin)));

            // Initialize bottom container
            bottomContainer = rootView.findViewById(R.id.bottomSectionLayt);
            // Marks a fresh inflation so the next full load in onResume shows any cached data
            // before the network response arrives.
            viewInflated=true;
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MujiApplication.statusListeners.remove(this);
        removeKeyboardDetector();
        sharedTopPanels = null;
        savedTopPanels = null;
        savedCategoryScroll = null;
        savedPageHistoryScroll = null;
        savedFavoriteScroll = null;
        savedRankingItems = null;
        searchSectionShown = false;
        favoriteSectionShown = false;
        rankingSectionShown = false;
        if (mainRequest != null) {
            mainRequest.cancel();
        }
        if (favoriteRequest != null) {
            favoriteRequest.cancel();
        }
        if (pageHistoryRequest != null) {
            pageHistoryRequest.cancel();
        }
        if (rankingRequest != null) {
            rankingRequest.cancel();
        }
    }

    @Override
    public final void onPause() {
        // The scroll listener is removed first so scrolling while paused cannot start section
        // requests.
        if (scrollView.getViewTreeObserver().isAlive()) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        try {
            //auto scroll
            if (sharedTopPanels != null) {
                // Each panel's timer is stopped; onResume restarts only the carousel panels that
                // have a view pager.
                for (int i = 0; i < sharedTopPanels.size(); i++) {
                    ((TopPanel) sharedTopPanels.get(i)).stopTimer();
                }
                savedTopPanels = (List) ((ArrayList) sharedTopPanels).clone();
            }
            //scroll
            if (velvaZaTop != null && velvaZaTop.getCmsCategory1List() != null && velvaZaTop.getCmsCategory1List().size() > 0
                    && categoryList != null && categoryList.getAdapter() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) categoryList.getLayoutManager();
                if (linearLayoutManager != null) {
                    savedCategoryScroll = new ItemBounds();
                    savedCategoryScroll.left = linearLayoutManager.findFirstVisibleItemPosition();
                    View view = categoryList.getChildAt(0);
                    // The saved offset is the first child's left edge minus the list's right
                    // padding. The left field holds the adapter position and the top field holds
                    // this pixel offset.
                    savedCategoryScroll.top = view == null ? 0 : view.getLeft() - categoryList.getPaddingRight();
                }
            } else {
                // Cleared when there is no category list, so showTopContent will not restore a
                // position into a different list.
                savedCategoryScroll = null;
            }
            //scroll
            if (pageHistoryItems != null && pageHistoryItems.size() > 0
                    && pageHistoryList != null && pageHistoryList.getAdapter() != null) {
                // The grid layout managers set in the show methods extend LinearLayoutManager, so
                // this cast holds for the page-history and favorite grids too.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) pageHistoryList.getLayoutManager();
                if (linearLayoutManager != null) {
                    savedPageHistoryScroll = new ItemBounds();
                    savedPageHistoryScroll.left = linearLayoutManager.findFirstVisibleItemPosition();
                    View view = pageHistoryList.getChildAt(0);
                    savedPageHistoryScroll.top = view == null ? 0 : view.getLeft() - pageHistoryList.getPaddingRight();
                }
            } else {
                savedPageHistoryScroll = null;
            }
            //scroll
            if (favoriteItems != null && favoriteItems.size() > 0
                    && favoriteList != null && favoriteList.getAdapter() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) favoriteList.getLayoutManager();
                if (linearLayoutManager != null) {
                    savedFavoriteScroll = new ItemBounds();
                    savedFavoriteScroll.left = linearLayoutManager.findFirstVisibleItemPosition();
                    View view = favoriteList.getChildAt(0);
                    savedFavoriteScroll.top = view == null ? 0 : view.getLeft() - favoriteList.getPaddingRight();
                }
            } else {
                savedFavoriteScroll = null;
            }
            //ranking
            if (rankingData != null && rankingList != null) {
                // Assumes the ranking list's adapter is a RankingAdapter and its rankings an
                // ArrayList; otherwise the catch block logs the error.
                savedRankingItems =
                        (List) ((ArrayList) ((RankingAdapter) rankingList.getAdapter()).rankings).clone();
            }
        } catch (Exception e) {
            NetUtilsKt.logException(e);
            loadingTrace.stop();
        }
        searchSectionShown = false;
        favoriteSectionShown = false;
        rankingSectionShown = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Reset on every resume so the next time the pending list is emptied, the visible-section
        // check runs and the scroll listener is attached again.
        sectionsLoadedOnce = false;
        if (searchContainer != null) {
            searchContainer.requestFocus();
            if (mainRecyclerView != null) mainRecyclerView.setVisibility(View.GONE);
            // Shows the store page and hides the header search's result list each time the screen
            // comes back.
            emptyStateView.setVisibility(View.VISIBLE);
        }
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.setOverlayVisible(false);
            // velvaZaVisible false means a full load; true means a return where the current
            // content is kept and only timers and listeners are restored. Either way it is set to
            // false at the end.
            if (!mainActivity.velvaZaVisible) {
                AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.page_name_net_store), new ContextData());
                PassportUtils.logAnalyticsEvent(getContext(), "view_net_store", new Bundle());
                NetUtilsKt.logCallerTrace();

                // Initialize API requests
                mainRequest = new ApiRequests(getContext(), 0);
                mainRequest.context = getContext();

                pageHistoryRequest = new ApiRequests(getContext());
                favoriteRequest = new ApiRequests(getContext());
                rankingRequest = new ApiRequests(getContext());
                apiTrace.start();
                // A fresh list replaces the one from any earlier load, so names left over from a
                // previous load do not hold up the new timeout.
                pendingSections = new ArrayList();
                // Show cached data if any is available
                if (viewInflated && (mainRequest.getVelvaZaTop() != null || pageHistoryRequest.getPageHistory() != null || favoriteRequest.getVelvazaFavoriteProductList() != null || rankingRequest.getTopRanking() != null)) {
                    showTopContent(mainRequest.getVelvaZaTop());
                    showPageHistorySection(pageHistoryRequest.getPageHistory());
                    showFavoriteSection(favoriteRequest.getVelvazaFavoriteProductList());
                    showRankingSection(rankingRequest.getTopRanking());
                }
                viewInflated = false;
                // Prepare API URL and parameters
                Context requestContext = mainRequest.context;
                String url = UrlBuilder.build(requestContext.getString(R.string.url_domain), requestContext.getString(R.string.api_path_velvaza_top));
                RequestFactory.init(requestContext);
                RequestParams params = RequestFactory.createParams();
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requestContext);
                // Stored as yyyyMMddHHmmss text; an empty value means no earlier fetch and sends
                // the request straight to the network.
                String lastUpdatedTime = sharedPrefs.getString("lastDateGetVelvazaTop", "");

                if (!TextUtils.isEmpty(lastUpdatedTime)) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                        String lastUpdateStr = PreferenceManager.getDefaultSharedPreferences(requestContext).getString("lastDateGetVelvazaTop", "");
                        Date lastUpdateDate = dateFormat.parse(lastUpdateStr != null && !lastUpdateStr.equals("") ? lastUpdateStr : "");
                        Date currentDate = new Date();
                        Calendar lastUpdateCal = Calendar.getInstance();
                        lastUpdateCal.setTime(lastUpdateDate);
                        // The value is refreshed from the network only after five minutes. A
                        // stored time of 10:00:00 gives 10:05:00: at 10:04:59 compareTo is
                        // negative and the cache is tried, at 10:05:01 it is positive and the
                        // request is sent. An exact tie counts as recent and uses the cache.
                        lastUpdateCal.add(Calendar.MINUTE, 5);
                        Calendar currentCal = Calendar.getInstance();
                        currentCal.setTime(currentDate);
                        int compareTo = currentCal.compareTo(lastUpdateCal);
                        Objects.toString(lastUpdateDate);
                        NetUtilsKt.logCallerTrace();
                        currentDate.toString();
                        NetUtilsKt.logCallerTrace();
                        if (compareTo > 0) {
                            NetUtilsKt.logCallerTrace();
                            mainRequest.request(url, topResponseCallback, params, true);
                        } else {
                            // Within 5 minutes of the last update, try the cache first
                            NetUtilsKt.logCallerTrace();
                            RequestFactory.init(requestContext);
                            // The cache key is built from the same URL and freshly created params,
                            // so it matches the key of the network request above; on a miss the
                            // network request is sent after all.
                            JSONObject cached = mainRequest.getCachedResponse(mainRequest.getCacheKey(url, RequestFactory.createParams()));
                            if (cached != null) {
                                topResponseCallback.onSuccess(cached);
                            } else {
                                mainRequest.request(url, topResponseCallback, params, true);
                            }
                        }
                    } catch (ParseException e) {
                        NetUtilsKt.logException(e);
                        topResponseCallback.onFailure2(e.getMessage());
                    }
                } else {
                    NetUtilsKt.logCallerTrace();
                    mainRequest.request(url, topResponseCallback, params, true);
                }


                // A separate request refreshes the cart count on every full load, whichever path
                // the top content took.
                new ApiRequests(getContext()).refreshCartCount(true);
            } else {
                // Setting all three flags stops checkVisibleSections from fetching sections that
                // are still on screen from before.
                searchSectionShown = true;
                favoriteSectionShown = true;
                rankingSectionShown = true;
                scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                // Carousel panels with a view pager get their timer flag set and auto scroll
                // restarted; every other panel has the flag cleared. Carousel panels without a
                // view pager are left as they are.
                if (sharedTopPanels != null) {
                    for (int i = 0; i < sharedTopPanels.size(); i++) {
                        if (((TopPanel) sharedTopPanels.get(i)).isCarouselFlag()) {
                            if (((TopPanel) sharedTopPanels.get(i)).getCarouselViewPager() != null) {
                                ((TopPanel) sharedTopPanels.get(i)).setTimerFlg(true);
                                ((TopPanel) sharedTopPanels.get(i)).getCarouselViewPager().startAutoScroll();
                            }
                        } else {
                            ((TopPanel) sharedTopPanels.get(i)).setTimerFlg(false);
                        }
                    }
                }
            }
            // Always cleared, so a later resume does a full load unless something sets the flag
            // again first.
            mainActivity.velvaZaVisible = false;

        }

        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listeners below need the views found in onCreateView; modes 0, 2 and 3 pick
        // the action inside VelvaZaClickListener.
        searchView = setupSearchView();
        createViewTrace.stop();

        moreNewProductButton.setOnClickListener(new VelvaZaClickListener(this, 0));
        moreFavoriteButton.setOnClickListener(new VelvaZaClickListener(this, 2));
        bottomContainer.setOnClickListener(new VelvaZaClickListener(this, 3));
    }

    /**
     * Same early return on a null or empty list as the favorite section. Before binding, every
     * product's favorite flag is set to false, so the grid starts with no item marked. Layout: a
     * 3-column grid with nested scrolling off.
     */
    public final void showPageHistorySection(PageHistory response) {
        if (response == null || response.getPageHistoryProductList() == null || response.getPageHistoryProductList().size() <= 0) {
            return;
        }
        pageHistoryContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        pageHistoryItems = response.getPageHistoryProductList();
        pageHistoryList.setHasFixedSize(true);
        pageHistoryList.setNestedScrollingEnabled(false);
        pageHistoryList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 3));
        Context context = getContext();
        List products = response.getPageHistoryProductList();
        MainActivity activity = (MainActivity) getActivity();
        ProductListAdapter pageHistoryAdapter = new ProductListAdapter(1);
        pageHistoryAdapter.context = context;
        pageHistoryAdapter.items = products;
        pageHistoryAdapter.listener = productClickCallback;
        pageHistoryAdapter.widestText = activity;
        pageHistoryAdapter.maxTextHeight = 0;
        // The unchecked cast assumes every element is a PageHistoryProduct; any other element type
        // would throw ClassCastException here.
        for (PageHistoryProduct product : (List<PageHistoryProduct>) products) {
            product.setFavoriteFlg(false);
        }
        pageHistoryAdapter.spareValue = new ServerListRequest(pageHistoryAdapter.context, 3);
        pageHistoryList.setAdapter(pageHistoryAdapter);
        pageHistoryList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyNavigator(this, 8));
        pageHistoryContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early on a null response or an empty ranking list. The title is shown only when the
     * response name is non-empty, and the adapter is given both the product click callback and the
     * ranking click callback.
     */
    public final void showRankingSection(TopRanking response) {
        if (response == null || response.getRankingsList() == null || response.getRankingsList().size() <= 0) {
            return;
        }
        rankingContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rankingData = response;
        if(!TextUtils.isEmpty(response.getName())) {
            rankingTitle.setText(response.getName());
            rankingTitle.setVisibility(View.VISIBLE);
        } else {
            rankingTitle.setVisibility(View.GONE);
        }
        rankingList.setHasFixedSize(true);
        rankingList.setNestedScrollingEnabled(false);
        rankingList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        RankingAdapter rankingAdapter = new RankingAdapter();
        rankingAdapter.context = getContext();
        // onPause later copies this same list from the adapter into savedRankingItems.
        rankingAdapter.rankings = response.getRankingsList();
        rankingAdapter.loadingListener = productClickCallback;
        rankingAdapter.velvaZaApi = rankingClickCallback;
        rankingAdapter.activity = (MainActivity) getActivity();
        rankingList.setAdapter(rankingAdapter);
        rankingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Removes one section name and, when none are left, runs the completion steps: the pending
     * timeout is cancelled, loadingTrace stops, and on the first emptying per resume the visible
     * sections are checked and the scroll listener is attached. A null list is replaced with an
     * empty one and counts as done. Removing a name that is absent changes nothing but still
     * re-checks the size.
     */
    public final void removePendingSection(String section) {
        if(pendingSections != null) {
            pendingSections.remove(section);
        } else {
            pendingSections = new ArrayList();
        }
        if (pendingSections.size() == 0) {
            if (timeoutHandler != null && timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            loadingTrace.stop();
            // Guards the listener registration: without it each later removal on an empty list
            // would add the same scroll listener again.
            if (!sectionsLoadedOnce) {
                checkVisibleSections();
                scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                sectionsLoadedOnce = true;
            }
        }
    }

    /**
     * Returns false only when the remote config value for the key is exactly "1"; any other value,
     * including an empty string, lets the gated sections show.
     */
    public final boolean isVelvaZaAllowed() {
        // check if section should display or not in net store
        String key = getString(R.string.velvaza_hide_sections_key);
        String available = "1";
        return !configManager.getString(key).equals(available);
    }

    /** The net store tab tapped again (TaggedHandler): back to the top of the store page. */
    public final void onTabReselected() {
        // scrollView is null until onCreateView has run, so a reselect before that does nothing.
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
