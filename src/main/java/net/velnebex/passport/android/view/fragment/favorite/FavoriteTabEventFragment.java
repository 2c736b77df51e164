/*
 * Shows the user's favorite events in a pull-to-refresh list inside a FavoriteFragment tab.
 * onResume decides whether to fetch, based on the parent's refresh mark for this tab and a flag on
 * MainActivity. When it fetches, it starts a ServerListRequest whose listener receives the
 * results. The static refreshList then either appends the newly arrived rows or builds or rebinds
 * the adapter and restores the scroll position. The scroll position is saved in static fields
 * during onPause. The loading flag is mirrored into MainActivity.tabRestorePending through
 * updateLoadingState. Performance traces span view creation, the API call and the end of loading.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.metrics.Trace;

import app.favorite.ui.FavoriteEventAdapter;
import analytics.AnalyticsLogger;
import app.api.ServerListRequest;
import app.callback3.CallbackDispatcher;
import app.concurrent.NetUtilsKt;
import app.recommendation.ArticleScrollListener;
import ui.bankaccount.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public class FavoriteTabEventFragment extends MujiBaseFragment {

    @Override
    public final Integer getPrimaryCode() {
        return R.string.event_list_title;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.event_list_label;
    }

    /**
     * Left empty: loading is started from onResume instead.
     */
    @Override
    public final void loadData() {

    }

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar progressBar;

    /**
     * When true, refreshList only announces the rows past loadedCount, then resets this to false.
     */
    public boolean appendMode = false;
    /**
     * Static, so the saved position outlives the fragment instance and is shared by every instance
     * of this class; onPause writes it and refreshList reads it.
     */
    public static int scrollPosition;
    public static int scrollOffset;
    /**
     * The number of events the adapter has last been notified about; it is the start index of the
     * next appended range.
     */
    public int loadedCount;
    public boolean loading = false;

    /**
     * A null list and an empty list both lead refreshList to show the empty view.
     */
    public List events;
    public boolean restoreScroll;
    /**
     * When true, refreshList swaps the items into the existing adapter instead of building a new
     * one, and then clears this flag; restoreScroll additionally allows the end-of-list clamp.
     */
    public boolean restorePosition = false;
    public ServerListRequest eventLoader;

    public final String tabName = this.getClass().getName();
    public final Trace createViewTrace = PrefsUtil.newTrace("favoriteEvent_createView");
    public final Trace loadTrace = PrefsUtil.newTrace("favoriteEvent_API_get_favorite_events");
    public final Trace loadCompleteTrace = PrefsUtil.newTrace("favoriteEvent_loadingComplete");

    /**
     * Four separate FavoriteEventCallbacks instances, all built the same way, serve as the
     * page-load listener, the adapter's retry hook, the swipe-refresh listener and the adapter's
     * item tracker.
     */
    public final FavoriteEventCallbacks loadListener = new FavoriteEventCallbacks(this);
    public final FavoriteEventCallbacks retryListener = new FavoriteEventCallbacks(this);

    public final ArticleScrollListener scrollListener = new ArticleScrollListener(this, 4);
    public final FavoriteEventCallbacks refreshListener = new FavoriteEventCallbacks(this);
    public final FavoriteEventCallbacks itemListener = new FavoriteEventCallbacks(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the activity flag and the parent's loaded mark are reset for this tab at creation,
        // before onResume reads them.
        MainActivity mainActivity = (MainActivity) this.getActivity();
        if (mainActivity != null) {
            mainActivity.clearFlag(tabName);
        }
        if (this.getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) this.getParentFragment()).markTabLoaded(tabName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);

        swipeRefreshLayout = view.findViewById(R.id.pull_list_refresh_layout);
        recyclerView = view.findViewById(R.id.event_recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        progressBar = view.findViewById(R.id.loading_progress_bar);

        // The scroll and refresh listeners are attached each time the view is inflated, because
        // each onCreateView creates a new RecyclerView and SwipeRefreshLayout.
        recyclerView.addOnScrollListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets the parent's refresh mark for this tab, which onResume reads back through
        // shouldRefreshTab when the view is recreated.
        if (this.getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) this.getParentFragment()).setTabRefresh(tabName, true);
        }
    }

    @Override
    public void onPause() {
        // The cast assumes the list uses a LinearLayoutManager; when no layout manager is set yet,
        // nothing is saved.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            View scrolledView = recyclerView.getChildAt(0);
            // The offset is the first visible child's top edge relative to the list padding. For a
            // child at top -30 with padding 16, it saves -46, and scrollToPositionWithOffset later
            // reproduces that partial scroll.
            scrollOffset = scrolledView == null ? 0 : scrolledView.getTop() - recyclerView.getPaddingTop();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        createViewTrace.start();
        this.loadCompleteTrace.start();

        AnalyticsLogger.getInstance().logEvent("view_favorite_event");

        NetUtilsKt.logCallerTrace();
        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.getActivity();
            // Without a FavoriteFragment parent, these defaults make the load depend only on the
            // activity flag for this tab.
            boolean tabRefresh = false;
            boolean isTabLoaded = true;
            FavoriteFragment favoriteFragment = null;
            if (this.getParentFragment() instanceof FavoriteFragment) {
                favoriteFragment = (FavoriteFragment) this.getParentFragment();
                tabRefresh = favoriteFragment.shouldRefreshTab(tabName);
                isTabLoaded = favoriteFragment.isTabLoaded(this.getClass().getName());
            }

            // Loads when the parent asked for a refresh, or when the activity flag is clear and
            // the tab is marked loaded.
            if (tabRefresh || (!mainActivity.getFlag(tabName) && isTabLoaded)) {
                eventLoader = new ServerListRequest(this.getContext(), 11);
                // The listener must be set before requestNextPage, so that the results reach
                // loadListener.
                eventLoader.listener = loadListener;
                mainActivity.setOverlayVisible(true);
                // loading is set before updateLoadingState so that MainActivity.tabRestorePending
                // becomes true while the request is in flight.
                this.loading = true;
                this.updateLoadingState();
                loadTrace.start();

                eventLoader.requestNextPage();

                if (this.getParentFragment() instanceof FavoriteFragment) {
                    favoriteFragment = (FavoriteFragment) this.getParentFragment();
                    // Clears the refresh mark so that the next resume does not reload unless
                    // something sets it again.
                    favoriteFragment.setTabRefresh(tabName, false);
                }
            }

            // The flag is cleared and the tab marked loaded on every resume, whether or not a load
            // was started.
            mainActivity.clearFlag(this.getClass().getName());
            if (favoriteFragment != null) {
                favoriteFragment.markTabLoaded(this.getClass().getName());
            }
        }

        createViewTrace.stop();
        super.onResume();
    }


    // Helpers

    /**
     * refresh list if anything change
     */
    public static void refreshList(FavoriteTabEventFragment tabEventFragment) {
        // Called with the fragment because it is static; it expects events, loadedCount and
        // appendMode to have been set by the caller.
        tabEventFragment.progressBar.setVisibility(View.GONE);

        if (tabEventFragment.appendMode) {
            final List addedItems = new ArrayList();
            // With loadedCount 20 and 35 events, this copies indices 20 to 34 and notifies 15 rows
            // inserted at position 20. The copied list is used only for its size.
            for (int i = tabEventFragment.loadedCount; i < tabEventFragment.events.size(); i++) {
                addedItems.add(tabEventFragment.events.get(i));
            }
            tabEventFragment.recyclerView.getAdapter().notifyItemRangeInserted(tabEventFragment.loadedCount, addedItems.size());
            tabEventFragment.loadedCount = tabEventFragment.events.size();
            tabEventFragment.appendMode = false;
        } else {
            if (tabEventFragment.events != null) {
                if (tabEventFragment.events.size() == 0) {
                    tabEventFragment.recyclerView.setVisibility(View.GONE);
                    tabEventFragment.emptyView.setVisibility(View.VISIBLE);
                    // Pull-to-refresh is turned off while the empty view shows.
                    tabEventFragment.swipeRefreshLayout.setEnabled(false);
                } else {
                    tabEventFragment.emptyView.setVisibility(View.INVISIBLE);
                    tabEventFragment.recyclerView.setVisibility(View.VISIBLE);

                    if (tabEventFragment.restorePosition) {
                        // This path reuses the adapter already attached and only replaces its item
                        // list, so the divider and layout manager are kept.
                        if (tabEventFragment.recyclerView!= null && tabEventFragment.recyclerView.getAdapter() != null) {
                            ((FavoriteEventAdapter) tabEventFragment.recyclerView.getAdapter()).items = tabEventFragment.events;
                        }
                        if (tabEventFragment.restoreScroll) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) tabEventFragment.recyclerView.getLayoutManager();

                            // Scrolls only when the saved position is past the end. With
                            // scrollPosition 30 and 12 events, it scrolls to index 11 with the
                            // saved offset.
                            if (layoutManager != null && scrollPosition > tabEventFragment.events.size() - 1) {
                                layoutManager.scrollToPositionWithOffset(tabEventFragment.events.size() - 1, scrollOffset);
                            }
                        }
                        tabEventFragment.restorePosition = false;
                    } else {
                        tabEventFragment.recyclerView.setHasFixedSize(true);
                        tabEventFragment.recyclerView.setNestedScrollingEnabled(true);

                        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(tabEventFragment.getContext(), 1);
                        Drawable drawable = ContextCompat.getDrawable(tabEventFragment.getContext(), R.drawable.divider_list_single);
                        if (drawable == null) {
                            // A missing divider drawable stops the rebuild with an exception
                            // instead of attaching a decoration without a drawable.
                            throw new IllegalArgumentException("Drawable cannot be null.");
                        }
                        itemDecoration.setDrawable(drawable);
                        // Adds the divider only when none is present, so repeated rebuilds do not
                        // stack dividers.
                        if (tabEventFragment.recyclerView.getItemDecorationCount() == 0) {
                            tabEventFragment.recyclerView.addItemDecoration(itemDecoration);
                        }
                        tabEventFragment.recyclerView.setLayoutManager(new LinearLayoutManager(tabEventFragment.getContext(), LinearLayoutManager.VERTICAL, false));

                        Context context = tabEventFragment.getContext();
                        final FavoriteEventAdapter adapter = new FavoriteEventAdapter();
                        // A new adapter is wired on each full rebuild, with its item tracker and
                        // retry hook pointing at this fragment's callback instances.
                        adapter.dataSource = new CallbackDispatcher(adapter, 6);
                        adapter.items = tabEventFragment.events;
                        adapter.context = context;
                        adapter.tracker = tabEventFragment.itemListener;
                        adapter.presenter = new ServerListRequest(context, 11);
                        adapter.fragment = tabEventFragment.retryListener;
                        tabEventFragment.recyclerView.setAdapter(adapter);

                        // restore the saved position, at most item 19
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) tabEventFragment.recyclerView.getLayoutManager();
                        if (scrollPosition < 20) {
                            // The layout manager was set a few lines above, so the cast and the
                            // call cannot see null here.
                            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                        } else {
                            layoutManager.scrollToPositionWithOffset(19, scrollOffset);
                        }
                    }

                    // After a full rebuild, every row is treated as loaded, so the next append
                    // starts after the last event.
                    tabEventFragment.loadedCount = tabEventFragment.events.size();
                    tabEventFragment.recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else {
                tabEventFragment.recyclerView.setVisibility(View.GONE);
                tabEventFragment.emptyView.setVisibility(View.VISIBLE);
                tabEventFragment.swipeRefreshLayout.setEnabled(false);
            }
        }

        // Cleared on every path, including the empty and null cases, so tabRestorePending is
        // reset.
        tabEventFragment.loading = false;
        tabEventFragment.updateLoadingState();

        // The overlay is hidden and the completion trace is stopped only when canShowSearchBar
        // allows it and the fragment is attached to MainActivity.
        if (tabEventFragment.canShowSearchBar() && tabEventFragment.getActivity() != null && tabEventFragment.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) tabEventFragment.getActivity();
            mainActivity.setOverlayVisible(false);
            tabEventFragment.loadCompleteTrace.stop();
        }
    }

    /**
     * Keeps MainActivity.tabRestorePending equal to loading and stops the completion trace once
     * loading ends. It does nothing when the fragment is not attached to MainActivity.
     */
    public final void updateLoadingState() {
        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.getActivity();
            if (!this.loading) {
                mainActivity.tabRestorePending = false;
                this.loadCompleteTrace.stop();
            } else {
                mainActivity.tabRestorePending = true;
            }
        }
    }
}
