/*
 * Runs account deletion as a chain of asynchronous requests behind a loading screen, then reports
 * the outcome to the calling activity. onCreate loads the Account and starts a first delete check.
 * Each LoadListener's onSuccess then starts the next step that applies, in a fixed order: email,
 * phone, each social link, the VelvaZa unlink, a second delete check, and a final POST to the
 * api_logout endpoint. A step is skipped when its has/is check on the Account is false. When the
 * final request succeeds, local files, cookies, web storage, session fields and preferences are
 * wiped and the activity finishes. If a step after the first fails, it stores a code and step name
 * in resultCode and apiErrorName and refreshes the account info, and finishCallback returns them
 * to the caller.
 */
package net.velnebex.passport.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;


import java.io.File;

import app.api.ApiRequests;
import app.api.LoadListener;
import app.api.SimpleRequest;
import app.api.SnsLoginRequest;
import app.auth2.AuthPrefs;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.url.UrlBuilder;
import app.util2.CommonUtilsKt;
import request.RequestFactory;
import ui.bankaccount.PrefsUtil;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.Account;

import org.json.JSONObject;

/**
 * Activity that runs the deletion steps. It implements TraceFieldInterface so the NewRelic agent
 * can hand it a trace. Each callback path that ends the flow sets a result and then calls
 * finish().
 */
@Instrumented
public class AccountDeleteActivity extends FragmentActivity implements TraceFieldInterface {

    /**
     * Built in onCreate. It supplies the Account at start. Through getAccountInfo it also supplies
     * the account refresh that every failing step after the first runs before finishCallback
     * reports the result.
     */
    public ApiRequests accountProvider;

    /**
     * Read once in onCreate. Every step's branch choice reads its has/is checks, so the order of
     * the chain depends on this object. Its facebookId and twitterId are sent with the matching
     * unlink requests.
     */
    public Account account;

    // Result code returned to the caller.
    public int resultCode;

    // Name of the step that failed, sent back as "apiError".
    public String apiErrorName;

    /**
     * Left empty, so the trace offered by the agent is not kept. onCreate starts its own trace
     * with TraceMachine.startTracing.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreate traces without a parent trace
    }

    /**
     * Every result path ends here. overridePendingTransition(0, 0) is called right after
     * super.finish(), so the closing transition of this activity has no animation.
     */
    @Override
    public void finish() {
        super.finish();

        // Remove an animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Sets up the loading screen and starts the chain with the first delete check. All later work
     * happens in the LoadListener callbacks, which read the account field loaded here, so that
     * field is assigned before the request is sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before enterMethod, so the onCreate segment belongs to a trace named
        // after this activity. exitMethod at the end of the pass closes it.
        TraceMachine.startTracing("AccountDeleteActivity");
        // The loop body runs once and leaves through the return at its end; if enterMethod throws
        // NoSuchFieldError, onCreate goes on untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "AccountDeleteActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_account_delete);

            // This instance is kept in a field because the failing steps later call getAccountInfo
            // on it. The requests that start steps each build their own ApiRequests.
            accountProvider = new ApiRequests(getApplicationContext());
            // The Account is taken as a return value, so it is in place before any step's callback
            // can read it.
            account = accountProvider.getAccount();

            // Change the loading color.
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.account_deleting_loading);
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with white, which
            // tints the indeterminate spinner.
            progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_IN);

            ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
            // The second argument is false here. The later check in the chain passes
            // account.isVelvaZaLinked() instead. The outcome goes to firstCheckCallback, whose
            // success picks the first step.
            memberDeleter.requestDeleteCheck(firstCheckCallback, false);
            // Closes the segment opened by enterMethod. The return then leaves the loop after its
            // single pass.
            TraceMachine.exitMethod();
            return;
        }
    }

    /**
     * Not calling super means the back key never closes the activity. It ends only through
     * finish() in the callbacks.
     */
    @Override
    public void onBackPressed() {
        // Disable Back-key in the case that the loading screen is shown.
        return;
    }

    /**
     * First Check.
     */
    public LoadListener firstCheckCallback = new LoadListener() {

        // A failure of the first check finishes at once with the code given by the request. It
        // skips the account refresh that later steps run and tags the result "deleteMemberCheck1".
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            Intent intent = getIntent();
            // The extra goes on the Intent that started this activity, and that same Intent is
            // returned as the result data. The caller therefore also gets back any extras it sent.
            intent.putExtra("apiError", "deleteMemberCheck1");
            setResult(resultCode, intent);
            finish();
        }

        // Picks the first step the account needs, in the order email, phone, social links, VelvaZa
        // unlink. Example: an account with only a phone account and a twitter link sends the phone
        // request to thirdCheckCallback. Its success finds no facebook link and starts the twitter
        // unlink, and fifthCheckCallback then moves on to the second check. If nothing applies,
        // the second delete check is skipped too and the final request is sent straight away.
        @Override
        public void onSuccess(JSONObject response) {

            if (account.hasEmailAccount()) {
                SnsLoginRequest emailAccountDeleter = new SnsLoginRequest(getApplicationContext(), 0);
                // Each request is given the listener for its own step. That listener's onSuccess
                // only starts steps that come later in the order, so the chain moves forward one
                // step per success.
                emailAccountDeleter.requestLogin(secondCheckCallback);
            } else if (account.hasPhoneAccount()) {
                SnsLoginRequest phoneAccountDeleter = new SnsLoginRequest(getApplicationContext(), 1);
                phoneAccountDeleter.requestLogin(thirdCheckCallback);
            } else if (account.hasFacebookLink()) {
                // Delete Social link of Facebook.
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                // The twitter branch below follows the same pattern with account.twitterId. The
                // apple and google branches pass their own provider names.
                socialLinkRemover.requestSnsLogin(fourthCheckCallback, "facebook", account.facebookId);
            } else if (account.hasTwitterLink()) {
                // Delete Social link of Twitter.
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(fifthCheckCallback, "twitter", account.twitterId);
            } else if (account.hasAppleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(sixthCheckCallback, "apple", "");
            } else if (account.hasGoogleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(seventhCheckCallback, "google", "");
            } else if (account.isVelvaZaLinked()) {
                // Delete Network Link
                ApiRequests serviceUnlinker = new ApiRequests(getApplicationContext());
                // The result goes to deleteMemberCallback, whose success runs the second delete
                // check.
                serviceUnlinker.requestVelvaZa(deleteMemberCallback);
            } else {
                Context context = PassportUtils.getAppContext(getApplicationContext());
                if (context != null) {
                    // commit() writes synchronously, so the flag is stored before the request
                    // below is sent. localDataCleanupCallback removes it on failure, and the full
                    // preference clear on success drops it as well. If getAppContext returns null,
                    // the flag is not written but the request still goes out.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("deleteMemberAPExecuting", true).commit();
                }
                SimpleRequest accountDataDeleter = new SimpleRequest(getApplicationContext());
                // Final request: a POST built from the api_logout string resource, with parameters
                // from RequestFactory. localDataCleanupCallback handles its outcome.
                // deleteMemberCheck2Callback.onSuccess sends the same call.
                accountDataDeleter.request(UrlBuilder.build(getString(R.string.api_logout), getString(R.string.request_type_post)), localDataCleanupCallback, RequestFactory.createParams(getApplicationContext()), true);

            }
        }

        // Ends like onError2 but with the fixed code 999 in place of a code from the request.
        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            Intent intent = getIntent();
            intent.putExtra("apiError", "deleteMemberCheck1");
            // 999 is the code that every step listener's onFailure2 reports.
            setResult(999, intent);
            finish();
        }

    };

    /**
     * Second Check.
     */
    public LoadListener secondCheckCallback = new LoadListener() {

        // From this step on, a failing step does not finish directly. It records the code and step
        // name in the shared fields and asks accountProvider for fresh account info.
        // finishCallback then sends the result, whichever way that refresh ends.
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            // The email, phone and social steps all report "other". The VelvaZa unlink, the second
            // check and the final request each report their own name.
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        // Continues with phone, then the social links, then the VelvaZa unlink. Email is not
        // checked again because this listener follows the email step.
        @Override
        public void onSuccess(JSONObject response) {

            if (account.hasPhoneAccount()) {
                // Delete Phone.
                SnsLoginRequest phoneAccountDeleter = new SnsLoginRequest(getApplicationContext(), 1);
                phoneAccountDeleter.requestLogin(thirdCheckCallback);
            } else if (account.hasFacebookLink()) {
                // Delete Social link of Facebook.
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(fourthCheckCallback, "facebook", account.facebookId);
            } else if (account.hasTwitterLink()) {
                // Delete Social link of Twitter.
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(fifthCheckCallback, "twitter", account.twitterId);
            } else if (account.hasAppleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(sixthCheckCallback, "apple", "");
            } else if (account.hasGoogleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(seventhCheckCallback, "google", "");
            } else if (account.isVelvaZaLinked()) {
                // Delete Network Link
                ApiRequests serviceUnlinker = new ApiRequests(getApplicationContext());
                serviceUnlinker.requestVelvaZa(deleteMemberCallback);
            } else {
                // If networklink be unused .
                ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
                // This branch is reached only after isVelvaZaLinked() returned false above, so
                // false is passed. The same holds for the matching else branches in the later
                // callbacks.
                memberDeleter.requestDeleteCheck(deleteMemberCheck2Callback,account.isVelvaZaLinked());
            }
        }

        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            // The stored 999 is what the caller receives once finishCallback runs.
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }
    };

    /**
     * Third Check.
     */
    public LoadListener thirdCheckCallback = new LoadListener() {

        // Records the failure the same way as secondCheckCallback, so the caller gets this
        // request's code with the name "other".
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        // The phone step is done, so the checks continue from the facebook link onward.
        @Override
        public void onSuccess(JSONObject response) {

            if (account.hasFacebookLink()) {
                // Delete Social link of Facebook.
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(fourthCheckCallback, "facebook", account.facebookId);
            } else if (account.hasTwitterLink()) {
                // Delete Social link of Twitter.
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(fifthCheckCallback, "twitter", account.twitterId);
            } else if (account.hasAppleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(sixthCheckCallback, "apple", "");
            } else if (account.hasGoogleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(seventhCheckCallback, "google", "");
            } else if (account.isVelvaZaLinked()) {
                // Delete Network Link
                ApiRequests serviceUnlinker = new ApiRequests(getApplicationContext());
                serviceUnlinker.requestVelvaZa(deleteMemberCallback);
            } else {
                // If networklink be unused .
                ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
                memberDeleter.requestDeleteCheck(deleteMemberCheck2Callback,account.isVelvaZaLinked());


            }
        }

        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }
    };


    /**
     * 4th Check.
     */
    public LoadListener fourthCheckCallback = new LoadListener() {

        // A failed facebook unlink is reported with its own code and the name "other", after the
        // refresh.
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        @Override
        public void onSuccess(JSONObject response) {

            // After facebook, the remaining order is twitter, apple, google, VelvaZa, and then the
            // second check.
            if (account.hasTwitterLink()) {
                // Delete Social link of Twitter.
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(fifthCheckCallback, "twitter", account.twitterId);
            } else if (account.hasAppleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(sixthCheckCallback, "apple", "");
            } else if (account.hasGoogleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(seventhCheckCallback, "google", "");
            } else if (account.isVelvaZaLinked()) {
                // Delete Network Link
                ApiRequests serviceUnlinker = new ApiRequests(getApplicationContext());
                serviceUnlinker.requestVelvaZa(deleteMemberCallback);
            } else {
                // If networklink be unused .
                ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
                memberDeleter.requestDeleteCheck(deleteMemberCheck2Callback,account.isVelvaZaLinked());
            }
        }

        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }
    };

    /**
     * Fifth Check.
     */
    public LoadListener fifthCheckCallback = new LoadListener() {

        // A failed twitter unlink is recorded the same way, and the chain stops at this step.
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        @Override
        public void onSuccess(JSONObject response) {

            // After twitter, only apple, google and VelvaZa remain before the second check.
            if (account.hasAppleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(sixthCheckCallback, "apple", "");
            } else if (account.hasGoogleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(seventhCheckCallback, "google", "");
            } else if (account.isVelvaZaLinked()) {
                // Delete Network Link
                ApiRequests serviceUnlinker = new ApiRequests(getApplicationContext());
                serviceUnlinker.requestVelvaZa(deleteMemberCallback);
            } else {
                // If networklink be unused .
                ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
                memberDeleter.requestDeleteCheck(deleteMemberCheck2Callback,account.isVelvaZaLinked());

            }
        }


        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }
    };

    /**
     * Sixth Check.
     */
    public LoadListener sixthCheckCallback = new LoadListener() {

        // A failure here stops the chain before the google and VelvaZa steps run.
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        @Override
        public void onSuccess(JSONObject response) {

            // After apple, google is the last social link checked.
            if (account.hasGoogleLink()) {
                SnsLoginRequest socialLinkRemover = new SnsLoginRequest(getApplicationContext(), 3);
                socialLinkRemover.requestSnsLogin(seventhCheckCallback, "google", "");
            } else if (account.isVelvaZaLinked()) {
                ApiRequests serviceUnlinker = new ApiRequests(getApplicationContext());
                serviceUnlinker.requestVelvaZa(deleteMemberCallback);
            } else {
                // If networklink be unused .
                ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
                memberDeleter.requestDeleteCheck(deleteMemberCheck2Callback,account.isVelvaZaLinked());
            }
        }

        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

    };

    /**
     * SeventhCheck.
     */
    public LoadListener seventhCheckCallback = new LoadListener() {

        // A failed google unlink stops the chain before the VelvaZa unlink and the second check.
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        @Override
        public void onSuccess(JSONObject response) {

            // Last social step. From here the chain reaches the second check either directly or
            // through the VelvaZa unlink.
            if (account.isVelvaZaLinked()) {
                ApiRequests serviceUnlinker = new ApiRequests(getApplicationContext());
                serviceUnlinker.requestVelvaZa(deleteMemberCallback);
            } else {
                // If networklink be unused .
                ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
                memberDeleter.requestDeleteCheck(deleteMemberCheck2Callback,account.isVelvaZaLinked());
            }
        }

        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "other";
            accountProvider.getAccountInfo(finishCallback,false);
        }

    };

    /**
     * Delete Member Callback.
     */
    public LoadListener deleteMemberCallback = new LoadListener() {

        // A failed VelvaZa unlink is reported as "deleteMember" with the request's code.
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "deleteMember";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        @Override
        public void onSuccess(JSONObject response) {


            ApiRequests memberDeleter = new ApiRequests(getApplicationContext());
            // This listener is reached only from branches where isVelvaZaLinked() was true. Unlike
            // the else branches, this call therefore passes the account's linked state on to the
            // second check.
            memberDeleter.requestDeleteCheck(deleteMemberCheck2Callback,account.isVelvaZaLinked());
        }

        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "deleteMember";
            accountProvider.getAccountInfo(finishCallback,false);
        }

    };

    /**
     * Second delete member check.
     */
    public LoadListener deleteMemberCheck2Callback = new LoadListener() {

        // "deleteMemberCheck2" marks a failure of the check that runs after all unlinks.
        @Override
        public void onError2(int resultCode) {

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "deleteMemberCheck2";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        // Both routes to the final request, this one and the first check's else branch, set the
        // flag and send the same POST.
        @Override
        public void onSuccess(JSONObject response) {

            // Execute delete member AP. Target Local Data Delete.
            Context context = PassportUtils.getAppContext(getApplicationContext());
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("deleteMemberAPExecuting", true).commit();
            }
            SimpleRequest accountDataDeleter = new SimpleRequest(getApplicationContext());
            accountDataDeleter.request(UrlBuilder.build(getString(R.string.api_logout), getString(R.string.request_type_post)), localDataCleanupCallback, RequestFactory.createParams(getApplicationContext()), true);
        }

        @Override
        public void onFailure2(String message) {

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "deleteMemberCheck2";
            accountProvider.getAccountInfo(finishCallback,false);
        }
    };

    /**
     * Delete member AP; on success the local data is cleaned up.
     */
    public LoadListener localDataCleanupCallback = new LoadListener() {

        // The flag is removed before the failure is recorded, so a failed final request does not
        // leave deleteMemberAPExecuting behind.
        @Override
        public void onError2(int resultCode) {

            // Clear the executing flag.
            Context context = PassportUtils.getAppContext(getApplicationContext());
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove("deleteMemberAPExecuting").commit();
            }

            // If the delete member API fails.
            AccountDeleteActivity.this.resultCode = resultCode;
            apiErrorName = "deleteMemberAP";
            accountProvider.getAccountInfo(finishCallback,false);
        }

        // Runs only after the final request succeeded. It wipes local state in this order: the
        // barcode directory, cookies and web storage, clearCachedFiles, the application's session
        // fields, auth state, then the default preferences. It then restores the user icon path
        // and finishes.
        @Override
        public void onSuccess(JSONObject response) {

            Context context = getApplicationContext();

            File BarcodeCacheImagesDirectory = null;

            // Delete the barcode file.
            if (CacheCategory.BARCODE.equals(CacheCategory.CART) || CacheCategory.BARCODE.equals(CacheCategory.BARCODE)
                    || CacheCategory.BARCODE.equals(CacheCategory.DEFAULT_USER_ICON)) {
                BarcodeCacheImagesDirectory = new File(context.getFilesDir(), CacheCategory.BARCODE.toString());
            } else {
                BarcodeCacheImagesDirectory = new File(context.getCacheDir(), CacheCategory.BARCODE.toString());
            }
            // File.delete() removes a directory only when it is empty. Otherwise it returns false
            // without throwing.
            if (BarcodeCacheImagesDirectory.exists()) {
                BarcodeCacheImagesDirectory.delete();
            }

            // Also Cookies delete.
            CookieManager mCookieManager = CookieManager.getInstance();
            // Passing null means no callback is told when the removal finishes, and the call does
            // not wait for it.
            mCookieManager.removeAllCookies(null);
            WebStorage webStorage = WebStorage.getInstance();
            // Clears the storage that WebView content keeps, such as local storage and databases,
            // for all origins.
            webStorage.deleteAllData();

            // Also unnecessary data delete

            context = getApplicationContext();

            // API
            File BackupDirectory = null;

            // Same placement rule as for the barcode directory, applied to the API category.
            if (CacheCategory.API.equals(CacheCategory.CART) || CacheCategory.API.equals(CacheCategory.BARCODE)
                    || CacheCategory.API.equals(CacheCategory.DEFAULT_USER_ICON)) {
                BackupDirectory = new File(context.getFilesDir(), CacheCategory.API.toString());
            } else {
                BackupDirectory = new File(context.getCacheDir(), CacheCategory.API.toString());
            }

            BackupDirectory.getPath();

            if (BackupDirectory.list() != null) {
                for (String fileName : BackupDirectory.list()) {
                }
            }

            // Barcode
            File BarcodeDirectory = null;

            if (CacheCategory.BARCODE.equals(CacheCategory.CART) || CacheCategory.BARCODE.equals(CacheCategory.BARCODE)
                    || CacheCategory.BARCODE.equals(CacheCategory.DEFAULT_USER_ICON)) {
                BarcodeDirectory = new File(context.getFilesDir(), CacheCategory.BARCODE.toString());
            } else {
                BarcodeDirectory = new File(context.getCacheDir(), CacheCategory.BARCODE.toString());
            }

            BarcodeDirectory.getPath();

            if (BarcodeDirectory.list() != null) {
                for (String fileName : BarcodeDirectory.list()) {
                }
            }

            // Image
            File ImageDirectory = null;

            // Same placement rule, applied to IMAGE.
            if (CacheCategory.IMAGE.equals(CacheCategory.CART) || CacheCategory.IMAGE.equals(CacheCategory.BARCODE)
                    || CacheCategory.IMAGE.equals(CacheCategory.DEFAULT_USER_ICON)) {
                ImageDirectory = new File(context.getFilesDir(), CacheCategory.IMAGE.toString());
            } else {
                ImageDirectory = new File(context.getCacheDir(), CacheCategory.IMAGE.toString());
            }

            ImageDirectory.getPath();

            if (ImageDirectory.list() != null) {
                for (String fileName : ImageDirectory.list()) {
                }
            }

            // Usericon
            File UserIconDirectory = null;

            // DEFAULT_USER_ICON matches its own comparison, so this directory is under
            // getFilesDir().
            if (CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.CART) || CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.BARCODE)
                    || CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.DEFAULT_USER_ICON)) {
                UserIconDirectory = new File(context.getFilesDir(), CacheCategory.DEFAULT_USER_ICON.toString());
            } else {
                UserIconDirectory = new File(context.getCacheDir(), CacheCategory.DEFAULT_USER_ICON.toString());
            }

            UserIconDirectory.getPath();

            if (UserIconDirectory.list() != null) {
                for (String fileName : UserIconDirectory.list()) {
                }
            }

            // Cart
            File CartDirectory = null;

            // CART matches the first comparison, so this directory is under getFilesDir().
            if (CacheCategory.CART.equals(CacheCategory.CART) || CacheCategory.CART.equals(CacheCategory.BARCODE)
                    || CacheCategory.CART.equals(CacheCategory.DEFAULT_USER_ICON)) {
                CartDirectory = new File(context.getFilesDir(), CacheCategory.CART.toString());
            } else {
                CartDirectory = new File(context.getCacheDir(), CacheCategory.CART.toString());
            }

            CartDirectory.getPath();

            if (CartDirectory.list() != null) {
                for (String fileName : CartDirectory.list()) {
                }
            }

            // Delete.
            CommonUtilsKt.clearCachedFiles(getApplicationContext());

            //Delete After

            BackupDirectory.getPath();

            if (BackupDirectory.list() != null) {
                for (String fileName : BackupDirectory.list()) {
                }
            }

            BarcodeDirectory.getPath();

            if (BarcodeDirectory.list() != null) {
                for (String fileName : BarcodeDirectory.list()) {
                }
            }

            ImageDirectory.getPath();

            if (ImageDirectory.list() != null) {
                for (String fileName : ImageDirectory.list()) {
                }
            }

            CartDirectory.getPath();

            if (CartDirectory.list() != null) {
                for (String fileName : CartDirectory.list()) {
                }
            }

            // Context resetting.

            MujiApplication app = MujiApplication.instance;
            // Clears the session fields held on the application singleton. References become null,
            // sessionStatus becomes 0 and each flag becomes false.
            app.appAuthSalt = null;
            app.sessionStatus = 0;
            app.sessionActive = false;
            app.sessionVerified = false;
            app.sessionRefreshed = false;
            app.sessionRestored = false;
            app.sessionData = null;
            app.loginChecked = false;
            app.cachedUrl = null;
            app.lastError = null;
            app.newsFeedRequest = null;

            context = PassportUtils.getAppContext(getApplicationContext());

            String userIconFilePath = "";
            if (context != null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // The icon path is read before the preferences are cleared below, because
                // editor.clear() would erase it. A null or empty result becomes "".
                userIconFilePath = preferences.getString("defaultUserIconPath", "");
                if (userIconFilePath == null || userIconFilePath.equals("")) {
                    userIconFilePath = "";
                }
            }

            // Auth state is cleared through AuthPrefs before the default preferences are wiped.
            AuthPrefs.clearAuthState(getApplicationContext());

            context = PassportUtils.getAppContext(getApplicationContext());

            if (context != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // clear() removes every key in the default preferences, including the
                // deleteMemberAPExecuting flag set before the final request. commit() applies the
                // change synchronously.
                editor.clear();
                editor.commit();
            }

            // Keep the default user icon path after clearing the preferences.
            context = PassportUtils.getAppContext(getApplicationContext());
            if (context != null) {
                // Writes back the icon path saved above, or "" when none was stored, so the value
                // survives the wipe.
                PrefsUtil.putString(context, "defaultUserIconPath", userIconFilePath);
            }

            // Success returns RESULT_CANCELED with no data intent and so no
            // apiError extra, while every failure path sends one.
            setResult(RESULT_CANCELED);
            finish();
        }

        // Same as onError2 but with code 999. The flag is removed here as well, before the
        // refresh.
        @Override
        public void onFailure2(String message) {

            // Clear the executing flag.
            Context context = PassportUtils.getAppContext(getApplicationContext());
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove("deleteMemberAPExecuting").commit();
            }

            // In the case of an error, stop the process.
            AccountDeleteActivity.this.resultCode = 999;
            apiErrorName = "deleteMemberAP";
            accountProvider.getAccountInfo(finishCallback,false);
        }

    };

    /**
     * Returns the stored result and error name to the caller and finishes.
     */
    public LoadListener finishCallback = new LoadListener() {

        // The account refresh failed. The stored code and step name are still returned; only the
        // analytics are skipped.
        @Override
        public void onError2(int resultCode) {

            Intent intent = getIntent();
            intent.putExtra("apiError", apiErrorName);
            setResult(AccountDeleteActivity.this.resultCode, intent);
            finish();
        }

        // If the refresh returns a non-null response, this sets two analytics user properties from
        // a new Account built from it, then returns the stored failure result. The local account
        // hides the field, so the field keeps the Account loaded in onCreate.
        @Override
        public void onSuccess(JSONObject response) {

            // Send Analytics.
            Account account = null;
            FirebaseAnalytics mFirebaseAnalytics = null;
            if (response != null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                account = new Account(response);

                final String LINK_NET_STORE = "link_net_store";
                // The VelvaZa link state is sent as "1" or "0". For example, an account that is
                // still linked after a failed unlink sets link_net_store to "1".
                String link = account.isVelvaZaLinked() ? "1" : "0";
                mFirebaseAnalytics.setUserProperty(LINK_NET_STORE, link);

                final String TOTAL_MILE = "total_mile";
                // totalMile is sent as its decimal string.
                String totalMile = String.valueOf(account.totalMile);
                mFirebaseAnalytics.setUserProperty(TOTAL_MILE, totalMile);

                account.isVelvaZaLinked();

            }

            // Returns the same result as the other two branches: the code and name recorded by the
            // failing step.
            Intent intent = getIntent();
            intent.putExtra("apiError", apiErrorName);
            setResult(AccountDeleteActivity.this.resultCode, intent);
            finish();
        }

        @Override
        public void onFailure2(String message) {

            Intent intent = getIntent();
            intent.putExtra("apiError", apiErrorName);
            setResult(AccountDeleteActivity.this.resultCode, intent);
            // Like the other finishCallback branches, this hands the stored result to finish(),
            // which ends the activity.
            finish();
        }

    };

    @Override
    public void onStart() {
        super.onStart();

        // Notify NewRelic that the activity started.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Notify NewRelic that the activity stopped.
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
