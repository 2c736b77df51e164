/*
 * Error dialog whose Retry button opens an optional link and whose Close button reports to
 * DialogClickListener. The link, title and message travel in the arguments. The dialog cannot be
 * cancelled, so it closes only through its buttons.
 */
package net.velnebex.passport.android.dialog;

import app.favorite.ui.DialogClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialoglistener.DialogTitleMaxLinesListener;

import net.velnebex.passport.android.R;

public class ErrorDialogNeutralButtonFragment extends BaseDialogFragment {

    public static ErrorDialogNeutralButtonFragment newInstance(
            final Fragment target, final int request, final String title, final String message, final String url)
    {
        final Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("requestCode", request);
        args.putString("message", message);
        args.putString("title", title);
        final ErrorDialogNeutralButtonFragment result = new ErrorDialogNeutralButtonFragment();
        result.setArguments(args);
        result.setTargetFragment(target, request);
        return result;
    }

    /** Without a link: Retry only closes. */
    public static ErrorDialogNeutralButtonFragment newInstance(
            final Fragment target, final int request, final String title, final String message)
    {
        // Passes a null url, so openLink does nothing on Retry and the button only closes the
        // dialog.
        return newInstance(target, request, title, message, null);
    }

    /** Opens the dialog's link, when it has one. */
    public final void openLink(final String url) {
        // Null and "" both skip the launch. Any other string is parsed as a URI and handed to the
        // activity that handles ACTION_VIEW.
        if (url != null && !url.isEmpty()) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        final String url = getArguments().getString("url");
        final String title = getArguments().getString("title");
        // A null title or message leaves that part out instead of showing an empty line.
        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }
        final String message = getArguments().getString("message");
        if (message != null) {
            alertDialogBuilder.setMessage(message);
        }
        alertDialogBuilder
                .setPositiveButton(getString(R.string.button_retry), (dialog, which) -> openLink(url))
                .setNeutralButton(getString(R.string.button_close), new DialogClickListener(this, 5));
        // Set on both the builder and the fragment. The fragment's flag is the one DialogFragment
        // applies to its dialog.
        alertDialogBuilder.setCancelable(false);
        setCancelable(false);
        AlertDialog ret = alertDialogBuilder.create();
        ret.setOnShowListener(new DialogTitleMaxLinesListener(this, ret, 2));
        return ret;
    }
}
