/*
 * Delete screen for delivery items: it reads the items passed in the arguments, shows their count
 * and lists copies of them in a SearchResultAdapter. The delete button starts disabled. The static
 * helpers setConfirmEnabled and setDeleteLabelEnabled take the fragment as a parameter and switch
 * the button or the delete label together with its text colour. Row events go through a
 * DeliveryListDeleteCallback, and label clicks go through a ClickDispatcher. onResult(2) returns
 * RESULT_OK and backs out. onCreateView must run before onViewCreated, because the root view and
 * list it stores are read there.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import app.velvaza.ui.SearchResultAdapter;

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
import java.util.List;

import dialoglistener.IntResultListener;

import app.api.ServerListRequest;

import app.favorite.ui.ClickDispatcher;

import buttons.ButtonClickListener;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;

public class DeliveryListDeleteFragment extends MujiBaseFragment implements IntResultListener {

    /**
     * Enabled shows the button in black, disabled in grey3; the fragment must be attached, since
     * the colours come from its context.
     */
    public static void setConfirmEnabled(DeliveryListDeleteFragment fragment, boolean enabled) {
        fragment.deleteButton.setEnabled(enabled);
        if (enabled) {
            fragment.deleteButton.setTextColor(fragment.getContext().getResources().getColor(R.color.black));
        } else {
            fragment.deleteButton.setTextColor(fragment.getContext().getResources().getColor(R.color.grey3));
        }
    }

    /**
     * Same pattern for the delete label: mainTextColor when enabled, grey2 when disabled.
     */
    public static void setDeleteLabelEnabled(DeliveryListDeleteFragment fragment, boolean enabled) {
        fragment.deleteLabel.setEnabled(enabled);
        if (enabled) {
            fragment.deleteLabel.setTextColor(fragment.getContext().getResources().getColor(R.color.mainTextColor));
        } else {
            fragment.deleteLabel.setTextColor(fragment.getContext().getResources().getColor(R.color.grey2));
        }
    }

    public View rootView;

    /**
     * Replaced in onCreateView by the list under delete_delivery_list, which must be present since
     * onViewCreated reads its size.
     */
    public ArrayList<Delivery> deliveries = new ArrayList<>();

    public ServerListRequest loader;

    public TextView deleteLabel;
    public AppCompatButton deleteButton;

    public final DeliveryListDeleteCallback confirmListener = new DeliveryListDeleteCallback(this, 1);
    public final DeliveryListDeleteCallback cancelListener = new DeliveryListDeleteCallback(this, 2);

    public RecyclerView recyclerView;

    @Override
    public final Integer getPrimaryCode() {
        return R.string.adobe_product_analytics_title__gcg_delete_complete_screen;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.adobe_channel_analytics_title__gcg_delete_complete_screen;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getContext().getString(R.string.barcode_delivery_delete_title));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.delivery_list_delete, container, false);

        deliveries = getArguments().getParcelableArrayList("delete_delivery_list");
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deleteLabel = (TextView) rootView.findViewById(R.id.delete_label);

        deleteButton = (AppCompatButton) rootView.findViewById(R.id.delete_btn);
        deleteButton.setOnClickListener(new ButtonClickListener(this, 5));
        // Starts disabled; setConfirmEnabled is the path shown here that enables it again and
        // switches its text to black. Its click code 5 goes to ButtonClickListener.
        deleteButton.setEnabled(false);

        TextView countTextView = (TextView) rootView.findViewById(R.id.delivery_delete_count_label);

        // The count is the number of passed items; for example, 3 items format
        // barcode_delivery_delete_count with 3.
        countTextView.setText(getContext().getString(R.string.barcode_delivery_delete_count, deliveries.size()));

        // With no items the list is hidden and the default view is shown; no adapter is set, and
        // recyclerView stays null.
        if (deliveries.size() == 0) {
            rootView.findViewById(R.id.delivery_delete_recycler_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.default_list_view).setVisibility(View.VISIBLE);
        } else {
            recyclerView = (RecyclerView) rootView.findViewById(R.id.delivery_delete_recycler_view);
            recyclerView.setHasFixedSize(true);
            ListDividerItemDecoration divider = new ListDividerItemDecoration(getResources(), R.drawable.transparent_divider, getResources().getDimensionPixelSize(R.dimen.favorite_list_list_padding));
            recyclerView.addItemDecoration(divider);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            Context context = getContext();
            List list = deliveries;
            SearchResultAdapter adapter = new SearchResultAdapter();
            adapter.context = context;
            // 配送情報をコピーしてアダプターに渡す
            ArrayList copies = new ArrayList<>();
            if (list.size() != 0) {
                for (Delivery delivery : (List<Delivery>) list) {
                    Delivery copy = new Delivery();
                    copy.setImageUrl(delivery.getImageUrl());
                    copy.setQuantity(delivery.getQuantity());
                    copy.setProductName(delivery.getProductName());
                    copy.setAddDate(delivery.getAddDate());
                    copy.setJanCode(delivery.getJanCode());
                    copy.setSize(delivery.getSize());
                    copy.setMaterialName(delivery.getMaterialName());
                    copy.setPrice(delivery.getPrice());
                    copy.setShopCode(delivery.getShopCode());
                    copy.setSequenceNo(delivery.getSequenceNo());
                    copy.setColor(delivery.getColor());
                    copy.setDelete(delivery.isDelete());
                    copies.add(copy);
                }
            }
            // The copies go into a static field of SearchResultAdapter, so they are shared by
            // every instance rather than held by this adapter object.
            SearchResultAdapter.deliveries = copies;
            adapter.host = new DeliveryListDeleteCallback(this, 0);
            recyclerView.setAdapter(adapter);
            recyclerView.getAdapter().notifyDataSetChanged();
            // Delete-label clicks go to ClickDispatcher code 21 with both this fragment and the
            // adapter, and are wired only when the list is not empty.
            deleteLabel.setOnClickListener(new ClickDispatcher(21, this, adapter));
        }
    }

    /**
     * Shows or hides the host's loading indicator, but only when the host is a ModalActivity;
     * otherwise it does nothing.
     */
    public final void setProgressVisible(boolean visible) {
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(visible);
        }
    }

    @Override
    public final void onResult(int buttonId) {
        // Only button id 2 acts, and only while attached: RESULT_OK is set before onBackPressed
        // closes the screen.
        if (buttonId == 2 && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        }
    }

}
