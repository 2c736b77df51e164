/*
 * Runs the search tab screen. onCreateView inflates the layout, styles the SearchView and attaches
 * a soft-keyboard detector to the activity's root view. onResume does one of two things: it
 * replays a pending navigation handed over by MainActivity, or it starts three loads (product
 * categories, featured keywords and category items), each with its own performance trace. The
 * category and category-item loads reuse a cached JSON response when the last fetch was at most
 * five minutes ago. Static helpers take the fragment and the loaded models, fill its lists, clear
 * the matching loading flag and call hideLoadingIfDone, which hides the activity's loading
 * indicator once all three flags are false. The visibility helpers switch the layout between the
 * search home, the keyword suggestions and the result list, chosen by whether searchQuery is
 * empty.
 */
package net.velnebex.passport.android.view.fragment.search;

import app.barcode.TouchHandler;

import app.velvaza.ui.SectionAdapter;
import app.velvaza.ui.SearchResultAdapter;

import app.home.list.MultiTypeAdapter;

import http.LoaderTask;

import app.listeners.EditorActionListener;

import app.payment.DelayedActionTask;

import app.search.handlers.SearchClickListener;
import app.search.handlers.SoftKeyboardDetector;
import app.search.handlers.OnKeyboardVisibilityListener;
import app.search.handlers.ShortcutClickListener;
import app.search.handlers.SearchNavClickListener;
import app.search.handlers.LayoutOnceListener;
import app.search.handlers.ScrollToTopTask;
import app.search.handlers.SearchEventHandler;
import app.search.handlers.SearchFocusListener;

import app.handler3.AdobeAnalyticsTracker;
import navigation.FragmentBackHandler;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.handler3.TransitionSource;

import android.content.Context;
import android.content.Intent;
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


import com.google.firebase.perf.metrics.Trace;

import ui.bankaccount.PrefsUtil;

import app.url.UrlBuilder;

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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.fragment.search.product.ScanBarcodeFragment;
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


import app.api.ApiRequests;
import app.api.ServerListRequest;

import app.net2.RequestParams;

import request.RequestFactory;

import app.concurrent.NetUtilsKt;

/**
 * Acts as a back handler that closes the hosting activity, and as the keyboard-visibility listener
 * that SoftKeyboardDetector notifies. Most views, requests and lists are public fields so that the
 * listener objects constructed with this fragment can read and change them.
 */
public class SearchFragment
        extends MujiBaseFragment
        implements FragmentBackHandler, OnKeyboardVisibilityListener {

    // Screen the search was opened from (TransitionSource type)
    public static int sourceType;

    // ---------------------------------------------

    public RecyclerView categoryRecycler;
    /**
     * Most view fields below are assigned in onCreateView. keywordSection and categorySection are
     * looked up in each onResume, so the null checks in the visibility helpers cover calls made
     * before the views exist.
     */
    public ConstraintLayout searchMessageLayout;
    public RelativeLayout lastProductsLayout;
    public RecyclerView recentCategoryRecycler;
    public ViewGroup container;
    public RelativeLayout recentCategoriesLayout;
    public NestedScrollView scrollView;
    public AppCompatButton showMoreButton;
    public ConstraintLayout emptyStateLayout;
    /**
     * Loaded from RecentCategories in onResume. Its size decides whether the recent-categories
     * block and the show-more button appear.
     */
    public List recentCategories;
    public RelativeLayout pickUpKeywordsLayout;
    public ConstraintLayout productSection;
    public ConstraintLayout recentKeywordsLayout;
    public RelativeLayout saleShortcut;
    public RelativeLayout newShortcut;
    public RelativeLayout thirdShortcut;
    public RelativeLayout fourthShortcut;
    public SearchView searchView3;
    public EditText searchInput;
    /**
     * Null or empty means the search home state. onResume shows the home or the result list based
     * on it, and loadData enables or blanks the clear button from it.
     */
    public String searchQuery;
    /**
     * This is the SearchView's submit ("go") button. onCreateView gives it a delete icon and uses
     * it as a clear control.
     */
    public ImageView clearButton;
    /**
     * Holds the delete drawable captured in onCreateView, so loadData can put it back after it has
     * set the image to null for an empty query.
     */
    public Drawable clearIcon;
    public RecyclerView resultsRecycler;
    public View grayBack;
    /**
     * Created fresh in each non-navigation onResume and cancelled in onDestroy together with the
     * other requests.
     */
    public ApiRequests productCategoryRequest;
    // account status
    public ApiRequests accountRequest;
    /**
     * Exists only after requestKeywordHistory has run for a logged-in, non-guest account. Until
     * then it stays null, which is why onDestroy checks it.
     */
    public ServerListRequest keywordHistoryRequest;
    public ApiRequests categoryItemsRequest;
    public RecyclerView keywordRecycler;
    public ApiRequests searchRequest;
    public List shortcuts;
    public List categoryItems;
    public RelativeLayout categoryLayout;
    public List featuredKeywordList;
    public ConstraintLayout keywordSection;
    public LinearLayout categorySection;
    public ApiRequests featuredKeywordRequest;
    /**
     * Holds the simple class names of list loads still outstanding. onResume creates it and adds
     * MultiTypeAdapter's name, and removePendingTag empties it, which triggers the scroll chosen
     * by sourceType.
     */
    public ArrayList pendingLoads;

    /**
     * These three flags make up the loading state. onResume sets keywordsLoading and
     * categoriesLoading to true, and loadingCategoryItems is set to true before the items request.
     * The indicator goes away only when hideLoadingIfDone sees all three as false.
     */
    public boolean keywordsLoading;
    public boolean categoriesLoading;
    public boolean loadingCategoryItems;

    /**
     * Read only in showSearchResults. The keyword and category sections are shown only when this
     * list is non-null and non-empty.
     */
    public List featuredKeywords;

    /**
     * Inflated layout root, also used to measure the visible window when the keyboard appears.
     */
    public View rootView = null;
    /**
     * Kept so that onDestroyView removes the keyboard detector from the same view it was added to.
     */
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardDetector;
    /**
     * Backs the SearchResultAdapter that is rebuilt each time the keyboard opens. When it is
     * empty, showSearchResults leaves the product suggestion views hidden.
     */
    public List keywordList = new ArrayList<>();
    public List pendingKeywords = new ArrayList<>();
    public List searchResults = new ArrayList<>();
    public List keywordHistory = new ArrayList<>();
    public Timer suggestTimer = new Timer();
    public TimerTask timerTask = new DelayedActionTask(this, 4);

    /**
     * These are the starting trace instances. onCreateView and onResume replace several of them
     * with newly created traces before starting them, so a trace is started on a new object each
     * time the screen loads.
     */
    public Trace createViewTrace = PrefsUtil.createTrace("search_createView");
    public Trace keywordHistoryTrace = PrefsUtil.createTrace("search_API_getKeywordUsedHistory");
    public Trace categoryTrace = PrefsUtil.createTrace("search_API_getProductCategory");
    public Trace loadingCompleteTrace = PrefsUtil.createTrace("search_loadingComplete");
    public final Trace executeSearchTrace = PrefsUtil.createTrace("search_executeSearch");
    public Trace categoryItemsTrace = PrefsUtil.createTrace("search_API_getProductCategoryItems");
    public Trace featuredKeywordTrace = PrefsUtil.createTrace("category_API_getCategoryFeaturedKeywordList");

    /**
     * The listeners are held as final fields so that the same instance is registered each time a
     * view is bound and can be reattached later. The integer passed with the fragment selects the
     * handler's behaviour inside SearchEventHandler and the other handler classes.
     */
    public final SearchNavClickListener showMoreClickListener = new SearchNavClickListener(this, 1);
    public final SearchClickListener navContainerClickListener = new SearchClickListener(this, 1);
    public final SearchNavClickListener fourthShortcutClickListener = new SearchNavClickListener(this, 2);
    /**
     * Set on the SearchView in onCreateView unless a navigation refresh is pending while a query
     * is present. onResume reattaches it after clearing the query.
     */
    public final SearchEventHandler queryTextListener = new SearchEventHandler(this, 9);
    public final EditorActionListener layoutListener = new EditorActionListener(this, 4);
    public final SearchEventHandler categoryFeaturedKeywordListener = new SearchEventHandler(this, 10);
    public final SearchEventHandler featuredKeywordListener = new SearchEventHandler(this, 11);
    public final SearchEventHandler categoryItemsListener = new SearchEventHandler(this, 0);
    public final SearchEventHandler categoryItemClickListener = new SearchEventHandler(this, 1);
    public final SearchEventHandler recentCategoryClickListener = new SearchEventHandler(this, 2);
    public final SearchEventHandler categoryListener = new SearchEventHandler(this, 3);
    public final SearchEventHandler searchListener = new SearchEventHandler(this, 4);
    public final SearchEventHandler keywordHistoryListener = new SearchEventHandler(this, 5);
    public final SearchEventHandler toolbarAction = new SearchEventHandler(this, 6);
    public final SearchEventHandler keywordClickListener = new SearchEventHandler(this, 7);
    public final SearchEventHandler featureClickListener = new SearchEventHandler(this, 8);

    // Runs the list processing off the main thread
    public static void saveKeywordsAsync(SearchFragment fragment, List list) {
        // Each call creates a new single-thread executor. The Handler is bound to the main looper
        // and passed to LoaderTask together with the list, so the task has a way back to the UI
        // thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new LoaderTask(fragment, handler, 4, list));
    }

    /**
     * Replaces featuredKeywordList only when the model carries a non-empty keyword list. A null
     * model or an empty list leaves the previous value in place.
     */
    public static void applyFeaturedKeywords(SearchFragment fragment, CategoryFeaturedKeyword keyword) {
        if (keyword != null && keyword.getKeywords() != null && keyword.getKeywords().size() > 0) {
            fragment.featuredKeywordList = keyword.getKeywords();
            Objects.toString(fragment.featuredKeywordList);
            NetUtilsKt.logCallerTrace();
        }
    }

    /**
     * Does nothing while the fragment is detached. This means keywordsLoading can stay true if the
     * call happens without a context.
     */
    public static void requestKeywordHistory(SearchFragment fragment) {
        if (fragment.getContext() != null) {
            Account account = fragment.accountRequest.getAccount();
            // Keyword history is fetched only for a logged-in account outside guest mode. In every
            // other case keywords are marked done at once, so the loading indicator can still be
            // hidden once the other loads finish.
            if (!MujiApplication.appState.isGuestMode && account != null && account.isLoggedIn()) {
                fragment.keywordHistoryRequest = new ServerListRequest(fragment.getContext(), 12);
                fragment.keywordHistoryRequest.listener = fragment.keywordHistoryListener;
                // A new trace object is created for each request before start is called.
                fragment.keywordHistoryTrace = PrefsUtil.createTrace("search_API_getKeywordUsedHistory");
                fragment.keywordHistoryTrace.start();
                fragment.keywordHistoryRequest.refresh();
            } else {
                fragment.keywordsLoading = false;
                fragment.hideLoadingIfDone();
            }
        }
    }

    /**
     * Handles three cases: a non-empty category list shows the block and adopts the list; an empty
     * list hides the block and keeps the old categoryItems; a null model hides the block and swaps
     * in an empty list so the adapter gets a non-null list. Every case removes the
     * MultiTypeAdapter pending tag.
     */
    public static void showProductItems(SearchFragment fragment, ProductCategoryItems items) {
        if (fragment.getContext() != null) {
            if (items != null) {
                if (items.getCategories() != null && items.getCategories().size() > 0) {
                    fragment.categoryLayout.setVisibility(View.VISIBLE);
                    fragment.categoryItems = items.getCategories();
                    fragment.removePendingTag(MultiTypeAdapter.class.getSimpleName());
                    Objects.toString(fragment.categoryItems);
                    NetUtilsKt.logCallerTrace();
                } else {
                    fragment.loadingCategoryItems = false;
                    fragment.categoryLayout.setVisibility(View.GONE);
                    fragment.removePendingTag(MultiTypeAdapter.class.getSimpleName());
                }
            } else {
                fragment.loadingCategoryItems = false;
                fragment.categoryLayout.setVisibility(View.GONE);
                fragment.removePendingTag(MultiTypeAdapter.class.getSimpleName());
                fragment.categoryItems = new ArrayList<>();
            }
            // The recycler is reconfigured and given a new adapter on every call, whichever branch
            // ran above.
            fragment.categoryRecycler.setHasFixedSize(true);
            // The divider is added only when the recycler has no decoration yet, so repeated calls
            // do not stack dividers.
            if (fragment.categoryRecycler.getItemDecorationCount() == 0) {
                fragment.categoryRecycler.addItemDecoration(new ListDividerItemDecoration(fragment.getResources(),
                        R.drawable.list_divider_with_padding,
                        fragment.getResources().getDimensionPixelSize(R.dimen.list_right_padding)));
            }
            fragment.categoryRecycler.setNestedScrollingEnabled(false);
            fragment.categoryRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            MultiTypeAdapter adapter = new MultiTypeAdapter(2);
            adapter.context = fragment.getContext();
            adapter.items = fragment.categoryItems;
            adapter.listener = fragment.categoryItemClickListener;
            fragment.categoryRecycler.setAdapter(adapter);
            // The LayoutOnceListener is registered after the adapter is set, so it sees the layout
            // that holds the new rows.
            fragment.categoryRecycler.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new LayoutOnceListener(fragment, 0));
            // The flag is cleared on every path that reaches this point, and only then is the
            // shared loading check run.
            fragment.loadingCategoryItems = false;
            fragment.hideLoadingIfDone();
        }
    }

    /**
     * Finds the shortcuts whose app code is "SALE" or "NEW"; if several match, the last one wins.
     * The empty Shortcuts defaults mean the listeners always get a non-null object, even when
     * items is null or has no matching entry.
     */
    public static void bindShortcuts(SearchFragment fragment, ProductCategoryItems items) {
        Shortcuts saleShortcut = new Shortcuts();
        Shortcuts newShortcut = new Shortcuts();
        if (items != null) {
            fragment.shortcuts = items.getShortcuts();
            Objects.toString(fragment.shortcuts);
            NetUtilsKt.logCallerTrace();
            List shortcuts = fragment.shortcuts;
            if (shortcuts != null && !shortcuts.isEmpty()) {
                for (Shortcuts item : (List<Shortcuts>) fragment.shortcuts) {
                    if (item.getAppCode().equals("SALE")) {
                        saleShortcut = item;
                    }
                    if (item.getAppCode().equals("NEW")) {
                        newShortcut = item;
                    }
                }
            } else {
                // An empty or missing shortcut list is stored as a new empty list, and the empty
                // placeholder shortcuts are bound.
                fragment.shortcuts = new ArrayList<>();
            }
        }
        // The click listeners are bound on every call, whether or not any shortcut data arrived.
        fragment.saleShortcut.setOnClickListener(new ShortcutClickListener(fragment, saleShortcut, 0));
        fragment.newShortcut.setOnClickListener(new ShortcutClickListener(fragment, newShortcut, 1));
        fragment.thirdShortcut.setOnClickListener(new SearchNavClickListener(fragment, 0));
    }

    /**
     * Returns the string resource ID that identifies this screen in analytics.
     */
    @Override
    public final Integer getPrimaryCode() {
        return R.string.analytics_apl1_search;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.analytics_search;
    }

    /**
     * Works only after onCreateView has set all three views. It empties the text and the query,
     * shows the search home and drops focus from the search box.
     */
    @Override
    public final void clearSearch() {
        if (searchInput != null && resultsRecycler != null && searchView3 != null) {
            searchInput.setText(null);
            searchQuery = null;
            showSearchHome();
            searchView3.clearFocus();
        }
    }

    /**
     * Resets the shared header for the search tab and attaches toolbarAction as its action.
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        showMenuButton();

        setHeaderTitle(getString(R.string.search_title));

        showHeaderWithAction(toolbarAction);

        // With an empty query the clear button is disabled and shows no image. Otherwise it is
        // enabled and its saved delete icon is put back.
        if (clearButton != null && TextUtils.isEmpty(searchQuery)) {
            clearButton.setEnabled(false);
            clearButton.setImageDrawable(null);
        } else if (clearButton != null) {
            clearButton.setEnabled(true);
            clearButton.setImageDrawable(clearIcon);
        }
    }

    // 戻る
    @Override
    public final boolean onBackPressed() {
        // Back closes the hosting activity instead of popping a fragment. Returning true marks the
        // event as handled.
        getActivity().finish();
        return true;
    }

    // キーボードの表示・非表示
    @Override
    public final void onKeyboardVisibilityChanged(boolean isVisible) {
        // The keyboard opening moves the screen to the keyword-suggestion state; the keyboard
        // closing hides the suggestions and results.
        if (isVisible) { // ソフトキーボード表示

            if (getContext() == null) return;
            if (getActivity() == null) return;

            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int h = r.height();
            // The keyboard height is the root view height minus the visible frame. For example, a
            // 2000 px root with a 1200 px visible frame gives 800 px.
            int keyboardHeight = rootView.getHeight() - h;

            Resources resources = getActivity().getResources();
            // Looks up the platform's navigation bar height dimension by name. A result of 0 means
            // it was not found, and then no extra height is added.
            int resourceId =
                    resources.getIdentifier(
                            "navigation_bar_height",
                            "dimen",
                            "android");
            if (0 < resourceId) {
                // The navigation bar height is added on top. For example, 800 + 126 gives a 926 px
                // bottom margin, which keeps the last suggestion rows above the keyboard.
                int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                keyboardHeight += navigationBarHeight;
            }
            // The cast assumes the recycler's parent uses margin-capable layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) keywordRecycler.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, keyboardHeight);
            keywordRecycler.setHasFixedSize(true);
            // スクロール可能にする
            keywordRecycler.setNestedScrollingEnabled(true);
            // A new layout manager and adapter are built from the current keywordList on every
            // keyboard opening, so the suggestions show the latest list.
            keywordRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            keywordRecycler.setAdapter(new SearchResultAdapter(getContext(), keywordList, keywordClickListener));
            keywordRecycler.getAdapter().notifyDataSetChanged();

            // Suggestions are shown only while no query has been typed. With a query, the current
            // result view stays as it is.
            if(TextUtils.isEmpty(searchQuery)){
                showSearchResults();
            }
        } else {
            hideResults();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getContext() != null) {
            accountRequest = new ApiRequests(getContext()); // for check login status
            searchRequest = new ApiRequests(getContext());
            MujiApplication.addStatusListener(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The creation and loading-complete traces start only when no pending navigation is being
        // replayed. onViewCreated stops createViewTrace under the same condition, and
        // hideLoadingIfDone stops loadingCompleteTrace.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (!((MainActivity) getActivity()).hasPendingNavigation) {
                createViewTrace = PrefsUtil.createTrace("search_createView");
                createViewTrace.start();
                loadingCompleteTrace = PrefsUtil.createTrace("search_loadingComplete");
                loadingCompleteTrace.start();
            }
        }
        PassportUtils.animateBottomBar(getActivity());
        // ビューを生成
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // Keeps the parent container passed in by the fragment manager.
        this.container = container;
        // 画面全体の高さを取得する変数
        final View activityRootView = ((ViewGroup) getActivity()
                .findViewById(android.R.id.content)).getChildAt(0);

        // The first child of the activity's content frame is the view whose layout changes reveal
        // the keyboard. It is stored so that onDestroyView can remove the listener added here.
        keyboardRootView = activityRootView;
        keyboardDetector = new SoftKeyboardDetector(activityRootView, this);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardDetector);
        scrollView = rootView.findViewById(R.id.svSearchResult);

        grayBack = rootView.findViewById(R.id.gray_back);
        emptyStateLayout = rootView.findViewById(R.id.cl_search_no_data);
        // The close control on the search examples gets a SearchClickListener with code 0.
        rootView.findViewById(R.id.search_examples_close).setOnClickListener(new SearchClickListener(this, 0));

        pickUpKeywordsLayout = rootView.findViewById(R.id.pick_up_keywords_view);
        saleShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_1);
        newShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_2);
        thirdShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_3);
        fourthShortcut = (RelativeLayout) pickUpKeywordsLayout.findViewById(R.id.pick_up_keyword_4);

        productSection = rootView.findViewById(R.id.last_keywords_search_res_cl);

        //  カテゴリ
        categoryLayout = rootView.findViewById(R.id.rl_search_product_category);
        // This recycler is the one that showProductItems configures and fills.
        categoryRecycler = rootView.findViewById(R.id.rv_search_product_category_items);

        // 過去検索
        recentKeywordsLayout = rootView.findViewById(R.id.cl_recent_keywords);
        // This recycler receives the recent-categories adapter in onResume.
        recentCategoryRecycler = rootView.findViewById(R.id.rv_recent_keywords);
        recentCategoriesLayout = rootView.findViewById(R.id.rl_search_product_category_items);
        showMoreButton = rootView.findViewById(R.id.btn_recent_keywords_show_more);

        lastProductsLayout = rootView.findViewById(R.id.last_products_search_res_rl);
        keywordRecycler = rootView.findViewById(R.id.product_search_result_recyclerview);
        resultsRecycler = rootView.findViewById(R.id.search_result_recyclerview);
        // The result list and the gray backdrop share the same TouchHandler code, so touches on
        // either are handled alike.
        resultsRecycler.setOnTouchListener(new TouchHandler(this, 3));
        grayBack.setOnTouchListener(new TouchHandler(this, 3));
        searchMessageLayout = rootView.findViewById(R.id.search_msg_fragment);

        // This local SearchView shadows the field until it is stored below, after its inner views
        // have been styled.
        SearchView searchView3 = rootView.findViewById(R.id.rf_search_view);
        if (getActivity() != null && getContext() != null) {
            // The SearchView's internal text field is fetched so that its padding, colors, focus
            // listener and length limit can be set directly.
            searchInput = searchView3.findViewById(R.id.search_src_text);
            searchInput.setPadding(0, 0, 0, 0);
            searchInput.setHintTextColor(getContext().getResources().getColor(R.color.gray8));
            searchInput.setTextColor(getContext().getResources().getColor(R.color.dark));

            searchInput.setOnFocusChangeListener(new SearchFocusListener(this, searchView3, 1));

            // search icon of the SearchView
            ImageView searchIdentifierImage =
                    searchView3.findViewById(androidx.appcompat.R.id.search_mag_icon);
            // The color filter tints the magnifier icon with the gray3 color resource.
            searchIdentifierImage.setColorFilter(getContext().getResources().getColor(R.color.gray3),
                    PorterDuff.Mode.SRC_ATOP);
            // background SearchView
            View bgMagnifyingGlass = searchView3.findViewById(androidx.appcompat.R.id.search_plate);
            // A transparent search plate removes the SearchView's default underline background.
            bgMagnifyingGlass.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // control search view
            searchView3.setIconified(false);
            searchView3.setIconifiedByDefault(false);
            searchView3.setSubmitButtonEnabled(false);
            // search box hint
            searchView3.setQueryHint(getString(R.string.search_keywords_hint));

            // While MainActivity flags a pending navigation refresh and a query is present, no
            // query listener is attached, so text changes made before onResume clears the query
            // reach no handler.
            if (searchInput != null && getActivity() != null && getActivity() instanceof MainActivity) {
                if (((MainActivity) getActivity()).needsNavRefresh) {
                    if (!TextUtils.isEmpty(searchQuery)) {
                        searchView3.setOnQueryTextListener(null);
                    } else {
                        searchView3.setOnQueryTextListener(queryTextListener);
                    }
                } else {
                    searchView3.setOnQueryTextListener(queryTextListener);
                }
            }

        }

        this.searchView3 = searchView3;

        // The SearchView's submit button is given the delete icon, and its drawable is saved for
        // loadData.
        clearButton = searchView3.findViewById(androidx.appcompat.R.id.search_go_btn);
        clearButton.setImageResource(R.drawable.icon_delete_searchbar);
        clearButton.setPadding(0, 0, 0, 0);
        clearIcon = clearButton.getDrawable();
        // max length search value is 128
        searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(128)});

        // Input is capped at 128 characters. The LengthFilter trims longer typed or pasted text to
        // that length.
        return rootView;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // Listeners that use the fully created views are wired here, after onCreateView has
        // returned.
        super.onViewCreated(view, savedInstanceState);

        fourthShortcut.setOnClickListener(fourthShortcutClickListener);

        showMoreButton.setOnClickListener(showMoreClickListener);

        // A click anywhere on the activity's navigation host container goes to
        // navContainerClickListener.
        getActivity().findViewById(R.id.nav_host_fragment).setOnClickListener(navContainerClickListener);

        // Clearing focus stops the search box from opening the keyboard as soon as the screen
        // appears.
        searchView3.clearFocus();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (!((MainActivity) getActivity()).hasPendingNavigation) {
                createViewTrace.stop();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (keyboardRootView != null && keyboardDetector != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardDetector);
        }
        keyboardRootView = null;
        keyboardDetector = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MujiApplication.statusListeners.remove(this);
        if (productCategoryRequest != null) {
            productCategoryRequest.cancel();
        }
        if (accountRequest != null) {
            accountRequest.cancel();
        }
        if (keywordHistoryRequest != null) {
            keywordHistoryRequest.cancel();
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
        // Focus leaves the search box before the fragment pauses.
        searchInput.clearFocus();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Nothing is tracked or loaded while the fragment is detached.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        // Each resume reports a screen view to both analytics trackers.
        AdobeAnalyticsTracker.create(getContext())
            .trackWithActivity(getActivity(), getString(R.string.analytics_search), new ContextData());
        PassportUtils.logAnalyticsEvent(getContext(), "view_search", new Bundle());
        NetUtilsKt.logCallerTrace();
        super.onResume();

        // The search message layout is made visible on every resume.
        if (searchMessageLayout != null) {
            searchMessageLayout.setVisibility(View.VISIBLE);
        }
        if (searchInput != null && getActivity() != null && getActivity() instanceof MainActivity) {
            // A pending navigation refresh is consumed here: the flag is reset, the query and text
            // are cleared, and the query listener that onCreateView may have left off is
            // reattached.
            if (((MainActivity) getActivity()).needsNavRefresh) {
                ((MainActivity) getActivity()).needsNavRefresh = false;
                searchQuery = null;
                searchInput.setText(null);
                searchView3.setOnQueryTextListener(queryTextListener);
            }
        }

        // The keyword and category sections are looked up on each resume, which is why the
        // visibility helpers check them for null.
        keywordSection = rootView.findViewById(R.id.cl_search_keyword_section);
        categorySection = rootView.findViewById(R.id.ll_search_product_category_section);

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            // When MainActivity hands over a pending navigation, the previous query is restored
            // without submitting it, the pending keyword and the flag are cleared, and
            // navigateToItem is called. None of the three data loads start on this path.
            if (mainActivity.hasPendingNavigation) {
                searchQuery = mainActivity.previousTitle;
                searchView3.setQuery(searchQuery, false);
                searchView3.clearFocus();
                MujiApplication.appState.pendingKeyword = null;
                mainActivity.hasPendingNavigation = false;
                navigateToItem(mainActivity.previousSubtitle, mainActivity.lastSearchKeyword, mainActivity.lastQueryText);
            } else {
                // A normal resume shows the loading indicator, resets pendingLoads and starts the
                // traces for the three API loads.
                mainActivity.setLoadingVisible(true);
                pendingLoads = new ArrayList<>();
                categoryTrace = PrefsUtil.createTrace("search_API_getProductCategory");
                categoryTrace.start();

                categoryItemsTrace = PrefsUtil.createTrace("search_API_getProductCategoryItems");
                categoryItemsTrace.start();

                featuredKeywordTrace = PrefsUtil.createTrace("category_API_getCategoryFeaturedKeywordList");
                featuredKeywordTrace.start();

                // These two flags are raised here. The item-loading flag is raised further down,
                // just before that request.
                keywordsLoading = true;
                categoriesLoading = true;

                Context ctx = getContext();
                // The product-category request is kept in a field so that onDestroy can cancel it.
                productCategoryRequest = new ApiRequests(ctx, 0);
                productCategoryRequest.context = ctx;
                String url = UrlBuilder.build(ctx.getString(R.string.url_mock), ctx.getString(R.string.urlpath_v1_product_category));
                RequestParams params = RequestFactory.createParams(ctx);
                // 取得から5分経過しているかを確認する
                String strLastDate = PreferenceManager.getDefaultSharedPreferences(ctx).getString("lastDateGetProductCategory", "");
                // The saved fetch time uses the yyyyMMddHHmmss pattern. For example, a stamp of
                // 12:00:00 gives a threshold of 12:05:00.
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

                        // The comparison is strictly after the threshold. A resume at 12:05:01
                        // compares greater than 0 and refetches; at 12:05:00 or earlier, the
                        // cached JSON is tried.
                        int compare = current.compareTo(c);
                        Objects.toString(dtOldDate);
                        NetUtilsKt.logCallerTrace();
                        dtCurrDate.toString();
                        NetUtilsKt.logCallerTrace();

                        if (compare > 0) {// 最後の取得から5分経過しているため、APIからデータを取る
                            NetUtilsKt.logCallerTrace();
                            productCategoryRequest.request(url, categoryListener, params, true);
                        } else {// 最後の取得から5分経過していないため、ローカルからデータを取る
                            NetUtilsKt.logCallerTrace();
                            RequestFactory.prepare(ctx);
                            // The cache key is derived from the URL plus the default params after
                            // RequestFactory.prepare. A missing cache entry falls back to a
                            // network request.
                            JSONObject json = productCategoryRequest.getCachedResponse(productCategoryRequest.getCacheKey(url, RequestFactory.createDefaultParams()));
                            if (json != null) {
                                categoryListener.onSuccess(json);
                            } else {
                                productCategoryRequest.request(url, categoryListener, params, true);
                            }
                        }
                    } catch (ParseException e) {
                        // A stamp that cannot be parsed is reported to the listener as a failure
                        // instead of triggering a request.
                        NetUtilsKt.logException(e);
                        categoryListener.onFailure2(e.getMessage());
                    }
                } else {// 初めて取得
                    // No saved stamp means the category list has not been fetched before, so it
                    // always goes to the network.
                    NetUtilsKt.logCallerTrace();
                    productCategoryRequest.request(url, categoryListener, params, true);
                }
                // -------------------------------------
                Context keywordContext = getContext();
                // One request object issues both featured-keyword calls. They differ only in the
                // boolean argument and in which listener receives the result.
                featuredKeywordRequest = new ApiRequests(keywordContext, 0);
                featuredKeywordRequest.context = keywordContext;
                // Call API request
                featuredKeywordRequest.getFeaturedKeywordList(featuredKeywordListener, false);
                featuredKeywordRequest.getFeaturedKeywordList(categoryFeaturedKeywordListener, true);

                // This is the only tag added to pendingLoads in this fragment. Once
                // showProductItems removes it, removePendingTag performs the scroll chosen by
                // sourceType.
                pendingLoads.add(MultiTypeAdapter.class.getSimpleName());
                loadingCategoryItems = true;
                // -------------------------------------
                Context itemsContext = getContext();
                // The category-items request follows the same five-minute cache rule as the
                // category request, but it reads its own preference key and uses default params
                // for the network call as well.
                categoryItemsRequest = new ApiRequests(itemsContext, 0);
                categoryItemsRequest.context = itemsContext;
                // Start measuring timer
                categoryItemsTrace.start();
                ApiRequests itemsRequest = categoryItemsRequest;
                // The request works on the application context. If none can be obtained, the items
                // load is skipped and loadingCategoryItems stays true.
                itemsRequest.context = PassportUtils.getAppContext(itemsRequest.context);
                if (itemsRequest.context != null) {
                    String itemsUrl = UrlBuilder.build(itemsRequest.context.getString(R.string.url_mock),
                            itemsRequest.context.getString(R.string.urlpath_v1_product_category_items));
                    RequestFactory.prepare(itemsRequest.context);
                    RequestParams itemsParams = RequestFactory.createDefaultParams();
                    Context prefsContext = PassportUtils.getAppContext(itemsRequest.context);
                    String strItemsLastDate;
                    // A null preferences context, a null value and an empty value all leave
                    // strItemsLastDate as "", which selects the first-fetch branch below.
                    if (prefsContext == null || (strItemsLastDate = PreferenceManager.getDefaultSharedPreferences(prefsContext)
                            .getString("lastDateGetProductCategoryItems", "")) == null || strItemsLastDate.equals("")) {
                        strItemsLastDate = "";
                    }
                    // 取得から5分経過しているかを確認する
                    if (!TextUtils.isEmpty(strItemsLastDate)) {
                        // The same threshold arithmetic as above applies: the cached response is
                        // used up to and including five minutes after the saved stamp.
                        try {
                            DateFormat dt = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                            String strOldTime = "";
                            Context savedContext = PassportUtils.getAppContext(itemsRequest.context);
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
                            NetUtilsKt.logCallerTrace();
                            dtCurrDate.toString();
                            NetUtilsKt.logCallerTrace();

                            if (compare > 0) {// 最後の取得から5分経過しているため、APIからデータを取る
                                NetUtilsKt.logCallerTrace();
                                itemsRequest.request(itemsUrl, categoryItemsListener, itemsParams, true);
                            } else {// 最後の取得から5分経過していないため、ローカルからデータを取る
                                NetUtilsKt.logCallerTrace();
                                RequestFactory.prepare(itemsRequest.context);
                                JSONObject json = itemsRequest.getCachedResponse(itemsRequest.getCacheKey(itemsUrl, RequestFactory.createDefaultParams()));
                                if (json != null) {
                                    categoryItemsListener.onSuccess(json);
                                } else {
                                    itemsRequest.request(itemsUrl, categoryItemsListener, itemsParams, true);
                                }
                            }
                        } catch (ParseException e) {
                            // A parse failure is reported to the items listener as a failure
                            // instead of triggering a request.
                            NetUtilsKt.logException(e);
                            categoryItemsListener.onFailure2(e.getMessage());
                        }
                    } else {// 初めて取得
                        NetUtilsKt.logCallerTrace();
                        itemsRequest.request(itemsUrl, categoryItemsListener, itemsParams, true);
                    }
                }
                // ---------------------------------------------------------
                recentCategories = RecentCategories.getInstance().loadRecentCategories(getContext());
                // Recent categories come from local storage. The block is set up only when at
                // least one entry exists.
                if (recentCategories.size() > 0 && getContext() != null) {
                    if (recentCategories != null && recentCategories.size() > 0) {
                        recentCategoriesLayout.setVisibility(View.VISIBLE);
                        recentCategoryRecycler.setVisibility(View.VISIBLE);
                    }

                    // The show-more button is hidden for fewer than six entries. For example, five
                    // entries hide it and six show it.
                    if (recentCategories != null && recentCategories.size() < 6) {
                        showMoreButton.setVisibility(View.GONE);
                    } else {
                        showMoreButton.setVisibility(View.VISIBLE);
                    }

                    recentCategoryRecycler.setHasFixedSize(true);
                    Resources resources = getResources();
                    // As with the category list, the divider is added only once per recycler.
                    if (recentCategoryRecycler.getItemDecorationCount() == 0) {
                        recentCategoryRecycler.addItemDecoration(new ListDividerItemDecoration(resources, R.drawable.list_divider_with_padding, resources.getDimensionPixelSize(R.dimen.list_right_padding)));
                    }

                    recentCategoryRecycler.setNestedScrollingEnabled(false);
                    recentCategoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    SectionAdapter recentCategoriesAdapter = new SectionAdapter(2);
                    recentCategoriesAdapter.context = getContext();
                    recentCategoriesAdapter.items = recentCategories;
                    recentCategoriesAdapter.listener = recentCategoryClickListener;
                    recentCategoryRecycler.setAdapter(recentCategoriesAdapter);
                    recentCategoriesAdapter.notifyDataSetChanged();
                    // 以下レイアウトが書き込まれるまで待つ
                    ViewTreeObserver viewTreeObserver = recentCategoryRecycler.getViewTreeObserver();
                    // The LayoutOnceListener with code 1 runs after the recent-categories list has
                    // been laid out.
                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutOnceListener(this, 1));
                }
            }
        }

        // skipLoadData is a one-shot flag: a set flag skips loadData for this resume only and is
        // then cleared.
        if (skipLoadData) {
            skipLoadData = false;
        } else if (getActivity() != null) {
            BottomNavigationView nav = getActivity().findViewById(R.id.bottom_nav_view);
            // loadData runs only when the bottom navigation's selected item is the search tab, so
            // the header is not rewritten while another tab is showing.
            if (nav != null && nav.getMenu().getItem(MainActivityState.SEARCH.getIndex()).getItemId()
                    == nav.getMenu().findItem(nav.getSelectedItemId()).getItemId()) {
                loadData();
            }
        }

        // An empty query shows the search home; any query shows the result list.
        if (TextUtils.isEmpty(searchQuery)) {
            showSearchHome();
        } else {
            showResults();
        }

        if (getContext() != null) {
            Context ctx = getContext();
            // A new request object refreshes the cart count on every resume that has a context.
            ApiRequests request = new ApiRequests(ctx);

            request.refreshCartCount(true);
        }
    }

    /** Opens the barcode scan screen; a scanned product opens its detail page. */
    public final void openBarcodeScanner() {
        // ModalActivity receives the fragment class to show through the "fragmentClass" extra.
        Intent intent = new Intent(getActivity(), ModalActivity.class);
        intent.putExtra("fragmentClass", ScanBarcodeFragment.class);
        startActivity(intent);
    }

    /**
     * Each loader clears its own flag and then calls this, so the loaders can finish in any order.
     * Only the last one to finish hides the indicator and stops loadingCompleteTrace.
     */
    public final void hideLoadingIfDone() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (!keywordsLoading && !categoriesLoading && !loadingCategoryItems) {
                ((MainActivity) getActivity()).setLoadingVisible(false);
                loadingCompleteTrace.stop();
            }
        }
    }

    // 商品検索結果セクションを非表示にする
    public final void hideResults() {
        // Hides the keyword and category sections, plus the product suggestion layout and its
        // list.
        hideSections();
        if (lastProductsLayout != null) {
            lastProductsLayout.setVisibility(View.GONE);
        }
        if (keywordRecycler != null) {
            keywordRecycler.setVisibility(View.GONE);
        }
    }

    // 検索キーワードセクションを非表示にする
    public final void hideSections() {
        // Each section is hidden only if it has already been looked up in onResume.
        if (keywordSection != null) {
            keywordSection.setVisibility(View.GONE);
        }
        if (categorySection != null) {
            categorySection.setVisibility(View.GONE);
        }
    }

    public final void hideResultsView() {
        // Hides only the main result list; the other sections are left as they are.
        if (resultsRecycler != null) {
            resultsRecycler.setVisibility(View.GONE);
        }
    }

    public final void scrollToCategories() {
        // Returns to the search home and posts the scroll 100 ms later, after the visibility
        // changes. sourceType is reset even when no scroll view exists, so the scroll is attempted
        // at most once per source.
        if (scrollView != null) {
            showSearchHome();
            if (categoryRecycler != null) {
                new Handler().postDelayed(new ScrollToTopTask(this, 0), 100L);
            }
        }
        sourceType = 0;
    }

    public final void removePendingTag(String tag) {
        // A null list is replaced with an empty one, and an empty list counts as every load being
        // done.
        if (pendingLoads != null) {
            pendingLoads.remove(tag);
        } else {
            pendingLoads = new ArrayList<>();
        }

        // Once nothing is pending, arrivals from the side menu or a search category scroll to the
        // category list, and arrivals from the footer scroll to the top. Any other source type
        // keeps its value and causes no scroll.
        if (pendingLoads.size() == 0) {
            if ((sourceType == TransitionSource.SideMenu.getType()
                    || sourceType == TransitionSource.SearchCategory.getType())) {
                scrollToCategories();
            }

            if (sourceType == TransitionSource.Footer.getType()) {
                if (scrollView != null) {
                    new Handler().postDelayed(new ScrollToTopTask(this, 1), 100L);
                }
                sourceType = 0;
            }
        }
    }

    public final void showSearchResults() {
        // 検索キーワードセクションを表示
        if (keywordSection != null && categorySection != null && featuredKeywords != null && !featuredKeywords.isEmpty()) {
            keywordSection.setVisibility(View.VISIBLE);
            categorySection.setVisibility(View.VISIBLE);
        } else {
            setHeaderTitle(getString(R.string.search_no_result_title));
            // 検索キーワードセクションを非表示にする
            hideSections();
        }

        // The product suggestion views are only ever made visible here; when keywordList is empty
        // they keep their current visibility.
        if (!keywordList.isEmpty()) {
            if (lastProductsLayout != null) {
                lastProductsLayout.setVisibility(View.VISIBLE);
            }
            if (keywordRecycler != null) {
                keywordRecycler.setVisibility(View.VISIBLE);
            }
        }

        // The empty-state layout and the main result list are hidden, so the suggestion sections
        // are the only content shown.
        if (emptyStateLayout != null) {
            emptyStateLayout.setVisibility(View.GONE);
        }

        hideResultsView();
    }

    public final void showSearchHome() {
        // タイルタイトルを初期状態に戻す
        setHeaderTitle(getString(R.string.search_title));
        // 検索キーワードのセクションを表示
        if (emptyStateLayout != null) {
            // The home state shows the empty-state layout and the pick-up shortcuts. The product
            // section is made visible only when search results exist, and is never hidden here.
            emptyStateLayout.setVisibility(View.VISIBLE);
        }
        if (pickUpKeywordsLayout != null) {
            pickUpKeywordsLayout.setVisibility(View.VISIBLE);
        }
        if (searchResults != null && searchResults.size() > 0) {
            if (productSection != null) {
                productSection.setVisibility(View.VISIBLE);
            }
        }
        if (recentKeywordsLayout != null) {
            // The recent-keywords block follows recentCategories: it is visible for one or more
            // entries and hidden for null or empty.
            if (recentCategories != null && recentCategories.size() > 0) {
                recentKeywordsLayout.setVisibility(View.VISIBLE);
            } else {
                recentKeywordsLayout.setVisibility(View.GONE);
            }
        }

        // Both the suggestion views and the result list are hidden, so the home content is the
        // only thing left showing.
        hideResults();
        hideResultsView();
    }

    public final void showResults() {
        // Shows the main result list and hides the empty state and every suggestion section.
        if (resultsRecycler != null) {
            resultsRecycler.setVisibility(View.VISIBLE);
        }
        if (emptyStateLayout != null) {
            emptyStateLayout.setVisibility(View.GONE);
        }
        hideResults();
    }

    /** The search tab tapped again (TaggedHandler): back to the top of the search screen. */
    public final void onTabReselected() {
        // Before onCreateView there is no scroll view and reselecting does nothing. Otherwise the
        // screen smoothly scrolls to its top-left corner.
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
