/*
 * Shows a confirm dialog with positive and negative buttons. Both are handled by
 * NegativeButtonClickListener, with 0 for the positive button and 1 for the negative one.
 * Arguments are optional: without them, the dialog shows only the default OK and Cancel labels and
 * sets no message.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import dialoglistener.DialogTitleMaxLinesListener;
import dialoglistener.NegativeButtonClickListener;

import net.velnebex.passport.android.R;

public class AlertDialogWithNegativeFragment extends BaseDialogFragment
{
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        String pTitle = getString(R.string.button_ok);
        String nTitle = getString(R.string.button_cancel);

        final AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
        if (getArguments() != null) {
            ad.setMessage(getArguments().getString("message"));
            String title = getArguments().getString("title");
            // Unlike the other dialogs here, an empty string counts as missing. So "" leaves the
            // title unset and keeps the default button labels.
            if (title != null && title.length() != 0) {
                ad.setTitle(getArguments().getString("title"));
            }
            title = getArguments().getString("positiveButtonTitle");
            if (title != null && title.length() != 0) {
                pTitle = getArguments().getString("positiveButtonTitle");
            }
            title = getArguments().getString("negativeButtonTitle");
            if (title != null && title.length() != 0) {
                nTitle = getArguments().getString("negativeButtonTitle");
            }
        }
        ad.setPositiveButton(pTitle, new NegativeButtonClickListener(this, 0));
        ad.setNegativeButton(nTitle, new NegativeButtonClickListener(this, 1));

        AlertDialog ret = ad.create();
        ret.setOnShowListener(new DialogTitleMaxLinesListener(this, ret, 1));

        return ret;
    }
}
