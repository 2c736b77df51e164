/*
 * Shows a paged list of news articles inside a tab of MyShopTabFragment, loaded through
 * NewsListRequest and drawn by MyShopArticleAdapter in a four-column grid. onResume chooses one of
 * four paths. It can fetch the list, bind the cached list when the application reports high load,
 * show a high-load message, or only re-read the count of the last tapped article. newsListener and
 * favoriteCountListener clear isListLoading and isCountLoading, and updateLoadingState marks the
 * activity idle only when both are clear. Reaching the bottom of the list requests the next page,
 * which onSuccess appends. Tapping an article sends tracking, stores the selection and sets
 * hasPendingOpen for the next onResume.
 */
package net.velnebex.passport.android.view.fragment.myshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.metrics.Trace;

import f.g.d.b0.g0;
import f.g.d.c0.e_2;
import f.g.d.x.r;

import java.util.ArrayList;
import java.util.List;

import lib.app.common.core.api.ApiRequest;
import lib.app.common.core.api.ResponseListener;
import lib.app.common.core.api.count.NewsCountRequest;
import lib.app.common.core.api.news.NewsListRequest;
import lib.app.common.core.tracking.model.TrackingParams;
import lib.app.common.core.ui.LoadingListener;
import lib.app.common.core.ui.myshop.adapter.ArticleClickListener;
import lib.app.common.core.ui.myshop.adapter.BadgeResetListener;
import lib.app.common.core.ui.myshop.adapter.MyShopArticleAdapter;
import lib.app.common.core.ui.myshop.adapter.ShopSearchListener;
import lib.app.common.core.util.CardSpanSizeLookup;
import lib.app.common.core.util.ScreenTracker;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.News;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShopTabNewsletterFragment extends MujiBaseFragment {
    // offset管理用
    public LinearLayoutManager layoutManager;
    /**
     * Kept at one more than the list size after each load. Paging copies from nextIndex - 1, so
     * after a first page of 20 items it is 21.
     */
    public int nextIndex;

    // ページングした時のリスト取得フラグ
    public boolean isPaging = false;

    // 通知用のTAG
    public String fragmentTag;

    /**
     * Replaced by a new request on every onResume that reloads. scrollListener reads hasNextPage
     * from whichever request is current.
     */
    public NewsListRequest newsLoader;
    public List<News> newsList;
    public ProgressBar loadingBar;

    /**
     * selectedIndex indexes newsList in favoriteCountListener. selectedViewPosition is the adapter
     * position it refreshes. All four selected fields are written only by articleClickListener.
     */
    public int selectedIndex;
    public int selectedViewPosition;
    public boolean selectedChecked;
    public News selectedNews;
    /**
     * Kept after onDestroyView, so a recreated view reuses the same hierarchy and RecyclerView.
     */
    public View rootView;
    public RecyclerView recyclerView;
    public TextView noItemHeaderText;
    public TextView noItemText;

    /**
     * Set true by bindNewsList and by the high-load message path, and false by a successful list
     * response. While true, scrolling to the bottom does not page.
     */
    public boolean isLoading;
    /**
     * True from the moment a next-page request starts until its successful response is applied.
     * This stops repeated scroll events from firing duplicate requests.
     */
    public boolean isLoadingMore;
    /**
     * Set by an article tap and consumed, then cleared, by the next onResume. That onResume
     * re-reads the article count instead of reloading the list.
     */
    public boolean hasPendingOpen;
    public NewsCountRequest favoriteCountLoader;

    // スクロール位置の保持
    public static int savedScrollPosition = 0;
    /**
     * Static, so the position is shared by every instance. onPause writes it, setupAdapter reads
     * it and onDestroy zeroes it.
     */
    public static int savedScrollOffset = 0;

    /**
     * The class name serves as the key for the parent's badge state and the activity's refresh
     * flag, so all instances share one key.
     */
    public MyShopTabNewsletterFragment() {
        this.fragmentTag = MyShopTabNewsletterFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On creation the refresh flag for this tab is cleared and its badge in the parent is
        // disabled.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setFragmentRefreshFlag(this.fragmentTag, false);
        }
        if (this.getParentFragment() instanceof MyShopTabFragment) {
            ((MyShopTabFragment) this.getParentFragment()).setBadgeEnabled(this.fragmentTag, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and the view lookups run only for the first view, which also attaches
        // scrollListener exactly once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_shop_tab_article, container, false);
            noItemHeaderText = (TextView) rootView.findViewById(R.id.my_shop_no_item_header_text_view);
            noItemText = (TextView) rootView.findViewById(R.id.my_shop_no_item_text_view);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_shop_tab_article_recycler);
            loadingBar = (ProgressBar) rootView.findViewById(R.id.my_shop_tab_article_card_loading);
            recyclerView.addOnScrollListener(this.scrollListener);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // スクロール位置をリセット
        savedScrollPosition = 0;
        savedScrollOffset = 0;
        // Cancels whichever count and list requests this instance last created. Only the most
        // recent of each is held.
        if (favoriteCountLoader != null) {
            favoriteCountLoader.cancel();
        }
        if (newsLoader != null) {
            newsLoader.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The badge hidden during onResume becomes visible again once this tab's view is gone.
        if (this.getParentFragment() instanceof MyShopTabFragment) {
            ((MyShopTabFragment) this.getParentFragment()).setBadgeVisible(this.fragmentTag, true);
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onPause() {
        // スクロール位置を保存
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // The position comes from the layout manager, and the offset below is measured for the
            // first attached child.
            savedScrollPosition = layoutManager.i1();
            View topView = recyclerView.getChildAt(0);
            // The top child's distance from the top padding, or 0 when no child is attached. A
            // child at top 30 with padding 10 stores 20, which setupAdapter passes to
            // scrollToPositionWithOffset.
            savedScrollOffset = (topView == null) ? 0 : topView.getTop() - recyclerView.getPaddingTop();
        }
        super.onPause();
    }

    /**
     * The Firebase Performance traces are created with the instance. onResume starts them, and the
     * callbacks below stop them on each completion path.
     */
    public final Trace traceCreateView = e_2.a().b("quadaVexRyohin_createView");
    public final Trace traceApiNewsList = e_2.a().b("quadaVexRyohin_API_getMujiNewsList");
    public final Trace traceLoadingComplete = e_2.a().b("quadaVexRyohin_loadingComplete");

    @Override
    public void onResume() {
        // トレース開始
        traceCreateView.start();
        traceLoadingComplete.start();

        r.a().c("view_from_muji_ryohin");
        g0.d0();
        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) this.getActivity();
            MyShopTabFragment parent = null;
            // These are the defaults when there is no MyShopTabFragment parent. In that case the
            // list is skipped only if the activity reports a restored fragment or an article is
            // pending.
            boolean badgeVisible = false;
            boolean badgeEnabled = true;
            if (this.getParentFragment() instanceof MyShopTabFragment) {
                parent = (MyShopTabFragment) this.getParentFragment();
                badgeVisible = parent.isBadgeVisible(this.fragmentTag);
                badgeEnabled = parent.isBadgeEnabled(this.fragmentTag);
            }
            if (this.hasPendingOpen) {
                // The count is re-requested only for an article whose checked flag was false at
                // tap time. isCountLoading keeps the activity marked busy until
                // favoriteCountListener clears it.
                if (!this.selectedChecked) {
                    // 記事のカウントを再取得
                    this.isCountLoading = true;
                    this.updateLoadingState();
                    activity.showLoading(true);
                    this.favoriteCountLoader = new NewsCountRequest(this.getContext());
                    this.favoriteCountLoader.requestCount(this.selectedNews.newsId, this.favoriteCountListener);
                }

                // Hiding the badge and re-reading it makes badgeVisible false, so the check below
                // skips the list reload after returning from an article.
                parent.setBadgeVisible(this.fragmentTag, false);
                badgeVisible = parent.isBadgeVisible(this.fragmentTag);
            }
            // Skip the reload when the badge is hidden and the fragment was restored, an article
            // is pending, or the badge is disabled. For example, returning from an article gives
            // badgeVisible false and hasPendingOpen true, so only the count refresh runs.
            if (!badgeVisible && (activity.isFragmentRestored(this.fragmentTag) || this.hasPendingOpen || !badgeEnabled)) {
                if (this.hasPendingOpen && parent != null) {
                    parent.setReloadPending(false);
                }
            } else {
                // お知らせ一覧取得
                this.newsLoader = new NewsListRequest(this.getContext(), "1");
                this.newsLoader.listener = this.newsListener;
                // Under high load with nothing cached, no request is sent. A message replaces the
                // list, and isLoading blocks paging.
                if (MujiApplication.instance.highLoadMode && this.newsLoader.getCachedNewsList() == null) {
                    // 高負荷；キャッシュ無し
                    this.isLoading = true;
                    this.recyclerView.setVisibility(View.GONE);
                    this.noItemHeaderText.setVisibility(View.VISIBLE);
                    this.noItemText.setText(getString(R.string.my_shop_tab_high_lode_mode_message2));
                    this.noItemText.setVisibility(View.VISIBLE);
                    // ローディング完了（直接表示した時）
                    traceLoadingComplete.stop();
                } else {
                    this.noItemText.setVisibility(View.GONE);

                    activity.showLoading(true);
                    // Resetting the paging flags makes onSuccess rebuild the adapter instead of
                    // appending a page.
                    this.isLoadingMore = false;
                    this.isPaging = false;
                    this.isListLoading = true;
                    this.updateLoadingState();

                    // Under high load with a cache, the cached list is bound without a network
                    // call. Otherwise the API trace brackets the request.
                    if(MujiApplication.instance.highLoadMode) {
                        this.bindNewsList();
                    } else {
                        // トレース開始
                        traceApiNewsList.start();
                        this.newsLoader.request();
                    }
                }

                if (this.getParentFragment() instanceof MyShopTabFragment) {
                    parent = (MyShopTabFragment) this.getParentFragment();
                    parent.setBadgeVisible(this.fragmentTag, false);
                }
            }
            // Every path ends here. The pending open is consumed, the refresh flag is cleared and
            // the badge is disabled until something re-enables it.
            this.hasPendingOpen = false;
            activity.setFragmentRefreshFlag(this.fragmentTag, false);
            if (parent != null) {
                parent.setBadgeEnabled(this.fragmentTag, false);
            }
        }
        // This trace spans only the body of onResume, not the asynchronous loads.
        traceCreateView.stop();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Both error callbacks fall back to bindNewsList, so a failed request still binds the cached
     * list, or null if there is none.
     */
    public ApiRequest.Listener newsListener = new ApiRequest.Listener() {
        @Override
        public void onHttpError(int statusCode) {
            g0.d0();
            MyShopTabNewsletterFragment.applyNewsList(MyShopTabNewsletterFragment.this);
            // エラー時もトレースを停止する
            traceApiNewsList.stop();
        }

        @Override
        public void onRequestError(ApiRequest<?> loader) {
            g0.d0();
            MyShopTabNewsletterFragment.applyNewsList(MyShopTabNewsletterFragment.this);
            // エラー時もトレースを停止する
            traceApiNewsList.stop();
        }

        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();
            isLoading = false;
            // お知らせ一覧
            newsList = newsLoader.getNewsList();
            loadingBar.setVisibility(View.GONE);
            // ページング
            if (isPaging) {
                List<News> addList = new ArrayList<News>();
                for (int i = nextIndex - 1; i < newsList.size(); i++) {
                    addList.add(newsList.get(i));
                }
                recyclerView.getAdapter().notifyItemRangeInserted(nextIndex, addList.size());
                nextIndex = newsList.size() + 1;
                isPaging = false;
                isLoadingMore = false;
            }
            // ページングでない時（初回）
            else {
                setupAdapter();
            }
            isListLoading = false;
            updateLoadingState();
            // The spinner is hidden and the loading trace stopped only when this tab is the
            // current one.
            if (isCurrentTab() && getActivity() != null && getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.showLoading(false);
                // ローディング完了（直接表示した時）
                traceLoadingComplete.stop();
            }
            // ローディング完了
            traceApiNewsList.stop();
        }
    };

    /**
     * Each call builds a new grid layout manager and a new adapter. It does nothing before
     * onCreateView has run.
     */
    public final void setupAdapter() {
        if (recyclerView == null) return;
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);

        // 4列のグリッド
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);

        // span調整
        layoutManager.N = new CardSpanSizeLookup(4, 2);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the list and the four listeners below for search, article taps,
        // badge reset and loading state.
        MyShopArticleAdapter newsAdapter = new MyShopArticleAdapter(getContext(), newsList, false, this.searchClickListener, this.articleClickListener, this.tabListener, this.loadingStateListener);
        recyclerView.setAdapter(newsAdapter);

        // GridLayoutManager extends LinearLayoutManager, so the cast holds. The restored position
        // is capped at 19: a saved 35 scrolls to 19 with the saved offset, while a saved 5 scrolls
        // to 5.
        if (newsList != null) {
            LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
            // スクロール位置を復元
            if (savedScrollPosition < 20){
                layoutManager2.scrollToPositionWithOffset(savedScrollPosition, savedScrollOffset);
            }else{
                layoutManager2.scrollToPositionWithOffset(19, savedScrollOffset);
            }
            nextIndex = newsList.size() + 1;
        }
        // Runs even when newsList is null, which is the case when bindNewsList found no cache.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Static entry point that the anonymous newsListener uses to reach bindNewsList.
     */
    public static void applyNewsList(MyShopTabNewsletterFragment fragment) {
        fragment.bindNewsList();
    }

    public boolean isCountLoading = false;
    public boolean isListLoading = false;

    /**
     * The activity is idle only when both flags are false. If the count has finished but the list
     * is still loading, loadingInProgress stays true.
     */
    public final void updateLoadingState() {
        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) this.getActivity();
            if(!this.isCountLoading && !this.isListLoading) {
                activity.loadingInProgress = false;
                // ローディング完了（直接表示した時）
                traceLoadingComplete.stop();
            } else {
                activity.loadingInProgress = true;
            }
        }
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // canScrollVertically(1) is false once the list cannot scroll further down, meaning
            // the bottom has been reached.
            if (!recyclerView.canScrollVertically(1)) {
                // 次ページがあり読み込み中でなければ追加読み込み
                if (!MyShopTabNewsletterFragment.this.newsLoader.hasNextPage || MyShopTabNewsletterFragment.this.isLoading || MyShopTabNewsletterFragment.this.isLoadingMore)
                    return;
                // The flags are set before the request, so later scroll events return early and
                // onSuccess appends rather than rebuilds.
                MyShopTabNewsletterFragment.this.isLoadingMore = true;
                loadingBar.setVisibility(View.VISIBLE);
                MyShopTabNewsletterFragment.this.isPaging = true;
                MyShopTabNewsletterFragment.this.newsLoader.request();
            }
        }
    };

    /**
     * Opens ModalActivity hosting ShopSearchFragment, with request code 110.
     */
    public ShopSearchListener searchClickListener = new ShopSearchListener() {
        @Override
        public void onSearchShop() {
            if (MyShopTabNewsletterFragment.this.getActivity() != null) {
                Intent intent = new Intent(MyShopTabNewsletterFragment.this.getActivity(), ModalActivity.class);
                intent.putExtra("fragmentClass", ShopSearchFragment.class);
                MyShopTabNewsletterFragment.this.startActivityForResult(intent, 110);
            }
        }
    };

    /**
     * 記事がタップされた時の動作
     */
    public ArticleClickListener articleClickListener = new ArticleClickListener() {
        @Override
        public void onArticleClick(News app, boolean checked, int index, int viewPosition) {
            // 記事の閲覧を計測
            if (!TextUtils.isEmpty(app.uid) && !TextUtils.isEmpty(app.floorCode)) {
                String uid = app.uid;
                String floorCode = app.floorCode;

                TrackingParams info = new TrackingParams();
                // Takes characters 2 to 7 of floorCode, so floorCode must have at least eight
                // characters or substring throws StringIndexOutOfBoundsException. For example,
                // "AB123456CD" with uid "u1" gives "123456_u1".
                info.contentId = floorCode.substring(2, 8) + '_' + uid;
                info.contributor = getString(R.string.from_muji_article_contributor);
                Context context = MyShopTabNewsletterFragment.this.getContext();
                ScreenTracker tracker = new ScreenTracker(context);
                tracker.trackScreen(
                        MyShopTabNewsletterFragment.this.getActivity(),
                        MyShopTabNewsletterFragment.this.getString(R.string.page_name_from_muji_article) + app.title,
                        info);
            }

            // 記事ごとに流入リンクタグを計測
            if (!TextUtils.isEmpty(app.title)) {
                // A separate tap event is sent whenever the title is non-empty, even if the screen
                // tracking above was skipped.
                TrackingParams info = new TrackingParams();
                info.linkType = getString(R.string.link_o);
                info.actionValue = getString(R.string.action_value_quadavex_muji_headquarters);
                info.pageName = getString(R.string.page_name_from_muji_article) + app.title;
                Context context = MyShopTabNewsletterFragment.this.getContext();
                ScreenTracker tracker = new ScreenTracker(context);
                tracker.trackEvent(getString(R.string.action_menu_tap), info);
            }

            // Stored for the next onResume, which uses the selection and hasPendingOpen to refresh
            // this article's read state.
            MyShopTabNewsletterFragment.this.selectedNews = app;
            MyShopTabNewsletterFragment.this.selectedChecked = checked;
            MyShopTabNewsletterFragment.this.selectedIndex = index;
            MyShopTabNewsletterFragment.this.selectedViewPosition = viewPosition;
            MyShopTabNewsletterFragment.this.hasPendingOpen = true;

            // The article url is passed as both the first and the third argument.
            MyShopTabNewsletterFragment.this.openArticle(app.url, app.title, app.url);
        }
    };

    // 再表示時に通知状態を更新
    public ResponseListener favoriteCountListener = new ResponseListener() {
        @Override
        public void onSuccess(JSONObject response) {
            g0.d0();
            try {
                // getInt throws JSONException when "count" is missing or not numeric. In that case
                // read stays unchanged, but the loading flags are still cleared below.
                int count = response.getInt("count");
                // A count of 0 marks the item unread and any other count marks it read, so a count
                // of 3 gives read = true.
                if (count == 0) {
                    MyShopTabNewsletterFragment.this.newsList.get(selectedIndex).read = false;
                } else {
                    MyShopTabNewsletterFragment.this.newsList.get(selectedIndex).read = true;
                }
                recyclerView.getAdapter().notifyItemChanged(selectedViewPosition);
            } catch (JSONException e) {
                g0.d0();
                e.getLocalizedMessage();
            }
            MyShopTabNewsletterFragment.this.isCountLoading = false;
            MyShopTabNewsletterFragment.this.updateLoadingState();
            if (isCurrentTab() && getActivity() != null && getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.showLoading(false);
                // ローディング完了（直接表示した時）
                traceLoadingComplete.stop();
            }
        }

        @Override
        public void onHttpError(int statusCode) {
            g0.d0();
            // Each failure path clears isCountLoading, so the activity does not stay marked busy.
            MyShopTabNewsletterFragment.this.isCountLoading = false;
            MyShopTabNewsletterFragment.this.updateLoadingState();
            if (isCurrentTab() && getActivity() != null && getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.showLoading(false);
                // ローディング完了（直接表示した時）
                traceLoadingComplete.stop();
            }
        }

        @Override
        public void onError(String message) {
            g0.d0();
            MyShopTabNewsletterFragment.this.isCountLoading = false;
            MyShopTabNewsletterFragment.this.updateLoadingState();
            if (isCurrentTab() && getActivity() != null && getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.showLoading(false);
                // ローディング完了（直接表示した時）
                traceLoadingComplete.stop();
            }
        }
    };

    /**
     * Lets the adapter drive the activity spinner. Unlike the request callbacks, it does not check
     * isCurrentTab.
     */
    public LoadingListener loadingStateListener = new LoadingListener() {
        @Override
        public void onLoadingFinished() {
            if (MyShopTabNewsletterFragment.this.getActivity() != null && MyShopTabNewsletterFragment.this.getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) MyShopTabNewsletterFragment.this.getActivity();
                activity.showLoading(false);
                // ローディング完了（直接表示した時）
                traceLoadingComplete.stop();
            }
        }

        @Override
        public void onLoadingStarted() {
            if (MyShopTabNewsletterFragment.this.getActivity() != null && MyShopTabNewsletterFragment.this.getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) MyShopTabNewsletterFragment.this.getActivity();
                activity.showLoading(true);
            }
        }
    };

    // 親フラグメントのバッジ状態を更新
    public BadgeResetListener tabListener = new BadgeResetListener() {

        @Override
        public void onResetBadges() {
            if (MyShopTabNewsletterFragment.this.getParentFragment() instanceof MyShopTabFragment) {
                MyShopTabFragment parent = (MyShopTabFragment) MyShopTabNewsletterFragment.this.getParentFragment();
                // Every badge is shown first, then this tab's own badge is hidden, leaving only
                // the other tabs marked.
                parent.setAllBadgesVisible(true);
                parent.setBadgeVisible(MyShopTabNewsletterFragment.this.fragmentTag, false);
            }
        }

    };

    /**
     * Binds whatever the request has cached. isLoading stays true afterwards, so paging is blocked
     * until a request succeeds.
     */
    public final void bindNewsList() {
        // お知らせ一覧
        this.isLoading = true;
        if (this.loadingBar != null) this.loadingBar.setVisibility(View.GONE);

        if (this.newsLoader != null) {
            this.newsList = this.newsLoader.getCachedNewsList();
        } else {
            // Without a request there is no cache, so setupAdapter builds an adapter over a null
            // list and skips scroll restoration.
            this.newsList = null;
        }

        // ページングでない時（初回）
        this.setupAdapter();
        this.isListLoading = false;
        this.updateLoadingState();

        if (this.isCurrentTab() && MyShopTabNewsletterFragment.this.getActivity() != null && MyShopTabNewsletterFragment.this.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) MyShopTabNewsletterFragment.this.getActivity();
            activity.showLoading(false);
            // ローディング完了（直接表示した時）
            traceLoadingComplete.stop();
        }
    }
}
