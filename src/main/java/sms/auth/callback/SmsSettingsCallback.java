/*
 * Reacts to the results of the SMS authentication settings screen's requests. Type 0 loads the
 * current settings to show the registered number, and any other type handles a reset. Every
 * handler turns off the loading state. The other-type handlers also re-enable back navigation on
 * the host activity.
 */
package sms.auth.callback;

import android.content.res.Resources;
import android.widget.TextView;

import app.api.LoadListener;
import app.auth2.AuthPrefs;
import http.DeviceHelper;
import app.log.DebugLog;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationResetCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationSettingsFragment;

import org.json.JSONObject;

public final class SmsSettingsCallback implements LoadListener
{
	// Selects which request this listener handles.
	public final int type;
	public final SmsAuthenticationSettingsFragment fragment;

	public SmsSettingsCallback(final SmsAuthenticationSettingsFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) {
		switch (this.type) {
			// The status text is filled before loading ends, using the SMS number from the parsed
			// setting.
			case 0: {
				DebugLog.logCallerTrace();
				final SMSAuthSetting smsAuthSetting = new SMSAuthSetting(jsonObject);
				final SmsAuthenticationSettingsFragment fragment = this.fragment;
				final TextView statusText = fragment.statusText;
				final Resources resources = fragment.getResources();
				statusText.setText(resources.getString(R.string.sms_auth_settings_status, new Object[] { smsAuthSetting.getSMSTelNo() }));
				fragment.setLoading(false);
				return;
			}
			// A successful reset marks payment settings as not configured and replaces the screen
			// with the reset-complete fragment.
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationSettingsFragment fragment = this.fragment;
				// Back navigation is re-enabled here. The cast throws ClassCastException if the
				// host is not a ModalActivity.
				fragment.setLoading(false);
				((ModalActivity)fragment.getActivity()).backEnabled = true;
				AuthPrefs.setPaySettingConfigured(fragment.getContext(), false);
				fragment.replaceWithDrawerLocked(new SmsAuthenticationResetCompleteFragment());
				return;
			}
		}
	}

	@Override
	public void onFailure2(final String message) {
		switch (this.type) {
			// A failed reset re-enables back before the generic alert, so the user can leave.
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationSettingsFragment fragment = this.fragment;
				fragment.setLoading(false);
				((ModalActivity)fragment.getActivity()).backEnabled = true;
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			// When loading the settings fails, the action button is disabled, so nothing can be
			// done from a screen that has no status.
			case 0: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationSettingsFragment fragment = this.fragment;
				fragment.setLoading(false);
				fragment.actionButton.setEnabled(false);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
		}
	}

	/**
	 * The error code is not read; reactions match onFailure2 for both types.
	 */
	@Override
	public void onError2(final int errorCode) {
		switch (this.type) {
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationSettingsFragment fragment = this.fragment;
				fragment.setLoading(false);
				((ModalActivity)fragment.getActivity()).backEnabled = true;
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 0: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationSettingsFragment fragment = this.fragment;
				fragment.setLoading(false);
				fragment.actionButton.setEnabled(false);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
		}
	}
}
