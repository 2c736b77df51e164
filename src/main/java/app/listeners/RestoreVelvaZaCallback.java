/*
 * Drives a chained restore flow for RestoreSettingVelvaZaFragment, with kind choosing which step a
 * given instance handles. On success, step 0 sends the entered mail address and password through
 * the fragment's velvaZaClient, step 1 queries the link status endpoint, and step 2 fetches
 * account info. Each step hands its request the listener the fragment keeps for the next step:
 * secondStepListener, thirdStepListener, then fourthStepListener. Any other kind is the last step
 * and ends by showing the fragment's alert dialog. Errors and failures in steps 0 and 1 stop the
 * chain, but in step 2 they still continue to the account fetch.
 */
package app.listeners;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.ApiRequests;
import app.api.LoadListener;
import app.api.SnsLoginRequest;
import app.api.SimpleRequest;
import app.log.DebugLog;
import app.marketing.MarketingCloudHelper;
import app.client.ApiClient;
import app.net2.RequestParams;
import ui.bankaccount.PrefsUtil;
import request.RequestFactory;
import app.url.UrlBuilder;
import app.handler3.PassportUtils;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.Customer;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

import org.json.JSONObject;

/**
 * Instances are not created per request here; each step looks up the next listener on the
 * fragment, so the fragment must have those fields set before step 0's request runs.
 */
public final class RestoreVelvaZaCallback implements LoadListener {
    /**
     * Selects the branch in all three callbacks: 0, 1 and 2 are explicit steps, and every other
     * value falls to default, which finishes the flow.
     */
    public final int kind;
    public final RestoreSettingVelvaZaFragment fragment;

    public RestoreVelvaZaCallback(RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment, int kind) {
        this.kind = kind;
        this.fragment = restoreSettingVelvaZaFragment;
    }

    @Override // app.api.LoadListener
    public final void onError2(int code) {
        switch (this.kind) {
            case 0:
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment = this.fragment;
                // Loading is cleared before any dialog is shown, so the screen is not left in its
                // loading state behind the error.
                restoreSettingVelvaZaFragment.setLoading(false);
                // Code 801 gets the invalid card range dialog, code 201 gets the email-in-use
                // alert, and every other code gets the generic error dialog with a support link.
                if (code != 801) {
                    if (code != 201) {
                        RestoreSettingVelvaZaFragment.showErrorDialog(restoreSettingVelvaZaFragment, restoreSettingVelvaZaFragment.getString(R.string.msg_common_error_title), restoreSettingVelvaZaFragment.getString(R.string.msg_common_error_body), UrlBuilder.build(restoreSettingVelvaZaFragment.getString(R.string.url_to_support_site), restoreSettingVelvaZaFragment.getString(R.string.url_to_bug_report), false));
                        return;
                    } else {
                        AlertDialogFragment.newInstance(restoreSettingVelvaZaFragment.getString(R.string.msg_email_already_in_use_title), restoreSettingVelvaZaFragment.getString(R.string.msg_email_already_in_use_body)).showDialog(restoreSettingVelvaZaFragment.getFragmentManager());
                        return;
                    }
                }
                // Reached only for code 801, since every other code returns inside the nested
                // checks above.
                RestoreSettingVelvaZaFragment.showErrorDialog(restoreSettingVelvaZaFragment, restoreSettingVelvaZaFragment.getString(R.string.msg_fail_invaild_card_range_title), restoreSettingVelvaZaFragment.getString(R.string.msg_fail_invaild_card_range_body), UrlBuilder.build(restoreSettingVelvaZaFragment.getString(R.string.url_to_support_site), restoreSettingVelvaZaFragment.getString(R.string.url_to_bug_report), false));
                return;
            case 1:
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment2 = this.fragment;
                restoreSettingVelvaZaFragment2.setLoading(false);
                // Code 203 gets the link-failed alert without a support link; any other code in
                // this step gets the generic error dialog.
                if (code == 203) {
                    AlertDialogFragment.newInstance(restoreSettingVelvaZaFragment2.getString(R.string.msg_link_failed_restore_title), restoreSettingVelvaZaFragment2.getString(R.string.msg_link_failed_restore_body)).showDialog(restoreSettingVelvaZaFragment2.getFragmentManager());
                    return;
                } else {
                    RestoreSettingVelvaZaFragment.showErrorDialog(restoreSettingVelvaZaFragment2, restoreSettingVelvaZaFragment2.getString(R.string.msg_common_error_title), restoreSettingVelvaZaFragment2.getString(R.string.msg_common_error_body), UrlBuilder.build(restoreSettingVelvaZaFragment2.getString(R.string.url_to_support_site), restoreSettingVelvaZaFragment2.getString(R.string.url_to_bug_report), false));
                    return;
                }
            case 2:
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment3 = this.fragment;
                // An error in step 2 still fetches account info, so the final step runs whether or
                // not step 2's request worked.
                new ApiRequests(restoreSettingVelvaZaFragment3.getContext()).getAccountInfo(restoreSettingVelvaZaFragment3.fourthStepListener, false);
                return;
            default:
                DebugLog.log();
                // The final step shows the same alert on error as on success.
                RestoreSettingVelvaZaFragment.showAlertDialog(this.fragment);
                return;
        }
    }

    @Override // app.api.LoadListener
    public final void onSuccess(JSONObject json) {
        switch (this.kind) {
            case 0: {
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment = this.fragment;
                // Both inputs are read from the fragment's rootView, so that view must already be
                // inflated when step 0 succeeds.
                AppCompatEditText mailField = (CustomEditText) restoreSettingVelvaZaFragment.rootView.findViewById(R.id.restore_net_store_id_input);
                AppCompatEditText passwordField = (CustomEditText) restoreSettingVelvaZaFragment.rootView.findViewById(R.id.restore_net_store_password_input);
                SnsLoginRequest velvaZaClient = restoreSettingVelvaZaFragment.velvaZaClient;
                RestoreVelvaZaCallback listener = restoreSettingVelvaZaFragment.secondStepListener;
                String mailAddress = mailField.getText().toString();
                String password = passwordField.getText().toString();
                // The factory is prepared with the client's context before the params are created
                // from it.
                RequestFactory.prepare(velvaZaClient.context);
                RequestParams params = RequestFactory.createParams();
                params.put("ecMailAddress", mailAddress);
                params.put("ecPassword", password);
                // The request goes to the client's own action label, and its result arrives at the
                // fragment's secondStepListener.
                velvaZaClient.request(velvaZaClient.getActionLabel(), listener, params, false);
                return;
            }
            case 1: {
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment2 = this.fragment;
                Context context = restoreSettingVelvaZaFragment2.getContext();
                // A new SimpleRequest is built for each call, using the fragment's current
                // context.
                ApiClient client = new SimpleRequest(context);
                RestoreVelvaZaCallback listener = restoreSettingVelvaZaFragment2.thirdStepListener;
                RequestParams params = RequestFactory.createContextParams(context);
                // The URL joins the domain string with the link status path, and the result goes
                // to thirdStepListener.
                client.request(UrlBuilder.concat(context.getString(R.string.url_domain), context.getString(R.string.api_netstore_link_status_path)), listener, params, false);
                return;
            }
            case 2: {
                DebugLog.log();
                Customer customer = new Customer(json);
                // The customer code is stored and registered only when it is non-empty; either way
                // the account fetch below still runs.
                if (!TextUtils.isEmpty(customer.getCustomerCode())) {
                    Context appContext = PassportUtils.getAppContext(this.fragment.getContext());
                    // A null app context skips only the preference write; marketing registration
                    // still happens.
                    if (appContext != null) {
                        PrefsUtil.putString(appContext, "customerCode", customer.getCustomerCode());
                    }
                    DebugLog.log();
                    MarketingCloudHelper.getInstance().registerCustomer(this.fragment.getContext(), customer.getCustomerCode());
                }
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment3 = this.fragment;
                new ApiRequests(restoreSettingVelvaZaFragment3.getContext()).getAccountInfo(restoreSettingVelvaZaFragment3.fourthStepListener, false);
                return;
            }
            default: {
                DebugLog.log();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.fragment.getContext());
                Account account = new Account(json);
                // The link flag is recorded as "1" or "0", and the total mile value as its decimal
                // string.
                firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                account.isVelvaZaLinked();
                DebugLog.log();
                DebugLog.log();
                // Reaching this branch ends the chain with the fragment's alert dialog.
                RestoreSettingVelvaZaFragment.showAlertDialog(this.fragment);
                return;
            }
        }
    }

    @Override // app.api.LoadListener
    public final void onFailure2(String str) {
        switch (this.kind) {
            case 0:
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment = this.fragment;
                restoreSettingVelvaZaFragment.setLoading(false);
                // A failure in step 0 always shows the generic error, with no code-specific
                // dialogs as in onError2.
                RestoreSettingVelvaZaFragment.showErrorDialog(restoreSettingVelvaZaFragment, restoreSettingVelvaZaFragment.getString(R.string.msg_common_error_title), restoreSettingVelvaZaFragment.getString(R.string.msg_common_error_body), UrlBuilder.build(restoreSettingVelvaZaFragment.getString(R.string.url_to_support_site), restoreSettingVelvaZaFragment.getString(R.string.url_to_bug_report), false));
                return;
            case 1:
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment2 = this.fragment;
                restoreSettingVelvaZaFragment2.setLoading(false);
                RestoreSettingVelvaZaFragment.showErrorDialog(restoreSettingVelvaZaFragment2, restoreSettingVelvaZaFragment2.getString(R.string.msg_common_error_title), restoreSettingVelvaZaFragment2.getString(R.string.msg_common_error_body), UrlBuilder.build(restoreSettingVelvaZaFragment2.getString(R.string.url_to_support_site), restoreSettingVelvaZaFragment2.getString(R.string.url_to_bug_report), false));
                return;
            case 2:
                DebugLog.log();
                RestoreSettingVelvaZaFragment restoreSettingVelvaZaFragment3 = this.fragment;
                // As in onError2, a failure in step 2 still moves on to the account fetch.
                new ApiRequests(restoreSettingVelvaZaFragment3.getContext()).getAccountInfo(restoreSettingVelvaZaFragment3.fourthStepListener, false);
                return;
            default:
                DebugLog.log();
                // The final step shows the alert dialog on failure too.
                RestoreSettingVelvaZaFragment.showAlertDialog(this.fragment);
                return;
        }
    }
}
