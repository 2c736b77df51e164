/*
 * Turns events from a category list's search screen into navigation, analytics and suggestion-list
 * updates, keeping no state of its own and reading and writing everything on the
 * CategoryListFragment it wraps. Typing goes through onQueryTextChange, which resets the
 * fragment's debounce Timer and, for text of two or more characters, schedules a DelayedActionTask
 * one second later. Suggestion data arriving through onSuccess is stored in the fragment's pending
 * lists and shown through a newly built adapter; onFailure2 and onError2 empty those lists and
 * post a RecyclerSetupTask to the main thread. Submitting text, choosing a category or keyword, or
 * receiving onValues builds a web URL and hands it to fragment.navigateToItem.
 */
package app.search.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.LoadListener;
import app.barcode.ItemNavigationCallback;
import androidx.appcompat.widget.SearchView;
import app.concurrent.NetUtilsKt;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.home.list.SearchResultAdapter;
import app.payment.DelayedActionTask;
import app.url.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.ItemSuggest;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;

import org.json.JSONObject;

/**
 * One instance fills several roles: the SearchView query callbacks come here, and onSuccess hands
 * fragment.scrollListener, itself a CategoryListener, to the suggestion adapter.
 */
public final class CategoryListener implements ItemNavigationCallback, SearchActionListener, SearchView.OnQueryTextListener, OnEventListener, LoadListener {
    /**
     * Only field: the query text, suggestion lists, timer and views used below all live on this
     * fragment.
     */
    public final CategoryListFragment fragment;

    public CategoryListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(String keyword, String category) {
        fragment.searchView2.clearFocus();
        // The path is the keyword path resource formatted with the keyword, followed by the
        // category suffix resource.
        String categoryQuery = fragment.getString(R.string.path_item, keyword) + fragment.getString(R.string.path_category_suffix);
        String url = UrlBuilder.build(fragment.getString(R.string.itemDetailSearchWebLocationUrl), categoryQuery, true);
        // The built URL is passed as both the web URL and the share URL, with the category as the
        // title.
        fragment.navigateToItem(url, category, url);
    }

    @Override
    public void onSearchSubmitted(String name) {
        String url = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run; if it did, url would stay null and navigateToItem would still be called with
            // it.
            String encodedName = URLEncoder.encode(name, "UTF-8");
            String query;
            // A null or empty category code falls back to the literal "all" as the second format
            // argument.
            if (TextUtils.isEmpty(fragment.categoryCodeCopy)) {
                query = fragment.getString(R.string.itemSkuUrlJp, encodedName, "all");
            } else {
                query = fragment.getString(R.string.itemSkuUrlJp, encodedName, fragment.categoryCodeCopy);
            }
            url = UrlBuilder.build(fragment.getString(R.string.itemDetailSearchWebLocationUrl), query, true);

        } catch (UnsupportedEncodingException e) {
            NetUtilsKt.logException(e);
        }

        NetUtilsKt.logCallerTrace();
        fragment.navigateToItem(url, null, null);
        fragment.searchView2.clearFocus();
    }

    @Override
    public void onKeywordClicked(String keyword) {
        fragment.searchView2.clearFocus();
        String searchQuery;
        try {
            // Unlike onSearchSubmitted, a failed encoding here returns without navigating.
            searchQuery = fragment.getContext().getString(R.string.item_sku_url_jp_previous_query, URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            NetUtilsKt.logException(e);
            return;
        }
        String navigationUrl = UrlBuilder.build(fragment.getContext().getString(R.string.itemDetailSearchWebLocationUrl), searchQuery, true);
        fragment.navigateToItem(navigationUrl, null, null);
    }

    @Override
    public void onValues(String webUrl, String title, String shareUrl) {
        // Returns without tracking or navigating when the fragment is detached, since both the
        // tracker and getString need a context.
        if (fragment.getActivity() == null || fragment.getContext() == null) return;
        ContextData contextData = new ContextData();
        contextData.setProp8(fragment.getString(R.string.categoryCategoryNameFormat, fragment.categoryName));
        // Records a page view whose name ends with the lower-cased category code, with the
        // formatted category name as prop8, before navigating.
        AdobeAnalyticsTracker.create(fragment.getContext())
                .trackWithActivity(fragment.getActivity(),
                        "mujicom:jp:ja:store:cmdty:section:" + fragment.categoryCode.toLowerCase(),
                        contextData);
        fragment.navigateToItem(webUrl, title, shareUrl);
    }

    @Override
    public void onEvent() {
        fragment.searchView2.clearFocus();
    }

    @Override
    public void onError2(int code) {
        NetUtilsKt.logCallerTrace();

        // The lists are cleared in place, so an adapter that onSuccess gave these same list
        // objects now sees them empty.
        if (fragment.getContext() == null) return;
        fragment.pendingItems.clear();
        fragment.pendingCategories.clear();
        fragment.pendingKeywords.clear();

        // Posting to the main looper runs the task on the UI thread whatever thread delivered the
        // error; the int passed differs from the one onFailure2 passes.
        new Handler(Looper.getMainLooper()).post(new RecyclerSetupTask(this, 1));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every text change resets the SearchView's own close button to the custom icon and
        // enables it.
        ImageView closeIcon = (ImageView) fragment.searchView2.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.micro_nav_close);
        closeIcon.setEnabled(true);

        // Stored before any branch so onSuccess passes the latest text to the adapter it builds.
        fragment.searchQuery = newText;
        // Only text of two or more characters schedules a request: "ab" arms the timer, while "a"
        // or "" cancels it and hides the suggestions instead.
        if (!TextUtils.isEmpty(newText) && newText.length() != 1) {
            fragment.searchClearIcon.setEnabled(true);
            fragment.searchClearIcon.setImageDrawable(fragment.searchClearDrawable);
            fragment.hideEmptyState();
            // Restart the delay so suggestions are only requested once typing pauses
            fragment.debounceTimer.cancel();
            // A cancelled java.util.Timer cannot schedule again, so a fresh one replaces it each
            // time.
            fragment.debounceTimer = new Timer();
            // When detached, the new timer is left with nothing scheduled and the method returns.
            if (fragment.getContext() == null) {
                return false;
            }
            TimerTask delayedTask = new DelayedActionTask(this, 3);
            // Typing "abc" quickly cancels the task scheduled for "ab" along with its timer, so
            // only the one for "abc" runs, 1000 ms after the last keystroke.
            fragment.debounceTimer.schedule(delayedTask, 1000);
        } else {
            // Drops any request still waiting from longer text.
            fragment.debounceTimer.cancel();

            fragment.hideSuggestions();
            // Cleared text restores the bottom bar and hides the clear icon; if the field still
            // has focus the loading layout is shown again and the header goes back to the category
            // name.
            if (TextUtils.isEmpty(newText)) {
                if (fragment.getActivity() != null) {
                    PassportUtils.animateBottomBar(fragment.getActivity());
                    fragment.searchClearIcon.setEnabled(false);
                    fragment.searchClearIcon.setImageDrawable(null);
                    if (fragment.searchEditText2.isFocused()) {
                        if (fragment.loadingLayout != null) {
                            fragment.loadingLayout.setVisibility(View.VISIBLE);
                            fragment.setHeaderTitle(fragment.categoryName);
                        }
                        fragment.hideEmptyState();
                        fragment.hideSuggestions();
                    } else {
                        fragment.hideSuggestions();
                    }
                    return false;
                } else return false;
            }

            // Only a single character reaches here: the clear icon is shown and the loading layout
            // hidden, but no suggestions are requested.
            fragment.searchClearIcon.setEnabled(true);
            fragment.searchClearIcon.setImageDrawable(fragment.searchClearDrawable);
            fragment.hideEmptyState();

            if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setVisibility(View.GONE);
            }

            fragment.hideSuggestions();
        }
        return false;
    }

    /**
     * Builds its URL from item_sku_search_url_jp_web, where onSearchSubmitted uses itemSkuUrlJp;
     * the category code, or "all" when it is empty, fills the second format argument.
     */
    public boolean onQueryTextSubmit(String query) {
        String encodedUrl = null;
        try {
            String encodedQuery = URLEncoder.encode(query, "UTF-8");
            String queryString = "";
            if (!TextUtils.isEmpty(fragment.categoryCodeCopy)) {
                queryString = fragment.getString(R.string.item_sku_search_url_jp_web, encodedQuery, fragment.categoryCodeCopy);
            } else {
                queryString = fragment.getString(R.string.item_sku_search_url_jp_web, encodedQuery, "all");
            }
            encodedUrl = UrlBuilder.build(fragment.getString(R.string.itemDetailSearchWebLocationUrl), queryString, true);

        } catch (UnsupportedEncodingException e) {
            NetUtilsKt.logException(e);
        }

        // The submit is tracked only while a context is attached, but navigation below runs either
        // way.
        if (fragment.getContext() != null) {
            ContextData contextData = new ContextData();
            contextData.setVariable19(
                    fragment.getString(R.string.mujiComJpVariable19ClickButtonNameSubmitSearchTermType, fragment.categoryName)
            );
            AdobeAnalyticsTracker.create(fragment.getContext())
                    .trackAction(fragment.getString(R.string.mujicomJpContextDataAction), contextData);
        }

        NetUtilsKt.logCallerTrace();
        fragment.navigateToItem(encodedUrl, null, null);
        // After an empty submit, the fragment's touchListener becomes the edit text's
        // editor-action listener.
        if (TextUtils.isEmpty(query)) {
            fragment.searchEditText2.setOnEditorActionListener(fragment.touchListener);
        }

        // Keeps the SearchView expanded while taking focus away from it.
        fragment.searchView2.setIconified(false);
        fragment.searchView2.clearFocus();
        // Returning false lets the SearchView carry out its default submit handling as well.
        return false;
    }

    @Override
    public void onSuccess(JSONObject response) {
        NetUtilsKt.logCallerTrace();
        // A detached fragment ignores the response, leaving the previous lists and adapter as they
        // were.
        if (fragment.getContext() == null) return;
        ItemSuggest itemSuggest = new ItemSuggest(response);
        // The lists are replaced rather than merged, and these same objects go to the adapter
        // below.
        fragment.pendingItems = itemSuggest.getSkuList();
        fragment.pendingCategories = itemSuggest.getCategoryList();
        fragment.pendingKeywords = itemSuggest.getKeyWordList();

        // Removing through the ListIterator drops null or empty keywords without a
        // ConcurrentModificationException; ["", "bag", null] keeps only "bag".
        ListIterator keywordIterator = fragment.pendingKeywords.listIterator();
        while (keywordIterator.hasNext()) {
            if (TextUtils.isEmpty((String) keywordIterator.next())) {
                keywordIterator.remove();
            }
        }

        fragment.suggestionRecycler.setHasFixedSize(true);
        fragment.suggestionRecycler.setNestedScrollingEnabled(true);

        // A new layout manager and adapter are built on each response instead of updating the
        // existing adapter.
        fragment.suggestionRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        Context context = fragment.getContext();
        List skuList = fragment.pendingItems;
        List categoryList = fragment.pendingCategories;
        List keywordList = fragment.pendingKeywords;
        CategoryListener listener = fragment.scrollListener;
        String searchQuery = fragment.searchQuery;
        Boolean coordinatesAvailable = fragment.dCategoryFlag;

        // True only when the copied category code is exactly "all"; null or empty gives false.
        boolean isEmptyCategory = "all".equals(fragment.categoryCodeCopy);
        SearchResultAdapter adapter = new SearchResultAdapter(
                context,
                skuList,
                categoryList,
                keywordList,
                listener,
                searchQuery,
                coordinatesAvailable,
                isEmptyCategory
        );
        fragment.suggestionRecycler.setAdapter(adapter);
        fragment.suggestionRecycler.getAdapter().notifyDataSetChanged();

        // A response arriving while the empty state or the loading layout is visible updates the
        // list without revealing it.
        if (fragment.emptyStateLayout.getVisibility() != View.VISIBLE &&
                fragment.loadingLayout.getVisibility() != View.VISIBLE) {
            CategoryListFragment.showResults(fragment);
        }
    }

    @Override
    public void onFailure2(String error) {
        NetUtilsKt.logCallerTrace();

        // Same cleanup as onError2, except that the posted task gets 0 instead of 1.
        if (fragment.getContext() == null) return;
        fragment.pendingItems.clear();
        fragment.pendingCategories.clear();

        fragment.pendingKeywords.clear();

        new Handler(Looper.getMainLooper()).post(new RecyclerSetupTask(this, 0));
    }
}
