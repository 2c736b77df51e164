/*
 * Receives the results of the delivery list load and updates DeliveryListFragment's views to
 * match. On success it swaps in the loader's items, writes the count header, and then either shows
 * the empty layout or sets up the RecyclerView with a HomeListAdapter bound to those items. On a
 * failed load or on finish it hides the list and shows the empty layout; a failed load also raises
 * a network alert. In every one of these paths the loading indicator is hidden when the host
 * activity is a ModalActivity. onValues opens a selected item, trying a browser first and falling
 * back to WebViewActivity.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ItemListener;
import app.api.PagedListLoader;
import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import app.velvaza.ui.HomeListAdapter;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;
import net.velnebex.passport.android.view.activity.WebViewActivity;

import org.json.JSONObject;

/**
 * お気に入りリストネットワークリクエストコールバッククラス
 *
 */
public final class DeliveryListCallback implements ItemListener, ItemNavigationCallback {

    /**
     * お気に入りフラグメント
     */
    public final DeliveryListFragment fragment;

    /**
     * コンストラクタ
     *
     * @param fragment お気に入りフラグメント
     */
    public DeliveryListCallback(DeliveryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // The current list is emptied before the field is pointed at the loader's items.
        fragment.items.clear();
        fragment.items = fragment.barcodeLoader.getItems();
        ((TextView) fragment.rootView.findViewById(R.id.tv_count)).setText(fragment.getContext().getString(R.string.delivery_count_header, fragment.items.size()));
        // With zero items the list container is not made visible. Padding is removed and the empty
        // view is shown instead.
        if (fragment.items.size() == 0) {
            fragment.rootView.findViewById(R.id.list_root).setPadding(0, 0, 0, 0);
            fragment.rootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        } else {
            fragment.rootView.findViewById(R.id.fl_list_container).setVisibility(View.VISIBLE);
            RecyclerView list = fragment.rootView.findViewById(R.id.rv_delivery_list);
            // The layout manager, decoration and adapter are attached on each success, with the
            // adapter given the fragment's context, items and retryListener.
            list.setHasFixedSize(true);
            list.addItemDecoration(new ListDividerItemDecoration(fragment.getResources(), R.drawable.layer_list_divider_horizontal, fragment.getResources().getDimensionPixelSize(R.dimen.page_margin)));
            list.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
            list.setLayoutManager(layoutManager);
            HomeListAdapter adapter = new HomeListAdapter(1);
            adapter.context = fragment.getContext();
            adapter.items = fragment.items;
            adapter.sourceType = fragment.retryListener;
            list.setAdapter(adapter);
            // Asks the adapter to redraw with the just-assigned items.
            list.getAdapter().notifyDataSetChanged();
        }
        // Only a ModalActivity host exposes setLoadingVisible. Other hosts keep their own loading
        // state.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof ModalActivity) {
            ((ModalActivity) fragment.getActivity()).setLoadingVisible(false);
        }
    }

    @Override
    public void onLoadFailed(PagedListLoader loader) {
        NetUtilsKt.logCallerTrace();
        // The alert is keyed by the loader's cache key, and the list is then hidden in favour of
        // the empty view.
        fragment.showNetworkAlert(loader.buildCacheKey());
        fragment.rootView.findViewById(R.id.fl_list_container).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.list_root).setPadding(0, 0, 0, 0);
        fragment.rootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        if (fragment.getActivity() != null && fragment.getActivity() instanceof ModalActivity) {
            ((ModalActivity) fragment.getActivity()).setLoadingVisible(false);
        }
    }

    @Override
    public void onFinish() {
        NetUtilsKt.logCallerTrace();
        // Uses the same empty-state layout as a failed load, but without a network alert.
        fragment.rootView.findViewById(R.id.fl_list_container).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.list_root).setPadding(0, 0, 0, 0);
        fragment.rootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        if (fragment.getActivity() != null && fragment.getActivity() instanceof ModalActivity) {
            ((ModalActivity) fragment.getActivity()).setLoadingVisible(false);
        }
    }

    // region ItemNavigationCallback

    @Override
    public void onValues(String id, String type, String number) {
        Fragment fragment = this.fragment;
        // When openBrowser returns false, the id, type and number are passed to WebViewActivity to
        // build the product intent instead.
        if (!PassportUtils.openBrowser(fragment.getActivity(), id)) {
            fragment.startActivity(WebViewActivity.createMultipleChoiceProductIntent(fragment.getContext(), id, type, number));
        }
    }
}
