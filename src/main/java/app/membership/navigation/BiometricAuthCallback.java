/*
 * Turns BiometricPrompt results into actions on the fragment that started the prompt, with mode
 * choosing the type the stored reference is cast to. For the membership card and settlement
 * screens, each outcome is reported through the fragment's reporting object with
 * AuthType.BIOMETRIC and a BiometricErrorCode status. A failed attempt sets a fragment flag that a
 * later lockout error checks. Success starts payment, opens the authentication selection screen or
 * sends an AuthRequest, depending on mode.
 */
package app.membership.navigation;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.BiometricErrorCode;
import app.handler3.PassportUtils;
import app.concurrent.NetUtilsKt;
import app.client.AppHelper;
import request.RequestFactory;
import service.PayServiceLocator;
import auth.AuthRequest;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.biometric.BiometricPrompt;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.biometrics.ConfirmBiometricsFragment;

/**
 * Biometric prompt callback; mode 0 is the membership card, 1 the settlement settings,
 * any other value the biometrics confirmation screen.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final int mode;
    public final MujiBaseFragment fragment;

    public BiometricAuthCallback(MujiBaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                // getByCode may return null for an unknown error code. Then nothing is reported,
                // but the lockout check below still applies.
                BiometricErrorCode byCode = BiometricErrorCode.getByCode(errorCode);
                // Lockout means either the temporary or the permanent lockout code.
                boolean isLockout = BiometricErrorCode.ERROR_LOCKOUT.getCode() == errorCode || BiometricErrorCode.ERROR_LOCKOUT_PERMANENT.getCode() == errorCode;
                // isAccountLoading is set to true by onAuthenticationFailed. So a lockout that
                // follows a failed attempt returns here without being reported or shown.
                if (((MembershipCardFragment) this.fragment).isAccountLoading && isLockout) {
                    NetUtilsKt.logCallerTrace();
                    return;
                }
                if (byCode != null) {
                    ((MembershipCardFragment) this.fragment).statusApi.reportAuthResult(AuthType.BIOMETRIC, byCode.getStatus(), new RequestFactory(5));
                }
                // Only lockouts get an alert; other errors end after the report.
                if (isLockout) {
                    ((MembershipCardFragment) this.fragment).showAlertWithTitle(this.fragment.getString(R.string.passport_pay_auth_error_lockout_title), this.fragment.getString(R.string.passport_pay_auth_error_lockout_text));
                    return;
                }
                return;
            case 1:
                NetUtilsKt.logCallerTrace();
                BiometricErrorCode settlementCode = BiometricErrorCode.getByCode(errorCode);
                boolean isSettlementLockout = BiometricErrorCode.ERROR_LOCKOUT.getCode() == errorCode || BiometricErrorCode.ERROR_LOCKOUT_PERMANENT.getCode() == errorCode;
                // Same rule as mode 0, using isRefreshing, which onAuthenticationFailed sets for
                // this mode.
                if (((SettlementSettingsFragment) this.fragment).isRefreshing && isSettlementLockout) {
                    NetUtilsKt.logCallerTrace();
                    return;
                }
                if (settlementCode != null) {
                    ((SettlementSettingsFragment) this.fragment).cardStore.reportAuthResult(AuthType.BIOMETRIC, settlementCode.getStatus(), new RequestFactory(7));
                }
                if (isSettlementLockout) {
                    ((SettlementSettingsFragment) this.fragment).showAlertWithTitle(this.fragment.getString(R.string.passport_pay_settlement_error_lockout_title), this.fragment.getString(R.string.passport_pay_settlement_error_lockout_text));
                    return;
                }
                return;
            default:
                NetUtilsKt.logCallerTrace();
                BiometricErrorCode confirmCode = BiometricErrorCode.getByCode(errorCode);
                boolean isConfirmLockout = BiometricErrorCode.ERROR_LOCKOUT.getCode() == errorCode || BiometricErrorCode.ERROR_LOCKOUT_PERMANENT.getCode() == errorCode;
                // Any non-lockout error pops the back stack down to the entry named
                // AuthenticationSelectionFragment. So does any lockout once a failed attempt has
                // set authInProgress. Flag 0 keeps that named entry itself.
                if (((ConfirmBiometricsFragment) this.fragment).authInProgress || !isConfirmLockout) {
                    this.fragment.getFragmentManager().popBackStack("AuthenticationSelectionFragment", 0);
                } else {
                    // Otherwise a lockout shows an alert that targets the fragment with code 3 and
                    // cannot be dismissed by cancelling.
                    AlertDialogFragment dialog = AlertDialogFragment.newInstance((ConfirmBiometricsFragment) this.fragment, 3, null, this.fragment.getString(R.string.passport_pay_biometrics_error_lockout_title), this.fragment.getString(R.string.passport_pay_biometrics_error_lockout_text), false);
                    dialog.setCancelable(false);
                    dialog.show(this.fragment.getFragmentManager());
                }
                return;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        switch (this.mode) {
            case 0:
                super.onAuthenticationFailed();
                // After the base call, this marks the fragment so a later lockout error returns
                // early in onAuthenticationError. It then reports AUTHENTICATION_FAILED.
                NetUtilsKt.logCallerTrace();
                ((MembershipCardFragment) this.fragment).isAccountLoading = true;
                ((MembershipCardFragment) this.fragment).statusApi.reportAuthResult(AuthType.BIOMETRIC, BiometricErrorCode.AUTHENTICATION_FAILED.getStatus(), new RequestFactory(5));
                return;
            case 1:
                super.onAuthenticationFailed();
                NetUtilsKt.logCallerTrace();
                ((SettlementSettingsFragment) this.fragment).isRefreshing = true;
                ((SettlementSettingsFragment) this.fragment).cardStore.reportAuthResult(AuthType.BIOMETRIC, BiometricErrorCode.AUTHENTICATION_FAILED.getStatus(), new RequestFactory(7));
                return;
            default:
                super.onAuthenticationFailed();
                // The confirmation screen only records the failure in authInProgress; nothing is
                // reported.
                NetUtilsKt.logCallerTrace();
                ((ConfirmBiometricsFragment) this.fragment).authInProgress = true;
                return;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                ((MembershipCardFragment) this.fragment).statusApi.reportAuthResult(AuthType.BIOMETRIC, BiometricErrorCode.SUCCESS.getStatus(), new RequestFactory(5));
                // SUCCESS is reported before startPayment runs on the fragment.
                MembershipCardFragment.startPayment((MembershipCardFragment) this.fragment);
                return;
            case 1:
                NetUtilsKt.logCallerTrace();
                ((SettlementSettingsFragment) this.fragment).cardStore.reportAuthResult(AuthType.BIOMETRIC, BiometricErrorCode.SUCCESS.getStatus(), new RequestFactory(7));
                ContextData contextData = new ContextData();
                contextData.setVariable19(this.fragment.getString(R.string.passport_pay_passport_pay));
                // The click is tracked before navigating. The tag given to the new fragment is the
                // same name that onAuthenticationError pops back to in the default mode.
                AdobeAnalyticsTracker.create(this.fragment.getContext()).trackAction(this.fragment.getString(R.string.adob_click), contextData);
                ((SettlementSettingsFragment) this.fragment).replaceFragmentWithTag(new AuthenticationSelectionFragment(), "AuthenticationSelectionFragment");
                return;
            default:
                NetUtilsKt.logCallerTrace();
                ConfirmBiometricsFragment confirmBiometricsFragment = (ConfirmBiometricsFragment) this.fragment;
                AppHelper appHelper = PayServiceLocator.getAppHelper();
                Context appContext = PassportUtils.getAppContext(confirmBiometricsFragment.getContext());
                // payUUID is read from default shared preferences. With no app context, or a
                // missing or empty value, payUuid stays empty and that is what decrypt receives.
                String payUuid = "";
                if (appContext != null) {
                    String savedUuid = PreferenceManager.getDefaultSharedPreferences(appContext).getString("payUUID", "");
                    if (savedUuid != null && !savedUuid.equals("")) {
                        payUuid = savedUuid;
                    }
                }
                AuthRequest authRequest = new AuthRequest(confirmBiometricsFragment.getContext(), AuthType.BIOMETRIC, appHelper.decrypt(payUuid));
                // Progress is shown before the request runs, and the result arrives through the
                // fragment's authCallback.
                confirmBiometricsFragment.setProgressVisible(true);
                authRequest.execute(confirmBiometricsFragment.authCallback);
                return;
        }
    }
}
