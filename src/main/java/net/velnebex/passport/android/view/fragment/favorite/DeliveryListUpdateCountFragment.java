/*
 * Quantity-update screen for delivery items: it reads the items passed under
 * update_count_delivery_list, shows their count and lists them in a DeliveryListAdapter. The
 * adapter's static items and selectedItems are each filled by a separate copyDeliveries call on
 * the same list. The confirm button starts disabled and reports click code 13 through
 * FragmentClickListener. The adapter reports to a DeliveryListUpdateCountCallback with code 0, and
 * onResult(1) returns RESULT_OK and backs out.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dialoglistener.IntResultListener;

import app.api.ServerListRequest;

import app.favorite.ui.DeliveryListAdapter;

import app.listener.FragmentClickListener;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;

public class DeliveryListUpdateCountFragment extends MujiBaseFragment implements IntResultListener {

    public View rootView;

    /**
     * Replaced in onCreateView by the argument list, which must be present since onViewCreated
     * reads its size.
     */
    public ArrayList<Delivery> deliveries = new ArrayList<>();

    public ServerListRequest loader;

    public AppCompatButton confirmButton;

    public final FragmentClickListener confirmListener = new FragmentClickListener(this, 13);
    public final DeliveryListUpdateCountCallback cancelListener = new DeliveryListUpdateCountCallback(this, 1);
    public final DeliveryListUpdateCountCallback itemListener = new DeliveryListUpdateCountCallback(this, 2);

    @Override
    public final Integer getPrimaryCode() {
        return R.string.adobe_product_analytics_title__gcg_quantity_update_screen;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.adobe_channel_analytics_title__gcg_quantity_update_screen;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getContext().getString(R.string.barcode_quantity_update_title));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.delivery_list_update_count, container, false);

        deliveries = getArguments().getParcelableArrayList("update_count_delivery_list");

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        confirmButton = (AppCompatButton) rootView.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(confirmListener);
        // Starts disabled; confirmButton is public, so code outside this class can enable it
        // again.
        confirmButton.setEnabled(false);

        TextView countTextView = (TextView) rootView.findViewById(R.id.delivery_delete_count_label);

        // Reuses the delete screen's count string and view ids; for example, 2 items format
        // barcode_delivery_delete_count with 2.
        countTextView.setText(getContext().getString(R.string.barcode_delivery_delete_count, deliveries.size()));

        // With no items the list view is hidden, the default view is shown and no adapter is
        // attached.
        if (deliveries.size() == 0) {
            rootView.findViewById(R.id.delivery_delete_recycler_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.default_list_view).setVisibility(View.VISIBLE);
        } else {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.delivery_delete_recycler_view);
            recyclerView.setHasFixedSize(true);
            ListDividerItemDecoration divider = new ListDividerItemDecoration(getResources(), R.drawable.transparent_divider, getResources().getDimensionPixelSize(R.dimen.favorite_list_list_padding));
            recyclerView.addItemDecoration(divider);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            Context context = getContext();
            ArrayList list = deliveries;
            DeliveryListAdapter adapter = new DeliveryListAdapter();
            adapter.context = context;
            // 同じ一覧を二つコピーしてアダプターに渡す
            DeliveryListAdapter.items = (ArrayList) adapter.copyDeliveries(list);
            DeliveryListAdapter.selectedItems = (ArrayList) adapter.copyDeliveries(list);
            // The adapter's callback is a new instance with code 0, separate from the two callback
            // fields above.
            adapter.callback = new DeliveryListUpdateCountCallback(this, 0);
            recyclerView.setAdapter(adapter);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Toggles the host's loading indicator only when the host is a ModalActivity.
     */
    public final void setProgressVisible(boolean visible) {
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(visible);
        }
    }

    @Override
    public final void onResult(int buttonId) {
        // Only button id 1 acts, and only while attached: RESULT_OK is set first so the caller
        // sees it once onBackPressed closes the screen.
        if (buttonId == 1 && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        }
    }

}
