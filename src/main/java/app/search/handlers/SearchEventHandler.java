/*
 * Receives the search screen's callbacks (query edits and submits, taps on keywords, categories
 * and ranked items, and results of its network and list loads) and turns each into fragment state
 * changes or navigation to a built web URL. The navigating callbacks URL-encode any user text,
 * fill a path from a string resource, add the domain through UrlBuilder and pass the result to
 * navigateToItem. The load callbacks branch on mode: they copy parsed data into the fragment's
 * shared lists, stop that load's trace and start the next step. All state lives on the fragment,
 * so handlers with different modes read and write the same fields.
 */
package app.search.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import app.handler3.TransitionSource;
import app.home.list.SearchResultAdapter;
import app.home.list.SelectionListener;
import androidx.appcompat.widget.SearchView;
import app.payment.DelayedActionTask;
import app.url.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.CategoryFeaturedKeyword;
import net.velnebex.passport.android.model.FeaturedKeyword;
import net.velnebex.passport.android.model.ItemSuggest;
import net.velnebex.passport.android.model.KeywordUsedHistory;
import net.velnebex.passport.android.model.ProductCategory;
import net.velnebex.passport.android.model.search.ProductCategoryItems;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

import org.json.JSONObject;

// One handler type serves several search requests; mode selects which one it reports for.
public final class SearchEventHandler implements LoadListener, SelectionListener, ItemListener, OnEventListener, SearchQueryListener, SearchActionListener, SearchView.OnQueryTextListener {
    /**
     * Selects the request whose results onSuccess, onError2 and onFailure2 handle. onSuccess has
     * branches for 0, 3, 4, 5 and 10, and any other value takes the default keyword branch.
     * onError2 and onFailure2 have no branch for 5, so mode 5 takes their default branch.
     */
    public final int mode;
    /**
     * The fragment whose views, lists, requests and traces every callback reads and writes; it is
     * final, so each handler stays bound to one fragment.
     */
    public final SearchFragment fragment;

    public SearchEventHandler(SearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Searches for query within category, and an empty or null category becomes "all". Example:
     * query "red cup" with category "" is encoded to "red+cup", and the path resource is filled
     * with ("red+cup", "all"). The trace spans URL building and navigation.
     */
    @Override
    public void onQueryPair(String query, String category) {
        SearchFragment fragment = this.fragment;
        fragment.executeSearchTrace.start();
        String url;
        try {
            // URLEncoder form-encodes the text, so spaces become "+" and reserved characters
            // become %XX escapes before the text goes into the path.
            String encoded = URLEncoder.encode(query, "UTF-8");
            String path = TextUtils.isEmpty(category)
                    ? fragment.getString(R.string.path_search_keyword_category, encoded, "all")
                    : fragment.getString(R.string.path_search_keyword_category, encoded, category);
            url = UrlBuilder.build(fragment.getString(R.string.url_domain), path, true);
        } catch (UnsupportedEncodingException exception) {
            NetUtilsKt.logException(exception);
            url = null;
        }
        NetUtilsKt.logCallerTrace();
        fragment.navigateToItem(url, null, null);
        fragment.executeSearchTrace.stop();
        fragment.searchView3.clearFocus();
    }

    /**
     * Opens a category page. The item path for code is joined directly to the category suffix
     * resource, and the built URL is passed both as the target and as the third argument, with
     * name second. Focus is cleared before navigating, not after as in the search callbacks.
     */
    @Override
    public void onCategorySelected(String code, String name) {
        SearchFragment fragment = this.fragment;
        fragment.searchView3.clearFocus();
        String path = fragment.getString(R.string.path_item, code) + fragment.getString(R.string.path_category_suffix);
        String url = UrlBuilder.build(fragment.getString(R.string.url_domain), path, true);
        fragment.navigateToItem(url, name, url);
    }

    /**
     * Completion callback of the keyword history loader, and onLoadFailed runs the same steps.
     * Items are taken only when the loader has a cache file, entries with an empty keyword are
     * removed in place, and a missing list becomes a new empty list, so keywordList is never null
     * afterwards.
     */
    @Override
    public void onFinish() {
        NetUtilsKt.logCallerTrace();
        SearchFragment fragment = this.fragment;
        PagedListLoader request = fragment.keywordHistoryRequest;
        List list;
        if (request.hasCacheFile()) {
            list = request.getItems();
        } else {
            list = null;
        }
        fragment.keywordList = list;
        if (list != null) {
            // Removing through the ListIterator lets blank entries be dropped during the walk
            // without a ConcurrentModificationException.
            ListIterator iterator = list.listIterator();
            while (iterator.hasNext()) {
                if (TextUtils.isEmpty(((KeywordUsedHistory) iterator.next()).getKeyword())) {
                    iterator.remove();
                }
            }
        } else {
            fragment.keywordList = new ArrayList<>();
        }
        fragment.keywordHistoryTrace.stop();
        // The flag must be cleared before hideLoadingIfDone so that check sees this load as
        // finished; with the two lines swapped, the flag would still be set during the check.
        fragment.keywordsLoading = false;
        fragment.hideLoadingIfDone();
    }

    /**
     * Same flow as onQueryPair but with no category and the keyword path resource.
     * TextUtils.isEmpty(null) is true, so the path is always filled with the encoded query and
     * "all".
     */
    @Override
    public void onSearchSubmitted(String query) {
        SearchFragment fragment = this.fragment;
        fragment.executeSearchTrace.start();
        String url;
        try {
            String encoded = URLEncoder.encode(query, "UTF-8");
            String path = TextUtils.isEmpty(null)
                    ? fragment.getString(R.string.path_search_keyword, encoded, "all")
                    : fragment.getString(R.string.path_search_keyword, encoded, null);
            url = UrlBuilder.build(fragment.getString(R.string.url_domain), path, true);
        } catch (UnsupportedEncodingException exception) {
            NetUtilsKt.logException(exception);
            url = null;
        }
        NetUtilsKt.logCallerTrace();
        fragment.navigateToItem(url, null, null);
        fragment.executeSearchTrace.stop();
        fragment.searchView3.clearFocus();
    }

    /**
     * Opens the search page for a tapped keyword. Without a context, only the focus is cleared. An
     * encoding failure returns before navigating, whereas onQueryPair still calls navigateToItem
     * with a null URL.
     */
    @Override
    public void onKeywordClicked(String keyword) {
        SearchFragment fragment = this.fragment;
        fragment.searchView3.clearFocus();
        if (fragment.getContext() != null) {
            String path;
            try {
                path = fragment.getContext().getString(R.string.path_search_keyword_tap, URLEncoder.encode(keyword, "UTF-8"));
            } catch (UnsupportedEncodingException exception) {
                NetUtilsKt.logException(exception);
                return;
            }
            fragment.navigateToItem(UrlBuilder.build(fragment.getContext().getString(R.string.url_domain), path, true), null, null);
        }
    }

    /**
     * Opens the section page for code and appends a position query parameter whose value is
     * formatted from position + 1; a tap at position 0, for example, sends the value formatted
     * with 1. Nothing happens when the fragment has no context.
     */
    @Override
    public void onSelected(int position, String code) {
        SearchFragment fragment = this.fragment;
        if (fragment.getContext() != null) {
            String path = fragment.getString(R.string.path_item_section, code);
            String url = UrlBuilder.build(fragment.getContext().getString(R.string.url_domain), path, true);
            url = UrlBuilder.addQueryParameter(url, fragment.getContext().getString(R.string.link_position_key), fragment.getContext().getString(R.string.link_position_value, position + 1));
            fragment.navigateToItem(url, null, null);
        }
    }

    /**
     * A generic event only drops focus from the search view; nothing else is touched.
     */
    @Override
    public void onEvent() {
        this.fragment.searchView3.clearFocus();
    }

    /**
     * Error path for the mode's request. Mode 0 redraws from the items the request already holds,
     * 3 moves on to the keyword history load, 4 empties the three suggestion lists and redraws
     * them, 10 applies the featured keywords the request holds, and other modes save the held
     * keywords or null.
     */
    @Override
    public void onError2(int code) {
        switch (this.mode) {
            case 0: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                SearchFragment.bindShortcuts(fragment, fragment.categoryItemsRequest.getProductCategoryItems());
                SearchFragment.showProductItems(fragment, fragment.categoryItemsRequest.getProductCategoryItems());
                fragment.categoryItemsTrace.stop();
                return;
            }
            case 3: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                fragment.productCategoryRequest.getProductCategory();
                SearchFragment.requestKeywordHistory(fragment);
                fragment.categoryTrace.stop();
                return;
            }
            case 4: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                // The lists are cleared in place rather than replaced, so the posted task builds
                // its adapter over these same list objects, which are now empty.
                fragment.pendingKeywords.clear();
                fragment.keywordHistory.clear();
                fragment.featuredKeywords.clear();
                // Posting to the main looper puts the redraw on the UI thread, whichever thread
                // this callback runs on.
                new Handler(Looper.getMainLooper()).post(new SuggestRefreshTask(this, 1));
                return;
            }
            case 10: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                SearchFragment.applyFeaturedKeywords(fragment, fragment.featuredKeywordRequest.getCategoryFeaturedKeyword());
                fragment.featuredKeywordTrace.stop();
                return;
            }
            default: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                // The request may hold no parsed featured keyword, and null is then passed on to
                // saveKeywordsAsync.
                if (fragment.featuredKeywordRequest.getFeaturedKeyword() != null) {
                    SearchFragment.saveKeywordsAsync(fragment, fragment.featuredKeywordRequest.getFeaturedKeyword().getKeywords());
                } else {
                    SearchFragment.saveKeywordsAsync(fragment, null);
                }
                return;
            }
        }
    }

    /**
     * Reacts to every edit of the query. Text of two or more characters restarts a one-second
     * suggestion delay. Empty text resets the clear button and shows keyword history, the plain
     * result area or nothing. A single character enables the clear button and hides the results.
     * Example: "a" schedules nothing, while "ab" schedules a DelayedActionTask to run after 1000
     * ms.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        SearchFragment fragment = this.fragment;
        // Stored before any branch, so onSuccess mode 4 passes the latest text to the suggestion
        // adapter.
        fragment.searchQuery = query;
        if (!TextUtils.isEmpty(query) && query.length() != 1) {
            if (fragment.getContext() != null) {
                fragment.clearButton.setEnabled(true);
                fragment.clearButton.setImageDrawable(fragment.clearIcon);
                View emptyState = fragment.emptyStateLayout;
                if (emptyState != null) {
                    emptyState.setVisibility(View.GONE);
                }
                // Restart the delay before suggestions are requested
                fragment.suggestTimer.cancel();
                // Because the pending task goes away with the cancel, only the last edit in a
                // one-second window runs: typing "ab" and then "abc" within a second leaves just
                // the task created for "abc".
                fragment.suggestTimer = new Timer();
                fragment.timerTask = new DelayedActionTask(this, 5);
                // SearchFragment.sourceType is static and so shared by all instances. When the
                // screen came from the side menu or a search category, the task is still created
                // and stored in timerTask but never scheduled.
                if (SearchFragment.sourceType != TransitionSource.SideMenu.getType()
                        && SearchFragment.sourceType != TransitionSource.SearchCategory.getType()) {
                    fragment.suggestTimer.schedule(fragment.timerTask, 1000L);
                }
            }
        } else {
            // After this cancel, suggestTimer can take no new task until the two-or-more-character
            // branch replaces it.
            fragment.suggestTimer.cancel();
            fragment.hideResultsView();
            if (TextUtils.isEmpty(query)) {
                if (fragment.getActivity() != null || fragment.getContext() != null) {
                    PassportUtils.animateBottomBar(fragment.getActivity());
                    fragment.clearButton.setEnabled(false);
                    fragment.clearButton.setImageDrawable(null);
                    fragment.hideResultsView();
                    Account account = fragment.accountRequest.getAccount();
                    // History keywords are listed only for a logged-in account while the search
                    // view has focus. A new adapter over keywordList is built each time, so it
                    // reflects the latest loader result.
                    if (account != null && account.isLoggedIn() && fragment.searchView3.hasFocus()) {
                        fragment.keywordRecycler.setHasFixedSize(true);
                        fragment.keywordRecycler.setNestedScrollingEnabled(true);
                        RecyclerView recycler = fragment.keywordRecycler;
                        recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                        Context context = fragment.getContext();
                        List keywords = fragment.keywordList;
                        SearchEventHandler listener = fragment.keywordClickListener;
                        app.velvaza.ui.SearchResultAdapter adapter = new app.velvaza.ui.SearchResultAdapter(context, keywords, listener);
                        fragment.keywordRecycler.setAdapter(adapter);
                        fragment.keywordRecycler.getAdapter().notifyDataSetChanged();
                        fragment.showSearchResults();
                    } else if (fragment.searchInput.isFocused()) {
                        fragment.showSearchResults();
                    } else {
                        fragment.hideResults();
                    }
                }
            } else {
                // Single-character branch: the clear button stays usable, but both result views
                // are hidden and, with the timer cancelled above, no suggestion request follows.
                fragment.clearButton.setEnabled(true);
                fragment.clearButton.setImageDrawable(fragment.clearIcon);
                fragment.hideResultsView();
                fragment.hideResults();
                View emptyState = fragment.emptyStateLayout;
                if (emptyState != null) {
                    emptyState.setVisibility(View.GONE);
                }
            }
        }
        // Returning false lets SearchView also run its default handling of the text change.
        return false;
    }

    /**
     * Handles the keyboard submit. It builds the submit path from the encoded query with "all" and
     * navigates. For an empty query, it then sets the fragment's layoutListener as the field's
     * editor-action listener. setIconified(false) keeps the view expanded while focus is cleared,
     * and returning false lets SearchView run its default submit handling too.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchFragment fragment = this.fragment;
        fragment.executeSearchTrace.start();
        String url;
        try {
            String path = fragment.getString(R.string.path_search_submit, URLEncoder.encode(query, "UTF-8"), "all");
            url = UrlBuilder.build(fragment.getString(R.string.url_domain), path, true);
        } catch (UnsupportedEncodingException exception) {
            NetUtilsKt.logException(exception);
            url = null;
        }
        NetUtilsKt.logCallerTrace();
        fragment.navigateToItem(url, null, null);
        fragment.executeSearchTrace.stop();
        if (TextUtils.isEmpty(query)) {
            fragment.searchInput.setOnEditorActionListener(fragment.layoutListener);
        }
        fragment.searchView3.setIconified(false);
        fragment.searchView3.clearFocus();
        return false;
    }

    /**
     * Success path keyed by mode. Modes 0, 4, 10 and the default parse the JSON into a model and
     * pass it on. Mode 5 ignores object and reads the keyword history loader's items instead.
     */
    @Override
    public void onSuccess(JSONObject object) {
        switch (this.mode) {
            case 0: {
                NetUtilsKt.logCallerTrace();
                // Two separate ProductCategoryItems are parsed from the same JSON: one for the
                // shortcut binding and one for the product list.
                ProductCategoryItems items = new ProductCategoryItems(object);
                SearchFragment fragment = this.fragment;
                SearchFragment.bindShortcuts(fragment, items);
                SearchFragment.showProductItems(fragment, new ProductCategoryItems(object));
                fragment.categoryItemsTrace.stop();
                return;
            }
            case 3: {
                NetUtilsKt.logCallerTrace();
                new ProductCategory(object);
                SearchFragment fragment = this.fragment;
                // Mode 3 chains the keyword history load after the category load, and the error
                // and failure paths do the same, so history is requested however this load ends.
                SearchFragment.requestKeywordHistory(fragment);
                fragment.categoryTrace.stop();
                return;
            }
            case 4: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                // Without a context, the parsed suggestions are dropped and nothing is shown.
                if (fragment.getContext() != null) {
                    ItemSuggest suggest = new ItemSuggest(object);
                    // The three fragment lists are replaced by the model's SKU, category and
                    // keyword lists, and only the keyword list is stripped of empty strings.
                    fragment.pendingKeywords = suggest.getSkuList();
                    fragment.keywordHistory = suggest.getCategoryList();
                    ListIterator iterator = (fragment.featuredKeywords = suggest.getKeyWordList()).listIterator();
                    while (iterator.hasNext()) {
                        if (TextUtils.isEmpty((String) iterator.next())) {
                            iterator.remove();
                        }
                    }
                    fragment.resultsRecycler.setHasFixedSize(true);
                    fragment.resultsRecycler.setNestedScrollingEnabled(true);
                    RecyclerView recycler = fragment.resultsRecycler;
                    recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                    Context context = fragment.getContext();
                    List skuList = fragment.pendingKeywords;
                    List categoryList = fragment.keywordHistory;
                    List keywordList = fragment.featuredKeywords;
                    SearchEventHandler listener = fragment.featureClickListener;
                    // The current query goes to the adapter here, whereas SuggestRefreshTask
                    // passes "".
                    String searchQuery = fragment.searchQuery;
                    Boolean first = Boolean.FALSE;
                    Boolean second = Boolean.TRUE;
                    SearchResultAdapter adapter = new SearchResultAdapter(context, skuList, categoryList, keywordList, listener, searchQuery, first, second);
                    fragment.resultsRecycler.setAdapter(adapter);
                    fragment.resultsRecycler.getAdapter().notifyDataSetChanged();
                    fragment.showResults();
                }
                return;
            }
            case 5: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                // Items are read straight from the loader here, with no cache-file check, and
                // blank keywords are then removed as in onFinish.
                ListIterator iterator = (fragment.keywordList = fragment.keywordHistoryRequest.getItems()).listIterator();
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(((KeywordUsedHistory) iterator.next()).getKeyword())) {
                        iterator.remove();
                    }
                }
                fragment.keywordHistoryTrace.stop();
                fragment.keywordsLoading = false;
                fragment.hideLoadingIfDone();
                return;
            }
            case 10: {
                NetUtilsKt.logCallerTrace();
                CategoryFeaturedKeyword keyword = new CategoryFeaturedKeyword(object);
                SearchFragment fragment = this.fragment;
                SearchFragment.applyFeaturedKeywords(fragment, keyword);
                fragment.featuredKeywordTrace.stop();
                return;
            }
            default: {
                NetUtilsKt.logCallerTrace();
                // The default branch saves the parsed keyword list asynchronously and, unlike the
                // other branches, stops no trace.
                List keywords = new FeaturedKeyword(object).getKeywords();
                SearchFragment.saveKeywordsAsync(this.fragment, keywords);
                return;
            }
        }
    }

    /**
     * Failure path with the same branches as onError2. Only mode 4 differs, posting
     * SuggestRefreshTask with mode 0 instead of 1, and both modes of that task redraw the same
     * way.
     */
    @Override
    public void onFailure2(String message) {
        switch (this.mode) {
            case 0: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                SearchFragment.bindShortcuts(fragment, fragment.categoryItemsRequest.getProductCategoryItems());
                SearchFragment.showProductItems(fragment, fragment.categoryItemsRequest.getProductCategoryItems());
                fragment.categoryItemsTrace.stop();
                return;
            }
            case 3: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                fragment.productCategoryRequest.getProductCategory();
                SearchFragment.requestKeywordHistory(fragment);
                fragment.categoryTrace.stop();
                return;
            }
            case 4: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                fragment.pendingKeywords.clear();
                fragment.keywordHistory.clear();
                fragment.featuredKeywords.clear();
                new Handler(Looper.getMainLooper()).post(new SuggestRefreshTask(this, 0));
                return;
            }
            case 10: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                SearchFragment.applyFeaturedKeywords(fragment, fragment.featuredKeywordRequest.getCategoryFeaturedKeyword());
                fragment.featuredKeywordTrace.stop();
                return;
            }
            default: {
                NetUtilsKt.logCallerTrace();
                SearchFragment fragment = this.fragment;
                if (fragment.featuredKeywordRequest.getFeaturedKeyword() != null) {
                    SearchFragment.saveKeywordsAsync(fragment, fragment.featuredKeywordRequest.getFeaturedKeyword().getKeywords());
                } else {
                    SearchFragment.saveKeywordsAsync(fragment, null);
                }
                return;
            }
        }
    }

    /**
     * Failure callback of the keyword history loader. It repeats onFinish, so keywordList gets the
     * cached items when a cache file exists and an empty list otherwise.
     */
    @Override
    public void onLoadFailed(PagedListLoader loader) {
        NetUtilsKt.logCallerTrace();
        SearchFragment fragment = this.fragment;
        PagedListLoader request = fragment.keywordHistoryRequest;
        List list;
        if (request.hasCacheFile()) {
            list = request.getItems();
        } else {
            list = null;
        }
        fragment.keywordList = list;
        if (list != null) {
            ListIterator iterator = list.listIterator();
            while (iterator.hasNext()) {
                if (TextUtils.isEmpty(((KeywordUsedHistory) iterator.next()).getKeyword())) {
                    iterator.remove();
                }
            }
        } else {
            fragment.keywordList = new ArrayList<>();
        }
        fragment.keywordHistoryTrace.stop();
        fragment.keywordsLoading = false;
        fragment.hideLoadingIfDone();
    }
}
