/*
 * Sets up the suggestion list of a CategoryListFragment reached through a CategoryListener and,
 * when the screen is idle, starts a suggestion search. It gives the fragment's suggestionRecycler
 * a linear layout and a new SearchResultAdapter built from the fragment's pending items,
 * categories and keywords. It then checks the empty-state and loading layouts. Both values of kind
 * run the same steps, and a search starts only when neither layout is visible.
 */
package app.search.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;

import app.home.list.SearchResultAdapter;

public final class RecyclerSetupTask
    implements Runnable {

    public final int kind;
    /**
     * Only its fragment field is read.
     */
    public final CategoryListener owner;

    public RecyclerSetupTask(CategoryListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
      switch (kind) {
        case 0:
          CategoryListFragment fragment = owner.fragment;
          {
            fragment.suggestionRecycler.setHasFixedSize(true);
            fragment.suggestionRecycler.setNestedScrollingEnabled(true);
            fragment.suggestionRecycler.setLayoutManager(
                new LinearLayoutManager(fragment.getContext()));
            // The last argument is true only when categoryCodeCopy is "all"; calling equals on the
            // literal keeps a null code from throwing.
            SearchResultAdapter adapter =
                new SearchResultAdapter(
                    fragment.getContext(),
                    fragment.pendingItems,
                    fragment.pendingCategories,
                    fragment.pendingKeywords,
                    fragment.scrollListener,
                    "",
                    fragment.dCategoryFlag,
                    "all".equals(fragment.categoryCodeCopy));

            fragment.suggestionRecycler.setAdapter(adapter);
            // Refreshes the newly attached adapter so it draws the pending data right away.
            fragment.suggestionRecycler.getAdapter().notifyDataSetChanged();
          }
          // A visible empty state skips the search; otherwise a visible loading layout also skips
          // it. startSuggestionSearch runs only when both are hidden.
          if (fragment.emptyStateLayout.getVisibility() != View.VISIBLE) {
            if (fragment.loadingLayout.getVisibility() == View.VISIBLE) {
              return;
            }
            CategoryListFragment.startSuggestionSearch(fragment);
            return;
          }
          break;
        default:
          CategoryListFragment fragment2 = owner.fragment;
          {
            fragment2.suggestionRecycler.setHasFixedSize(true);
            fragment2.suggestionRecycler.setNestedScrollingEnabled(true);
            fragment2.suggestionRecycler.setLayoutManager(
                new LinearLayoutManager(fragment2.getContext()));
            SearchResultAdapter adapter =
                new SearchResultAdapter(
                    fragment2.getContext(),
                    fragment2.pendingItems,
                    fragment2.pendingCategories,
                    fragment2.pendingKeywords,
                    fragment2.scrollListener,
                    "",
                    fragment2.dCategoryFlag,
                    "all".equals(fragment2.categoryCodeCopy));

            fragment2.suggestionRecycler.setAdapter(adapter);
            fragment2.suggestionRecycler.getAdapter().notifyDataSetChanged();
          }
          // Applies the same visibility checks as case 0.
          if (fragment2.emptyStateLayout.getVisibility() != View.VISIBLE) {
            if (fragment2.loadingLayout.getVisibility() == View.VISIBLE) {
              return;
            }
            CategoryListFragment.startSuggestionSearch(fragment2);
          }
          break;
      }
    }
}
