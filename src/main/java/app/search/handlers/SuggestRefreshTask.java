/*
 * Rebuilds the search suggestion list on whichever thread runs it. SearchEventHandler posts it to
 * the main looper after clearing the fragment's three suggestion lists when a mode 4 request
 * errors or fails. It reaches the fragment through its owner, wraps those lists in a new
 * SearchResultAdapter with an empty query, and shows the results. Both modes run the same steps.
 */
package app.search.handlers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.home.list.SearchResultAdapter;

import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class SuggestRefreshTask implements Runnable {
    public final int mode;
    /**
     * The handler through which the fragment is reached; the adapter's listener is the fragment's
     * featureClickListener, not this owner.
     */
    public final SearchEventHandler owner;

    public SuggestRefreshTask(SearchEventHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SearchFragment fragment = this.owner.fragment;
                // A fragment without a context is skipped, and the task then changes nothing.
                if (fragment.getContext() != null) {
                    fragment.resultsRecycler.setHasFixedSize(true);
                    fragment.resultsRecycler.setNestedScrollingEnabled(true);
                    RecyclerView recycler = fragment.resultsRecycler;
                    // A new layout manager is set on every run, replacing any previous one.
                    recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                    Context context = fragment.getContext();
                    List skuList = fragment.pendingKeywords;
                    List categoryList = fragment.keywordHistory;
                    List keywordList = fragment.featuredKeywords;
                    SearchEventHandler listener = fragment.featureClickListener;
                    Boolean first = Boolean.FALSE;
                    Boolean second = Boolean.TRUE;
                    // The query is the empty string, where onSuccess passes the typed text. The
                    // lists are the ones cleared before posting, so they stay empty unless a later
                    // onSuccess has replaced them before this runs.
                    SearchResultAdapter adapter = new SearchResultAdapter(context, skuList, categoryList, keywordList, listener, "", first, second);
                    fragment.resultsRecycler.setAdapter(adapter);
                    fragment.resultsRecycler.getAdapter().notifyDataSetChanged();
                    fragment.showResults();
                }
                return;
            }
            default: {
                SearchFragment fragment = this.owner.fragment;
                if (fragment.getContext() != null) {
                    fragment.resultsRecycler.setHasFixedSize(true);
                    fragment.resultsRecycler.setNestedScrollingEnabled(true);
                    RecyclerView recycler = fragment.resultsRecycler;
                    recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                    Context context = fragment.getContext();
                    List skuList = fragment.pendingKeywords;
                    List categoryList = fragment.keywordHistory;
                    List keywordList = fragment.featuredKeywords;
                    SearchEventHandler listener = fragment.featureClickListener;
                    Boolean first = Boolean.FALSE;
                    Boolean second = Boolean.TRUE;
                    SearchResultAdapter adapter = new SearchResultAdapter(context, skuList, categoryList, keywordList, listener, "", first, second);
                    fragment.resultsRecycler.setAdapter(adapter);
                    fragment.resultsRecycler.getAdapter().notifyDataSetChanged();
                    fragment.showResults();
                }
                return;
            }
        }
    }
}
