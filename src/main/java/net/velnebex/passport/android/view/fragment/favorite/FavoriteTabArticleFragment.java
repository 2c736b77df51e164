/*
 * Shows the favorite-article tab inside FavoriteFragment. onResume uses the parent's per-tab flags
 * and the activity's flag to decide whether to request the list through a ServerListRequest built
 * with 10. The static refreshArticleList renders whatever articles holds, either appending a new
 * page or rebuilding the adapter. The parent's maps and the activity flag are keyed by this
 * class's name (tabTag), so onCreate, onResume and onDestroyView must use the same key. The scroll
 * position is kept in static fields from onPause until the next full rebuild, and the activity's
 * tabRestorePending mirrors the loading flag.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import app.api.ServerListRequest;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.FavoriteProductAdapter;
import app.callback3.CallbackDispatcher;
import app.handler3.PassportUtils;
import app.recommendation.ArticleScrollListener;
import analytics.AnalyticsLogger;
import androidx.recyclerview.widget.DividerItemDecoration;
import ui.bankaccount.PrefsUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.favorite.FavoriteArticle;

import org.json.JSONArray;

public class FavoriteTabArticleFragment extends MujiBaseFragment {

    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public List<FavoriteArticle> articles;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ServerListRequest articleAdapter;
    /**
     * Number of articles the adapter already shows; the append path notifies from this index to
     * the end of articles.
     */
    public int loadedCount;
    /**
     * Static, so the position outlives this instance and is restored when a new fragment rebuilds
     * the list.
     */
    public static int savedScrollIndex;
    public static int savedScrollOffset;
    /**
     * When true, refreshArticleList treats the items past loadedCount as a new page instead of
     * rebuilding the list.
     */
    public boolean appendPending = false;
    public final FavoriteArticleCallbacks itemListener = new FavoriteArticleCallbacks(this);
    public final FavoriteArticleCallbacks adapterListener = new FavoriteArticleCallbacks(this);
    public final ArticleScrollListener scrollListener = new ArticleScrollListener(this,3);
    public final FavoriteArticleCallbacks swipeRefreshListener = new FavoriteArticleCallbacks(this);
    public final FavoriteArticleCallbacks viewHolderListener = new FavoriteArticleCallbacks(this);

    /**
     * createViewTrace spans onResume, apiTrace starts with the request, and loadTrace runs until
     * loading ends.
     */
    public final Trace createViewTrace = PrefsUtil.createTrace("favoriteArticle_createView");
    public final Trace apiTrace = PrefsUtil.createTrace("favoriteArticle_API_getFavoriteArticle");
    public final Trace loadTrace = PrefsUtil.createTrace("favoriteArticle_loadingComplete");

    public boolean loading = false;
    /**
     * Key for both of the parent's tab maps and for the activity flags; it equals the
     * getClass().getName() calls used elsewhere in this class.
     */
    public final String tabTag = getClass().getName();

    @Override
    public final Integer getPrimaryCode() {
        return R.string.body200_1_697d95;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.favorite_guide_message_shop;
    }

    @Override
    public final void loadData() {
        // nothing to load
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).clearFlag(tabTag);
        }
        // Stores false in the parent's loaded flag. With no refresh entry yet, shouldRefreshTab
        // still returns true, so the first onResume requests the list.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).markTabLoaded(tabTag);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_favorite_article_fragment, container, false);
        swipeRefresh = view.findViewById(R.id.favorite_list);
        recyclerView = view.findViewById(R.id.recycle_view);
        emptyView = view.findViewById(R.id.empty_message);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView.addOnScrollListener(scrollListener); // Setup paging for large list
        swipeRefresh.setOnRefreshListener(swipeRefreshListener);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts with a fresh RecyclerView that has no adapter, so this makes the
        // next onResume request the list again.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).setTabRefresh(tabTag, true);
        }
    }

    @Override
    public final void onPause() {
        // Saves the first visible position and its top offset. For example, with 16 px top padding
        // and the first row scrolled 30 px under it, getTop is -14 and the saved offset is -30;
        // scrollToPositionWithOffset later measures that offset from the padding edge.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null) {
            savedScrollIndex = lm.findFirstVisibleItemPosition(); // 선두 scroll
            View view = recyclerView.getChildAt(0);
            if (view != null) {
                int offset = view.getTop(); // 선두가 출력되어 있는 위치
                savedScrollOffset = offset - recyclerView.getPaddingTop(); // 빈 여백 제거
            } else {
                savedScrollOffset = 0;
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Traces start first so that createViewTrace, stopped at the end of this method, covers
        // the reload decision.
        createViewTrace.start();
        loadTrace.start();
        AnalyticsLogger.getInstance().logEvent("view_favorite_article");
        NetUtilsKt.logCallerTrace();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            boolean refresh = false;
            // Without a FavoriteFragment parent, refresh stays false and loaded stays true, so
            // only the activity flag decides.
            boolean loaded = true; // not a parent case
            FavoriteFragment parent = null;
            if (getParentFragment() instanceof FavoriteFragment) {
                parent = ((FavoriteFragment) getParentFragment());
                refresh = parent.shouldRefreshTab(tabTag);
                loaded = parent.isTabLoaded(getClass().getName());
            }
            // && binds tighter than ||: the tab reloads when the parent asked for a refresh, or
            // when the activity flag is clear and the parent marked the tab loaded in its onPause.
            // For example, after the parent pauses and sets all activity flags false, returning to
            // this tab reloads. A second resume with no pause in between keeps the list, because
            // the previous onResume stored false.
            if (refresh || !mainActivity.getFlag(tabTag) && loaded) {
                // A new request object is built on each reload and wired to adapterListener before
                // requestNextPage.
                articleAdapter = new ServerListRequest(getContext(), 10);
                articleAdapter.listener = adapterListener;
                mainActivity.setOverlayVisible(true);
                // loading and the overlay stay on until refreshArticleList clears them.
                loading = true;
                updateLoadingState();
                apiTrace.start();
                articleAdapter.requestNextPage();
                // Clears the refresh request so the next resume falls back to the flag test.
                if (getParentFragment() instanceof FavoriteFragment) {
                    ((FavoriteFragment) getParentFragment()).setTabRefresh(tabTag, false);
                }
            }
            // Runs whether or not a request was made: the activity flag is cleared and the
            // parent's loaded flag is set back to false.
            mainActivity.clearFlag(getClass().getName()); // clear flag
            if (parent != null) {
                parent.markTabLoaded(getClass().getName());
            }
        }
        createViewTrace.stop();
        super.onResume();
    }

    /**
     * Copies loading into the activity's tabRestorePending and stops loadTrace once loading is
     * false; does nothing outside MainActivity.
     */
    public final void updateLoadingState() {
        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.getActivity();
            if (!loading) {
                mainActivity.tabRestorePending = false;
                loadTrace.stop();
            } else {
                mainActivity.tabRestorePending = true;
            }
        }
    }

    /**
     * Takes the fragment explicitly and uses its views, so it must run after onCreateView; the
     * append path also needs the adapter set by an earlier full rebuild.
     */
    public static void refreshArticleList(FavoriteTabArticleFragment fragment) {
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.appendPending) {
            // Only the size of subList is used: with loadedCount 10 and 20 articles, it notifies
            // items 10 to 19 as inserted and sets loadedCount to 20.
            List<FavoriteArticle> subList = new ArrayList<>();
            for (int i = fragment.loadedCount; i < fragment.articles.size(); i++) {
                subList.add(fragment.articles.get(i));
            }
            fragment.recyclerView.getAdapter().notifyItemRangeInserted(fragment.loadedCount, subList.size());
            fragment.loadedCount = fragment.articles.size();
            fragment.appendPending = false;
        } else {
            // A null list and an empty list both show the empty message and disable
            // swipe-to-refresh. The saved ID list below is rewritten only for a non-null list,
            // including an empty one, which stores [].
            if (fragment.articles != null) {
                if (fragment.articles.size() == 0) {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.swipeRefresh.setEnabled(false);
                } else {
                    fragment.emptyView.setVisibility(View.INVISIBLE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setHasFixedSize(true);
                    // Orientation 1 is DividerItemDecoration.VERTICAL. The decoration is added
                    // only when none exists, so repeated rebuilds don't stack dividers.
                    DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(fragment.getContext(), 1);
                    Drawable mDivider = ContextCompat.getDrawable(fragment.getContext(), R.drawable.horizontal_divider);
                    if (mDivider == null) {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                    mDividerItemDecoration.setDrawable(mDivider);
                    if (fragment.recyclerView.getItemDecorationCount() == 0) {
                        fragment.recyclerView.addItemDecoration(mDividerItemDecoration);
                    }
                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                    Context context = fragment.getContext();
                    List<FavoriteArticle> tmpArticles = fragment.articles;
                    FavoriteArticleCallbacks callbacks = fragment.viewHolderListener;
                    // A new adapter and layout manager are built on every full refresh, with the
                    // fragment's own articles list assigned as the adapter's items.
                    FavoriteProductAdapter adapter = new FavoriteProductAdapter(0);
                    adapter.dataSource = new CallbackDispatcher(adapter, 5);
                    adapter.items = tmpArticles;
                    adapter.context = context;
                    adapter.tracker = callbacks;
                    adapter.listener = new ServerListRequest(context, 10);
                    adapter.presenter = fragment.itemListener;
                    fragment.recyclerView.setAdapter(adapter);
                    LinearLayoutManager lm = (LinearLayoutManager)fragment.recyclerView.getLayoutManager();
                    // The restored index is clamped to 19: a saved index of 35 scrolls to item 19
                    // with the saved offset, while 7 returns to item 7.
                    if (savedScrollIndex < 20) {
                        lm.scrollToPositionWithOffset(savedScrollIndex, savedScrollOffset); // previous view position
                    } else {
                        lm.scrollToPositionWithOffset(19, savedScrollOffset);
                    }
                    fragment.loadedCount = fragment.articles.size();
                    fragment.recyclerView.getAdapter().notifyDataSetChanged();
                }
                // Stores the news IDs as a JSON array string under favoriteArticleList in the
                // default shared preferences; commit writes synchronously on this thread.
                List<String> itemIds = new ArrayList<>();
                for (FavoriteArticle article : fragment.articles) {
                    itemIds.add(article.getNewsId());
                }
                Context prefsSource = fragment.getContext();
                JSONArray array = new JSONArray();
                for (int i = 0; i < itemIds.size(); i++) {
                    array.put(itemIds.get(i));
                }
                Context prefsContext = PassportUtils.getAppContext(prefsSource);
                if (prefsContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(prefsContext).edit();
                    editor.putString("favoriteArticleList", JSONArrayInstrumentation.toString(array));
                    editor.commit();
                }
            } else {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.swipeRefresh.setEnabled(false);
            }
        }
        // Loading ends on every path, but the overlay is hidden and loadTrace stopped here only
        // when canShowSearchBar is true.
        fragment.loading = false;
        fragment.updateLoadingState();
        if (fragment.canShowSearchBar()) {
            if (fragment.getActivity()!=null && fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).setOverlayVisible(false);
                fragment.loadTrace.stop();
            }
        }
    }
}
