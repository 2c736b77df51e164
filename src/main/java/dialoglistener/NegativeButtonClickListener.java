/*
 * Handles the negative button of an AlertDialogWithNegativeFragment. Both modes look for a
 * receiver first in the target fragment, then in the host activity, and treat that receiver as a
 * ShopSearchFragment. Mode 0 passes the dialog's request code to onSelectionChanged. Any other
 * mode requests a review, but only when the application config has reviewEnabled set. If neither
 * candidate qualifies, the click does nothing.
 */
package dialoglistener;

import android.content.DialogInterface;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogWithNegativeFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import app.handler3.PassportUtils;

public final class NegativeButtonClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AlertDialogWithNegativeFragment fragment;

    /**
     * Mode 0 forwards the request code as a selection change, and any other value takes the review
     * path.
     */
    public NegativeButtonClickListener(AlertDialogWithNegativeFragment alertDialogWithNegativeFragment, int mode) {
        this.mode = mode;
        this.fragment = alertDialogWithNegativeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialogWithNegativeFragment alertDialogWithNegativeFragment = this.fragment;
        ShopSearchFragment shopSearchFragment;
        switch (this.mode) {
            case 0:
                int requestCode;
                // A dialog created without arguments gets -1 as its request code instead of
                // throwing, so a missing bundle leads to onSelectionChanged(-1).
                if (alertDialogWithNegativeFragment.getArguments() != null) {
                    requestCode = alertDialogWithNegativeFragment.getArguments().getInt("requestCode");
                } else {
                    requestCode = -1;
                }
                // The target fragment is preferred over the host activity. Whichever one
                // implements SearchResultReceiver must also be a ShopSearchFragment, or the cast
                // throws ClassCastException.
                if (alertDialogWithNegativeFragment.getTargetFragment() != null && (alertDialogWithNegativeFragment.getTargetFragment() instanceof SearchResultReceiver)) {
                    shopSearchFragment = (ShopSearchFragment) alertDialogWithNegativeFragment.getTargetFragment();
                    shopSearchFragment.onSelectionChanged(requestCode);
                } else if (alertDialogWithNegativeFragment.getActivity() != null && (alertDialogWithNegativeFragment.getActivity() instanceof SearchResultReceiver)) {
                    shopSearchFragment = (ShopSearchFragment) ((SearchResultReceiver) alertDialogWithNegativeFragment.getActivity());
                    shopSearchFragment.onSelectionChanged(requestCode);
                }
                return;
            default:
                if (alertDialogWithNegativeFragment.getArguments() != null) {
                    alertDialogWithNegativeFragment.getArguments().getInt("requestCode");
                }
                // This uses the same order as mode 0. The activity is consulted only when the
                // target fragment is missing or is not an SearchResultReceiver.
                if (alertDialogWithNegativeFragment.getTargetFragment() == null || !(alertDialogWithNegativeFragment.getTargetFragment() instanceof SearchResultReceiver)) {
                    if (alertDialogWithNegativeFragment.getActivity() != null && (alertDialogWithNegativeFragment.getActivity() instanceof SearchResultReceiver)) {
                        shopSearchFragment = (ShopSearchFragment) ((SearchResultReceiver) alertDialogWithNegativeFragment.getActivity());
                        // reviewEnabled is a global config flag. When it is false, the click
                        // requests no review and nothing else happens.
                        if (MujiApplication.config.reviewEnabled) {
                            PassportUtils.requestReview(shopSearchFragment.getContext(), shopSearchFragment.getActivity());
                            return;
                        }
                    }
                } else {
                    // Reached when the target fragment is a SearchResultReceiver; as in mode 0,
                    // the cast assumes it is also a ShopSearchFragment.
                    shopSearchFragment = (ShopSearchFragment) alertDialogWithNegativeFragment.getTargetFragment();
                    if (MujiApplication.config.reviewEnabled) {
                        PassportUtils.requestReview(shopSearchFragment.getContext(), shopSearchFragment.getActivity());
                        return;
                    }
                }
                // Control ends here when no receiver was found or reviews are disabled, and the
                // dialog takes no further action.
                return;
        }
    }
}
