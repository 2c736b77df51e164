/*
 * Shows a confirmation alert with a check-in follow message and positive and negative buttons, and
 * reports which one was pressed to a listener handed in through the fragment arguments. onCreate
 * reads that listener before the dialog is built. The two DialogInterface listeners only forward
 * button presses to it, so the caller decides what confirming or cancelling does.
 */
package net.velnebex.passport.android.view.fragment.shopSearch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;


import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.BaseDialogFragment;

public class CheckInShopFollowDialogFragment extends BaseDialogFragment {

    // ----------------------------------------------------------------------------------------------
    // Field.
    // ----------------------------------------------------------------------------------------------
    /** クリックイベント */
    public OnClickListener clickListener;
    /** 完了イベント */
    public DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Forwards the positive button to the caller's onConfirm, which relies on
            // clickListener having been set in onCreate.
            clickListener.onConfirm();
        }
    };

    /** 閉じるイベント */
    public DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            clickListener.onCancel();
        }
    };

    // ----------------------------------------------------------------------------------------------
    // Method.
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The caller must store the listener in the arguments under "key_dialog_click". It extends
        // Parcelable so it can be carried in the Bundle and restored along with the fragment.
        clickListener = bundle.getParcelable("key_dialog_click");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(getString(R.string.check_in_follow));
        // Button labels come from string resources, and each button is wired to one of the
        // forwarding listeners above.
        alertDialogBuilder.setPositiveButton(getString(R.string.positive_button_string2), positiveListener);
        alertDialogBuilder.setNegativeButton(getString(R.string.negative_button_string2), negativeListener);

        return alertDialogBuilder.create();
    }


    // ----------------------------------------------------------------------------------------------
    // Inner Class.
    // ----------------------------------------------------------------------------------------------
    public interface OnClickListener extends Parcelable {
        void onConfirm();

        void onCancel();
    }
}
