/*
 * Handles the taps on the settlement settings screen, with the type fixed at construction picking
 * the action. Type 0 runs a biometric prompt after checking that the device can authenticate. Type
 * 1 shows progress, blocks closing and loads the payment store with the fragment's uuidCallback.
 * Type 2 opens the payment settings, and type 3 opens the help page in a browser, falling back to
 * an in-app web view. Any other type checks PassportUtils.isAuthUnlockValid and either shows an
 * auth error or moves to PIN entry.
 */
package app.veldavel;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

import app.membership.navigation.BiometricAuthCallback;
import app.log.DebugLog;
import app.url.UrlBuilder;
import app.handler3.PassportUtils;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.PinAuthenticationFragment;
import net.velnebex.passport.android.view.fragment.webview.PrepaidManagementWebViewFragment;

public final class SettlementSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final SettlementSettingsFragment fragment;

    public SettlementSettingsClickListener(SettlementSettingsFragment settlementSettingsFragment, int i) {
        this.type = i;
        this.fragment = settlementSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SettlementSettingsFragment settlementSettingsFragment = this.fragment;
        switch (i) {
            case 0: {
                boolean settingsOpened = SettlementSettingsFragment.paySettingsOpened;
                Executor mainExecutor = ContextCompat.getMainExecutor(settlementSettingsFragment.getContext());
                // Results arrive on the main thread through the main executor and are handled by a
                // BiometricAuthCallback built with this fragment and 1.
                BiometricPrompt biometricPrompt = new BiometricPrompt(settlementSettingsFragment, mainExecutor, new BiometricAuthCallback(settlementSettingsFragment, 1));
                BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                String string = settlementSettingsFragment.getString(R.string.biometric_prompt_title_for, settlementSettingsFragment.getString(R.string.biometric_prompt_target_pay));
                                promptBuilder.setTitle(string);
                promptBuilder.setSubtitle(settlementSettingsFragment.getString(R.string.biometric_prompt_subtitle));
                // The negative button text is needed: androidx BiometricPrompt's builder throws on
                // build when neither it nor a device-credential fallback is set.
                promptBuilder.setNegativeButtonText(settlementSettingsFragment.getString(R.string.biometric_prompt_cancel));
                BiometricPrompt.PromptInfo promptInfo = promptBuilder.build();
                // The prompt is built first but shown only after this check. 0 is
                // BIOMETRIC_SUCCESS and leads to the prompt. A 1 shows the alert with the "none"
                // strings, 11 shows the one with the "lockout" strings, and any other nonzero
                // value shows the one with the "unavailable" strings; each of these returns
                // without prompting.
                int canAuthenticate = settlementSettingsFragment.getContext().getSystemService(BiometricManager.class).canAuthenticate();
                if (canAuthenticate != 0) {
                    if (canAuthenticate == 1) {
                        settlementSettingsFragment.showAlertWithTitle(settlementSettingsFragment.getString(R.string.settlement_biometric_none_title), settlementSettingsFragment.getString(R.string.settlement_biometric_none_text));
                        return;
                    } else if (canAuthenticate != 11) {
                        settlementSettingsFragment.showAlertWithTitle(settlementSettingsFragment.getString(R.string.settlement_biometric_unavailable_title), settlementSettingsFragment.getString(R.string.settlement_biometric_unavailable_text));
                        return;
                    } else {
                        settlementSettingsFragment.showAlertWithTitle(settlementSettingsFragment.getString(R.string.settlement_biometric_lockout_title), settlementSettingsFragment.getString(R.string.settlement_biometric_lockout_text));
                        return;
                    }
                }
                // Cleared just before authenticate, so the flag is false whenever the prompt is on
                // screen.
                settlementSettingsFragment.isRefreshing = false;
                DebugLog.logCallerTrace();
                biometricPrompt.authenticate(promptInfo);
                return;
            }
            case 1: {
                boolean settingsOpened = SettlementSettingsFragment.paySettingsOpened;
                settlementSettingsFragment.setProgressVisible(true);
                // Closing is blocked while the store loads, and nothing here turns progress off or
                // closing back on; the fragment's uuidCallback receives the load result.
                settlementSettingsFragment.setModalClosable(false);
                settlementSettingsFragment.paymentStore.load(settlementSettingsFragment.uuidCallback);
                return;
            }
            case 2:
                SettlementSettingsFragment.openPaymentSettings(settlementSettingsFragment);
                return;
            case 3: {
                String buildUrl = UrlBuilder.buildUrl(settlementSettingsFragment.getContext().getString(R.string.url_domain_secure), settlementSettingsFragment.getContext().getString(R.string.web_path_pay_help), true);
                // A true result means the page went to a browser. On false, a ModalActivity
                // hosting PrepaidManagementWebViewFragment is started instead.
                if (PassportUtils.openBrowser(settlementSettingsFragment.getActivity(), buildUrl)) {
                    return;
                }
                Intent intent = new Intent(settlementSettingsFragment.getActivity(), ModalActivity.class);
                intent.putExtra("fragmentClass", PrepaidManagementWebViewFragment.class);
                settlementSettingsFragment.startActivity(intent);
                return;
            }
            default: {
                // A true result blocks PIN entry and shows the auth error alert; only false leads
                // to the PIN screen.
                if (PassportUtils.isAuthUnlockValid()) {
                    settlementSettingsFragment.showAlertWithTitle(settlementSettingsFragment.getString(R.string.settlement_auth_error_title), settlementSettingsFragment.getString(R.string.settlement_auth_error_text));
                    return;
                }
                PinAuthenticationFragment pinAuthenticationFragment = new PinAuthenticationFragment();
                Bundle bundle2 = new Bundle();
                // The PIN screen gets this screen's class name under "beforeFragment" and then
                // replaces it with the drawer locked.
                bundle2.putString("beforeFragment", SettlementSettingsFragment.class.getName());
                pinAuthenticationFragment.setArguments(bundle2);
                settlementSettingsFragment.replaceWithDrawerLocked(pinAuthenticationFragment);
                return;
            }
        }
    }
}
