/*
 * Handles a click on the favorite-product bulk-delete dialog. The mode chosen at construction
 * decides whether the click first asks the dialog's static callbacks to add the selected items to
 * the cart.
 */
package dialoglistener;

import android.view.View;

import net.velnebex.passport.android.dialog.FavoriteProductBulkDeleteDialog;

public final class BulkDeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final FavoriteProductBulkDeleteDialog dialog;

    public BulkDeleteClickListener(FavoriteProductBulkDeleteDialog favoriteProductBulkDeleteDialog, int i) {
        this.mode = i;
        this.dialog = favoriteProductBulkDeleteDialog;
    }

    @Override
    public final void onClick(View view) {
        FavoriteProductBulkDeleteDialog favoriteProductBulkDeleteDialog;
        switch (this.mode) {
            case 0:
                // callbacks is a static field, so every dialog instance shares it and it may be
                // null; each mode still dismisses the dialog afterwards.
                if (FavoriteProductBulkDeleteDialog.callbacks != null) {
                    FavoriteProductBulkDeleteDialog.callbacks.addSelectedToCart();
                }
                favoriteProductBulkDeleteDialog = this.dialog;
                break;
            default:
                favoriteProductBulkDeleteDialog = this.dialog;
                break;
        }
        favoriteProductBulkDeleteDialog.dismiss();
    }
}
