/*
 * Shows one tab of product recommendations, reading its tab index and list from the arguments and
 * feeding them to a horizontal RecommendProductAdapter, whose analytics events are passed on to
 * sendEvent. Scroll state is shared through the static list VelvaZaFragment.scrollPositions.
 * onPause appends an entry for this tab, and the next onCreateView for the same tab index consumes
 * it, so the two must run in that order for a position to survive.
 */
package net.velnebex.passport.android.view.fragment.velvaZa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.main.core.ui.EventCallback;
import lib.app.main.core.ui.list.adapter.RecommendProductAdapter;
import lib.app.main.core.ui.state.scroll.ScrollPosition;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.velvaZa.ProductRecommendationsTabList;

/**
 * One tab page showing recommended products in a horizontal list. Its scroll position is saved to
 * the shared VelvaZaFragment.scrollPositions on pause and restored when the view is recreated for
 * the same tab.
 */
public class VelvaZaRecommendProductTabFragment extends MujiBaseFragment {
    // ----------------------------------------------------------------------------------------------
    // Field.
    // ----------------------------------------------------------------------------------------------
    /** タブのポジション */
    public int tabPosition;
    /** 表示リスト */
    public ProductRecommendationsTabList tabList;
    /** RecyclerView */
    public RecyclerView recyclerView;
    /** LayoutManager */
    public LinearLayoutManager layoutManager;


    // ----------------------------------------------------------------------------------------------
    // Lifecycle.
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Callers must supply "position" and "tabList" in the arguments, and tabPosition also
        // identifies this tab's saved scroll entries.
        tabPosition = bundle.getInt("position");
        tabList = bundle.getParcelable("tabList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_net_store_recommend_product_tab, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.net_store_recommend_product_tab_recycler);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);

        // レイアウトを設定する
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // アダプターを設定する
        recyclerView.setAdapter(new RecommendProductAdapter(getContext(), tabList.tabs, tabPosition, itemCallback));
        recyclerView.getAdapter().notifyDataSetChanged();

        if (null != VelvaZaFragment.scrollPositions) {
            for (int i = 0; i < VelvaZaFragment.scrollPositions.size(); i++) {
                // Every matching entry is applied and removed, and i is stepped back so the
                // element that shifts into slot i is not skipped. With saved tabs [0, 1, 1] and
                // tabPosition 1, index 1 is applied and removed, then the shifted entry is applied
                // too, so the most recently saved entry sets the final position.
                if (tabPosition == VelvaZaFragment.scrollPositions.get(i).tabPosition) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(VelvaZaFragment.scrollPositions.get(i).position, VelvaZaFragment.scrollPositions.get(i).offset);
                    VelvaZaFragment.scrollPositions.remove(i);
                    i--;
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // タブの位置と表示位置を保存する
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            ScrollPosition lastPosition = new ScrollPosition();
            lastPosition.tabPosition = tabPosition;
            // NO_POSITION (-1) is stored when no item is visible.
            lastPosition.position = layoutManager.findFirstVisibleItemPosition();

            View v = recyclerView.getChildAt(0);
            // The offset is the first child view's left edge measured from the left padding. A
            // child at left 8 with padding 20 gives -12, which scrollToPositionWithOffset later
            // reapplies.
            int offset = (v == null) ? 0 : ((v.getLeft()) - recyclerView.getPaddingLeft());
            lastPosition.offset = offset;

            VelvaZaFragment.scrollPositions.add(lastPosition);
        }

        super.onPause();
    }

    @Override
    public void reload() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // ----------------------------------------------------------------------------------------------
    // Event Listener.
    // ----------------------------------------------------------------------------------------------
    public EventCallback itemCallback = new EventCallback() {
        @Override
        public void onEvent(String category, String action, String label) {
            // Forwards item events from the adapter to the base fragment's sendEvent unchanged.
            sendEvent(category, action, label);
        }
    };

}
