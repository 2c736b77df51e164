/*
 * Receives the results of two requests made by a sign-up settings screen, chosen by mode: mode 0
 * handles linking an SNS account, and any other mode handles loading the account. Errors with a
 * code arrive in onError2, failures with a message in onFailure2, and successes carry the response
 * JSON. In the link mode, a success reloads the account and any failure shows a dialog with a help
 * link. In the load mode, every outcome binds an account to the screen and hides progress.
 */
package app.login.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;

import app.url.UrlBuilder;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.fragment.other.SignUpSettingsFragment;
import net.velnebex.passport.android.model.Account;

import org.json.JSONObject;

public final class SignUpSettingsCallback implements LoadListener {
    public final int mode;
    public final SignUpSettingsFragment fragment;

    public SignUpSettingsCallback(SignUpSettingsFragment signUpSettingsFragment, int i) {
        this.mode = i;
        this.fragment = signUpSettingsFragment;
    }

    @Override
    public final void onError2(int i) {
        switch (mode) {
            case 0: {
                SignUpSettingsFragment signUpSettingsFragment = fragment;
                NetUtilsKt.logCallerTrace();
                signUpSettingsFragment.setProgressVisible(false);
                // 203 gets a plain titled alert; 801 points to the hyperlink_sns help page with
                // link_other_sns_error_text; every other code gets the generic linked-error text
                // and the social linkage settings page.
                if (i == 203) {
                    signUpSettingsFragment.showAlertWithTitle(signUpSettingsFragment.getString(R.string.sns_connect_already_dialog_fragment_title), signUpSettingsFragment.getString(R.string.sns_connect_already_dialog_fragment_message));
                    return;
                } else if (i == 801) {
                    ErrorDialogNeutralButtonFragment.newInstance(signUpSettingsFragment, 2, signUpSettingsFragment.getString(R.string.sns_connect_already_dialog_fragment_sns_linked_error_title), signUpSettingsFragment.getString(R.string.link_other_sns_error_text), UrlBuilder.buildUrl(signUpSettingsFragment.getString(R.string.sns_help_domain_name), signUpSettingsFragment.getString(R.string.hyperlink_sns), false)).show(signUpSettingsFragment.getFragmentManager());
                    return;
                } else {
                    ErrorDialogNeutralButtonFragment.newInstance(signUpSettingsFragment, 2, signUpSettingsFragment.getString(R.string.sns_connect_already_dialog_fragment_sns_linked_error_title), signUpSettingsFragment.getString(R.string.sns_connect_already_dialog_fragment_sns_linked_error_text), UrlBuilder.buildUrl(signUpSettingsFragment.getString(R.string.sns_help_domain_name), signUpSettingsFragment.getString(R.string.hyperlink_social_linkage_settings), false)).show(signUpSettingsFragment.getFragmentManager());
                    return;
                }
            }
            default: {
                SignUpSettingsFragment signUpSettingsFragment2 = fragment;
                NetUtilsKt.logCallerTrace();
                // A failed account load falls back to the account held by apiRequests, so the
                // screen still binds an account.
                signUpSettingsFragment2.account = signUpSettingsFragment2.apiRequests.getAccount();
                SignUpSettingsFragment.bindAccount(signUpSettingsFragment2, signUpSettingsFragment2.account);
                signUpSettingsFragment2.setProgressVisible(false);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        switch (mode) {
            case 0: {
                SignUpSettingsFragment signUpSettingsFragment = fragment;
                NetUtilsKt.logCallerTrace();
                // The error paths hide the normal progress, but success hides the modal progress.
                signUpSettingsFragment.setModalProgress(false);
                // A successful link reloads the account, which redraws the toggles.
                signUpSettingsFragment.loadAccountInfo();
                return;
            }
            default: {
                SignUpSettingsFragment signUpSettingsFragment2 = fragment;
                NetUtilsKt.logCallerTrace();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(signUpSettingsFragment2.getContext());
                // The response is parsed once for analytics. link_net_store is "1" when the net
                // store is linked and "0" otherwise, and total_mile is the mile total as a decimal
                // string, so 1200 gives "1200".
                Account account = new Account(jSONObject);
                instance.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                instance.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                account.isVelvaZaLinked();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                // A second Account is parsed from the same JSON, and that one is kept and bound to
                // the screen.
                signUpSettingsFragment2.account = new Account(jSONObject);
                SignUpSettingsFragment.bindAccount(signUpSettingsFragment2, signUpSettingsFragment2.account);
                signUpSettingsFragment2.setProgressVisible(false);
                return;
            }
        }
    }

    @Override
    public final void onFailure2(String str) {
        switch (mode) {
            case 0: {
                SignUpSettingsFragment signUpSettingsFragment = fragment;
                NetUtilsKt.logCallerTrace();
                signUpSettingsFragment.setProgressVisible(false);
                // In mode 0, a failure without a result code gets the same generic linked-error
                // dialog as an unknown code in onError2.
                ErrorDialogNeutralButtonFragment.newInstance(signUpSettingsFragment, 2, signUpSettingsFragment.getString(R.string.sns_connect_already_dialog_fragment_sns_linked_error_title), signUpSettingsFragment.getString(R.string.sns_connect_already_dialog_fragment_sns_linked_error_text), UrlBuilder.buildUrl(signUpSettingsFragment.getString(R.string.sns_help_domain_name), signUpSettingsFragment.getString(R.string.hyperlink_social_linkage_settings), false)).show(signUpSettingsFragment.getFragmentManager());
                return;
            }
            default: {
                SignUpSettingsFragment signUpSettingsFragment2 = fragment;
                NetUtilsKt.logCallerTrace();
                // Handled the same way as onError2 for the account load.
                signUpSettingsFragment2.account = signUpSettingsFragment2.apiRequests.getAccount();
                SignUpSettingsFragment.bindAccount(signUpSettingsFragment2, signUpSettingsFragment2.account);
                signUpSettingsFragment2.setProgressVisible(false);
                return;
            }
        }
    }
}
