/*
 * Shows an AddFavoriteStoreFailureDialog for the owner listener's fragment. The switch has only a
 * default branch, so every mode value shows the same dialog.
 */
package shopsearch.listeners;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.view.fragment.shopSearch.AddFavoriteStoreFailureDialog;

public final class ShopSearchFailureTask implements Runnable {

    public final ShopSearchListener owner;
    public final int mode;

    @Override
    public final void run() {
        switch(mode) {
            default:
                Fragment fragment = this.owner.fragment;
                AddFavoriteStoreFailureDialog dialog = new AddFavoriteStoreFailureDialog();
                // The fragment becomes the dialog's target with request code 0, so the dialog can
                // reach it, and the dialog is shown with that fragment's FragmentManager.
                dialog.setTargetFragment(fragment, 0);
                dialog.showDialog(fragment.getFragmentManager());
        }
    }

    public ShopSearchFailureTask(ShopSearchListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
