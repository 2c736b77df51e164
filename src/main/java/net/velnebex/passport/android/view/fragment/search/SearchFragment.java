package net.velnebex.passport.android.view.fragment.search;

import touch.FragmentTouchListener;

import adapter.RecentCategoriesAdapter;
import app.velvaza.ui.SearchResultAdapter;

import app.home.list.MultiTypeAdapter;

import task.BackgroundTask;

import callback.FragmentCallback;

import timer.FragmentTimerTask;

import searchlistener.ViewClickListener;
import searchlistener.KeyboardLayoutListener;
import searchlistener.KeyboardVisibilityListener;
import app.search.handlers.ShortcutClickListener;
import searchlistener.ButtonClickListener;
import searchlistener.LayoutListener;
import searchlistener.ScrollRunnable;
import searchlistener.SearchCallback;
import app.search.handlers.SearchFocusListener;

import app.handler3.AdobeAnalyticsTracker;
import util.BackPressListener;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.handler3.TransitionSource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import searchaction.SearchClearListener;

import com.google.firebase.perf.metrics.Trace;

import perf.TraceFactory;

import url.UrlBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import navigation.BottomNavigation;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.CategoryFeaturedKeyword;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.search.ProductCategoryItems;
import net.velnebex.passport.android.model.search.RecentCategories;
import net.velnebex.passport.android.model.search.Shortcuts;

import org.json.JSONObject;

import analytics.AnalyticsLogger;

import app.api.ApiRequests;
import app.api.ServerListRequest;

import app.net2.RequestParams;

import request.RequestFactory;

import logging.Logger;

/**
 * This is the search tab screen. onResume loads categories, category items, featured keywords and
 * recent categories, and shows a progress circle until the tracked loads finish. The visible
 * sections switch between initial, keyword and result states according to the query and the
 * keyboard.
 */
public class SearchFragment
        extends MujiBaseFragment
        implements BackPressListener, SearchClearListener, KeyboardVisibilityListener {

    // Screen the search was opened from (TransitionSource type)
    public static int transitionSource;

    // ---------------------------------------------

    public RecyclerView categoryItemsRecyclerView;
    public ConstraintLayout searchMessageLayout;
    public RelativeLayout lastProductsLayout;
    public RecyclerView recentCategoriesRecyclerView;
    public ViewGroup container;
    public RelativeLayout recentCategoriesLayout;
    public NestedScrollView scrollView;
    public AppCompatButton showMoreButton;
    public ConstraintLayout noDataLayout;
    public List recentCategories;
    public RelativeLayout pickUpKeywordsLayout;
    public ConstraintLayout lastKeywordsLayout;
    public ConstraintLayout recentKeywordsLayout;
    public RelativeLayout saleShortcut;
    public RelativeLayout newShortcut;
    public RelativeLayout thirdShortcut;
    public RelativeLayout fourthShortcut;
    public SearchView searchView;
    public EditText searchEditText;
    public String query;
    public ImageView clearButton;
    public Drawable clearDrawable;
    public RecyclerView searchResultRecyclerView;
    public View grayBack;
    public ApiRequests categoryRequest;
    // account status
    public ApiRequests accountRequest;
    public ServerListRequest historyRequest;
    public ApiRequests categoryItemsRequest;
    public RecyclerView productResultRecyclerView;
    public ApiRequests searchRequest;
    public List shortcuts;
    public List categoryItems;
    public RelativeLayout categoryLayout;
    public List featuredKeywords;
    public ConstraintLayout keywordSection;
    public LinearLayout categorySection;
    public ApiRequests featuredKeywordRequest;
    public ArrayList pendingLoads;

    public boolean loadingHistory;
    public boolean loadingCategories;
    public boolean loadingCategoryItems;

    public List suggestedKeywords;

    public View rootView = null;
    public List productResults = new ArrayList<>();
    public List keywordResults = new ArrayList<>();
    public List lastKeywords = new ArrayList<>();
    public List searchHistory = new ArrayList<>();
    public Timer timer = new Timer();
    public TimerTask timerTask = new FragmentTimerTask(this, 4);

    public final Trace createViewTrace = TraceFactory.createTrace("search_createView");
    public final Trace keywordHistoryTrace = TraceFactory.createTrace("search_API_getKeywordUsedHistory");
    public final Trace productCategoryTrace = TraceFactory.createTrace("search_API_getProductCategory");
    public final Trace loadingCompleteTrace = TraceFactory.createTrace("search_loadingComplete");
    public final Trace executeSearchTrace = TraceFactory.createTrace("search_executeSearch");
    public final Trace productCategoryItemsTrace = TraceFactory.createTrace("search_API_getProductCategoryItems");
    public final Trace featuredKeywordTrace = TraceFactory.createTrace("category_API_getCategoryFeaturedKeywordList");

    public final ButtonClickListener showMoreClickListener = new ButtonClickListener(this, 1);
    public final ViewClickListener navContainerClickListener = new ViewClickListener(this, 1);
    public final ButtonClickListener fourthShortcutClickListener = new ButtonClickListener(this, 2);
    public final SearchCallback queryTextListener = new SearchCallback(this, 9);
    public final FragmentCallback fragmentCallback = new FragmentCallback(this, 4);
    public final SearchCallback categoryFeaturedKeywordListener = new SearchCallback(this, 10);
    public final SearchCallback featuredKeywordListener = new SearchCallback(this, 11);
    public final SearchCallback categoryItemsListener = new SearchCallback(this, 0);
    public final SearchCallback categoryItemClickListener = new SearchCallback(this, 1);
    public final SearchCallback recentCategoryClickListener = new SearchCallback(this, 2);
    public final SearchCallback categoryListener = new SearchCallback(this, 3);
    public final SearchCallback searchListener = new SearchCallback(this, 4);
    public final SearchCallback keywordHistoryListener = new SearchCallback(this, 5);
    public final SearchCallback toolbarListener = new SearchCallback(this, 6);
    public final SearchCallback productResultClickListener = new SearchCallback(this, 7);
    public final SearchCallback searchResultListener = new SearchCallback(this, 8);

    // Runs the list processing off the main thread
    public static void processListInBackground(SearchFragment fragment, List list) {
        // Each call creates a new single-thread executor. The main-looper handler lets the task
        // hand its result back to the UI thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BackgroundTask(fragment, handler, 4, list));
    }

    public static void onFeaturedKeywordsLoaded(SearchFragment fragment, CategoryFeaturedKeyword keyword) {
        // An empty or missing list leaves the previous featuredKeywords untouched.
        if (keyword != null && keyword.getKeywords() != null && keyword.getKeywords().size() > 0) {
            fragment.featuredKeywords = keyword.getKeywords();
            Objects.toString(fragment.featuredKeywords);
            Logger.logCallerTrace();
        }
    }

    public static void loadKeywordHistory(SearchFragment fragment) {
        if (fragment.getContext() != null) {
            Account account = fragment.accountRequest.getAccount();
            if (!MujiApplication.appState.isGuestMode && account != null && account.isLoggedIn()) {
                fragment.historyRequest = new ServerListRequest(fragment.getContext(), 12);
                fragment.historyRequest.callback = fragment.keywordHistoryListener;
                fragment.keywordHistoryTrace.start();
                fragment.historyRequest.execute();
            } else {
                // Guests and logged-out users have no keyword history, so the history flag is
                // cleared at once instead of waiting for a request that is never sent.
                fragment.loadingHistory = false;
                fragment.hideProgressIfLoaded();
            }
        }
    }

    public static void onCategoryItemsLoaded(SearchFragment fragment, ProductCategoryItems items) {
        if (fragment.getContext() != null) {
            if (items != null) {
                if (items.getItems() != null && items.getItems().size() > 0) {
                    fragment.categoryLayout.setVisibility(View.VISIBLE);
                    fragment.categoryItems = items.getItems();
                    // Every branch reports the same tag, so onLoadFinished sees the category-items
                    // load complete whether the response is full, empty or null.
                    fragment.onLoadFinished(MultiTypeAdapter.class.getSimpleName());
                    Objects.toString(fragment.categoryItems);
                    Logger.logCallerTrace();
                } else {
                    fragment.loadingCategoryItems = false;
                    fragment.categoryLayout.setVisibility(View.GONE);
                    fragment.onLoadFinished(MultiTypeAdapter.class.getSimpleName());
                }
            } else {
                fragment.loadingCategoryItems = false;
                fragment.categoryLayout.setVisibility(View.GONE);
                fragment.onLoadFinished(MultiTypeAdapter.class.getSimpleName());
                // A null response leaves an empty list, so the adapter below gets a list rather
                // than null.
                fragment.categoryItems = new ArrayList<>();
            }
            fragment.categoryItemsRecyclerView.setHasFixedSize(true);
            fragment.categoryItemsRecyclerView.addItemDecoration(new ListDividerItemDecoration(fragment.getResources(),
                    R.drawable.list_divider_with_padding,
                    fragment.getResources().getDimensionPixelSize(R.dimen.list_right_padding)));
            fragment.categoryItemsRecyclerView.setNestedScrollingEnabled(false);
            fragment.categoryItemsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            MultiTypeAdapter adapter = new MultiTypeAdapter(2);
            adapter.context = fragment.getContext();
            adapter.items = fragment.categoryItems;
            adapter.listener = fragment.categoryItemClickListener;
            fragment.categoryItemsRecyclerView.setAdapter(adapter);
            fragment.categoryItemsRecyclerView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new LayoutListener(fragment, 0));
            fragment.loadingCategoryItems = false;
            fragment.hideProgressIfLoaded();
        }
    }

    public static void onShortcutsLoaded(SearchFragment fragment, ProductCategoryItems items) {
        Shortcuts saleShortcut = new Shortcuts();
        Shortcuts newShortcut = new Shortcuts();
        if (items != null) {
            fragment.shortcuts = items.getShortcuts();
            Objects.toString(fragment.shortcuts);
            Logger.logCallerTrace();
            List shortcuts = fragment.shortcuts;
            if (shortcuts != null && !shortcuts.isEmpty()) {
                // When several shortcuts share a code, the last one wins. A code with no match
                // keeps an empty Shortcuts object, so each click listener always receives one.
                for (Shortcuts item : (List<Shortcuts>) fragment.shortcuts) {
                    if (item.getAppCode().equals("SALE")) {
                        saleShortcut = item;
                    }
                    if (item.getAppCode().equals("NEW")) {
                        newShortcut = item;
                    }
                }
            } else {
                fragment.shortcuts = new ArrayList<>();
            }
        }
        // Listeners are attached even when items is null, using the empty defaults.
        fragment.saleShortcut.setOnClickListener(new ShortcutClickListener(fragment, saleShortcut, 0));
        fragment.newShortcut.setOnClickListener(new ShortcutClickListener(fragment, newShortcut, 1));
        fragment.thirdShortcut.setOnClickListener(new ButtonClickListener(fragment, 0));
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.analytics_apl1_search;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.analytics_search;
    }

    @Override
    public final void clearSearch() {
        // Does nothing until the search views have been created.
        if (searchEditText != null && searchResultRecyclerView != null && searchView != null) {
            searchEditText.setText(null);
            query = null;
            showInitialState();
            searchView.clearFocus();
        }
    }

    @Override
    public final void loadData() {
        initToolbar();
        showToolbar();

        setToolbarTitle(getString(R.string.search_title));

        setToolbarListener(toolbarListener);

        // The clear button is disabled and blank while the query is empty, and enabled with its
        // icon otherwise.
        if (clearButton != null && TextUtils.isEmpty(query)) {
            clearButton.setEnabled(false);
            clearButton.setImageDrawable(null);
        } else if (clearButton != null) {
            clearButton.setEnabled(true);
            clearButton.setImageDrawable(clearDrawable);
        }
    }

    // 戻る
    @Override
    public final boolean onBackPressed() {
        // Back finishes the whole activity and reports the press as handled.
        getActivity().finish();
        return true;
    }

    // キーボードの表示・非表示
    @Override
    public final void onKeyboardVisibilityChanged(boolean isVisible) {
        if (isVisible) { // ソフトキーボード表示

            if (getContext() == null) return;
            if (getActivity() == null) return;

            // Keyboard height is the root view height minus the visible window frame, plus the
            // system navigation bar when that dimension exists. Example: a 1920 px root and a 1100
            // px visible frame give 820 px. With a 126 px bar, the bottom margin becomes 946 px,
            // keeping the last results above the keyboard.
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int h = r.height();
            int keyboardHeight = rootView.getHeight() - h;

            Resources resources = getActivity().getResources();
            int resourceId =
                    resources.getIdentifier(
                            "navigation_bar_height",
                            "dimen",
                            "android");
            // getIdentifier returns 0 when the resource is absent, so the bar height is added only
            // when it is found.
            if (0 < resourceId) {
                int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                keyboardHeight += navigationBarHeight;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productResultRecyclerView.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, keyboardHeight);
            productResultRecyclerView.setHasFixedSize(true);
            // スクロール可能にする
            productResultRecyclerView.setNestedScrollingEnabled(true);
            productResultRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new adapter is set each time the keyboard appears, so the list reflects the
            // current productResults.
            productResultRecyclerView.setAdapter(new SearchResultAdapter(getContext(), productResults, productResultClickListener));
            productResultRecyclerView.getAdapter().notifyDataSetChanged();

            // With no query typed, the keyword sections are shown while the keyboard is up.
            if(TextUtils.isEmpty(query)){
                showKeywordSections();
            }
        } else {
            hideProductResults();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getContext() != null) {
            accountRequest = new ApiRequests(getContext()); // for check login status
            searchRequest = new ApiRequests(getContext());
            // Registration happens only when a context is available.
            MujiApplication.register(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            // Load traces start only for a normal open. When a pending navigation is being
            // replayed they are skipped, and onViewCreated stops the create trace under the same
            // condition.
            if (!((MainActivity) getActivity()).hasPendingNavigation) {
                createViewTrace.start();
                loadingCompleteTrace.start();
            }
        }
        PassportUtils.animateBottomBar(getActivity());
        // ビューを生成
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        this.container = container;
        // 画面全体の高さを取得する変数
        final View activityRootView = ((ViewGroup) getActivity()
                .findViewById(android.R.id.content)).getChildAt(0);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(activityRootView, this));
        scrollView = rootView.findViewById(R.id.svSearchResult);

        grayBack = rootView.findViewById(R.id.gray_back);
        noDataLayout = rootView.findViewById(R.id.cl_search_no_data);
        rootView.findViewById(R.id.search_examples_close).setOnClickListener(new ViewClickListener(this, 0));

        pickUpKeywordsLayout = rootView.findViewById(R.id.pick_up_keywords_view);
        saleShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_1);
        newShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_2);
        thirdShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_3);
        fourthShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_4);

        lastKeywordsLayout = rootView.findViewById(R.id.last_keywords_search_res_cl);

        //  カテゴリ
        categoryLayout = rootView.findViewById(R.id.rl_search_product_category);
        categoryItemsRecyclerView = rootView.findViewById(R.id.rv_search_product_category_items);

        // 過去検索
        recentKeywordsLayout = rootView.findViewById(R.id.cl_recent_keywords);
        recentCategoriesRecyclerView = rootView.findViewById(R.id.rv_recent_keywords);
        recentCategoriesLayout = rootView.findViewById(R.id.rl_search_product_category_items);
        showMoreButton = rootView.findViewById(R.id.btn_recent_keywords_show_more);

        lastProductsLayout = rootView.findViewById(R.id.last_products_search_res_rl);
        productResultRecyclerView = rootView.findViewById(R.id.product_search_result_recyclerview);
        searchResultRecyclerView = rootView.findViewById(R.id.search_result_recyclerview);
        searchResultRecyclerView.setOnTouchListener(new FragmentTouchListener(this, 3));
        grayBack.setOnTouchListener(new FragmentTouchListener(this, 3));
        searchMessageLayout = rootView.findViewById(R.id.search_msg_fragment);

        SearchView searchView = rootView.findViewById(R.id.rf_search_view);
        if (getActivity() != null && getContext() != null) {
            searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setPadding(0, 0, 0, 0);
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.gray8));
            searchEditText.setTextColor(getContext().getResources().getColor(R.color.dark));

            searchEditText.setOnFocusChangeListener(new SearchFocusListener(this, searchView, 1));

            // search icon of the SearchView
            ImageView searchIdentifierImage =
                    searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            searchIdentifierImage.setColorFilter(getContext().getResources().getColor(R.color.gray3),
                    PorterDuff.Mode.SRC_ATOP);
            // background SearchView
            View bgMagnifyingGlass = searchView.findViewById(androidx.appcompat.R.id.search_plate);
            bgMagnifyingGlass.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // control search view
            searchView.setIconified(false);
            searchView.setIconifiedByDefault(false);
            searchView.setSubmitButtonEnabled(false);
            // search box hint
            searchView.setQueryHint(getString(R.string.search_keywords_hint));

            // While a navigation refresh is pending and a query is still held, no query listener
            // is attached, so restoring the text does not start a search. onResume reattaches the
            // listener after clearing the query.
            if (searchEditText != null && getActivity() != null && getActivity() instanceof MainActivity) {
                if (((MainActivity) getActivity()).needsNavRefresh) {
                    if (!TextUtils.isEmpty(query)) {
                        searchView.setOnQueryTextListener(null);
                    } else {
                        searchView.setOnQueryTextListener(queryTextListener);
                    }
                } else {
                    searchView.setOnQueryTextListener(queryTextListener);
                }
            }

        }

        this.searchView = searchView;

        // The SearchView's go button is reused as the clear button. Its drawable is kept so that
        // loadData can blank it and restore it.
        clearButton = searchView.findViewById(androidx.appcompat.R.id.search_go_btn);
        clearButton.setImageResource(R.drawable.icon_delete_searchbar);
        clearButton.setPadding(0, 0, 0, 0);
        clearDrawable = clearButton.getDrawable();
        // max length search value is 128
        searchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(128)});

        return rootView;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fourthShortcut.setOnClickListener(fourthShortcutClickListener);

        showMoreButton.setOnClickListener(showMoreClickListener);

        getActivity().findViewById(R.id.nav_maincontainer).setOnClickListener(navContainerClickListener);

        searchView.clearFocus();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (!((MainActivity) getActivity()).hasPendingNavigation) {
                createViewTrace.stop();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels every request this fragment may have started.
        if (categoryRequest != null) {
            categoryRequest.cancel();
        }
        if (accountRequest != null) {
            accountRequest.cancel();
        }
        if (historyRequest != null) {
            historyRequest.cancel();
        }
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        if (featuredKeywordRequest != null) {
            featuredKeywordRequest.cancel();
        }
        if (categoryItemsRequest != null) {
            categoryItemsRequest.cancel();
        }
    }

    @Override
    public final void onPause() {
        searchEditText.clearFocus();
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (getActivity() == null || getContext() == null) {
            return;
        }
        AdobeAnalyticsTracker.create(getContext())
            .trackWithActivity(getActivity(), getString(R.string.analytics_search), new ContextData());
        AnalyticsLogger.getInstance().logEvent("view_search");
        Logger.logCallerTrace();
        super.onResume();

        if (searchMessageLayout != null) {
            searchMessageLayout.setVisibility(View.VISIBLE);
        }
        if (searchEditText != null && getActivity() != null && getActivity() instanceof MainActivity) {
            // The refresh flag is consumed here. The query and text are cleared, and the query
            // listener is attached again.
            if (((MainActivity) getActivity()).needsNavRefresh) {
                ((MainActivity) getActivity()).needsNavRefresh = false;
                query = null;
                searchEditText.setText(null);
                searchView.setOnQueryTextListener(queryTextListener);
            }
        }

        keywordSection = rootView.findViewById(R.id.cl_search_keyword_section);
        categorySection = rootView.findViewById(R.id.ll_search_product_category_section);

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            // A pending navigation restores the previous query and opens the target item instead
            // of loading the search page. The flag and pendingKeyword are cleared so that this
            // happens once.
            if (mainActivity.hasPendingNavigation) {
                query = mainActivity.previousTitle;
                searchView.s(query);
                searchView.clearFocus();
                MujiApplication.appState.pendingKeyword = null;
                mainActivity.hasPendingNavigation = false;
                navigateToItem(mainActivity.previousSubtitle, mainActivity.lastSearchKeyword, mainActivity.lastQueryText);
            } else {
                mainActivity.visibleProgressCircle(true);
                pendingLoads = new ArrayList<>();
                productCategoryTrace.start();

                productCategoryItemsTrace.start();

                featuredKeywordTrace.start();

                // These flags are set before any request starts, because the cached paths below
                // can call the listeners directly within this method.
                loadingHistory = true;
                loadingCategories = true;

                Context ctx = getContext();
                categoryRequest = new ApiRequests(ctx, 0);
                categoryRequest.context = ctx;
                String url = UrlBuilder.build(ctx.getString(R.string.url_mock), ctx.getString(R.string.urlpath_v1_product_category));
                RequestParams params = RequestFactory.createParams(ctx);
                // 取得から5分経過しているかを確認する
                String strLastDate = PreferenceManager.getDefaultSharedPreferences(ctx).getString("lastDateGetProductCategory", "");
                // The saved fetch time uses the "yyyyMMddHHmmss" pattern. When the current time is
                // later than that time plus five minutes, the category list is requested from the
                // server. Otherwise the locally stored response is reused. Example: a saved time
                // of 12:00:00 gives a boundary of 12:05:00. At 12:05:00 exactly compare is 0 and
                // the local copy is used; at 12:05:01 the server is asked.
                if (!TextUtils.isEmpty(strLastDate)) {
                    try {
                        DateFormat dt = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                        String strOldTime = PreferenceManager.getDefaultSharedPreferences(ctx).getString("lastDateGetProductCategory", "");
                        if (strOldTime == null || strOldTime.equals("")) {
                            strOldTime = "";
                        }
                        Date dtOldDate = dt.parse(strOldTime);

                        Date dtCurrDate = new Date();

                        Calendar c = Calendar.getInstance();
                        c.setTime(dtOldDate);
                        c.add(Calendar.MINUTE, 5);
                        Calendar current = Calendar.getInstance();
                        current.setTime(dtCurrDate);

                        int compare = current.compareTo(c);
                        Objects.toString(dtOldDate);
                        Logger.logCallerTrace();
                        dtCurrDate.toString();
                        Logger.logCallerTrace();

                        if (compare > 0) {// 最後の取得から5分経過しているため、APIからデータを取る
                            Logger.logCallerTrace();
                            categoryRequest.request(url, categoryListener, params, true);
                        } else {// 最後の取得から5分経過していないため、ローカルからデータを取る
                            Logger.logCallerTrace();
                            RequestFactory.prepare(ctx);
                            // Reads the stored response keyed by the same URL and default
                            // parameters. A null result means nothing usable is stored, so the
                            // code falls back to the network request.
                            JSONObject json = categoryRequest.parseJson(categoryRequest.buildUrl(url, RequestFactory.createDefaultParams()));
                            if (json != null) {
                                categoryListener.onSuccess(json);
                            } else {
                                categoryRequest.request(url, categoryListener, params, true);
                            }
                        }
                    } catch (ParseException e) {
                        Logger.logException(e);
                        categoryListener.onFailure(e.getMessage());
                    }
                } else {// 初めて取得
                    Logger.logCallerTrace();
                    categoryRequest.request(url, categoryListener, params, true);
                }
                // -------------------------------------
                Context keywordContext = getContext();
                featuredKeywordRequest = new ApiRequests(keywordContext, 0);
                featuredKeywordRequest.context = keywordContext;
                // Call API request
                featuredKeywordRequest.getFeaturedKeywordList(featuredKeywordListener, false);
                // The featured keyword list is requested twice, with different flags and
                // listeners. Each result is delivered separately.
                featuredKeywordRequest.getFeaturedKeywordList(categoryFeaturedKeywordListener, true);

                // This tag matches the one onCategoryItemsLoaded passes to onLoadFinished. The two
                // must stay equal or pendingLoads never empties.
                pendingLoads.add(MultiTypeAdapter.class.getSimpleName());
                loadingCategoryItems = true;
                // -------------------------------------
                Context itemsContext = getContext();
                categoryItemsRequest = new ApiRequests(itemsContext, 0);
                categoryItemsRequest.context = itemsContext;
                // Start measuring timer
                productCategoryItemsTrace.start();
                ApiRequests itemsRequest = categoryItemsRequest;
                // If no valid context can be obtained, the category items request is not sent at
                // all.
                itemsRequest.context = PassportUtils.getValidContext(itemsRequest.context);
                if (itemsRequest.context != null) {
                    String itemsUrl = UrlBuilder.build(itemsRequest.context.getString(R.string.url_mock),
                            itemsRequest.context.getString(R.string.urlpath_v1_product_category_items));
                    RequestFactory.prepare(itemsRequest.context);
                    RequestParams itemsParams = RequestFactory.createDefaultParams();
                    Context prefsContext = PassportUtils.getValidContext(itemsRequest.context);
                    String strItemsLastDate;
                    // A missing context and an empty saved value both lead to the first-fetch
                    // branch below.
                    if (prefsContext == null || (strItemsLastDate = PreferenceManager.getDefaultSharedPreferences(prefsContext)
                            .getString("lastDateGetProductCategoryItems", "")) == null || strItemsLastDate.equals("")) {
                        strItemsLastDate = "";
                    }
                    // 取得から5分経過しているかを確認する
                    if (!TextUtils.isEmpty(strItemsLastDate)) {
                        try {
                            DateFormat dt = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                            String strOldTime = "";
                            Context savedContext = PassportUtils.getValidContext(itemsRequest.context);
                            if (savedContext != null) {
                                String savedTime = PreferenceManager.getDefaultSharedPreferences(savedContext)
                                        .getString("lastDateGetProductCategoryItems", "");
                                if (savedTime != null && !savedTime.equals("")) {
                                    strOldTime = savedTime;
                                }
                            }
                            Date dtOldDate = dt.parse(strOldTime);

                            Date dtCurrDate = new Date();

                            Calendar c = Calendar.getInstance();
                            c.setTime(dtOldDate);
                            c.add(Calendar.MINUTE, 5);
                            Calendar current = Calendar.getInstance();
                            current.setTime(dtCurrDate);

                            int compare = current.compareTo(c);
                            Objects.toString(dtOldDate);
                            Logger.logCallerTrace();
                            dtCurrDate.toString();
                            Logger.logCallerTrace();

                            if (compare > 0) {// 最後の取得から5分経過しているため、APIからデータを取る
                                Logger.logCallerTrace();
                                itemsRequest.request(itemsUrl, categoryItemsListener, itemsParams, true);
                            } else {// 最後の取得から5分経過していないため、ローカルからデータを取る
                                Logger.logCallerTrace();
                                RequestFactory.prepare(itemsRequest.context);
                                JSONObject json = itemsRequest.parseJson(itemsRequest.buildUrl(itemsUrl, RequestFactory.createDefaultParams()));
                                if (json != null) {
                                    categoryItemsListener.onSuccess(json);
                                } else {
                                    itemsRequest.request(itemsUrl, categoryItemsListener, itemsParams, true);
                                }
                            }
                        } catch (ParseException e) {
                            Logger.logException(e);
                            categoryItemsListener.onFailure(e.getMessage());
                        }
                    } else {// 初めて取得
                        Logger.logCallerTrace();
                        itemsRequest.request(itemsUrl, categoryItemsListener, itemsParams, true);
                    }
                }
                // ---------------------------------------------------------
                recentCategories = RecentCategories.getInstance().loadRecentCategories(getContext());
                if (recentCategories.size() > 0 && getContext() != null) {
                    if (recentCategories != null && recentCategories.size() > 0) {
                        recentCategoriesLayout.setVisibility(View.VISIBLE);
                        recentCategoriesRecyclerView.setVisibility(View.VISIBLE);
                    }

                    // The show-more button is hidden when there are five or fewer recent
                    // categories.
                    if (recentCategories != null && recentCategories.size() < 6) {
                        showMoreButton.setVisibility(View.GONE);
                    }

                    recentCategoriesRecyclerView.setHasFixedSize(true);
                    Resources resources = getResources();
                    recentCategoriesRecyclerView.addItemDecoration(new ListDividerItemDecoration(resources, R.drawable.list_divider_with_padding, resources.getDimensionPixelSize(R.dimen.list_right_padding)));

                    recentCategoriesRecyclerView.setNestedScrollingEnabled(false);
                    recentCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    RecentCategoriesAdapter recentCategoriesAdapter = new RecentCategoriesAdapter(2);
                    recentCategoriesAdapter.context = getContext();
                    recentCategoriesAdapter.items = recentCategories;
                    recentCategoriesAdapter.listener = recentCategoryClickListener;
                    recentCategoriesRecyclerView.setAdapter(recentCategoriesAdapter);
                    recentCategoriesAdapter.notifyDataSetChanged();
                    // 以下レイアウトが書き込まれるまで待つ
                    ViewTreeObserver viewTreeObserver = recentCategoriesRecyclerView.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(this, 1));
                }
            }
        }

        // skipLoadData suppresses exactly one loadData call and then resets.
        if (skipLoadData) {
            skipLoadData = false;
        } else if (getActivity() != null) {
            BottomNavigation nav = getActivity().findViewById(R.id.nav_view);
            // loadData runs only when the search tab is the selected bottom navigation item.
            if (nav != null && nav.getMenu().getItem(MainActivityState.SEARCH.getIndex()).getItemId()
                    == nav.getMenu().findItem(nav.getSelectedItemId()).getItemId()) {
                loadData();
            }
        }

        // The visible state follows the query. An empty query shows the initial sections;
        // otherwise the search results list is shown.
        if (TextUtils.isEmpty(query)) {
            showInitialState();
        } else {
            showSearchResults();
        }

        if (getContext() != null) {
            Context ctx = getContext();
            ApiRequests request = new ApiRequests(ctx);

            request.refreshCartCount(true);
        }
    }

    public final void hideProgressIfLoaded() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            // The progress circle stays up until history, categories and category items have all
            // finished. Each loader clears its own flag before calling this.
            if (!loadingHistory && !loadingCategories && !loadingCategoryItems) {
                ((MainActivity) getActivity()).visibleProgressCircle(false);
                loadingCompleteTrace.stop();
            }
        }
    }

    // 商品検索結果セクションを非表示にする
    public final void hideProductResults() {
        hideKeywordSections();
        if (lastProductsLayout != null) {
            lastProductsLayout.setVisibility(View.GONE);
        }
        if (productResultRecyclerView != null) {
            productResultRecyclerView.setVisibility(View.GONE);
        }
    }

    // 検索キーワードセクションを非表示にする
    public final void hideKeywordSections() {
        if (keywordSection != null) {
            keywordSection.setVisibility(View.GONE);
        }
        if (categorySection != null) {
            categorySection.setVisibility(View.GONE);
        }
    }

    public final void hideSearchResults() {
        if (searchResultRecyclerView != null) {
            searchResultRecyclerView.setVisibility(View.GONE);
        }
    }

    public final void scrollToCategories() {
        if (scrollView != null) {
            showInitialState();
            if (categoryItemsRecyclerView != null) {
                // The scroll is posted 100 ms later, after showInitialState has changed which
                // sections are visible.
                new Handler().postDelayed(new ScrollRunnable(this, 0), 100L);
            }
        }
        transitionSource = 0;
    }

    /**
     * pendingLoads holds the tags of loads still running. The scroll requested by transitionSource
     * happens only once the list is empty. With a null list nothing is pending, so the scroll
     * check runs at once.
     */
    public final void onLoadFinished(String tag) {
        if (pendingLoads != null) {
            pendingLoads.remove(tag);
        } else {
            pendingLoads = new ArrayList<>();
        }

        if (pendingLoads.size() == 0) {
            // Side menu and category entries scroll to the category list. scrollToCategories
            // resets transitionSource to 0, so the scroll happens only once.
            if ((transitionSource == TransitionSource.SideMenu.getType()
                    || transitionSource == TransitionSource.SearchCategory.getType())) {
                scrollToCategories();
            }

            if (transitionSource == TransitionSource.Footer.getType()) {
                if (scrollView != null) {
                    new Handler().postDelayed(new ScrollRunnable(this, 1), 100L);
                }
                // Reset so that a later load completion does not scroll again.
                transitionSource = 0;
            }
        }
    }

    public final void showKeywordSections() {
        // 検索キーワードセクションを表示
        if (keywordSection != null && categorySection != null && suggestedKeywords != null && !suggestedKeywords.isEmpty()) {
            keywordSection.setVisibility(View.VISIBLE);
            categorySection.setVisibility(View.VISIBLE);
        } else {
            // With no suggested keywords, the toolbar shows the no-result title and the keyword
            // sections are hidden.
            setToolbarTitle(getString(R.string.search_no_result_title));
            // 検索キーワードセクションを非表示にする
            hideKeywordSections();
        }

        // Product results are only made visible here, and only when there are any.
        if (!productResults.isEmpty()) {
            if (lastProductsLayout != null) {
                lastProductsLayout.setVisibility(View.VISIBLE);
            }
            if (productResultRecyclerView != null) {
                productResultRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }

        hideSearchResults();
    }

    public final void showInitialState() {
        // タイルタイトルを初期状態に戻す
        setToolbarTitle(getString(R.string.search_title));
        // 検索キーワードのセクションを表示
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if (pickUpKeywordsLayout != null) {
            pickUpKeywordsLayout.setVisibility(View.VISIBLE);
        }
        if (lastKeywords != null && lastKeywords.size() > 0) {
            if (lastKeywordsLayout != null) {
                lastKeywordsLayout.setVisibility(View.VISIBLE);
            }
        }
        if (recentKeywordsLayout != null) {
            if (recentCategories != null && recentCategories.size() > 0) {
                recentKeywordsLayout.setVisibility(View.VISIBLE);
            } else {
                recentKeywordsLayout.setVisibility(View.GONE);
            }
        }

        // The initial state always hides both the product results and the search result list.
        hideProductResults();
        hideSearchResults();
    }

    public final void showSearchResults() {
        if (searchResultRecyclerView != null) {
            searchResultRecyclerView.setVisibility(View.VISIBLE);
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
        hideProductResults();
    }


}
