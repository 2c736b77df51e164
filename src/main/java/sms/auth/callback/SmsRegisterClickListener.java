/*
 * Handles the registration verification screen's buttons. Type 0 opens the resend-code dialog,
 * with this fragment as target and request code 0; any other type submits the code.
 */
package sms.auth.callback;

import android.view.View;

import net.velnebex.passport.android.dialog.SmsCodeReSendDialogFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegisterVerificationFragment;

import auth.PayAuthSettingsStore;

public final class SmsRegisterClickListener implements View.OnClickListener
{
	// Selects which button this listener handles.
	public final int type;
	public final SmsAuthenticationRegisterVerificationFragment fragment;

	public SmsRegisterClickListener(final SmsAuthenticationRegisterVerificationFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		switch (this.type) {
			case 0: {
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				// Both paths clear firstRun, so SmsRegisterCallback posts its delayed dispatch
				// after the next code request.
				fragment.firstRun = false;
				final SmsCodeReSendDialogFragment smsCodeReSendDialogFragment = new SmsCodeReSendDialogFragment();
				smsCodeReSendDialogFragment.setTargetFragment(fragment, 0);
				smsCodeReSendDialogFragment.showDialog(fragment.getFragmentManager());
				return;
			}
			default: {
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.firstRun = false;
				// The code is sent with enteredTelNo, which SmsRegisterCallback filled from the
				// response's registrationCode. Results go to retryListener while progress shows
				// and cancelling is blocked.
				fragment.smsAuthManager = new PayAuthSettingsStore(fragment.getContext(), fragment.uuid, fragment.enteredCode, fragment.enteredTelNo);
				fragment.showProgress(true);
				fragment.setModalCancelable(false);
				fragment.smsAuthManager.start(fragment.retryListener);
				return;
			}
		}
	}
}
