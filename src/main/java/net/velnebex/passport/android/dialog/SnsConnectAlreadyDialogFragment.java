/*
 * Shows a dialog with an optional title and message from the arguments. Its OK button (code 0) and
 * cancel button (code 1) go through SnsConnectAlreadyClickListener. newInstance stores the title,
 * message and request code, and registers the target fragment. Once the dialog is shown,
 * DialogTitleMaxLinesListener receives the created dialog and the value 3. If the dialog is
 * cancelled, the whole host activity is finished.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialoglistener.DialogTitleMaxLinesListener;
import dialoglistener.SnsConnectAlreadyClickListener;

import net.velnebex.passport.android.R;

/**
 * 複数管理許可ダイアログ
 *
 */
public class SnsConnectAlreadyDialogFragment extends BaseDialogFragment {	/**
	 * インスタンスを生成する
	 * @param targetFragment targetFragment
	 * @param requestCode requestCode
	 * @param title title
	 * @param message message
	 * @return SnsConnectAlreadyDialogFragment
	 */
	public static SnsConnectAlreadyDialogFragment newInstance(final Fragment targetFragment, final int requestCode,
			final String title, final String message) {
		final Bundle bundle = new Bundle();
		bundle.putInt("requestCode", requestCode);
		bundle.putString("message", message);
		bundle.putString("title", title);

		SnsConnectAlreadyDialogFragment alertDialogFragment = new SnsConnectAlreadyDialogFragment();
		alertDialogFragment.setArguments(bundle);
		// The target fragment and request code identify where a choice should be reported.
		alertDialogFragment.setTargetFragment(targetFragment, requestCode);
		return alertDialogFragment;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		super.onCancel(dialog);
		// Finishes the host activity, not just the dialog, so cancelling leaves the current
		// screen.
		this.getActivity().finish();
	}

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

		// The title and message are each optional, and a null value leaves that part of the dialog
		// empty.
		if (this.getArguments().getString("title") != null) {
			builder.setTitle(this.getArguments().getString("title"));
		}
		if (this.getArguments().getString("message") != null) {
			builder.setMessage(this.getArguments().getString("message"));
		}

		builder.setPositiveButton(R.string.sns_alert_button_ok, new SnsConnectAlreadyClickListener(this, 0))
		.setNeutralButton(R.string.sns_alert_button_cancel, new SnsConnectAlreadyClickListener(this, 1))
		.setCancelable(false);

		// The fragment flag is what DialogFragment applies to its dialog, so both this flag and
		// the builder flag are set to false.
		this.setCancelable(false);

		AlertDialog alertDialog = builder.create();

        // The listener is attached after create because it needs the built AlertDialog instance.
        // It runs when the dialog is shown.
        alertDialog.setOnShowListener(new DialogTitleMaxLinesListener(this, alertDialog, 3));

		return alertDialog;
	}
}
