/*
 * Asks the user to confirm opening a browser. newInstance stores the URL and request code 1 in the
 * arguments, and sets a target fragment with the same code when one is given. onCreateDialog shows
 * a fixed message. Its OK button reports through DialogClickListener with code 9, and its cancel
 * button only closes the dialog.
 */
package net.velnebex.passport.android.dialog;

import app.favorite.ui.DialogClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.R;

/**
 * BrowserDialog
 */
public class OpenBrowserDialogFragment extends BaseDialogFragment {
	/**
	 * インスタンスを生成する
	 * @param targetFragment targetFragment
	 * @param url URL
	 * @return OpenBrowserDialogFragment
	 */
	/** Without a target fragment. */
	public static OpenBrowserDialogFragment newInstance(final String url) {
		// Passes a null target, so no target fragment is set.
		return newInstance(null, url);
	}

	public static OpenBrowserDialogFragment newInstance(final Fragment targetFragment, final String url) {
		final Bundle bundle = new Bundle();
		bundle.putInt("request_code", 1);
		bundle.putString("url", url);
		// "data" is always stored as a null bundle.
		bundle.putBundle("data", null);

		OpenBrowserDialogFragment OpenBrowserDialogFragment = new OpenBrowserDialogFragment();
		// setTargetFragment is skipped for a null target, so the one-argument factory works
		// without a host fragment.
		if (targetFragment != null) {
			OpenBrowserDialogFragment.setTargetFragment(targetFragment, 1);
		}
		OpenBrowserDialogFragment.setArguments(bundle);
		return OpenBrowserDialogFragment;
	}

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage(R.string.browser_ask_message)
                .setPositiveButton(R.string.browser_ok, new DialogClickListener(this, 9))
        .setNegativeButton(R.string.browser_cancel, null);
        return builder.create();
    }
}
