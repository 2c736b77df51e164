/*
 * Receives load results for the payment authentication selection screen, with mode picking one of
 * three steps. Mode 0 stores payment settings and starts a second load through the fragment's
 * second listener; mode 1 stores SMS settings and preselects an auth method; any other mode
 * handles the reply to registering the chosen method. Failures in modes 0 and 1 disable the auth
 * controls and show a generic alert, while the last mode shows a titled error; the failure text
 * and error code are never read.
 */
package app.veldavel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import http.DeviceHelper;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;

import org.json.JSONObject;

public final class AuthSelectionCallback implements LoadListener {
    public final int mode;
    public final AuthenticationSelectionFragment fragment;

    public AuthSelectionCallback(AuthenticationSelectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                this.fragment.setProgressVisible(false);
                // Progress is hidden, settings parsed and stored, then shown again because a
                // second load begins right after.
                this.fragment.paySetting = new PaySetting(json);
                this.fragment.paySetting.updateFromJson(json);
                this.fragment.setProgressVisible(true);
                this.fragment.payAuthSettingsStore.load(this.fragment.secondCheckListener);
                break;
            case 1:
                NetUtilsKt.logCallerTrace();
                this.fragment.smsAuthSetting = new SMSAuthSetting(json);
                this.fragment.setProgressVisible(false);
                // Relies on mode 0 having stored paySetting first; if it is still null this call
                // throws.
                AuthType authType = this.fragment.paySetting.getAuthMethod();
                // Preselection runs only when no radio is checked yet, so a choice the user
                // already made is never overridden.
                if (!this.fragment.firstAuthRadio.isChecked() && !this.fragment.secondAuthRadio.isChecked() && !this.fragment.thirdAuthRadio.isChecked()) {
                    if (AuthType.PIN.equals(authType)) {
                        this.fragment.authType = AuthType.PIN;
                        this.fragment.firstAuthButton.setVisibility(View.VISIBLE);
                        this.fragment.authTypeGroup.check(R.id.radio_auth_pin);
                        this.fragment.thirdAuthButton.setEnabled(true);
                    } else if (AuthType.BIOMETRIC.equals(authType) && PassportUtils.canUseBiometric()) {
                        this.fragment.authType = AuthType.BIOMETRIC;
                        this.fragment.authTypeGroup.check(R.id.radio_auth_biometric);
                        this.fragment.thirdAuthButton.setEnabled(true);
                    } else if (AuthType.SMS.equals(authType)) {
                        this.fragment.authType = AuthType.SMS;
                        // The SMS button is shown only when a phone number is already stored.
                        if (!TextUtils.isEmpty(this.fragment.smsAuthSetting.getSMSTelNo())) {
                            this.fragment.secondAuthButton.setVisibility(View.VISIBLE);
                        }
                        this.fragment.authTypeGroup.check(R.id.radio_auth_sms);
                        this.fragment.thirdAuthButton.setEnabled(true);
                    }
                } else {
                    // A choice already exists, so only the confirm button needs enabling.
                    this.fragment.thirdAuthButton.setEnabled(true);
                }
                break;
            default:
                NetUtilsKt.logCallerTrace();
                // The host activity must be a ModalActivity for the cast below; keepOpen is set
                // true before the screen changes.
                this.fragment.setProgressVisible(false);
                ((ModalActivity) this.fragment.getActivity()).keepOpen = true;
                // Any method other than PIN clears the stored pinCode, so a later PIN confirmation
                // is sent to PIN setup; commit writes synchronously.
                if (!this.fragment.authType.equals(AuthType.PIN)) {
                    Context context = PassportUtils.getAppContext(this.fragment.getContext());
                    if (context != null) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.remove("pinCode");
                        editor.commit();
                    }
                    NetUtilsKt.logCallerTrace();
                }
                ContextData contextData = new ContextData();
                // Records the registration tap with the pay-auth context value before switching
                // screens.
                contextData.setVariable19(this.fragment.getString(R.string.adbms_context_pay_auth_register));
                AdobeAnalyticsTracker.create(this.fragment.getContext()).trackAction(this.fragment.getString(R.string.action_menu_tap), contextData);
                // Shows the completion screen with the drawer locked.
                this.fragment.replaceWithDrawerLocked(new AuthenticationCompleteFragment());
        }
    }

    @Override
    public void onFailure2(String error) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                // Disables the auth controls so no choice can be confirmed on settings that failed
                // to load.
                AuthenticationSelectionFragment.disableAuthControls(this.fragment);
                this.fragment.setProgressVisible(false);
                this.fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
                break;
            case 1:
                NetUtilsKt.logCallerTrace();
                AuthenticationSelectionFragment.disableAuthControls(this.fragment);
                this.fragment.setProgressVisible(false);
                this.fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
                break;
            default:
                NetUtilsKt.logCallerTrace();
                // Same host cast as on success; the titled alert reports that updating the auth
                // setting failed.
                this.fragment.setProgressVisible(false);
                ((ModalActivity) this.fragment.getActivity()).keepOpen = true;
                this.fragment.showAlertWithTitle(DeviceHelper.getString(R.string.pay_setting_error_title), DeviceHelper.getString(R.string.pay_auth_update_error_message));
        }
    }

    @Override
    public void onError2(int code) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                AuthenticationSelectionFragment.disableAuthControls(this.fragment);
                this.fragment.setProgressVisible(false);
                this.fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
                break;
            case 1:
                NetUtilsKt.logCallerTrace();
                AuthenticationSelectionFragment.disableAuthControls(this.fragment);
                this.fragment.setProgressVisible(false);
                this.fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
                break;
            default:
                NetUtilsKt.logCallerTrace();
                this.fragment.setProgressVisible(false);
                ((ModalActivity) this.fragment.getActivity()).keepOpen = true;
                this.fragment.showAlertWithTitle(DeviceHelper.getString(R.string.pay_setting_error_title), DeviceHelper.getString(R.string.pay_auth_update_error_message));
        }
    }
}
