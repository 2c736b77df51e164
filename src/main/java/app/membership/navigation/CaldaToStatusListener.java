/*
 * Decides what the membership card pay area shows once the CaldaTo SDK returns a user status,
 * combining that status with the saved PaySetting. A success stores a status string on the
 * fragment. It then hides the area, starts SMS auth loading, starts a PIN unlock countdown, or
 * shows an auth button or register icon depending on the payment method. An error only logs, shows
 * the register icon with CaldaToErrorRetryListener and stops the fragment's loading trace.
 */
package app.membership.navigation;

import android.content.Context;
import android.preference.PreferenceManager;

import app.concurrent.NetUtilsKt;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import http.DeviceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.PaymentMethod;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;

/**
 * Applies the CaldaTo user status to the membership card pay area. On success it branches on the
 * configured auth method. On error it shows the register icon with a retry listener.
 */
public final class CaldaToStatusListener implements CaldaTo.CaldaToUserStatusListener {
    public final MembershipCardFragment fragment;
    public final PaySetting paySetting;

    public CaldaToStatusListener(MembershipCardFragment fragment, PaySetting paySetting) {
        this.fragment = fragment;
        this.paySetting = paySetting;
    }

    @Override
    public final void onComplete(CaldaTo.CaldaToUserStatusResult caldaToUserStatusResult) {
        if (caldaToUserStatusResult instanceof CaldaTo.CaldaToUserStatusResult.Success) {
            // payUuid receives a string built by PassportUtils.toUpperSnake from the simple class
            // name of the returned status object. The COIN_PLUS checks below compare it with
            // USER_STATUS_MONEY_TRANSFER and USER_STATUS_PREPAID.
            this.fragment.payUuid = PassportUtils.toUpperSnake(((CaldaTo.CaldaToUserStatusResult.Success) caldaToUserStatusResult).getStatus().getClass().getSimpleName());
            NetUtilsKt.logCallerTrace();
            AuthType authMethod = this.paySetting.getAuthMethod();
            // With no auth method configured, the whole pay status container is hidden (8 is
            // View.GONE).
            if (authMethod == null) {
                this.fragment.payStatusContainer.setVisibility(8);
            } else if (authMethod == AuthType.SMS) {
                // SMS starts its trace before loading, so the trace covers the request; the result
                // goes to smsAuthCallback.
                this.fragment.smsAuthSettingTrace.start();
                this.fragment.smsAuthApi.load(this.fragment.smsAuthCallback);
            } else if (authMethod != AuthType.PIN) {
                if (authMethod == AuthType.BIOMETRIC) {
                    // CREDIT and PREPAID go straight to the auth button, and COIN_PLUS depends on
                    // the CaldaTo status. Any other payment method returns with the pay area left
                    // unchanged.
                    if (!this.paySetting.getPaymentMethod().equals(PaymentMethod.CREDIT) && !this.paySetting.getPaymentMethod().equals(PaymentMethod.PREPAID)) {
                        if (this.paySetting.getPaymentMethod().equals(PaymentMethod.COIN_PLUS)) {
                            // updateCaldaToStatus is called with the fragment before the status
                            // string is checked.
                            MembershipCardFragment.updateCaldaToStatus(this.fragment);
                            if (this.fragment.payUuid.equals(MembershipCardFragment.USER_STATUS_MONEY_TRANSFER) || this.fragment.payUuid.equals(MembershipCardFragment.USER_STATUS_PREPAID)) {
                                MembershipCardFragment.showAuthButton(this.fragment);
                                this.fragment.payActionButton.setOnClickListener(this.fragment.historyClickListener);
                                return;
                            } else {
                                // For other statuses the action button is hidden and the register
                                // icon is shown instead.
                                this.fragment.payActionButton.setVisibility(8);
                                this.fragment.payRegisterIcon.setVisibility(0);
                                this.fragment.payRegisterIcon.setOnClickListener(new CaldaToRegisterRetryListener(this));
                                return;
                            }
                        }
                        return;
                    }
                    MembershipCardFragment.showAuthButton(this.fragment);
                    this.fragment.payActionButton.setOnClickListener(this.fragment.historyClickListener);
                    return;
                }
                this.fragment.payStatusContainer.setVisibility(8);
            } else if (PassportUtils.isAuthUnlockValid()) {
                // PIN input is still locked: count down until the saved unlock date
                try {
                    // An empty or unparseable authUnlockDate makes parse throw ParseException.
                    // That is only logged, so no countdown starts.
                    Context appContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                    String unlockDateText = "";
                    if (appContext != null) {
                        String savedDate = PreferenceManager.getDefaultSharedPreferences(appContext).getString("authUnlockDate", "");
                        if (savedDate != null && !savedDate.equals("")) {
                            unlockDateText = savedDate;
                        }
                    }
                    // The saved value must match the pattern yyyyMMddHHmmss in
                    // LocaleConstants.LOCALE.
                    Date unlockDate = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE).parse(unlockDateText);
                    // Remaining time is the unlock instant minus now. An unlock 30 minutes ahead
                    // starts a 1,800,000 ms countdown.
                    MembershipCardFragment.startAuthCountdown(unlockDate.getTime() - new Date().getTime(), AuthType.PIN, this.fragment);
                } catch (ParseException e) {
                    String message = e.getMessage();
                    NetUtilsKt.logCallerTrace();
                }
            } else {
                // PIN is not locked. This mirrors the biometric branch, but the ready button gets
                // the coupon listener and the register icon uses CaldaToRegisterClickListener.
                if (!this.paySetting.getPaymentMethod().equals(PaymentMethod.CREDIT) && !this.paySetting.getPaymentMethod().equals(PaymentMethod.PREPAID)) {
                    if (this.paySetting.getPaymentMethod().equals(PaymentMethod.COIN_PLUS)) {
                        MembershipCardFragment.updateCaldaToStatus(this.fragment);
                        if (this.fragment.payUuid.equals(MembershipCardFragment.USER_STATUS_MONEY_TRANSFER) || this.fragment.payUuid.equals(MembershipCardFragment.USER_STATUS_PREPAID)) {
                            MembershipCardFragment.showAuthButton(this.fragment);
                            this.fragment.payActionButton.setOnClickListener(this.fragment.couponClickListener);
                            return;
                        } else {
                            this.fragment.payActionButton.setVisibility(8);
                            this.fragment.payRegisterIcon.setVisibility(0);
                            this.fragment.payRegisterIcon.setOnClickListener(new CaldaToRegisterClickListener(this));
                            return;
                        }
                    }
                    return;
                }
                MembershipCardFragment.showAuthButton(this.fragment);
                this.fragment.payActionButton.setOnClickListener(this.fragment.couponClickListener);
            }
        } else {
            // The else branch treats every non-Success result as Error.
            CaldaTo.UserStatusError exception = ((CaldaTo.CaldaToUserStatusResult.Error) caldaToUserStatusResult).getException();
            // The three known error kinds are logged the same way. Every error, known or not, then
            // falls through to the register icon below.
            if (exception instanceof CaldaTo.UserStatusError.InitializationError) {
                NetUtilsKt.logCallerTrace();
            } else if (exception instanceof CaldaTo.UserStatusError.Timeout) {
                NetUtilsKt.logCallerTrace();
            } else if (exception instanceof CaldaTo.UserStatusError.InternalServerError) {
                NetUtilsKt.logCallerTrace();
            }
            this.fragment.payRegisterIcon.setVisibility(0);
            this.fragment.payRegisterIcon.setOnClickListener(new CaldaToErrorRetryListener(this));
            // In this listener, only this error path stops loadingCompleteTrace.
            this.fragment.loadingCompleteTrace.stop();
        }
    }
}
