package sms.auth.callback;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import jp.caldato.sdk.android.CaldaTo;

import app.log.DebugLog;

import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;

/**
 * Once the CaldaTo flow completes, ends the host activity with result code 401. An error does not
 * change that result.
 */
public final class CaldaToCompleteListener implements CaldaTo.CaldaToListener
{
	public final SmsAuthenticationInputFragment fragment;

	public CaldaToCompleteListener(final SmsAuthenticationInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(final CaldaTo.CaldaToError caldaToError) {
		if (caldaToError != null) {
			caldaToError.getMessage();
			DebugLog.logCallerTrace();
		}
		final Intent intent = new Intent();
		final Fragment fragment = this.fragment;
		fragment.getActivity().setResult(401, intent);
		fragment.getActivity().finish();
	}
}
