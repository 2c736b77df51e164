/*
 * Responds to focus changes on search fields in three setups chosen by kind. For kinds 0 and 1 it
 * drives a CategoryListFragment or a SearchFragment, and acts only while the bottom navigation's
 * selected item is the search tab. Gaining focus switches the header and search view into search
 * mode; losing focus reloads data and restores the idle layout. A one-character query does
 * nothing, while two or more characters start a search. For kind 2, gaining focus posts a
 * DelayedRunnable on the binding's scrollContents to run after 100 ms.
 */
package app.search.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountSmsAuthBinding;

import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

import com.google.android.material.navigation.NavigationBarView;

import app.handler3.PassportUtils;
import app.login.ui.DelayedRunnable;
import app.velvaza.ui.SearchResultAdapter;
import app.viewmodel.SmsVerificationViewModel;

public final class SearchFocusListener
    implements View.OnFocusChangeListener {

    /**
     * 0 selects a CategoryListFragment target, 1 a SearchFragment target, and any other value the
     * binding target; the second constructor always sets 2.
     */
    public final int kind;
    /**
     * Holds the fragment or the binding, cast in onFocusChange according to kind.
     */
    public final Object target;
    /**
     * Holds the SearchView for kinds 0 and 1, and the view model for kind 2.
     */
    public final Object owner;

    public SearchFocusListener(MujiBaseFragment fragment, SearchView owner, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.owner = owner;
    }

    public SearchFocusListener(SmsVerificationViewModel owner, CaldaToFragmentSettingAccountSmsAuthBinding target) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      switch (kind) {
        case 0:
          CategoryListFragment fragment = (CategoryListFragment) target;
          // Focus events are ignored while the fragment is detached or the activity has no bottom
          // navigation view.
          if (fragment.getActivity() == null) break;
          NavigationBarView bottomNav =
              fragment.getActivity().findViewById(R.id.bottom_nav_view);
          if (bottomNav == null) break;
          // Compares the search tab's item id with the selected item's id, so focus events that
          // arrive while another tab is selected are dropped.
          if (bottomNav
                  .getMenu()
                  .getItem(MainActivityState.SEARCH.getIndex())
                  .getItemId()
              != bottomNav
                  .getMenu()
                  .findItem(bottomNav.getSelectedItemId())
                  .getItemId())
            break;
          SearchView searchView = (SearchView) owner;

          // On gaining focus, the bottom bar is animated, the header switches to a back button
          // titled with the category name, and the hint is cleared.
          if (hasFocus) {
            PassportUtils.animateBottomBar(fragment.getActivity());

            fragment.hideHeaderViews();
            fragment.showBackButton();
            fragment.setHeaderTitle(fragment.categoryName);
            fragment.showHeaderWithAction(fragment.layoutListener);

            if (searchView != null) {
              searchView.setQueryHint("");
              searchView.setBackgroundResource(R.drawable.rounded_corner_search);
            }
            fragment.hideEmptyState();

            // With no query, the loading layout is shown while the empty state and the suggestions
            // stay hidden.
            if (TextUtils.isEmpty(fragment.searchQuery)) {
              if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                fragment.setHeaderTitle(fragment.categoryName);
              }
              fragment.hideEmptyState();
              fragment.hideSuggestions();
              return;
            }
            // For example, the query "a" stops here, while "ab" goes on to startSuggestionSearch.
            if (fragment.searchQuery.length() < 2) return;
            CategoryListFragment.startSuggestionSearch(fragment);
            return;
          }
          // When focus is lost and the other edit field is also unfocused, the pending debounce is
          // cancelled, the category hint is restored and data reloads. With no query, the empty
          // state returns and the loading layout and suggestions are hidden.
          if (fragment.searchEditText2 != null && !fragment.searchEditText2.isFocused()) {
            if (fragment.debounceTimer != null) {
              fragment.debounceTimer.cancel();
            }
            searchView.setQueryHint(
                fragment.getString(R.string.search_hint_in_wanting, fragment.categoryName));
            fragment.loadData();
            fragment.setHeaderTitle(fragment.categoryName);
            searchView.setBackgroundResource(R.drawable.rounded_corner_search);

            if (TextUtils.isEmpty(fragment.searchQuery)) {
              if (fragment.emptyStateLayout != null) {
                fragment.emptyStateLayout.setVisibility(View.VISIBLE);
              }

              fragment.setHeaderTitle(fragment.categoryName);

              if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setVisibility(View.GONE);
              }

              fragment.hideSuggestions();
            }
          } else {
            // Here the other edit field is null or still focused, so only the debounce is
            // cancelled and data reloaded, leaving the layout as it is.
            if (fragment.debounceTimer != null) {
              fragment.debounceTimer.cancel();
            }
            fragment.loadData();
            if (searchView != null) {
              searchView.setBackgroundResource(R.drawable.rounded_corner_search);
            }
          }
          break;
        case 1:
          SearchFragment fragment2 = (SearchFragment) target;
          if (fragment2.getActivity() == null) break;
          NavigationBarView bottomNav2 =
          fragment2.getActivity().findViewById(R.id.bottom_nav_view);
          if (bottomNav2 == null) break;
          // Applies the same search-tab check as case 0.
          if (bottomNav2.getMenu().getItem(MainActivityState.SEARCH.getIndex()).getItemId()
              != bottomNav2.getMenu().findItem(bottomNav2.getSelectedItemId()).getItemId()) break;
          SearchView searchView2 = (SearchView) owner;

          if (hasFocus) {
            PassportUtils.animateBottomBar(fragment2.getActivity());
            fragment2.hideHeaderViews();
            fragment2.showBackButton();
            fragment2.setHeaderTitle(fragment2.getString(R.string.search_bottom_navigation_item));
            fragment2.showHeaderWithAction(fragment2.toolbarAction);

            if (searchView2 != null) {
              searchView2.setQueryHint("");
              searchView2.setBackgroundResource(R.drawable.rounded_corner_search);
            }

            // An empty query shows the search results area. For a logged-in account it also fills
            // keywordRecycler with the keyword list and then shows the area again.
            if (TextUtils.isEmpty(fragment2.searchQuery)) {
              fragment2.showSearchResults();

              Account account = null;
              if (fragment2.accountRequest != null) {
                account = fragment2.accountRequest.getAccount();
              }
              // A missing account request, a missing account or a logged-out account ends here
              // without the keyword list.
              if (account == null || !account.isLoggedIn()) {
                return;
              }
              // If the recycler, the list or the click listener is missing, the keyword recycler
              // is left untouched.
              if (fragment2.keywordRecycler == null) break;
              if (fragment2.keywordList == null) break;
              if (fragment2.keywordClickListener == null) break;

              fragment2.keywordRecycler.setHasFixedSize(true);
              fragment2.keywordRecycler.setNestedScrollingEnabled(true);
              fragment2.keywordRecycler.setLayoutManager(
                  new LinearLayoutManager(fragment2.getContext()));

              SearchResultAdapter adapter =
                  new SearchResultAdapter(
                      fragment2.getContext(), fragment2.keywordList, fragment2.keywordClickListener);

              fragment2.keywordRecycler.setAdapter(adapter);
              fragment2.keywordRecycler.getAdapter().notifyDataSetChanged();

              fragment2.showSearchResults();
              break;
            }
            // As in case 0, one character is not enough; two or more call showResults.
            if (fragment2.searchQuery.length() < 2) return;
            fragment2.showResults();
            break;
          }
          // When focus is lost and searchInput is unfocused, the suggest timer is cancelled, data
          // reloads, the title and hint are reset, and the search home returns when the query is
          // empty.
          if (fragment2.searchInput != null && !fragment2.searchInput.isFocused()) {
            if (fragment2.suggestTimer != null) {
              fragment2.suggestTimer.cancel();
            }
            fragment2.loadData();
            fragment2.setHeaderTitle(fragment2.getString(R.string.search_bottom_navigation_item));

            if (searchView2 != null) {
              searchView2.setQueryHint(
                  fragment2.getString(R.string.action_bottom_navigation_item_search));
              searchView2.setBackgroundResource(R.drawable.rounded_corner_search);
            }
            if (TextUtils.isEmpty(fragment2.searchQuery)) {
              fragment2.showSearchHome();
            }
          } else {
            // Otherwise only the timer is cancelled and data reloaded.
            if (fragment2.suggestTimer != null) {
              fragment2.suggestTimer.cancel();
            }
            fragment2.loadData();
            if (searchView2 != null) {
              searchView2.setBackgroundResource(R.drawable.rounded_corner_search);
            }
          }
          break;
        default:
          // Only gaining focus schedules work: a DelayedRunnable built with this listener and 8 is
          // posted on scrollContents to run after 100 ms.
          if (!hasFocus) break;
          ((CaldaToFragmentSettingAccountSmsAuthBinding) target).scrollContents.postDelayed(new DelayedRunnable(this, 8), 100L);
          break;
      }
    }
}
