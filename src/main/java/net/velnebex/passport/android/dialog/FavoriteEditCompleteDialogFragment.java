/*
 * Announces that editing favorites has finished. After any dismissal, including the OK button, the
 * request code is passed to an IntResultListener.
 */
package net.velnebex.passport.android.dialog;

import app.favorite.ui.DialogClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialoglistener.IntResultListener;

import net.velnebex.passport.android.R;

/**
 * お気に入り編集完了ダイアログ表示クラス
 */
public class FavoriteEditCompleteDialogFragment extends BaseDialogFragment {

    public static FavoriteEditCompleteDialogFragment newInstance(final int code, final Fragment target, final String message) {
        final Bundle args = new Bundle();
        args.putInt("requestCode", code);
        args.putString("message", message);
        final FavoriteEditCompleteDialogFragment ret = new FavoriteEditCompleteDialogFragment();
        ret.setArguments(args);
        ret.setTargetFragment(target, code);
        // Not cancelable, so back and outside taps do nothing and the dialog ends only through OK.
        ret.setCancelable(false);
        return ret;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(getArguments().getString("message"));
        alertDialogBuilder.setPositiveButton(getString(R.string.button_ok), new DialogClickListener(this, 7));
        return alertDialogBuilder.create();
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        final int requestCode = getArguments().getInt("requestCode");
        // The target fragment wins when it implements IntResultListener. Otherwise the activity is
        // tried, and if neither implements it, nothing is told.
        if (getTargetFragment() != null && getTargetFragment() instanceof IntResultListener) {
            ((IntResultListener) getTargetFragment()).onResult(requestCode);
        } else if (getActivity() != null && getActivity() instanceof IntResultListener) {
            ((IntResultListener) getActivity()).onResult(requestCode);
        }
    }
}
