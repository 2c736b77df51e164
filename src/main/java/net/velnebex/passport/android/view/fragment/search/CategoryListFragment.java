/*
 * Shows one product category's subcategory list and featured keywords, with a search box for
 * suggestions inside that category. onCreate reads the category and its lists from the arguments.
 * onCreateView binds them to a CategoryAdapter and sets up the search view. onResume tracks the
 * screen, then either replays a search that the host MainActivity left pending or starts a
 * background LoaderTask with the category's featured keywords. Views stored in fields by
 * onCreateView are used later by loadData, clearSearch and the static helpers showResults and
 * startSuggestionSearch, which take the fragment as a parameter.
 */
package net.velnebex.passport.android.view.fragment.search;

import app.barcode.TouchHandler;

import http.LoaderTask;

import app.listeners.EditorActionListener;

import app.payment.DelayedActionTask;

import app.event.BundleExtras;

import app.search.handlers.CategoryListener;
import app.search.handlers.SoftKeyboardDetector;
import app.search.handlers.OnKeyboardVisibilityListener;
import app.search.handlers.SearchFocusListener;

import app.handler3.StatusListener;
import app.handler3.PassportUtils;
import app.handler3.AdobeAnalyticsTracker;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import navigation.FragmentBackHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.search.CategoryKeywords;

import nav.NavLayoutListener;

import app.api.ApiRequests;

import app.concurrent.NetUtilsKt;

import app.listener.FragmentClickListener;

import app.ui.ClickHandler;
import app.categories.CategoryAdapter;

/**
 * Implements StatusListener so it can sit in MujiApplication's status listener list from onCreate
 * until onDestroy, and OnKeyboardVisibilityListener so its SoftKeyboardDetector can report back to
 * it.
 */
public class CategoryListFragment extends MujiBaseFragment implements StatusListener, FragmentBackHandler, OnKeyboardVisibilityListener {

    public View rootView = null;
    public ConstraintLayout topBarLayout;
    public ViewGroup containerGroup;
    public RelativeLayout bottomBarLayout;
    public SearchView searchView2;
    public ApiRequests categorySearchRequest;

    public String prevPageName;
    public String categoryCode;
    public String categoryName;
    /**
     * Raw list copied from the arguments in onCreate. It stays null when the arguments hold none,
     * and it is handed to the adapter as it is.
     */
    public ArrayList categoryList;
    /**
     * After onCreate runs with a context this is never null. It defaults to an empty list, so the
     * keyword loop in onResume can iterate without a null check.
     */
    public ArrayList featuredCategoryKeywords;
    public String categoryCodeCopy;
    public String imageUrl;
    public RecyclerView resultsRecycler;
    public ConstraintLayout emptyStateLayout;
    public Boolean dCategoryFlag;
    public Boolean showLinkToAllFlag;
    public ImageView searchClearIcon;
    public View contentLayout;
    public LinearLayout loadingLayout;
    public EditText searchEditText2;
    public RecyclerView suggestionRecycler;

    public List pendingKeywords = new ArrayList();
    public List pendingCategories = new ArrayList();
    public List pendingItems = new ArrayList();

    /**
     * Kept so loadData can remove the clear icon's image while the query is empty and put the same
     * drawable back once there is text.
     */
    public Drawable searchClearDrawable;
    /**
     * Null or empty means no active query. onCreateView's listener choice and loadData's
     * clear-icon state both test it with TextUtils.isEmpty.
     */
    public String searchQuery;
    public Timer debounceTimer = new Timer();

    /**
     * Kept together so onDestroyView can unregister the same detector from the same activity view
     * it was added to in onCreateView.
     */
    private View keyboardDetectorView;
    private SoftKeyboardDetector keyboardDetector;

    public CategoryListFragment(){
    }

    {
        // constructed for its side effects only; the instance is not kept
        new DelayedActionTask(this, 2);
    }
    /**
     * Each listener object is created once per fragment instance, so onResume can reattach the
     * very same queryListener that onCreateView either set or withheld.
     */
    public final CategoryListener focusListener = new CategoryListener(this);

    public final CategoryListener queryListener = new CategoryListener(this);

    public final CategoryListener layoutListener = new CategoryListener(this);

    public final EditorActionListener touchListener = new EditorActionListener(this, 3);

    public final ClickHandler backClickListener = new ClickHandler(this, 11);

    public final CategoryListener adapterListener = new CategoryListener(this);

    public final CategoryListener scrollListener = new CategoryListener(this);


    /**
     * The status listener registration sits outside the context check, so it happens even when
     * there is no context; onDestroy removes it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MujiApplication.addStatusListener(this);

        if (getContext() != null) {
            if (getArguments() != null) {
                // From Android 13 (TIRAMISU) the lists are read through BundleExtras. Older
                // versions read them with the untyped getParcelableArrayList, using the keys list
                // and featuredCategoryKeyword.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    categoryList = BundleExtras.getCategories(getArguments());
                    featuredCategoryKeywords = BundleExtras.getFeaturedCategoryKeywords(getArguments());
                } else {
                    categoryList = getArguments().getParcelableArrayList("list");
                    featuredCategoryKeywords = getArguments().getParcelableArrayList("featuredCategoryKeyword");
                }
            }
            // The copy gives the fragment its own list object, so adding or removing entries here
            // leaves the argument list unchanged.
            if (categoryList != null) {
                categoryList = new ArrayList(categoryList);
            }
            //Add a safety check
            if (featuredCategoryKeywords != null) {
                featuredCategoryKeywords = new ArrayList(featuredCategoryKeywords);
            } else {
                featuredCategoryKeywords = new ArrayList();
            }

            // With no arguments an empty Bundle is used. getBoolean then returns false for both
            // flags, and every string comes back null.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            prevPageName = (args.getString("prevPageName"));
            categoryName = (args.getString("name"));
            categoryCode = (args.getString("code"));
            dCategoryFlag = (args.getBoolean("dCategoryFlag"));
            showLinkToAllFlag = (args.getBoolean("showLinkToAllFlag"));
            imageUrl = (args.getString("imgUrl"));
            categorySearchRequest = new ApiRequests(getContext());
        }
    }

    /**
     * Inflates the layout even without an activity or context, and in that case returns it
     * unconfigured. onViewCreated makes the same check, because the views it needs are only looked
     * up further down here.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_category_list_redesign, container, false);

        if (getActivity() == null || getContext() == null) {
            return rootView;
        }

        containerGroup = container;

        PassportUtils.animateBottomBar(getActivity());

        //Get reference to the root view and add the keyboard visibility listener
        ViewGroup contentView = ((ViewGroup) getActivity().findViewById(android.R.id.content));
        // The detector watches the activity's top content view rather than this fragment's root,
        // so keyboard changes are seen across the whole window until onDestroyView removes it.
        View activityView = contentView.getChildAt(0);
        keyboardDetectorView = activityView;
        keyboardDetector = new SoftKeyboardDetector(activityView, this);
        activityView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardDetector);

        bottomBarLayout = rootView.findViewById(R.id.bottombar);
        TextView text = rootView.findViewById(R.id.bottombar_text);
        // Whether this bottom link is visible is decided later, in onViewCreated, from
        // showLinkToAllFlag.
        text.setText(getString(R.string.show_all_categories_link, categoryName));

        resultsRecycler = rootView.findViewById(R.id.result_item_recyclerview);
        resultsRecycler.setHasFixedSize(true);

        ListDividerItemDecoration divider = new ListDividerItemDecoration(
                getResources(),
                net.velnebex.passport.android.R.drawable.vertical_list_divider_brown,
                getResources().getDimensionPixelSize(R.dimen.product_tile_divider_width));
        resultsRecycler.addItemDecoration(divider);
        resultsRecycler.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager productRecyclerViewLayoutManager = new LinearLayoutManager(getContext());
        resultsRecycler.setLayoutManager(productRecyclerViewLayoutManager);

        // The adapter receives the same list objects held in categoryList and
        // featuredCategoryKeywords, not copies of them.
        CategoryAdapter adapter = new CategoryAdapter(1);
        adapter.context = getContext();
        adapter.name = categoryName;
        adapter.categories = categoryList;
        adapter.listener = adapterListener;
        adapter.featured = featuredCategoryKeywords;
        resultsRecycler.setAdapter(adapter);

        ViewTreeObserver viewTreeObserver = resultsRecycler.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new NavLayoutListener(this, 3));

        contentLayout = rootView.findViewById(R.id.content_layout);
        topBarLayout = rootView.findViewById(R.id.empty_state_view);
        SearchView searchView = rootView.findViewById(R.id.sv_search_products);

        if (getActivity() != null && getContext() != null) {
            // Set the search input text
            searchEditText2 = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText2.setPadding(0, 0, 0, 0);
            searchEditText2.setHintTextColor(getContext().getResources().getColor(R.color.brown_dark));
            searchEditText2.setTextColor(getContext().getResources().getColor(R.color.grey_dark));
            searchEditText2.setOnFocusChangeListener(new SearchFocusListener(this, searchView, 0));

            // Set the color of the search icon
            ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            searchIcon.setColorFilter(getContext().getResources().getColor(R.color.brown), PorterDuff.Mode.SRC_ATOP);

            // Set a background alpha
            View searchBackgroundLayout = searchView.findViewById(androidx.appcompat.R.id.search_plate);
            searchBackgroundLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            searchView.setIconified(false);
            searchView.setIconifiedByDefault(false);
            searchView.setSubmitButtonEnabled(false);
            searchView.setQueryHint(getString(R.string.category_search_hint, categoryName));

            // The query listener depends on MainActivity.shouldClearSearch. When the flag is set
            // and a query exists, the listener is left off so that onResume can clear the text
            // without firing it, and onResume reattaches queryListener afterwards. In every other
            // MainActivity case the listener goes on right away. For any other host activity no
            // listener is attached here.
            if (searchEditText2 != null) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    if (!activity.shouldClearSearch) {
                        searchView.setOnQueryTextListener(queryListener);
                    } else {
                        if (!TextUtils.isEmpty(searchQuery)) {
                            searchView.setOnQueryTextListener(null);
                        } else {
                            searchView.setOnQueryTextListener(queryListener);
                        }
                    }
                }
            }
        }

        searchView2 = searchView;

        emptyStateLayout = rootView.findViewById(R.id.empty_state_layout);

        loadingLayout = rootView.findViewById(R.id.loaderLL);

        categoryCodeCopy = categoryCode;

        suggestionRecycler = rootView.findViewById(R.id.suggestion_list);
        suggestionRecycler.setOnTouchListener(new TouchHandler(this, 2));

        // search_close_btn is the SearchView's own clear button. Its image is swapped here and the
        // resulting drawable is saved for loadData.
        searchClearIcon = searchView2.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchClearIcon.setImageResource(R.drawable.search_cancel_icon);
        searchClearIcon.setPadding(0, 0, 0, 0);
        searchClearDrawable = searchClearIcon.getDrawable();




        //Prevent the user from adding more than 128 characters
        searchEditText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(128)});

        return rootView;
    }

    /**
     * Tracks the screen under the category_ass_category_list title with the previous page name,
     * and also logs it against categoryCode. Nothing in this method runs when the activity or
     * context is missing.
     */
    @Override
    public final void onResume() {

        if (getActivity() != null && getContext() != null) {
            ContextData contextData = new ContextData();
            contextData.setPrevPageName(prevPageName);
            AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.category_ass_category_list, categoryName), contextData);
            PassportUtils.logScreenView(
                    getContext(),
                    getContext().getString(R.string.category_ass_category_list, categoryName),
                    getContext().getString(R.string.tracking_group_product),
                    categoryCode);

            super.onResume();
            if (topBarLayout != null) {
                topBarLayout.setVisibility(View.VISIBLE);
            }
            // Clear the search query when the activity flag asks for it
            if (searchEditText2 != null) {
                // Clearing the flag first makes this a one-time clear. The text is wiped while the
                // query listener may still be detached, and queryListener is attached afterwards.
                if (getActivity() != null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).shouldClearSearch) {
                    ((MainActivity) getActivity()).shouldClearSearch = false;
                    searchEditText2.setText(null);
                    searchQuery = null;
                    searchView2.setOnQueryTextListener(queryListener);
                }
            }

            // A fresh ApiRequests refreshes the cart count on every resume. It is separate from
            // categorySearchRequest.
            ApiRequests requests = new ApiRequests(getContext());
            requests.refreshCartCount(true);

            if (getActivity() != null && getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                // A pending search left on MainActivity takes priority. The query is shown without
                // being submitted, and the pending keyword and flag are cleared so it replays only
                // once. The fragment then moves straight on to the pending item.
                if (activity.hasPendingSearch) {
                    searchQuery = activity.pendingSearchQuery;

                    searchView2.setQuery(searchQuery, false);
                    searchView2.clearFocus();

                    MujiApplication.appState.pendingKeyword = null;
                    activity.hasPendingSearch = false;

                    String code = activity.pendingItemCode;
                    String name = activity.pendingItemName;
                    String prevPageName = activity.pendingPrevPageName;

                    navigateToItem(code, name, prevPageName);

                } else {
                    // Takes the keyword list of the last featured entry whose code equals
                    // categoryCode, because the loop never stops at the first match. For example,
                    // entries coded A, B, A with categoryCode A yield the second A entry's
                    // keywords. With no match, LoaderTask receives the empty list.
                    List<String> keywords = new ArrayList<>();
                    // The raw list is cast to CategoryKeywords elements, so an element of any
                    // other type would throw ClassCastException here.
                    for (CategoryKeywords entryFeatureCategoryKeyword : (ArrayList<CategoryKeywords>) featuredCategoryKeywords) {
                        if (entryFeatureCategoryKeyword.getCategoryCode().equals(categoryCode)) {
                            keywords = entryFeatureCategoryKeyword.getCategoryKeywords();
                        }
                    }

                    Objects.toString(keywords);
                    NetUtilsKt.logCallerTrace();

                    // Load on a background thread and hand the result to the main thread
                    Executor executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new LoaderTask(this, handler, 3, keywords));

                }
            }

            // Runs after either branch, so the header and clear icon are reset even after a
            // pending search has set searchQuery.
            loadData();
        }
    }

    /**
     * Sets up the shared header for this category and matches the clear icon to searchQuery. With
     * no query the icon is disabled and shows no image.
     */
    @Override
    public final void loadData() {

        hideHeaderViews();
        setHeaderTitle(categoryName);
        showBackButton();
        showBadgeLayout();

        if (searchClearIcon != null) {
            if (TextUtils.isEmpty(searchQuery)) {
                searchClearIcon.setEnabled(false);
                searchClearIcon.setImageDrawable(null);
            } else {
                searchClearIcon.setEnabled(true);
                searchClearIcon.setImageDrawable(searchClearDrawable);
            }
        }

    }

    /**
     * The back button lives in the activity's header rather than this layout. It is looked up
     * through getActivity and given backClickListener each time the view is created.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null || getContext() == null) {
            return;
        }

        bottomBarLayout.setVisibility(showLinkToAllFlag ? View.VISIBLE : View.GONE);
        bottomBarLayout.setOnClickListener(new FragmentClickListener(this, 10));

        View backButton = getActivity().findViewById(R.id.header_back_button);
        backButton.setOnClickListener(backClickListener);

        searchView2.clearFocus();

    }

    /**
     * Removes the global layout listener from the activity view. Without this, the detector, which
     * was given this fragment, would stay on the activity's view tree after this view is gone.
     */
    @Override
    public void onDestroyView() {
        if (keyboardDetectorView != null && keyboardDetector != null) {
            keyboardDetectorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardDetector);
        }
        keyboardDetectorView = null;
        keyboardDetector = null;
        super.onDestroyView();
    }

    /**
     * Undoes the registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        MujiApplication.statusListeners.remove(this);
        super.onDestroy();
    }

    /**
     * Keyboard visibility reports from SoftKeyboardDetector are received but ignored.
     */
    @Override
    public final void onKeyboardVisibilityChanged(boolean visible) {

    }

    /**
     * Switches the screen into suggestion mode: suggestions become visible, the title returns to
     * the category name, and the empty state and loader are hidden. clearSearch reverses the
     * suggestion and empty-state parts.
     */
    public static void showResults(CategoryListFragment fragment) {

        if (fragment.suggestionRecycler != null) {
            fragment.suggestionRecycler.setVisibility(View.VISIBLE);
        }

        fragment.setHeaderTitle(fragment.categoryName);

        fragment.hideEmptyState();

        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the suggestion search for the query in the box, within this category.
     */
    public static void startSuggestionSearch(CategoryListFragment fragment) {
        // run is called directly, so the task executes on the calling thread before this method
        // returns.
        new DelayedActionTask(fragment, 2).run();
    }

    public final void hideSuggestions() {
        if (suggestionRecycler != null) {
            suggestionRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the edit text, suggestion list, loader and search view all exist, that
     * is, unless onCreateView ran past its early return. It then shows the empty state and hides
     * both suggestions and loader.
     */
    @Override
    public final void clearSearch() {
        if (searchEditText2 != null && suggestionRecycler != null && loadingLayout != null && searchView2 != null) {
            searchEditText2.setText(null);
            searchQuery = null;

            if (emptyStateLayout != null) {
                emptyStateLayout.setVisibility(View.VISIBLE);
            }

            setHeaderTitle(categoryName);

            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }

            hideSuggestions();

            searchView2.clearFocus();
        }
    }

    public final void hideEmptyState() {
        if (emptyStateLayout != null) {
            emptyStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true in every case, even when there is no activity or nav host and no navigation
     * happens.
     */
    @Override
    public final boolean onBackPressed() {

        if (getActivity() != null) {
            NavHostFragment navHostFragment =
                    (NavHostFragment) getActivity().getSupportFragmentManager()
                            .findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null) {
                navHostFragment.getNavController().navigateUp();
            }
        }
        return true;
    }
}
