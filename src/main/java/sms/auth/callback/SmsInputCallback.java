/*
 * Reacts to the server results of the SMS code input screen's requests, with the type chosen at
 * construction deciding which request's result is being handled. Every handler hides the progress
 * indicator on the shared SmsAuthenticationInputFragment, and most also make its modal cancelable
 * again. The fragment's fields are read and written directly. A success can fill in the screen,
 * count a code request, show a lockout or code-error alert, finish a reset, or route onward.
 * Failures and errors mostly show one generic alert.
 */
package sms.auth.callback;

import app.api.LoadListener;
import app.auth2.AuthPrefs;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.barcode.DispatchRunnable;
import http.DeviceHelper;
import app.log.DebugLog;
import net.velnebex.passport.android.R;
import ui.bankaccount.PrefsUtil;

import android.content.Context;
import android.view.View;
import android.os.Handler;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.veldaVel.PaymentMethod;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationResetCompleteFragment;

import org.json.JSONObject;

public final class SmsInputCallback implements LoadListener
{
	// Selects which request this listener handles.
	public final int type;
	/**
	 * Every handler updates this fragment's views, flags and counters. Calls such as getResources
	 * and getString need it to still be attached to its host.
	 */
	public final SmsAuthenticationInputFragment fragment;

	public SmsInputCallback(final SmsAuthenticationInputFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) {
		switch (this.type) {
			case 1: {
				DebugLog.logCallerTrace();
				final SMSAuthSetting smsSetting = new SMSAuthSetting(jsonObject);
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				// A locked account has its inputs disabled before the lockout alert, so the user
				// cannot retry. Otherwise the sent-to number from the response goes into the focus
				// catcher's text and the code request starts.
				if (smsSetting.isSMSAuthLockStatus()) {
					fragment.disableInputs();
					fragment.showAlertWithTitle(fragment.getResources().getString(R.string.sms_auth_lockout_title), fragment.getResources().getString(R.string.sms_auth_lockout_text));
				}
				else {
					fragment.focusCatcherView.setText(fragment.getResources().getString(R.string.sms_auth_code_sent, new Object[] { smsSetting.getSMSTelNo() }));
					fragment.contentLayout.setVisibility(View.VISIBLE);
					fragment.requestSmsCode();
				}
				return;
			}
			case 2: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				// The lock flag from the response decides between the lockout alert, which also
				// disables input, and the code-error alert. Neither branch moves to another
				// screen.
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
			case 3: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				// Clearing the pay-setting flag before the reset-complete screen marks payment
				// settings as no longer configured.
				AuthPrefs.setPaySettingConfigured(fragment.getContext(), false);
				fragment.replaceWithDrawerLocked(new SmsAuthenticationResetCompleteFragment());
				return;
			}
			// Any type other than 0 to 3 lands here and records a code request in today's count.
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				final Context appContext = PassportUtils.getAppContext(fragment.getContext());
				if (appContext != null) {
					PrefsUtil.put(appContext, "smsLastRequestDate", fragment.todayDate);
				}
				// The count grows only when the fragment says a request was already made today.
				// For example, requestedToday true with requestCount 2 stores "3", while false
				// restarts it at 1. Both prefs writes are skipped when no app context is found,
				// but the in-memory count still changes.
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
				// SmsInputClickListener clears firstRun on its resend and submit buttons. Once
				// firstRun is false, this posts a DispatchRunnable with code 15 on a new Handler,
				// 100 ms later.
				if (!fragment.firstRun) {
					new Handler().postDelayed(new DispatchRunnable(this, 15), 100L);
				}
				return;
			}
			case 0: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				// Where the user came from picks the route. The settlement settings screen leads
				// to authentication selection, a COIN_PLUS payment method starts the CaldaTo flow,
				// and anything else opens the payment screen. Each path first logs a tap event
				// with its own context label.
				if (SettlementSettingsFragment.class.getName().equals(fragment.beforeFragment)) {
					final ContextData contextData = new ContextData();
					contextData.setVariable19(fragment.getString(R.string.page_settlement_settings));
					AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), contextData);
					fragment.replaceFragmentWithTag(new AuthenticationSelectionFragment(), "AuthenticationSelectionFragment");
				}
				else if (PaymentMethod.COIN_PLUS.getMethod().equals(fragment.paymentMethod)) {
					final ContextData contextData = new ContextData();
					contextData.setVariable19(fragment.getString(R.string.adbms_context_pay_sms_auth));
					AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), contextData);
					// When that flow completes, CaldaToCompleteListener finishes the host activity
					// with result 401, with or without an error.
					CaldaTo.start(fragment, null, new CaldaToCompleteListener(fragment));
				}
				else {
					final ContextData contextData = new ContextData();
					contextData.setVariable19(fragment.getString(R.string.adbms_context_pay_pin_auth));
					AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), contextData);
					fragment.replaceWithDrawerLocked(new PaymentFragment());
				}
				return;
			}
		}
	}

	/**
	 * Failures end the progress and show the generic failure alert. Type 1 instead disables the
	 * inputs and clears the code field, and does not restore modal cancelability.
	 */
	@Override
	public void onFailure2(final String message) {
		switch (this.type) {
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 2: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 3: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 1: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.disableInputs();
				fragment.codeEditText.setText(null);
				fragment.showProgress(false);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
		}
	}

	/**
	 * The error code is not inspected; the type alone picks the reaction.
	 */
	@Override
	public void onError2(final int errorCode) {
		switch (this.type) {
			default: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 1: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.disableInputs();
				fragment.codeEditText.setText(null);
				fragment.showProgress(false);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 2: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 3: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
				return;
			}
			case 0: {
				DebugLog.logCallerTrace();
				final SmsAuthenticationInputFragment fragment = this.fragment;
				fragment.showProgress(false);
				fragment.setModalCancelable(true);
				// For type 0, an error shows no alert and calls startVerification on the fragment
				// instead.
				fragment.startVerification();
				return;
			}
		}
	}
}
