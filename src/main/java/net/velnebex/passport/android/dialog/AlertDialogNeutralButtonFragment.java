/*
 * Shows a message with a positive button and a neutral button. Both report to
 * NeutralButtonClickListener, with 0 for the positive button and 1 for the neutral one.
 * newInstance stores the same argument keys as AlertDialogFragment, with no button label and the
 * cancel flag off.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialoglistener.NeutralButtonClickListener;

import net.velnebex.passport.android.R;

public class AlertDialogNeutralButtonFragment extends BaseDialogFragment
{
    public static AlertDialogNeutralButtonFragment newInstance(
            final Fragment targetFragment,
            final int request,
            final String title,
            final String message)
    {
        final Bundle args = new Bundle();
        args.putInt("requestCode", request);
        args.putString("positiveButtonTitle", null);
        args.putString("message", message);
        args.putBoolean("isEnableCancelButton", false);
        args.putString("title", title);
        final AlertDialogNeutralButtonFragment result = new AlertDialogNeutralButtonFragment();
        result.setArguments(args);
        result.setTargetFragment(targetFragment, request);
        return result;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(getArguments().getString("message"));
        final String title = getArguments().getString("title");
        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }

        // newInstance always stores null under this key, so the label is the button_ok string.
        final String pTitle = getArguments().getString("positiveButtonTitle");
        alertDialogBuilder.setPositiveButton(
                pTitle == null ? getString(R.string.button_ok) : pTitle,
                new NeutralButtonClickListener(this, 0)
        );

        // newInstance never writes the "cancelButtonTitle" key and also sets the cancel flag to
        // false, so with its arguments nTitle stays null.
        String nTitle = getArguments().getString("cancelButtonTitle");
        // The label defaults to button_cancel only when the cancel flag is on and no label was
        // given.
        if (getArguments().getBoolean("isEnableCancelButton") && nTitle == null) {
            nTitle = getString(R.string.button_cancel);
        }
        alertDialogBuilder.setNeutralButton(nTitle, new NeutralButtonClickListener(this, 1));

        return alertDialogBuilder.create();
    }
}
