/*
 * Shows the user's check-ins in two tabs, checked-in shops and prefectures, each as a two-column
 * grid under a shared header. onCreate builds one ServerListRequest per tab and attaches the
 * prefecture loader's listener. onViewCreated attaches the check-in listener, shows the host's
 * loading indicator and starts the check-in load. The static helpers take the fragment and switch
 * which list, count label, header and empty message are visible, based on tabType and the sizes of
 * checkInShops and prefectures. Tab clicks share one ClickHandler, and pull-to-refresh goes to a
 * StampBookListener.
 */
package net.velnebex.passport.android.view.fragment.shopSearch;

import app.ui.ClickHandler;

import app.recommendation.ArticleScrollListener;

import shopsearch.listeners.StampBookListener;
import shopsearch.listeners.SearchResultType;

import app.handler3.AdobeAnalyticsTracker;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.bankaccount.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

import app.api.ServerListRequest;

import app.velvaza.ui.HomeListAdapter;

import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;

public class StampBookFragment extends MujiBaseFragment {
    /**
     * Selects which tab updateTabVisibility shows. It starts on the check-in tab.
     */
    public SearchResultType tabType = SearchResultType.CheckIn;
    public View rootView;
    public TextView countLabel;
    public TextView emptyMessage;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView checkInList;
    public RecyclerView prefectureList;
    public TextView emptyView;
    public ServerListRequest checkInLoader;
    public ServerListRequest prefectureLoader;
    /**
     * dividerWidth is used as the spacing of the prefecture list's divider decoration.
     */
    public int dividerWidth;
    public int dividerHeight;
    public int loadedPage;
    public HomeListAdapter checkInAdapter;
    public List checkInShops = new ArrayList();
    public final ArrayList prefectures = new ArrayList();
    public boolean loadingCheckIn = false;
    public boolean loadingPrefectures = false;
    /**
     * Listeners are created once per fragment and told apart by their second argument. The scroll
     * listener is attached only to the check-in list.
     */
    public final ArticleScrollListener scrollListener = new ArticleScrollListener(this, 2);
    public final StampBookListener loadCheckInListener = new StampBookListener(this, 0);
    public final StampBookListener loadPrefectureListener = new StampBookListener(this, 1);
    public final StampBookListener loaderCallback = new StampBookListener(this, 2);
    public final ClickHandler clickListener = new ClickHandler(this, 16);
    public final StampBookListener refreshListener = new StampBookListener(this, 3);

    /**
     * Rebuilds only the lists that hold data. An empty list keeps whatever adapter it had before.
     */
    public static void refreshLists(StampBookFragment fragment) {
        if (fragment.checkInShops.size() != 0) {
            fragment.setupRecyclerView(fragment.checkInList, fragment.checkInShops, SearchResultType.CheckIn);
        }

        if (fragment.prefectures.size() != 0) {
            fragment.setupRecyclerView(fragment.prefectureList, fragment.prefectures, SearchResultType.Prefectures);
        }

    }

    /**
     * Leaves only the empty-list message on screen, hiding the count, the header and both lists.
     */
    public static void showEmptyView(StampBookFragment fragment) {
        fragment.countLabel.setVisibility(View.GONE);
        fragment.emptyMessage.setVisibility(View.GONE);
        fragment.checkInList.setVisibility(View.GONE);
        fragment.prefectureList.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    public static void updateTabVisibility(StampBookFragment fragment) {
        // On the check-in tab, the header shows the no-check-ins text whether or not the list has
        // items, and the empty message appears only when checkInShops is empty.
        if (fragment.tabType.equals(SearchResultType.CheckIn)) {
            fragment.emptyMessage.setVisibility(View.VISIBLE);
            fragment.emptyMessage.setText(fragment.getString(R.string.no_user_check_ins));
            if (fragment.checkInShops.size() != 0) {
                fragment.checkInList.setVisibility(View.VISIBLE);
                fragment.prefectureList.setVisibility(View.INVISIBLE);
                fragment.emptyView.setVisibility(View.INVISIBLE);
            } else {
                fragment.checkInList.setVisibility(View.GONE);
                fragment.prefectureList.setVisibility(View.INVISIBLE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // On the prefecture tab the count label is always hidden, since false is passed. For
            // example, with 3 prefectures, the prefecture list and its header text show and the
            // check-in list becomes invisible. With 0, only the empty message shows.
            int count = fragment.prefectures.size();
            fragment.updateCountLabel(count, false);
            if (fragment.prefectures.size() != 0) {
                fragment.checkInList.setVisibility(View.INVISIBLE);
                fragment.prefectureList.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.INVISIBLE);
                fragment.emptyMessage.setText(fragment.getString(R.string.user_check_in_prefectures));
                fragment.emptyMessage.setVisibility(View.VISIBLE);
            } else {
                fragment.checkInList.setVisibility(View.INVISIBLE);
                fragment.prefectureList.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyMessage.setText("");
                fragment.emptyMessage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * When show is true, the count fills the cards_found format argument. For example, 5 gives
     * that text with 5 in place.
     */
    public final void updateCountLabel(int count, boolean show) {
        if (show) {
            this.countLabel.setVisibility(View.VISIBLE);
            this.countLabel.setText(this.getContext().getString(R.string.cards_found, new Object[]{count}));
        } else {
            this.countLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a two-column grid for either tab. The check-in adapter is kept in checkInAdapter and
     * gets the scroll listener. Any other type gets a new adapter plus a divider taken from the
     * theme attribute at index 0 of ListDividerItemDecoration.ATTRS.
     */
    public final void setupRecyclerView(RecyclerView list, List data, SearchResultType type) {
        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        list.setLayoutManager(layoutManager);
        if (SearchResultType.CheckIn.equals(type)) {
            this.checkInAdapter = new HomeListAdapter(this.getContext(), data, type);
            list.setAdapter(this.checkInAdapter);
            list.addOnScrollListener(scrollListener);
        } else {
            list.setAdapter(new HomeListAdapter(this.getContext(), data, type));
            ListDividerItemDecoration divider = new ListDividerItemDecoration();
            TypedArray attributes = this.getContext().obtainStyledAttributes(ListDividerItemDecoration.ATTRS);
            divider.divider = attributes.getDrawable(0);
            // The TypedArray is recycled as soon as the drawable has been read.
            attributes.recycle();
            divider.spacing = this.dividerWidth;
            list.addItemDecoration(divider);
        }

        RecyclerView.Adapter adapter = list.getAdapter();
        // Refreshes through whichever adapter was just set, for either branch.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_stamp_book, container, false);
        View tab = this.rootView.findViewById(R.id.text_shop_checkin_tab);
        ClickHandler handler = this.clickListener;
        // Both tab views share one ClickHandler, so that handler must tell the tabs apart by the
        // view it receives.
        tab.setOnClickListener(handler);
        this.rootView.findViewById(R.id.text_prefecture_tab).setOnClickListener(handler);
        this.countLabel = (TextView) this.rootView.findViewById(R.id.text_shop_checkin_count);
        this.emptyMessage = (TextView) this.rootView.findViewById(R.id.text_list_header);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.contents_swipe_refresher);
        this.checkInList = (RecyclerView) this.rootView.findViewById(R.id.checked_in_shop_list);
        this.prefectureList = (RecyclerView) this.rootView.findViewById(R.id.prefecture_list);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.text_empty_list_msg);
        this.refreshLayout.setOnRefreshListener(this.refreshListener);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on onCreate having created checkInLoader. The listener is attached before
        // refresh so the response reaches loadCheckInListener. The prefecture loader is not
        // started here.
        ServerListRequest loader = this.checkInLoader;
        loader.listener = this.loadCheckInListener;
        if (this.getActivity() != null && this.getActivity() instanceof ModalActivity) {
            ((ModalActivity) this.getActivity()).setLoadingVisible(true);
        }

        loader.refresh();
    }

    @Override
    public final void loadData() {
        this.hideHeaderViews();
        Context context = this.getContext();
        String title = context.getString(R.string.message_your_checkin);
        this.setHeaderTitle(title);
        this.showBackButton();
    }

    @Override
    public final Integer getPrimaryCode() {
        return Integer.valueOf(R.string.screen_MyPage);
    }

    @Override
    public final Integer getSecondaryCode() {
        return Integer.valueOf(R.string.screen_Checkin);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both loaders use the activity as their context, with 0 for check-ins and 1 for
        // prefectures.
        this.checkInLoader = new ServerListRequest(this.getActivity(), 0);
        this.prefectureLoader = new ServerListRequest(this.getActivity(), 1);
        ServerListRequest loader = this.prefectureLoader;
        loader.listener = this.loaderCallback;
    }

    @Override
    public final void onResume() {
        // Reports the stamp-book screen to analytics before the base class resumes.
        PrefsUtil.onResumeHandler(AdobeAnalyticsTracker.create(this.getContext()), this.getActivity(), this.getString(R.string.document_mypage_stamp_book));
        super.onResume();
    }
}
