/*
 * Handles the buttons of the registration confirm screen, with the type given at construction
 * picking the action. Type 0 copies the confirm fragment's isUseDeliveryTelNo flag and telNo into
 * a Bundle under keys of the same names, then opens a new verification fragment with the drawer
 * locked. Every other type pops the fragment back stack.
 */
package sms.auth.callback;

import android.os.Bundle;
import android.view.View;

import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegisterVerificationFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegistrationConfirmFragment;

public final class RegistrationConfirmClickListener implements View.OnClickListener
{
	// Selects which button this listener handles.
	public final int type;
	public final SmsAuthenticationRegistrationConfirmFragment fragment;

	public RegistrationConfirmClickListener(final SmsAuthenticationRegistrationConfirmFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		switch (this.type) {
			default: {
				this.fragment.getFragmentManager().popBackStack();
				return;
			}
			case 0: {
				// The flag and number are read when the button is clicked, not when the listener
				// is built.
				final SmsAuthenticationRegistrationConfirmFragment confirmFragment = this.fragment;
				final boolean useDeliveryTelNo = confirmFragment.isUseDeliveryTelNo;
				final String telNo = confirmFragment.telNo;
				final SmsAuthenticationRegisterVerificationFragment fragment = new SmsAuthenticationRegisterVerificationFragment();
				final Bundle arguments = new Bundle();
				arguments.putBoolean("isUseDeliveryTelNo", useDeliveryTelNo);
				arguments.putString("telNo", telNo);
				fragment.setArguments(arguments);
				confirmFragment.replaceWithDrawerLocked(fragment);
				return;
			}
		}
	}
}
