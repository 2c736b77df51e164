/*
 * Receives the outcome of a favorite request for FavoriteAdapter and updates the screen. In mode
 * 1, failures show the general favorite error dialog and success shows an ADD_DELIVERY snackbar,
 * each also hiding the adapter's loading state. Any other mode handles removal of the adapter's
 * selectedProduct: success removes it from the list and refreshes the fragment's RecyclerView,
 * while failures show a delete error dialog and reset FavoriteAdapter.defaultIndex to -1. Every
 * handler dismisses the loading dialog first.
 */
package app.favorite.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.LoadListener;
import app.handler3.PassportUtils;
import app.url.UrlBuilder;
import loading.LoadingDialog;

import net.velnebex.passport.android.ItemActionType;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.FavoriteProduct;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;

import org.json.JSONObject;

public final class FavoriteRequestCallback implements LoadListener {
    public final int mode;
    public final FavoriteAdapter owner;

    public FavoriteRequestCallback(FavoriteAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = adapter;
    }

    @Override
    public void onError2(final int errorId) {
        switch (this.mode) {
            case 1:
                LoadingDialog.dismiss();
                FavoriteAdapter adapter = this.owner;
                // Error id 105 gets the limit message; any other id gets the general favorite
                // message.
                if (errorId == 105) {
                    FavoriteAdapter.showMessageDialog(adapter, adapter.context.getString(R.string.api_error_favorite_title), adapter.context.getString(R.string.api_error_favorite_limit_message));
                } else {
                    FavoriteAdapter.showMessageDialog(adapter, adapter.context.getString(R.string.api_error_favorite_title), adapter.context.getString(R.string.api_error_favorite_message));
                }
                this.owner.syncHelper.hideLoading();
                return;
            default:
                LoadingDialog.dismiss();
                FavoriteAdapter.showMessageDialog(this.owner, this.owner.context.getString(R.string.favorite_delete_error_title), this.owner.context.getString(R.string.favorite_delete_error_message));
                FavoriteAdapter.defaultIndex = -1;
        }
    }

    /**
     * Ignores mode: it always hides the activity overlay and shows the general favorite error
     * dialog.
     */
    public void onComplete() {
        LoadingDialog.dismiss();
        FavoriteAdapter adapter = this.owner;
        adapter.activity.setOverlayVisible(false);
        FavoriteAdapter.showMessageDialog(adapter, adapter.context.getString(R.string.api_error_favorite_title), adapter.context.getString(R.string.api_error_favorite_message));
    }

    @Override
    public void onSuccess(JSONObject resultJson) {
        String errorTitle;
        switch (this.mode) {
            case 1: {
                LoadingDialog.dismiss();
                FavoriteAdapter adapter = this.owner;
                adapter.syncHelper.hideLoading();
                Fragment fragment = adapter.wishAction.fragment;
                // The snackbar appears only when the fragment is attached to a MainActivity;
                // otherwise success ends with the loading state hidden.
                if (fragment.getActivity() != null && fragment.getActivity() instanceof net.velnebex.passport.android.MainActivity) {
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    errorTitle = fragment.getContext().getString(R.string.favorite_delivery_error_title);
                    int type = ItemActionType.ADD_DELIVERY.getType();
                    activity.showActionSnackbar(errorTitle, null, null, type);
                    break;
                }
                break;
            }
            default: {
                LoadingDialog.dismiss();
                FavoriteProduct product = this.owner.selectedProduct;
                // Looks up the selected product's current position; -1 means it is no longer in
                // the list.
                int indexOf = this.owner.products.indexOf(this.owner.selectedProduct);
                if (indexOf != -1) {
                    Fragment fragment = this.owner.wishAction.fragment;
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) fragment.getActivity();
                        // Builds the item link for the snackbar from the url_domain string and
                        // path_item filled with the product's JAN code.
                        String janCode = fragment.getContext().getString(R.string.path_item, product.getJanCode());
                        String markdownSnippet = UrlBuilder.compose(fragment.getContext().getString(R.string.url_domain), janCode, true);
                        int type = ItemActionType.DELETE_FAVORITE_PRODUCT.getType();
                        activity.showActionSnackbar(product.getItemName(), markdownSnippet, product.getItemName(), type);
                    }
                    // The list is shortened before notifyItemRemoved, since RecyclerView expects
                    // its data to already match the change.
                    this.owner.products.remove(indexOf);
                    this.owner.selectedProduct = null;
                    FavoriteTabProductFragment fragment2 = this.owner.wishAction.fragment;
                    // defaultIndex holds the removed index only during the notification and is
                    // reset to -1 right after.
                    FavoriteAdapter.defaultIndex = indexOf;
                    fragment2.recyclerView.getAdapter().notifyItemRemoved(FavoriteAdapter.defaultIndex);
                    FavoriteAdapter.defaultIndex = -1;
                    // Example: five rows with one removed leave four, so pageIndex becomes 5.
                    fragment2.productLoader.pageIndex = fragment2.recyclerView.getAdapter().getItemCount() + 1;
                    // An empty list shows the empty layout and turns editing off; otherwise
                    // loadedCount drops by one.
                    if (fragment2.recyclerView.getAdapter().getItemCount() == 0) {
                        fragment2.emptyLayout.setVisibility(View.VISIBLE);
                        fragment2.setEditEnabled(false);
                    } else {
                        --fragment2.loadedCount;
                    }

                    // Rebinds every remaining row so those below the removed one get their new
                    // positions.
                    fragment2.recyclerView.getAdapter().notifyItemRangeChanged(0, fragment2.recyclerView.getAdapter().getItemCount());
                    PassportUtils.animateBottomBar(fragment2.getActivity());
                } else {
                    // Not found: falls through to onFailure2 with a fixed message, which in this
                    // mode shows the delete error dialog.
                    errorTitle = "お気に入り商品の削除に失敗しました。";
                    this.onFailure2(errorTitle);
                    break;
                }
            }
        }

    }

    @Override
    public void onFailure2(final String errorTitle) {
        switch (this.mode) {
            case 1:
                LoadingDialog.dismiss();
                FavoriteAdapter adapter = this.owner;
                String title = adapter.context.getString(R.string.api_error_favorite_title);
                String errorMessage = adapter.context.getString(R.string.api_error_favorite_message);
                FavoriteAdapter.showMessageDialog(adapter, title, errorMessage);
                this.owner.syncHelper.hideLoading();
                return;
            default:
                LoadingDialog.dismiss();
                FavoriteAdapter.showMessageDialog(this.owner, this.owner.context.getString(R.string.favorite_delete_error_title), this.owner.context.getString(R.string.favorite_delete_error_message));
                FavoriteAdapter.defaultIndex = -1;
        }
    }

}
