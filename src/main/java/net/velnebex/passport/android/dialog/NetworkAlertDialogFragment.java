/*
 * Builds the network error alert from the fragment's arguments. The message and the positive
 * button label come from the "message" and "positiveButtonTitle" arguments, and each falls back to
 * a string resource when it is absent. The positive button reports through DialogClickListener
 * with code 8. A cancel button is added only when "isEnableCancelButton" is true.
 */
package net.velnebex.passport.android.dialog;

import app.favorite.ui.DialogClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import net.velnebex.passport.android.R;

/**
 * ネットワークエラー表示用のダイアログ
 */
public class NetworkAlertDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        // Arguments are read without a null check, so the fragment must be given an arguments
        // bundle before it is shown.
        String message = this.getArguments().getString("message");
        if (message == null) {
            message = this.getString(R.string.alert_network_message);
        }

        String positiveButtonTitle = this.getArguments().getString("positiveButtonTitle");
        if (positiveButtonTitle == null) {
            positiveButtonTitle = this.getString(R.string.common_ok);
        }

        builder.setMessage(message)
                .setPositiveButton(positiveButtonTitle, new DialogClickListener(this, 8));

        // cancel buttonの有効無効
        if (this.getArguments().getBoolean("isEnableCancelButton")) {
            // With a null listener the cancel button only closes the dialog, and nothing is
            // reported back.
            builder.setNegativeButton(R.string.common_cancel, null);
        }
        return builder.create();
    }

}
