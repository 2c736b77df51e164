/*
 * Reacts to the server results of the SMS registration verification screen, with the type set at
 * construction selecting the request. It shares the fragment's fields with
 * SmsRegisterClickListener: the value stored here from a code response is what that listener sends
 * back with the entered code. Each handler hides the progress indicator, and most make the modal
 * cancelable again. Successful paths set up the screen, count code requests, chain an SMS auth
 * request or finish registration; failures show a generic or pay-setting alert.
 */
package sms.auth.callback;

import app.api.LoadListener;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.barcode.DispatchRunnable;
import http.DeviceHelper;
import app.log.DebugLog;
import net.velnebex.passport.android.R;
import ui.bankaccount.PrefsUtil;
import auth.AuthRequest;

import android.content.Context;
import android.view.View;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegisterVerificationFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsRegisterCallback implements LoadListener
{
	// Selects which request this listener handles.
	public final int type;
	/**
	 * The handlers use this fragment's uuid, entered values, counters and views.
	 */
	public final SmsAuthenticationRegisterVerificationFragment fragment;

	public SmsRegisterCallback(final SmsAuthenticationRegisterVerificationFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}

	/**
	 * Type 0 sets up the screen, 1 checks the lock state, 2 records a code request, 3 chains an
	 * auth request, and any other type completes registration.
	 */
	@Override
	public void onSuccess(final JSONObject jsonObject) {
		switch (this.type) {
			// For types other than 0 to 3, the stored "pinCode" entry is removed from the default
			// shared preferences, a tap event is tracked, and the completion screen replaces this
			// one.
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				final Context appContext = PassportUtils.getAppContext(fragment.getContext());
				if (appContext != null) {
					final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
					edit.remove("pinCode");
					// commit writes synchronously, so the entry is gone before the screen changes.
					edit.commit();
				}
				DebugLog.logCallerTrace();
				final ContextData contextData = new ContextData();
				contextData.setVariable19(fragment.getString(R.string.adbms_context_pay_auth_register));
				AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), contextData);
				fragment.replaceWithDrawerLocked(new AuthenticationCompleteFragment());
				return;
			}
			case 2: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				try {
					// The response's "registrationCode" string is kept in enteredTelNo, which the
					// register click listener later passes to PayAuthSettingsStore. If the key is
					// missing, getString throws before the date and count are saved, so only the
					// failure alert runs.
					fragment.enteredTelNo = jsonObject.getString("registrationCode");
					final Context appContext = PassportUtils.getAppContext(fragment.getContext());
					if (appContext != null) {
						PrefsUtil.put(appContext, "smsLastRequestDate", fragment.todayDate);
					}
					// This is the same daily count as on the input screen. For example,
					// requestedToday true with requestCount 4 stores "5", while false restarts it
					// at 1.
					if (fragment.requestedToday) {
						++fragment.requestCount;
					}
					else {
						fragment.requestCount = 1;
					}
					final Context countContext = PassportUtils.getAppContext(fragment.getContext());
					if (countContext != null) {
						PrefsUtil.put(countContext, "smsRequestExecCount", String.valueOf(fragment.requestCount));
					}
					DebugLog.logCallerTrace();
					// The delayed dispatch uses code 17 here. It is posted only once a click in
					// SmsRegisterClickListener has cleared firstRun.
					if (!fragment.firstRun) {
						new Handler().postDelayed(new DispatchRunnable(this, 17), 100L);
					}
				}
				catch (JSONException ex) {
					DebugLog.logCallerTrace();
					fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				}
				return;
			}
			case 3: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				// Progress is hidden and then shown again at once because this success starts a
				// second request. An SMS-type AuthRequest for the fragment's uuid runs with
				// cancelListener, and cancelling stays blocked until it answers.
				final AuthRequest authRequest = new AuthRequest(fragment.getContext(), AuthType.SMS, fragment.uuid);
				fragment.showProgress(true);
				fragment.setModalCancelable(false);
				authRequest.execute(fragment.cancelListener);
				return;
			}
			case 1: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				// A locked account gets the lockout alert and disabled inputs. Otherwise the
				// code-error alert shows and the screen stays as it is.
				if (new SMSAuthSetting(jsonObject).isSMSAuthLockStatus()) {
					DebugLog.logCallerTrace();
					fragment.showAlertWithTitle(fragment.getResources().getString(R.string.sms_auth_lockout_title), fragment.getResources().getString(R.string.sms_auth_lockout_text));
					fragment.disableInputs();
				}
				else {
					DebugLog.logCallerTrace();
					fragment.showAlertWithTitle(DeviceHelper.getString(R.string.sms_auth_code_error_title), DeviceHelper.getString(R.string.sms_auth_code_error_text));
				}
				return;
			}
			case 0: {
				DebugLog.logCallerTrace();
				final SMSAuthSetting smsAuthSetting = new SMSAuthSetting(jsonObject);
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				// The parsed setting is kept on the fragment before the lock check reads it back.
				fragment.smsAuthSetting = smsAuthSetting;
				fragment.showProgress(false);
				if (fragment.smsAuthSetting.isSMSAuthLockStatus()) {
					fragment.disableInputs();
					fragment.showAlertWithTitle(fragment.getResources().getString(R.string.sms_auth_lockout_title), fragment.getResources().getString(R.string.sms_auth_lockout_text));
				}
				else {
					// The helper text uses the fragment's own telNo, not the number from the
					// response. isUseDeliveryTelNo picks the existing-number or the new-number
					// message.
					if (fragment.isUseDeliveryTelNo) {
						fragment.codeInputLayout.setHelperText(fragment.getResources().getString(R.string.sms_auth_code_sent, new Object[] { fragment.telNo }));
					}
					else {
						fragment.codeInputLayout.setHelperText(fragment.getResources().getString(R.string.sms_auth_code_sent_new, new Object[] { fragment.telNo }));
					}
					fragment.contentLayout.setVisibility(View.VISIBLE);
					fragment.requestSmsCode();
				}
				return;
			}
		}
	}

	/**
	 * Failures of types 1 to 3 show the generic alert. Type 0 also clears the code field and
	 * disables input without restoring cancelability, and any other type shows the pay-setting
	 * error with its title.
	 */
	@Override
	public void onFailure2(final String message) {
		switch (this.type) {
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlertWithTitle(DeviceHelper.getString(R.string.pay_setting_error_title), DeviceHelper.getString(R.string.pay_auth_update_error_message));
				return;
			}
			case 2: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 3: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 1: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 0: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.codeEditText.setText(null);
				fragment.disableInputs();
				fragment.showProgress(false);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
		}
	}

	/**
	 * The error code is ignored. Reactions match onFailure2, except that type 3 calls
	 * startVerification instead of alerting.
	 */
	@Override
	public void onError2(final int errorCode) {
		switch (this.type) {
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlertWithTitle(DeviceHelper.getString(R.string.pay_setting_error_title), DeviceHelper.getString(R.string.pay_auth_update_error_message));
				return;
			}
			case 3: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.startVerification();
				return;
			}
			case 0: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.codeEditText.setText(null);
				fragment.disableInputs();
				fragment.showProgress(false);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 1: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 2: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationRegisterVerificationFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
		}
	}
}
