/*
 * Handles the results of requests made from AgreementActivity, and the mode given to the
 * constructor picks what each callback does. On success, mode 0 sends the registration request,
 * and mode 1 stores the returned barcode number and auth salt and then fetches account info. Mode
 * 2 records analytics and opens onboarding, mode 3 marks the agreement and opens the main screen,
 * and any other mode opens the forced-agreement screen. Most failures hide the loading view,
 * re-enable the agree button and show the generic error dialog. The state these steps share lives
 * on the activity: agreeButton, accountHelper, requestLoader, generalList and selectedItem.
 */
package net.velnebex.passport.android;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import app.api.ApiRequests;
import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.auth2.AuthPrefs;
import app.log.DebugLog;
import http.DeviceHelper;
import app.net2.RequestParams;
import request.RequestFactory;
import app.url.UrlBuilder;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.model.GeneralList;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;

import org.json.JSONObject;

public final class AgreementCallback implements ItemListener, LoadListener {
    /**
     * Picks the branch in every callback; onSuccess handles 0 to 3 and sends any other value,
     * negatives included, to the forced-agreement screen.
     */
    public final int mode;
    /**
     * All UI changes, navigation and preference writes go through this activity, including its
     * public fields.
     */
    public final AgreementActivity activity;

    public AgreementCallback(AgreementActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // All three branches are the same: hide the loading view, re-enable the agree button so
        // the user can try again, and show the generic failure dialog.
        switch (mode) {
            case 0:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                activity.agreeButton.setEnabled(true);
                AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                break;
            case 1:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                activity.agreeButton.setEnabled(true);
                AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                break;
            default:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                activity.agreeButton.setEnabled(true);
                AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onError2(int e) {
        Intent intent;
        // Modes 1 and 2 treat any error code as a plain failure; every other mode, 0 included,
        // routes on the code instead of showing a dialog.
        switch (mode) {
            case 1:
            case 2:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                activity.agreeButton.setEnabled(true);
                AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                break;
            default:
                // A 403 goes to onboarding only when onBoardingFlg is stored as false; a true or
                // missing flag, or no app context, leads to the main screen.
                if (e == 403) {
                    DebugLog.logCallerTrace();
                    Context context = PassportUtils.getAppContext(DeviceHelper.instance.context);
                    if (context != null && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("onBoardingFlg", true)) {
                        intent = new Intent(activity, OnBoardingActivity.class);
                    } else {
                        intent = new Intent(activity, MainActivity.class);
                    }
                } else {
                    // Any other code opens the forced-agreement screen with its extra dialog
                    // turned off, and passes on the activity's list without the selected item.
                    DebugLog.logCallerTrace();
                    new VeldaVelAgreementFragment();
                    intent = new Intent(DeviceHelper.instance.context, VeldaVelActivity.class);
                    intent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
                    intent.putExtra("forcedAgreement", true);
                    intent.putExtra("needsShowForcedAgreementDialog", false);
                    // indexOf gives -1 when selectedItem is not in the list, and the list then
                    // goes out unchanged; otherwise that one entry is removed by position from the
                    // activity's own list before the list is put into the intent.
                    int pos = activity.generalList.getList().indexOf(activity.selectedItem);
                    if (pos != -1) {
                        activity.generalList.getList().remove(pos);
                    }
                    intent.putExtra("generalList", activity.generalList);
                }
                // Both branches end here, so startNextActivity gets whichever intent was built.
                activity.startNextActivity(intent);
                break;
        }
    }

    @Override
    public void onFailure2(String error) {
        switch (mode) {
            case 1:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                // A timeout starts a growing wait before the next try, and unlike other failures
                // this branch leaves the agree button disabled.
                if (error.equals("timeout")) {
                    // The failure time is stored to the second as yyyyMMddHHmmss, and a success in
                    // mode 1 or 3 removes it again.
                    AuthPrefs.putEncryptedPref(activity, "lastDateRegistAccountApp", DateFormat.format("yyyyMMddHHmmss", new Date()).toString());
                    int errCountLogin = AuthPrefs.getIntPref(activity, "registAccountAppErrorCount");
                    Context context = PassportUtils.getAppContext(activity);
                    if (context != null) {
                        // The increased count is written only when an app context is found; with
                        // none, the stored count stays as it was.
                        AuthPrefs.putEncryptedPref(context, "registAccountAppErrorCount", String.valueOf(errCountLogin + 1));
                    }
                    AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                    // Example: with a stored count of 0, this timeout writes 1 and the wait is
                    // 60000 ms; the next timeout writes 2, which is above 1, so the wait becomes
                    // 180000 ms and stays there until a success clears the count.
                    if (AuthPrefs.getIntPref(activity, "registAccountAppErrorCount") > 1) {
                        activity.startCountdown(180000L);
                    } else {
                        activity.startCountdown(60000L);
                    }
                } else {
                    // A failure other than "timeout" needs no wait, so the button is enabled for
                    // an immediate retry.
                    activity.agreeButton.setEnabled(true);
                    AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                }
                break;
            case 2:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                activity.agreeButton.setEnabled(true);
                AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                break;
            // Any other mode, 0 and 3 included, treats a failure like a non-403 error and goes on
            // to the forced-agreement screen, built as in onError2.
            default:
                DebugLog.logCallerTrace();
                new VeldaVelAgreementFragment();
                Intent intent = new Intent(DeviceHelper.instance.context, VeldaVelActivity.class);
                intent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
                intent.putExtra("forcedAgreement", true);
                intent.putExtra("needsShowForcedAgreementDialog", false);
                int pos = activity.generalList.getList().indexOf(activity.selectedItem);
                if (pos != -1) {
                    activity.generalList.getList().remove(pos);
                }
                intent.putExtra("generalList", activity.generalList);
                activity.startNextActivity(intent);
                break;
        }
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        switch (mode) {
            // Mode 0 replaces accountHelper with a fresh ApiRequests and sends the registration
            // request through it; the response goes to the activity's barcodeCallback, and mode 1
            // later reuses this accountHelper.
            case 0: {
                DebugLog.logCallerTrace();
                activity.accountHelper = new ApiRequests(activity);
                String url = UrlBuilder.build(activity.getString(R.string.url_domain), activity.getString(R.string.api_regist_account_app));
                RequestFactory.init(activity);
                RequestParams param = RequestFactory.createParams();
                activity.accountHelper.request(url, activity.barcodeCallback, param, false);
                break;
            }
            case 1:
                DebugLog.logCallerTrace();
                try {
                    // A missing barcodeNo or app_auth_salt key makes getString throw into the
                    // catch, which skips every later step; a value already written stays stored.
                    // The salt is kept under the name app_auth_key.
                    AuthPrefs.putEncryptedPref(activity, "barcodeNo", json.getString("barcodeNo"));
                    AuthPrefs.putEncryptedPref(activity, "app_auth_key", json.getString("app_auth_salt"));
                    AuthPrefs.setBooleanPref(activity, "isAgree", true);

                    //NOTE: Firebase Analytics user property
                    FirebaseAnalytics.getInstance(DeviceHelper.instance.context).setUserProperty("mpid", AuthPrefs.getStringPref(DeviceHelper.instance.context, "barcodeNo"));
                    AuthPrefs.getStringPref(DeviceHelper.instance.context, "barcodeNo");

                    DebugLog.logCallerTrace();

                    // After a successful registration the timeout backoff is cleared, so the next
                    // timeout starts again at the 60000 ms wait.
                    AuthPrefs.removePref(activity, "lastDateRegistAccountApp");
                    AuthPrefs.removePref(activity, "registAccountAppErrorCount");

                    // This uses the accountHelper set in mode 0, so that branch must have run
                    // first on this activity; the result goes to accountInfoCallback.
                    activity.accountHelper.getAccountInfo(activity.accountInfoCallback, false);
                } catch (Exception e) {
                    // Any failure in the steps above ends here with the same recovery as a failed
                    // request: loading hidden, button enabled, error dialog shown.
                    DebugLog.logException(e);
                    activity.setLoadingVisible(false);
                    activity.agreeButton.setEnabled(true);
                    AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                }
                break;
            case 2: {
                // Set value in Analytics
                DebugLog.logCallerTrace();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity.getApplicationContext());
                // The Account is built from the response JSON; link_net_store becomes "1" when the
                // account is linked and "0" otherwise, and total_mile is getTotalMile() as a
                // decimal string.
                Account account = new Account(json);
                String linkVelvaZa = account.isVelvaZaLinked() ? "1" : "0";
                analytics.setUserProperty("link_net_store", linkVelvaZa);
                analytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));

                if (account.isVelvaZaLinked()) {
                    DebugLog.logCallerTrace();
                } else {
                    DebugLog.logCallerTrace();
                }
                DebugLog.logCallerTrace();
                AdobeAnalyticsTracker.create(activity.getApplicationContext());
                // The Adobe Analytics user is identified by the barcodeNo that the mode 1 branch
                // stored.
                AdobeAnalyticsTracker.identifyUser(AuthPrefs.getStringPref(activity.getApplicationContext(), "barcodeNo"));

                // The config can be null. The term-of-use version and apply date are saved only
                // when the item exists and both option1 and option2 are non-empty, so one is never
                // written without the other.
                GeneralList list = activity.requestLoader.getConfig();
                if (list != null) {
                    GeneralItem item = list.getMujiPassportItem();
                    if (item != null && !TextUtils.isEmpty(item.getOption1()) && !TextUtils.isEmpty(item.getOption2())) {
                        AuthPrefs.putEncryptedPref(activity, "mujiPassportTermOfUseVersion", item.getOption1());
                        AuthPrefs.putEncryptedPref(activity, "mujiPassportTermOfUseApplyDate", item.getOption2());
                        AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseVersion");
                        AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseApplyDate");
                        DebugLog.logCallerTrace();
                    }
                }
                //NOTE: Intent for OnBoarding
                activity.startActivity(new Intent(activity, OnBoardingActivity.class));
                // finish() right after starting onboarding takes this screen off the back stack,
                // so Back does not return to it.
                activity.finish();
                break;
            }
            // Mode 3 completes the agreement without registering: it marks isAgree, saves the
            // term-of-use values under the same rule as mode 2, and sets mpid from the stored
            // barcodeNo.
            case 3: {
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                AuthPrefs.setBooleanPref(activity, "isAgree", true);

                GeneralList list = activity.requestLoader.getConfig();
                if (list != null) {
                    GeneralItem item = list.getMujiPassportItem();
                    if (item != null && !TextUtils.isEmpty(item.getOption1()) && !TextUtils.isEmpty(item.getOption2())) {
                        AuthPrefs.putEncryptedPref(activity, "mujiPassportTermOfUseVersion", item.getOption1());
                        AuthPrefs.putEncryptedPref(activity, "mujiPassportTermOfUseApplyDate", item.getOption2());
                        AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseVersion");
                        AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseApplyDate");
                        DebugLog.logCallerTrace();
                    }
                }

                // This branch reads barcodeNo but never writes it, so mpid gets whatever value is
                // already stored.
                FirebaseAnalytics.getInstance(DeviceHelper.instance.context).setUserProperty("mpid", AuthPrefs.getStringPref(DeviceHelper.instance.context, "barcodeNo"));
                AuthPrefs.getStringPref(DeviceHelper.instance.context, "barcodeNo");

                DebugLog.logCallerTrace();
                // onBoardingFlg is set true here; the 403 path in onError2 checks that name to
                // choose between onboarding and the main screen.
                AuthPrefs.setBooleanPref(activity, "onBoardingFlg", true);
                AuthPrefs.removePref(activity, "lastDateRegistAccountApp");
                AuthPrefs.removePref(activity, "registAccountAppErrorCount");
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            // Any other mode moves on to the forced-agreement screen when it succeeds; the intent
            // is built exactly as in onError2.
            default: {
                DebugLog.logCallerTrace();
                new VeldaVelAgreementFragment();
                Intent intent = new Intent(DeviceHelper.instance.context, VeldaVelActivity.class);
                intent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
                intent.putExtra("forcedAgreement", true);
                intent.putExtra("needsShowForcedAgreementDialog", false);
                int pos = activity.generalList.getList().indexOf(activity.selectedItem);
                if (pos != -1) {
                    activity.generalList.getList().remove(pos);
                }
                intent.putExtra("generalList", activity.generalList);
                activity.startNextActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onLoadFailed(PagedListLoader error) {
        // Mode 0 and every other mode get the same recovery as in onFinish.
        switch (mode) {
            case 0:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                activity.agreeButton.setEnabled(true);
                AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                break;
            default:
                DebugLog.logCallerTrace();
                activity.setLoadingVisible(false);
                activity.agreeButton.setEnabled(true);
                AlertDialogFragment.newInstance(200, null, activity.getString(R.string.api_error_message_failed)).show(activity.getSupportFragmentManager());
                break;
        }
    }
}
