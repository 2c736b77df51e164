/*
 * Handles taps on the membership card screen, with the int mode picking one action per listener
 * instance: keep the screen on, open SMS or PIN authentication in ModalActivity, start a biometric
 * prompt, open shop search or notification settings, or pass a help-page URL to the fragment's
 * locationCallback. Each branch reads the fragment's state at click time rather than at
 * construction, so values that MembershipCardListener writes later, such as paySetting and
 * isPaySettingLoading, take effect on the next tap. Several branches also send an analytics action
 * with a variable19 context value before navigating.
 */
package app.membership.navigation;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.TransitionSource;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import android.view.View;

import java.util.concurrent.Executor;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.other.HemmingSettingListFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.PinAuthenticationFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import app.concurrent.NetUtilsKt;
import app.url.UrlBuilder;

/**
 * One instance exists per action; mode is fixed at construction, and the switch in onClick maps 0
 * to 7 to specific actions, with every other value falling to card registration.
 */
public final class MembershipCardClickListener implements View.OnClickListener {

    public final int mode;
    public final MembershipCardFragment fragment;

    public MembershipCardClickListener(MembershipCardFragment _fragment, int _mode) {
        mode = _mode;
        fragment = _fragment;
    }

    @Override
    public final void onClick(View v) {
        MembershipCardFragment membership = this.fragment;
        switch (mode) {
            // Mode 0 only keeps the display awake; it neither navigates nor tracks.
            case 0: {
                String transferClassName = MembershipCardFragment.USER_STATUS_MONEY_TRANSFER;
                membership.keepScreenOn();
                return;
            }
            // Mode 1: when isPaySettingLoading is true, payment starts at once.
            // MembershipCardListener sets that flag from the SMS authentication status. Otherwise
            // the user is sent to SMS code entry first.
            case 1: if (membership.isPaySettingLoading) {
                    MembershipCardFragment.startPayment(membership);
                    return;
                }
                membership.cancelCountdown();
                // ModalActivity is told which fragment to host through the fragmentClass extra;
                // the same pattern is used for PIN entry, shop search and notification settings.
                Intent smsIntent = new Intent(membership.getContext(), ModalActivity.class);
                smsIntent.putExtra("fragmentClass", SmsAuthenticationInputFragment.class);
                // paySetting must already be loaded, since it is dereferenced here; only the
                // payment method is optional, and when it is null the extra is simply left out.
                if (membership.paySetting.getPaymentMethod() != null) {
                    smsIntent.putExtra(PaySetting.KEY_PAYMENT_METHOD, membership.paySetting.getPaymentMethod().getMethod());
                }

                membership.startActivity(smsIntent);
                return;
            // Mode 2 follows the same steps as the SMS path but always goes to PIN entry, with no
            // check of isPaySettingLoading.
            case 2: {
                String transferClassName = MembershipCardFragment.USER_STATUS_MONEY_TRANSFER;
                membership.cancelCountdown();
                Intent pinIntent = new Intent(membership.getContext(), ModalActivity.class);
                pinIntent.putExtra("fragmentClass", PinAuthenticationFragment.class);
                if (membership.paySetting.getPaymentMethod() != null) {
                    pinIntent.putExtra(PaySetting.KEY_PAYMENT_METHOD, membership.paySetting.getPaymentMethod().getMethod());
                }
                membership.startActivity(pinIntent);
                return;
            }
            case 3: {
                String transferClassName = MembershipCardFragment.USER_STATUS_MONEY_TRANSFER;

                // Prompt callbacks are delivered through the context's main executor;
                // BiometricAuthCallback is created with mode 0.
                Executor executor = ContextCompat.getMainExecutor(membership.getContext());
                BiometricPrompt biometricPrompt = new BiometricPrompt(membership, executor, new BiometricAuthCallback(membership, 0));
                BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                String promptTitle = membership.getString(R.string.member_biometric_prompt_blood_pressure_registration_title_text, membership.getString(R.string.profile_input_blood_pressure));
                                promptInfoBuilder.setTitle(promptTitle);
                promptInfoBuilder.setSubtitle(membership.getString(R.string.member_biometric_prompt_subtitle));
                promptInfoBuilder.setNegativeButtonText(membership.getString(R.string.member_biometric_prompt_cancel_button));
                BiometricPrompt.PromptInfo builtPromptInfo = promptInfoBuilder.build();
                // canAuthenticate codes follow BiometricManager: 0 is success, 1 is hardware
                // unavailable (shown as temporarily disabled), 11 is no biometric enrolled, and
                // every other code gets the generic unavailable alert. The prompt is built before
                // this check but is only shown on 0.
                int canAuthStatus = membership.getContext().getSystemService(BiometricManager.class).canAuthenticate();
                if (canAuthStatus != 0) {
                    if (canAuthStatus != 1) {
                        if (canAuthStatus == 11) {
                            membership.showAlertWithTitle(membership.getString(R.string.message_warning_title_biometric_authentication_not_registered), membership.getString(R.string.alert_based_not_register_content));
                        } else {
                            membership.showAlertWithTitle(membership.getString(R.string.message_warning_title_biometric_authentication_unavailable), membership.getString(R.string.alert_based_authentication_unavailable_content));
                        }
                    } else {
                        membership.showAlertWithTitle(membership.getString(R.string.message_warning_title_biometric_authentication_temporary_disabled), membership.getString(R.string.alert_based_temporary_authentication_unavailable));
                    }

                } else {
                    // isAccountLoading is cleared just before authenticate is called, and only on
                    // the success path.
                    membership.isAccountLoading = false;
                    NetUtilsKt.logCallerTrace();
                    biometricPrompt.authenticate(builtPromptInfo);
                }
                return;
            }
            // Mode 4 does nothing while the fragment has no activity. With an activity but no
            // context, it still opens shop search but skips tracking and the push transition
            // extra.
            case 4: ContextData contextData = new ContextData();
                contextData.setVariable19(membership.getString(R.string.adbms_context_analytics_hi_chat_home_locationpermission));
                if (membership.getActivity() != null) {
                    Intent intent = new Intent(membership.getActivity(), ModalActivity.class);
                    intent.putExtra("fragmentClass", ShopSearchFragment.class);
                    if (membership.getContext() != null) {
                        AdobeAnalyticsTracker.create(membership.getContext()).trackAction(membership.getString(R.string.adbms_state_analytics_hi_chat_home), contextData);
                        intent.putExtra(TransitionSource.TRANSITION_TYPE_KEY, membership.getContext().getString(R.string.transition_type_push));
                    }
                    membership.startActivity(intent);
                    return;
                }
                return;
            case 5: {
                String transferClassName = MembershipCardFragment.USER_STATUS_MONEY_TRANSFER;
                // Mode 5: with an expired session no URL is opened. The version-up dialog appears
                // only when the host is MainActivity; otherwise the tap is ignored.
                if (membership.isSessionExpired()) {
                    if (membership.getActivity() != null && (membership.getActivity() instanceof MainActivity)) {
                        MainActivity mainActivity = (MainActivity) membership.getActivity();
                        mainActivity.showVersionUpDialog();
                    }
                    return;
                }
                ContextData urlContextData = new ContextData();
                urlContextData.setVariable19(membership.getString(R.string.adbms_context_analytics_hi_chat_home_account_top));
                AdobeAnalyticsTracker.create(membership.getContext()).trackAction(membership.getString(R.string.adbms_state_analytics_hi_chat_home), urlContextData);
                // The built URL is handed to locationCallback with null uuid and type, the same
                // call shape used by mode 6 and the default branch.
                String membershipProfileUrl = UrlBuilder.buildUrl(membership.getContext().getString(R.string.member_help_url), membership.getContext().getString(R.string.member_personal_information_setting_help_url), true);
                membership.locationCallback.onValues(membershipProfileUrl, null, null);
                return;
            }
            // Mode 6 reads its strings from MujiApplication.instance rather than the fragment's
            // context. The become-affiliate part is appended after buildUrl returns, and no
            // analytics action is sent.
            case 6: String affiliateUrl = UrlBuilder.buildUrl(MujiApplication.instance.getString(R.string.member_help_url), MujiApplication.instance.getString(R.string.member_affiliate_help_url), true) + MujiApplication.instance.getString(R.string.member_become_affiliate_help_url);
                membership.locationCallback.onValues(affiliateUrl, null, null);
                return;
            case 7: ContextData notificationData = new ContextData();
                notificationData.setVariable19(membership.getString(R.string.adbms_context_analytics_hi_chat_home_notification));
                AdobeAnalyticsTracker.create(membership.getContext()).trackAction(membership.getString(R.string.adbms_state_analytics_hi_chat_home), notificationData);
                Intent notificationIntent = new Intent(membership.getActivity(), ModalActivity.class);
                notificationIntent.putExtra("fragmentClass", HemmingSettingListFragment.class);
                membership.startActivity(notificationIntent);
                return;
            // Any mode not listed above, including negative values, tracks a pay-member-register
            // action and opens the card registration help page.
            default: ContextData registrationData = new ContextData();
                registrationData.setVariable19(membership.getString(R.string.adbms_context_analytics_hi_chat_home_pay_member_register));
                AdobeAnalyticsTracker.create(membership.getContext()).trackAction(membership.getString(R.string.adbms_state_analytics_hi_chat_home), registrationData);
                String cardRegistrationUrl = UrlBuilder.buildUrl(membership.getContext().getString(R.string.member_help_url), membership.getContext().getString(R.string.member_pay_card_registration_help_url), true);
                membership.locationCallback.onValues(cardRegistrationUrl, null, null);
                return;
        }
    }
}
