/*
 * Handles network results for the delivery count change screen, acting on
 * DeliveryListUpdateCountFragment. Its type decides what a success means: type 1 starts a second
 * request that sends the selected deliveries, and any other type ends the flow with a completion
 * dialog. Every error path hides the progress indicator and shows an alert. updateSaveButtonState
 * enables the confirm button only when some quantity in the static
 * DeliveryListAdapter.selectedItems differs from the one at the same index in
 * DeliveryListAdapter.items.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import java.util.ArrayList;

import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.DeliveryListAdapter;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.FavoriteEditCompleteDialogFragment;
import net.velnebex.passport.android.model.Delivery;

import org.json.JSONObject;

/**
 * お気に入りリスト更新数リクエストコールバックリスナー
 *
 */
public final class DeliveryListUpdateCountCallback implements ItemListener, LoadListener {
    /**
     * お気に入り数リクエストフラグメント
     */
    public final DeliveryListUpdateCountFragment fragment;
    /**
     * Step selector for onSuccess: 1 chains into sendDeliveries, and any other value is the final
     * completion.
     */
    public final int type;
    /**
     * コンストラクタ
     *
     * @param fragment お気に入り数リクエストフラグメント
     */
    public DeliveryListUpdateCountCallback(DeliveryListUpdateCountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    /**
     * 決定ボタン更新処理
     */
    public void updateSaveButtonState() {
        // Both lists are static fields of DeliveryListAdapter, so their state is shared with
        // whichever adapter last set them.
        ArrayList originalItems = DeliveryListAdapter.items;
        ArrayList findItems = DeliveryListAdapter.selectedItems;
        boolean isChanged = false;
        // Compares quantities index by index, so selectedItems must be at least as long as items.
        // The loop stops at the first difference.
        for (int i = 0; i < originalItems.size(); i++) {
            if (((Delivery) originalItems.get(i)).getQuantity() != ((Delivery) findItems.get(i)).getQuantity()) {
                isChanged = true;
                break;
            }
        }
        // The button is disabled when nothing changed, and the text colour switches between
        // color_primary and muji_disable_font_color to match.
        fragment.confirmButton.setEnabled(isChanged);
        if (isChanged) {
            fragment.confirmButton.setTextColor(fragment.getContext().getResources().getColor(R.color.color_primary));
        } else {
            fragment.confirmButton.setTextColor(fragment.getContext().getResources().getColor(R.color.muji_disable_font_color));
        }
    }
    /**
     * ネットワークのエラー処理
     *
     * @param errorType エラーコード
     */
    @Override
    public void onError2(int errorType) {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        // Any error code gets the same generic app_name / error_description alert; errorType is
        // not inspected.
        fragment.showAlertWithTitle(fragment.getString(R.string.app_name), fragment.getString(R.string.error_description));
    }

    @Override
    public void onSuccess(JSONObject json) {
        switch (type) {
            case 1:
                NetUtilsKt.logCallerTrace();
                // Sends the currently selected deliveries. The outcome arrives at
                // fragment.itemListener, so progress stays visible for now.
                ArrayList selectedItems = DeliveryListAdapter.selectedItems;
                fragment.loader.sendDeliveries(selectedItems, fragment.itemListener);
                break;
            default:
                NetUtilsKt.logCallerTrace();
                fragment.setProgressVisible(false);
                // The dialog is shown only while the fragment is attached to an activity, using
                // the fragment's manager under the tag FavoriteEditCompleteDialogFragment.
                if (fragment.getActivity() != null) {
                    FavoriteEditCompleteDialogFragment.newInstance(1, fragment, fragment.getString(R.string.delivery_change_count_completed)).show(fragment.getFragmentManager(), "FavoriteEditCompleteDialogFragment");
                }
                break;
        }
    }

    @Override
    public void onFailure2(String message) {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        if (message != null) {
            // A server message becomes the alert title, with go_to_top as the text. Without a
            // message, the generic error alert is shown.
            fragment.showAlertWithTitle(message, fragment.getString(R.string.go_to_top));
        } else {
            fragment.showAlertWithTitle(fragment.getString(R.string.app_name), fragment.getString(R.string.error_description));
        }
    }

    /**
     * ネットワークのエラー処理
     */
    @Override
    public void onLoadFailed(PagedListLoader loader) {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        // Same handling as onError2: hide progress, then show the generic error alert.
        fragment.showAlertWithTitle(fragment.getString(R.string.app_name), fragment.getString(R.string.error_description));
    }


    @Override
    public void onFinish() {
        NetUtilsKt.logCallerTrace();
        fragment.setProgressVisible(false);
        // Finishing this callback is treated as an error, so progress is hidden and the generic
        // alert is shown.
        fragment.showAlertWithTitle(fragment.getString(R.string.app_name), fragment.getString(R.string.error_description));
    }
}
