package net.velnebex.passport.android.view.fragment.shopSearch;

import net.velnebex.passport.android.R;
import storeactions.DismissAlertListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import net.velnebex.passport.android.dialog.BaseDialogFragment;

/**
 * A one-button alert. The positive button is the only action set, and each created dialog gets its
 * own new DismissAlertListener.
 */
public class AddFavoriteStoreFailureDialog extends BaseDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setMessage(this.getString(R.string.api_error_message_failed));
        builder.setPositiveButton(this.getString(R.string.dialog_button_close), new DismissAlertListener());

        return builder.create();
    }
}
