/*
 * Reacts to the results of a delivery delete request and keeps the delete screen's controls in
 * step with which deliveries are marked for deletion. updateSelectAllState scans the shared static
 * SearchResultAdapter.deliveries list and switches the confirm button and delete label on the
 * fragment. onSuccess picks its branch from the type given to the constructor. With type 1 it
 * removes the marked deliveries from that shared list in place and sends the rest through the
 * fragment's loader. Every failure callback hides the progress indicator and shows an alert titled
 * with the delete-search string.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.concurrent.NetUtilsKt;
import app.velvaza.ui.SearchResultAdapter;

import java.util.ArrayList;
import java.util.ListIterator;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.FavoriteEditCompleteDialogFragment;
import net.velnebex.passport.android.model.Delivery;

import org.json.JSONObject;

/**
 * Callbacks for the delivery list delete screen.
 */
public final class DeliveryListDeleteCallback implements ItemListener, LoadListener {
    /**
     * Chosen once at construction; onSuccess treats 1 as the prune-and-send step and every other
     * value as the final completion step.
     */
    public final int type;
    public final DeliveryListDeleteFragment fragment;

    public DeliveryListDeleteCallback(DeliveryListDeleteFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Scans the list twice: first to find whether any delivery is marked, then to count how many
     * are marked.
     */
    public void updateSelectAllState() {
        // checks if any delivery has isDelete = true
        ArrayList deliveries = SearchResultAdapter.deliveries;
        boolean isAnyDeliveryDeleteChecked = false;
        for (Delivery delivery : (ArrayList<Delivery>)deliveries) {
            if (delivery.isDelete()) {
                isAnyDeliveryDeleteChecked = true;
                break;
            }
        }
        // Confirm is enabled as soon as one delivery is marked. It stays disabled when the list is
        // empty.
        DeliveryListDeleteFragment.setConfirmEnabled(fragment, isAnyDeliveryDeleteChecked);

        // checks if all deliveries have isDelete = true
        int deleteCount = 0;
        for (Delivery delivery : (ArrayList<Delivery>)deliveries) {
            if (delivery.isDelete()) {
                deleteCount++;
            }
        }
        // The label is enabled only while some delivery is unmarked. With 3 deliveries and 3
        // marked, 3 != 3 is false, so it is disabled. An empty list gives 0 != 0, so it is
        // disabled as well.
        DeliveryListDeleteFragment.setDeleteLabelEnabled(fragment, deliveries.size() != deleteCount);
    }

    @Override
    public void onFinish() {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        // Uses the single-argument alert, unlike onError2 and onFailure2, which also add the
        // network error message.
        fragment.showAlert(fragment.getString(R.string.dialog_delete_search_title));
    }

    @Override
    public void onError2(int resultCode) {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        fragment.showAlertWithTitle(fragment.getString(R.string.dialog_delete_search_title), fragment.getString(R.string.network_error_message));
    }

    @Override
    public void onSuccess(JSONObject data) {
        // type 1 drops the deleted entries and sends the rest; any other type shows the completion dialog
        switch (type) {
            case 1: {
                NetUtilsKt.logCallerTrace();
                ArrayList deliveries = SearchResultAdapter.deliveries;
                deliveries.size();

                NetUtilsKt.logCallerTrace();
                // Removing through the iterator is what lets entries drop out mid-traversal;
                // calling deliveries.remove inside a for-each loop would throw
                // ConcurrentModificationException.
                ListIterator<Delivery> iterator = deliveries.listIterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isDelete()) {
                        iterator.remove();
                    }
                }

                deliveries.size();
                NetUtilsKt.logCallerTrace();
                // The list passed on is the same shared static list, now holding only the unmarked
                // deliveries, so every other reader of SearchResultAdapter.deliveries sees the
                // pruned contents.
                fragment.loader.sendDeliveries(deliveries, fragment.cancelListener);
                return;
            }
            default: {
                NetUtilsKt.logCallerTrace();
                fragment.setProgressVisible(false);
                // getActivity() is null once the fragment is detached. In that case the dialog is
                // skipped and only the progress indicator is hidden.
                if (fragment.getActivity() != null) {
                    FavoriteEditCompleteDialogFragment.newInstance(2, fragment, fragment.getString(R.string.delete_complete_message))
                            .show(fragment.getFragmentManager(), "FavoriteEditCompleteDialogFragment");
                }
                return;
            }
        }
    }

    @Override
    public void onLoadFailed(PagedListLoader loader) {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        // A paging load failure is reported the same way as onFinish.
        fragment.showAlert(fragment.getString(R.string.dialog_delete_search_title));
    }

    @Override
    public void onFailure2(String message) {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        fragment.showAlertWithTitle(fragment.getString(R.string.dialog_delete_search_title), fragment.getString(R.string.network_error_message));
    }
}
