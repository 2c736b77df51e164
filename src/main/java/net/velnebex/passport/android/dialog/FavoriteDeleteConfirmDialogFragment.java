/*
 * Confirms the deletion of a favorite. The positive button takes its label from
 * "positive_button_text" and goes to DialogClickListener; Cancel only closes.
 */
package net.velnebex.passport.android.dialog;

import app.favorite.ui.DialogClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import net.velnebex.passport.android.R;

/**
 * ファボを削除する前に確認を行うダイアログ
 */
public class FavoriteDeleteConfirmDialogFragment extends BaseDialogFragment {

    public int requestCode;

    /**
     * ダイアログ生成
     */
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Copied to a public field when the dialog is built, so it can be read from the fragment
        // instance. The arguments must be set beforehand.
        requestCode = getArguments().getInt("requestCode");
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getArguments().getString("message"));
        builder.setPositiveButton(getArguments().getString("positive_button_text"), new DialogClickListener(this, 6));
        builder.setNegativeButton(R.string.button_cancel, null);
        return builder.create();
    }
}
