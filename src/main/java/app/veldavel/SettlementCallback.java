/*
 * Network result handler for the settlement settings screen, where kind chooses how success,
 * failure and error codes are shown on the fragment. Each path logs a caller trace and then
 * adjusts progress, alerts, stored configuration or navigation. Kinds 0 and 3 act on fetched
 * state, namely the SMS lock status or the pay settings. Kind 2 stores the not-configured state on
 * success and re-checks the switch on failure. Every other kind, including the kind 1 built by the
 * switch listener, hides progress and reloads the configured state on all three outcomes.
 */
package app.veldavel;

import android.os.Bundle;

import app.api.LoadListener;

import app.auth2.AuthPrefs;

import app.concurrent.NetUtilsKt;

import http.DeviceHelper;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;

import org.json.JSONObject;

public final class SettlementCallback implements LoadListener {
    // Selects which settlement request this callback answers.
    public final int kind;
    /**
     * Screen that every branch updates.
     */
    public final SettlementSettingsFragment fragment;

    public SettlementCallback(SettlementSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject resp) {
        SettlementSettingsFragment f = fragment;
        switch (kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                f.setModalClosable(true);
                SMSAuthSetting settingStatus = new SMSAuthSetting(resp);
                // A locked SMS authentication status only shows an explanation; otherwise the SMS
                // code entry screen replaces this one.
                if (settingStatus.isSMSAuthLockStatus()) {
                    f.showAlertWithTitle(f.getString(R.string.payment_settlement_sms_context), f.getString(R.string.payment_settlement_sms));
                } else {
                    SmsAuthenticationInputFragment nextFragment = new SmsAuthenticationInputFragment();
                    Bundle arguments = new Bundle();
                    // beforeFragment carries this screen's class name in the arguments of the next
                    // screen.
                    arguments.putString("beforeFragment",
                            SettlementSettingsFragment.class.getName());
                    nextFragment.setArguments(arguments);
                    f.replaceWithDrawerLocked(nextFragment);
                }
                return;
            // Success stores the pay setting as not configured and shows the unconfigured layout.
            case 2:
                NetUtilsKt.logCallerTrace();
                AuthPrefs.setPaySettingConfigured(f.getContext(), false);
                f.showConfiguredLayout(false);
                return;
            case 3:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                PaySetting setting = new PaySetting(resp);
                // When the fetched setting calls for reauthentication, the stored flag is cleared
                // and the switch is turned off; applyPaySetting runs in either case.
                if (f.requiresReauth(setting)) {
                    AuthPrefs.setPaySettingConfigured(f.getContext(), false);
                    f.setSwitchChecked(false);
                }
                SettlementSettingsFragment.applyPaySetting(f, setting);
                return;
            // Kind 1 and any other unlisted kind end here.
            default:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                SettlementSettingsFragment.loadConfiguredState(f);
                return;
        }
    }

    @Override
    public void onFailure2(String details) {
        SettlementSettingsFragment f = fragment;
        switch (kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                // Hides progress and makes the modal closable again, releasing the locks a request
                // screen sets beforehand.
                f.setProgressVisible(false);
                f.setModalClosable(true);
                f.showAlert(DeviceHelper.getString(R.string.error_msg_no_network));
                return;
            case 2:
                NetUtilsKt.logCallerTrace();
                f.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
                // settingReset is set before setChecked(true), so if the switch was off, the
                // listener clears the flag and returns instead of starting a new fetch.
                f.settingReset = true;
                f.settingSwitch.setChecked(true);
                return;
            case 3:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                // A failed settings load disables the screen's controls in addition to showing the
                // network alert.
                f.disableControls();
                f.showAlert(DeviceHelper.getString(R.string.error_msg_no_network));
                return;
            default:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                SettlementSettingsFragment.loadConfiguredState(f);
                return;
        }
    }

    @Override
    public void onError2(int errorCode) {
        SettlementSettingsFragment f = fragment;
        switch (kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                f.setModalClosable(true);
                f.showAlert(DeviceHelper.getString(R.string.error_msg_no_network));
                return;
            case 2:
                NetUtilsKt.logCallerTrace();
                f.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
                f.settingReset = true;
                f.settingSwitch.setChecked(true);
                return;
            case 3:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                SettlementSettingsFragment.handleErrorCode(f, errorCode);
                return;
            default:
                NetUtilsKt.logCallerTrace();
                f.setProgressVisible(false);
                SettlementSettingsFragment.loadConfiguredState(f);
                return;
        }
    }
}
