/*
 * Shows a two-button confirmation dialog. newInstance stores the request code, button labels,
 * title, message and a caller-supplied values bundle in the arguments, and registers the target
 * fragment. onCreateDialog reads them back. It falls back to a default positive label, and passes
 * the values bundle to a SelectDialogClickListener on each button, with code 0 for positive and 1
 * for negative. The dialog cannot be cancelled, so the user must choose a button.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialoglistener.SelectDialogClickListener;

import net.velnebex.passport.android.R;

/**
 * アラートダイアログ
 *
 */
public class SelectDialogFragment extends BaseDialogFragment {
    /**
     * インスタンスを生成する
     * @param targetFragment targetFragment
     * @param requestCode requestCode
     * @param positiveButtonTitle positiveButtonTitle
     * @param negativeButtonTitle negativeButtonTitle
     * @param title title
     * @param message message
     * @param values values
     * @return DialogFragment
     */
    public static SelectDialogFragment newInstance(final Fragment targetFragment, final int requestCode,
            final String positiveButtonTitle, final String negativeButtonTitle, final String title,
            final String message, final Bundle values) {
        final Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putString("positiveButtonTitle", positiveButtonTitle);
        bundle.putString("negativeButtonTitle", negativeButtonTitle);
        bundle.putString("negativeButtonTitle", negativeButtonTitle);
        bundle.putString("title", title);
        bundle.putString("message", message);
        // The values bundle is passed untouched to both click listeners, so the caller gets its
        // own context back with the user's choice.
        bundle.putBundle("values", values);

        SelectDialogFragment alertDialogFragment = new SelectDialogFragment();
        alertDialogFragment.setArguments(bundle);
        // The target fragment and request code tell the click handling where to send the result.
        alertDialogFragment.setTargetFragment(targetFragment, requestCode);
        return alertDialogFragment;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        // The title is optional, and the dialog has no title when it is null.
        if (this.getArguments().getString("title") != null) {
            builder.setTitle(this.getArguments().getString("title"));
        }

        // The message is set without a null check, unlike the title.
        builder.setMessage(this.getArguments().getString("message"));

        final Bundle values = this.getArguments().getBundle("values");

        String positiveButtonTitle = this.getArguments().getString("positiveButtonTitle");
        // Only the positive label has a default. The negative label is used exactly as given.
        if (positiveButtonTitle == null) {
            positiveButtonTitle = this.getString(R.string.dialog_default_ok);
        }


        builder.setPositiveButton(positiveButtonTitle, new SelectDialogClickListener(this, values,
                0))
                .setNegativeButton(this.getArguments().getString("negativeButtonTitle"),
                new SelectDialogClickListener(this, values, 1));
        // Makes the user pick one of the two buttons, so the target always receives code 0 or 1.
        this.setCancelable(false);
        return builder.create();
    }

}
