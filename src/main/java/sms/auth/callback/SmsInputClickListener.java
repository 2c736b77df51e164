/*
 * Handles the SMS input screen's buttons by type. Type 0 opens the resend-code dialog, type 1
 * opens the phone number reset confirmation dialog, and any other type submits the entered code.
 * Both dialogs get the input fragment as their target, with request code 0.
 */
package sms.auth.callback;

import android.view.View;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.dialog.SmsCodeReSendDialogFragment;
import net.velnebex.passport.android.dialog.SmsTelResetConfirmDialogFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;

import auth.PayAuthSettingsStore;

public final class SmsInputClickListener implements View.OnClickListener
{
	// Selects which button this listener handles.
	public final int type;
	public final SmsAuthenticationInputFragment fragment;

	public SmsInputClickListener(final SmsAuthenticationInputFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		switch (this.type) {
			default: {
				final SmsAuthenticationInputFragment fragment = this.fragment;
				// Clearing firstRun lets SmsInputCallback post its delayed follow-up after the
				// next code request succeeds.
				fragment.firstRun = false;
				// The store gets an empty string as its last argument here, while the register
				// screen passes its stored number. Progress is shown and cancelling is blocked
				// before the request starts, and cancelListener receives the result.
				fragment.smsAuthManager = new PayAuthSettingsStore(fragment.getContext(), fragment.uuid, fragment.enteredCode, "");
				fragment.showProgress(true);
				fragment.setModalCancelable(false);
				fragment.smsAuthManager.start(fragment.cancelListener);
				return;
			}
			case 0: {
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.firstRun = false;
				final SmsCodeReSendDialogFragment smsCodeReSendDialogFragment = new SmsCodeReSendDialogFragment();
				smsCodeReSendDialogFragment.setTargetFragment(fragment, 0);
				smsCodeReSendDialogFragment.showDialog(fragment.getFragmentManager());
				return;
			}
			case 1: {
				final Fragment fragment = this.fragment;
				final SmsTelResetConfirmDialogFragment smsTelResetConfirmDialogFragment = new SmsTelResetConfirmDialogFragment();
				smsTelResetConfirmDialogFragment.setTargetFragment(fragment, 0);
				smsTelResetConfirmDialogFragment.showDialog(fragment.getFragmentManager());
				return;
			}
		}
	}
}
