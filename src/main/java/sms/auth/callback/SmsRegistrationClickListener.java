/*
 * Handles the phone number registration screen. Type 0 serves the two radio buttons that choose
 * between the delivery number and a new number. Any other type moves on to confirmation, passing
 * whether the delivery radio is checked.
 */
package sms.auth.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegistrationFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public final class SmsRegistrationClickListener implements View.OnClickListener
{
	// Selects which button this listener handles.
	public final int type;
	public final SmsAuthenticationRegistrationFragment fragment;

	public SmsRegistrationClickListener(final SmsAuthenticationRegistrationFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		switch (this.type) {
			default: {
				final SmsAuthenticationRegistrationFragment fragment = this.fragment;
				if (fragment.deliveryTelNoRadio.isChecked()) {
					SmsAuthenticationRegistrationFragment.proceedToConfirm(fragment, true);
				}
				else {
					SmsAuthenticationRegistrationFragment.proceedToConfirm(fragment, false);
				}
				return;
			}
			case 0: {
				// The clicked view's id, not the type, tells which radio was tapped, so one
				// listener serves both.
				final int id = view.getId();
				final SmsAuthenticationRegistrationFragment fragment = this.fragment;
				// The number input is enabled for the new-number radio and disabled for the
				// delivery radio. Other view ids change nothing.
				if (id != R.id.use_new_tel_no_radio) {
					if (id == R.id.use_delivery_tel_no_radio) {
						// Each radio unchecks the other by hand, and updateNextButton runs after
						// every change so the next button follows the choice.
						fragment.newTelNoRadio.setChecked(false);
						fragment.telNoInput.setEnabled(false);
						fragment.updateNextButton();
					}
				}
				else {
					fragment.deliveryTelNoRadio.setChecked(false);
					fragment.telNoInput.setEnabled(true);
					// The cursor moves to the end of the current text and the field takes focus.
					// The keyboard is then forced open so the user can type the new number at
					// once.
					final CustomEditText telNoInput = fragment.telNoInput;
					telNoInput.setSelection(telNoInput.getText().length());
					telNoInput.requestFocus();
					fragment.getActivity().getWindow().setSoftInputMode(4);
					((InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(telNoInput, InputMethodManager.SHOW_FORCED);
					fragment.updateNextButton();
				}
				return;
			}
		}
	}
}
