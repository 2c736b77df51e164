/*
 * Runs the account-deletion flow for AccountDeleteActivity as a chain of network results. Each
 * instance is tied to one activity and one step number, and that step decides how onSuccess,
 * onFailure2 and onError2 respond. When a checking step succeeds, the code walks the account's
 * linked services in a fixed order and sends one check at a time, using a callback held on the
 * activity. The chain ends in a delete check or a logout POST, guarded by the
 * deleteMemberAPExecuting preference flag. When step 0 succeeds, it wipes local state and
 * finishes. On failure, the code stores a result code and an error name on the activity and
 * reloads account info through finishCallback, and step 1 finishes with the stored values, so
 * those fields and the activity's account must be set before the later results arrive.
 */
package net.velnebex.passport.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.ApiRequests;
import app.api.LoadListener;
import app.api.SimpleRequest;
import app.api.SnsLoginRequest;
import app.auth2.AuthPrefs;
import app.net2.CacheCategory;
import app.client.ApiClient;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import ui.bankaccount.PrefsUtil;
import request.RequestFactory;
import app.url.UrlBuilder;
import app.util2.CommonUtilsKt;

import java.io.File;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.Account;

import org.json.JSONObject;

/**
 * Listener for the steps of the account deletion; {@code step} selects what each result does.
 */
public final class AccountDeleteCallback implements LoadListener {
    /**
     * The activity whose account, resultCode, apiErrorName and chained callbacks every branch
     * reads or writes.
     */
    public final AccountDeleteActivity activity;
    /**
     * Chooses the branch in all three result methods: 0 is local cleanup, 1 finishes, 2 to 8 are
     * linked-service checks, and 9 is the delete check. Any other value, including a negative one,
     * takes the default branch, which sends the logout POST on success.
     */
    public final int step;

    /**
     * Both fields are final, so one listener serves one step of one activity, and the next step
     * needs its own instance.
     */
    public AccountDeleteCallback(AccountDeleteActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    /**
     * Each branch matches onError2 except that the stored or returned result code is always the
     * fixed 999 instead of a received code.
     */
    @Override
    public void onFailure2(String message) {
        switch (step) {
            case 0:
                // Step 0 failure removes the deleteMemberAPExecuting flag, which is set just
                // before the logout POST, so a stale in-progress marker is not left behind.
                NetUtilsKt.logCallerTrace();
                // getAppContext may return null. In that case only the flag removal is skipped,
                // and the result code and account reload below still run.
                Context context = PassportUtils.getAppContext(activity.getApplicationContext());
                if (null != context) {
                    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                    final SharedPreferences.Editor editor = pref.edit();
                    editor.remove("deleteMemberAPExecuting");
                    // commit writes synchronously, so the flag is gone from disk before the
                    // account reload is sent.
                    editor.commit();
                }
                // 999 stands in for a failure that has no numeric code. The activity holds it
                // until a step-1 listener passes it to setResult.
                activity.resultCode = 999;
                activity.apiErrorName = "deleteMemberAP";
                // The activity is not finished here. Finishing is left to finishCallback once the
                // account info request reports back, and the false flag is passed on unchanged.
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 1:
                // Step 1 finishes with the code and error name an earlier branch stored, whatever
                // the outcome of this reload itself was.
                NetUtilsKt.logCallerTrace();
                Intent intent0 = activity.getIntent();
                intent0.putExtra("apiError", activity.apiErrorName);
                activity.setResult(activity.resultCode, intent0);
                activity.finish();
                break;
            case 2:
                // Step 2 failure finishes at once without reloading account info, using the fixed
                // name deleteMemberCheck1 and code 999.
                NetUtilsKt.logCallerTrace();
                Intent intentProfile = activity.getIntent();
                intentProfile.putExtra("apiError", "deleteMemberCheck1");
                activity.setResult(999, intentProfile);
                activity.finish();
                break;
            case 3:
                // Steps 3 to 8 share one outcome: name other, code 999, then the account reload.
                // For example, a failure at step 5 leaves resultCode 999 and apiErrorName other,
                // and a step-1 listener later returns both to the caller.
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 4:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 5:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 6:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 7:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 8:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 9:
                // Step 9 failure is reported under the name deleteMember.
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "deleteMember";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            default:
                // Any step above 9 or below 0 lands here and is reported as deleteMemberCheck2.
                NetUtilsKt.logCallerTrace();
                activity.resultCode = 999;
                activity.apiErrorName = "deleteMemberCheck2";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
        }
    }


    /**
     * Mirrors onFailure2 branch by branch, but the received errorCode replaces 999. For example,
     * errorCode 500 at step 9 stores resultCode 500 and apiErrorName deleteMember before the
     * account reload.
     */
    @Override
    public void onError2(int errorCode) {
        switch (step) {
            case 0:
                NetUtilsKt.logCallerTrace();
                // Same flag removal as in the failure path; a null context skips only this part.
                Context context = PassportUtils.getAppContext(activity.getApplicationContext());
                if (null != context) {
                    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                    final SharedPreferences.Editor edit = pref.edit();
                    edit.remove("deleteMemberAPExecuting");
                    edit.commit();
                }

                // errorCode is stored with no range check. A code of 0 would equal the result code
                // of step 0's success, leaving the apiError extra as the only difference.
                activity.resultCode = errorCode;
                activity.apiErrorName = "deleteMemberAP";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 1:
                // Step 1 ignores errorCode and returns the values an earlier branch stored.
                NetUtilsKt.logCallerTrace();
                Intent intent = activity.getIntent();
                intent.putExtra("apiError", activity.apiErrorName);
                activity.setResult(activity.resultCode, intent);
                activity.finish();
                break;
            case 2:
                // Step 2 hands errorCode straight to setResult rather than storing it on the
                // activity.
                NetUtilsKt.logCallerTrace();
                Intent intentProfile = activity.getIntent();
                intentProfile.putExtra("apiError", "deleteMemberCheck1");
                activity.setResult(errorCode, intentProfile);
                activity.finish();
                break;
            case 3:
                // Steps 3 to 8 all report other with the received code.
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 4:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 5:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 6:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 7:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 8:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "other";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            case 9:
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "deleteMember";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
            default:
                // Steps outside 0 to 9 report deleteMemberCheck2 with the received code.
                NetUtilsKt.logCallerTrace();
                activity.resultCode = errorCode;
                activity.apiErrorName = "deleteMemberCheck2";
                activity.accountProvider.getAccountInfo(activity.finishCallback, false);
                break;
        }
    }

    /**
     * Moves the flow forward. Step 0 clears local data and finishes, and step 1 records analytics
     * and finishes. Steps 2 to 9 and the default each send the next request along with the
     * matching callback from the activity.
     */
    @Override
    public void onSuccess(JSONObject response) {
        switch (step) {
            case 0:
                NetUtilsKt.logCallerTrace();
                // Step 0 success removes the account's local traces before the activity finishes
                // with result 0.
                Context context0 = activity.getApplicationContext();
                CacheCategory imageCategory = CacheCategory.BARCODE;
                File fileDirectory = null;
                // Barcode, cart and default user icon live in the files directory, the rest in the cache directory
                if ((imageCategory.equals(imageCategory)) || (imageCategory.equals(CacheCategory.CART)) || imageCategory.equals(CacheCategory.DEFAULT_USER_ICON)) {
                    // The first test compares BARCODE with itself, so this branch is always taken
                    // and the path is the BARCODE folder under getFilesDir.
                    fileDirectory = new File(context0.getFilesDir(), imageCategory.toString());
                } else {
                    fileDirectory = new File(context0.getCacheDir(), imageCategory.toString());
                }

                // The boolean from delete is ignored, so the cleanup continues whether or not the
                // folder went away.
                if (fileDirectory.exists()) {
                    fileDirectory.delete();
                }
                // removeAllCookies works asynchronously. The null callback means no completion is
                // reported, so the steps below do not wait for it.
                CookieManager.getInstance().removeAllCookies(null);
                // Clears WebView storage, such as local storage and databases, for all origins.
                WebStorage.getInstance().deleteAllData();

                NetUtilsKt.logCallerTrace();
                Context context1 = activity.getApplicationContext();
                // API is tested against imageCategory, which still holds BARCODE, and against CART
                // and DEFAULT_USER_ICON rather than itself, so it resolves under getCacheDir.
                CacheCategory imageCategory1 = CacheCategory.API;
                File fileDirectory1 = null;
                if ((imageCategory1.equals(imageCategory)) || (imageCategory1.equals(CacheCategory.CART)) || imageCategory1.equals(CacheCategory.DEFAULT_USER_ICON)) {
                    fileDirectory1 = new File(context1.getFilesDir(), imageCategory1.toString());
                } else {
                    fileDirectory1 = new File(context1.getCacheDir(), imageCategory1.toString());
                }
                fileDirectory1.getPath();

                NetUtilsKt.logCallerTrace();
                // list returns null when the path is missing, is not a directory or cannot be
                // read, so this check keeps the loop from throwing. Each entry only triggers a
                // trace log.
                if (fileDirectory1.list() != null) {

                    for (String fileName : fileDirectory1.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }
                Context context2 = activity.getApplicationContext();
                // BARCODE again. The self-comparison resolves it to the same files-directory path
                // as fileDirectory above.
                CacheCategory imageCategory2 = CacheCategory.BARCODE;
                File fileDirectory2 = null;
                if ((imageCategory2.equals(imageCategory2)) || (imageCategory2.equals(CacheCategory.CART)) || imageCategory2.equals(CacheCategory.DEFAULT_USER_ICON)) {
                    fileDirectory2 = new File(context2.getFilesDir(), imageCategory2.toString());
                } else {
                    fileDirectory2 = new File(context2.getCacheDir(), imageCategory2.toString());
                }
                fileDirectory2.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory2.list() != null) {

                    for (String fileName : fileDirectory2.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }
                Context context3 = activity.getApplicationContext();
                // IMAGE is compared only with the three named constants, not with itself, so it
                // falls to getCacheDir.
                CacheCategory imageCategory3 = CacheCategory.IMAGE;
                File fileDirectory3 = null;
                if ((imageCategory3.equals(CacheCategory.BARCODE)) || (imageCategory3.equals(CacheCategory.CART)) || imageCategory3.equals(CacheCategory.DEFAULT_USER_ICON)) {
                    fileDirectory3 = new File(context3.getFilesDir(), imageCategory3.toString());
                } else {
                    fileDirectory3 = new File(context3.getCacheDir(), imageCategory3.toString());
                }
                fileDirectory3.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory3.list() != null) {

                    for (String fileName : fileDirectory3.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }
                Context context4 = activity.getApplicationContext();
                // DEFAULT_USER_ICON matches through the self-comparing third test and resolves
                // under getFilesDir.
                CacheCategory imageCategory4 = CacheCategory.DEFAULT_USER_ICON;
                File fileDirectory4 = null;
                if ((imageCategory4.equals(CacheCategory.BARCODE)) || (imageCategory4.equals(CacheCategory.CART)) || imageCategory4.equals(imageCategory4)) {
                    fileDirectory4 = new File(context4.getFilesDir(), imageCategory4.toString());
                } else {
                    fileDirectory4 = new File(context4.getCacheDir(), imageCategory4.toString());
                }
                fileDirectory4.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory4.list() != null) {

                    for (String fileName : fileDirectory4.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }
                Context context5 = activity.getApplicationContext();
                // CART matches through the self-comparing second test and resolves under
                // getFilesDir.
                CacheCategory imageCategory5 = CacheCategory.CART;
                File fileDirectory5 = null;
                if ((imageCategory5.equals(CacheCategory.BARCODE)) || (imageCategory5.equals(imageCategory5)) || imageCategory5.equals(CacheCategory.DEFAULT_USER_ICON)) {
                    fileDirectory5 = new File(context5.getFilesDir(), imageCategory5.toString());
                } else {
                    fileDirectory5 = new File(context5.getCacheDir(), imageCategory5.toString());
                }
                fileDirectory5.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory5.list() != null) {

                    for (String fileName : fileDirectory5.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }
                // After the shared helper clears cached files, the listings below are repeated for
                // API, BARCODE, IMAGE and CART, but not for DEFAULT_USER_ICON.
                CommonUtilsKt.clearCachedFiles(activity.getApplicationContext());

                NetUtilsKt.logCallerTrace();
                fileDirectory1.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory1.list() != null) {

                    for (String fileName : fileDirectory1.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }

                fileDirectory2.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory2.list() != null) {

                    for (String fileName : fileDirectory2.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }

                fileDirectory3.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory3.list() != null) {

                    for (String fileName : fileDirectory3.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }

                fileDirectory5.getPath();

                NetUtilsKt.logCallerTrace();
                if (fileDirectory5.list() != null) {

                    for (String fileName : fileDirectory5.list()) {
                        NetUtilsKt.logCallerTrace();
                    }
                }

                NetUtilsKt.logCallerTrace();
                // The auth salt, session state and cached values live on the application
                // singleton, so they are reset in memory as well as on disk.
                MujiApplication application = MujiApplication.instance;
                application.appAuthSalt = null;
                // 0 is the reset value for the session status.
                application.sessionStatus = 0;
                // Each session flag returns to false, so later checks see no active, verified,
                // refreshed or restored session.
                application.sessionActive = false;
                application.sessionVerified = false;
                application.sessionRefreshed = false;
                application.sessionRestored = false;
                // Cached session data, the cached URL, the last error and the news feed request
                // are dropped as well.
                application.sessionData = null;
                application.loginChecked = false;
                application.cachedUrl = null;
                application.lastError = null;
                application.newsFeedRequest = null;
                // The icon path is read before any preference is cleared, because editor.clear
                // below would erase it. For example, a stored path survives the wipe, while a
                // missing or empty one is written back as an empty string.
                String keepUserIconPath = "";
                Context context6 = PassportUtils.getAppContext(activity.getApplicationContext());
                if (null != context6) {
                    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context6);
                    String getUserIconPath = pref.getString("defaultUserIconPath", "");
                    // Only a non-empty value replaces the empty default, so null and an empty
                    // string both leave keepUserIconPath empty.
                    if ((null != getUserIconPath) && (!getUserIconPath.equals(""))) {
                        keepUserIconPath = getUserIconPath;
                    }
                }
                // Auth state is cleared through AuthPrefs before the default preference file is
                // wiped.
                AuthPrefs.clearAuthState(activity.getApplicationContext());
                Context context7 = PassportUtils.getAppContext(activity.getApplicationContext());
                if (null != context7) {
                    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context7);
                    final SharedPreferences.Editor editor = pref.edit();
                    // clear empties the entire default preference file, including the
                    // deleteMemberAPExecuting flag set before the logout POST.
                    editor.clear();
                    editor.commit();
                }

                Context context = PassportUtils.getAppContext(activity.getApplicationContext());
                if (null != context) {
                    // Writing after the clear restores the icon path. If the context is null here,
                    // the key stays absent.
                    PrefsUtil.putString(context, "defaultUserIconPath", keepUserIconPath);
                }
                // Result 0 comes with no intent, so unlike the error paths the caller receives no
                // apiError extra.
                activity.setResult(0);
                activity.finish();
                break;
            case 1:
                NetUtilsKt.logCallerTrace();
                // Step 1 success parses the fetched profile into an Account and pushes it to
                // Firebase Analytics as user properties before finishing.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity.getApplicationContext());
                Account profileAccount = new Account(response);
                // User properties take strings, so the link flag becomes "1" or "0" and total mile
                // becomes its String.valueOf form; for example, 1200 becomes "1200".
                firebaseAnalytics.setUserProperty("link_net_store", profileAccount.isLinkVelvaZa() ? "1" : "0");
                firebaseAnalytics.setUserProperty("total_mile", String.valueOf(profileAccount.getTotalMile()));
                profileAccount.isLinkVelvaZa();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                // The result code and error name come from the activity as an earlier branch
                // stored them. This reload's own success does not change them.
                final Intent intentProfile1 = activity.getIntent();
                intentProfile1.putExtra("apiError", activity.apiErrorName);
                activity.setResult(activity.resultCode, intentProfile1);
                activity.finish();
                break;
            case 2:
                NetUtilsKt.logCallerTrace();
                // Step 2 success tries the services in a fixed order: first service, second
                // service, Facebook, Twitter, Apple, Google, then VelvaZa. Only the first linked
                // one is requested, with its own callback. Steps 3 to 8 resume this order further
                // along. For example, an account linked only to Google gets the Google check from
                // any of steps 2 to 7.
                if (activity.account.isFirstServiceLinked()) {
                    // The SnsLoginRequest integer is 0 for the first service, 1 for the second,
                    // and 3 for every named provider.
                    new SnsLoginRequest(activity.getApplicationContext(), 0).requestLogin(activity.secondCheckCallback);
                }
                else if (activity.account.isSecondServiceLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 1).requestLogin(activity.thirdCheckCallback);
                }
                else if (activity.account.isFacebookLinked()) {
                    // Facebook and Twitter send the account's stored id, while Apple and Google
                    // send an empty string.
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.fourthCheckCallback, "facebook", activity.account.getFacebookId());
                }
                else if (activity.account.isTwitterLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.fifthCheckCallback, "twitter", activity.account.getTwitterId());
                }
                else if (activity.account.isAppleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.sixthCheckCallback, "apple", "");
                }
                else if (activity.account.isGoogleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.seventhCheckCallback, "google", "");
                }
                else if (activity.account.isLinkVelvaZa()) {
                    // A VelvaZa link is handled by requestVelvaZa with deleteMemberCallback rather
                    // than by a login check.
                    new ApiRequests(activity.getApplicationContext()).requestVelvaZa(activity.deleteMemberCallback);
                }
                else {
                    // With nothing linked, step 2 skips the delete check and goes straight to the
                    // logout POST. The flag is committed first so it is on disk before the request
                    // leaves. Step 0's failure removes it, and step 0's success clears it along
                    // with all other preferences.
                    Context context8 = PassportUtils.getAppContext(activity.getApplicationContext());
                    if (null != context8) {
                        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context8);
                        final SharedPreferences.Editor edit = pref.edit();
                        edit.putBoolean("deleteMemberAPExecuting", true);
                        edit.commit();
                    }
                    Context appContext = activity.getApplicationContext();
                    ApiClient deleteRequest = new SimpleRequest(appContext);
                    // The URL is built from the api_logout string resource combined with the post
                    // request-type resource.
                    String url = UrlBuilder.build(appContext.getString(R.string.api_logout), appContext.getString(R.string.request_type_post));
                    // The factory is initialized with the context before getRequestParams is read
                    // for this request.
                    RequestFactory.initialize(appContext);
                    // The response to the logout POST goes to localDataCleanupCallback.
                    deleteRequest.request(url, activity.localDataCleanupCallback, RequestFactory.getRequestParams(), true);
                }
                break;
            case 3:
                NetUtilsKt.logCallerTrace();
                // Step 3 resumes the order at the second service, skipping the first service.
                if (activity.account.isSecondServiceLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 1).requestLogin(activity.thirdCheckCallback);
                }
                else if (activity.account.isFacebookLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.fourthCheckCallback, "facebook", activity.account.getFacebookId());
                }
                else if (activity.account.isTwitterLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.fifthCheckCallback, "twitter", activity.account.getTwitterId());
                }
                else if (activity.account.isAppleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.sixthCheckCallback, "apple", "");
                }
                else if (activity.account.isGoogleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.seventhCheckCallback, "google", "");
                }
                else if (activity.account.isLinkVelvaZa()) {
                    new ApiRequests(activity.getApplicationContext()).requestVelvaZa(activity.deleteMemberCallback);
                }
                else {
                    // isLinkVelvaZa() was already tested false just above, so the delete check
                    // always receives false from this branch. The same holds in steps 4 to 8.
                    new ApiRequests(activity.getApplicationContext()).requestDeleteCheck(activity.deleteMemberCheck2Callback, activity.account.isLinkVelvaZa());
                }
                break;
            case 4:
                NetUtilsKt.logCallerTrace();
                // Step 4 resumes the order at Facebook.
                if (activity.account.isFacebookLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.fourthCheckCallback, "facebook", activity.account.getFacebookId());
                }
                else if (activity.account.isTwitterLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.fifthCheckCallback, "twitter", activity.account.getTwitterId());
                }
                else if (activity.account.isAppleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.sixthCheckCallback, "apple", "");
                }
                else if (activity.account.isGoogleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.seventhCheckCallback, "google", "");
                }
                else if (activity.account.isLinkVelvaZa()) {
                    new ApiRequests(activity.getApplicationContext()).requestVelvaZa(activity.deleteMemberCallback);
                }
                else {
                    new ApiRequests(activity.getApplicationContext()).requestDeleteCheck(activity.deleteMemberCheck2Callback, activity.account.isLinkVelvaZa());
                }
                break;
            case 5:
                NetUtilsKt.logCallerTrace();
                // Step 5 resumes the order at Twitter.
                if (activity.account.isTwitterLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.fifthCheckCallback, "twitter", activity.account.getTwitterId());
                }
                else if (activity.account.isAppleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.sixthCheckCallback, "apple", "");
                }
                else if (activity.account.isGoogleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.seventhCheckCallback, "google", "");
                }
                else if (activity.account.isLinkVelvaZa()) {
                    new ApiRequests(activity.getApplicationContext()).requestVelvaZa(activity.deleteMemberCallback);
                }
                else {
                    new ApiRequests(activity.getApplicationContext()).requestDeleteCheck(activity.deleteMemberCheck2Callback, activity.account.isLinkVelvaZa());
                }
                break;
            case 6:
                NetUtilsKt.logCallerTrace();
                // Step 6 resumes the order at Apple.
                if (activity.account.isAppleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.sixthCheckCallback, "apple", "");
                }
                else if (activity.account.isGoogleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.seventhCheckCallback, "google", "");
                }
                else if (activity.account.isLinkVelvaZa()) {
                    new ApiRequests(activity.getApplicationContext()).requestVelvaZa(activity.deleteMemberCallback);
                }
                else {
                    new ApiRequests(activity.getApplicationContext()).requestDeleteCheck(activity.deleteMemberCheck2Callback, activity.account.isLinkVelvaZa());
                }
                break;
            case 7:
                NetUtilsKt.logCallerTrace();
                // Step 7 checks only Google before the VelvaZa and delete-check fallbacks.
                if (activity.account.isGoogleLinked()) {
                    new SnsLoginRequest(activity.getApplicationContext(), 3).requestSnsLogin(activity.seventhCheckCallback, "google", "");
                }
                else if (activity.account.isLinkVelvaZa()) {
                    new ApiRequests(activity.getApplicationContext()).requestVelvaZa(activity.deleteMemberCallback);
                }
                else {
                    new ApiRequests(activity.getApplicationContext()).requestDeleteCheck(activity.deleteMemberCheck2Callback, activity.account.isLinkVelvaZa());
                }
                break;
            case 8:
                NetUtilsKt.logCallerTrace();
                // Step 8 has only the VelvaZa choice left before the delete check.
                if (activity.account.isLinkVelvaZa()) {
                    new ApiRequests(activity.getApplicationContext()).requestVelvaZa(activity.deleteMemberCallback);
                }
                else {
                    new ApiRequests(activity.getApplicationContext()).requestDeleteCheck(activity.deleteMemberCheck2Callback, activity.account.isLinkVelvaZa());
                }
                break;
            case 9:
                NetUtilsKt.logCallerTrace();
                // Step 9 always sends the delete check and passes the account's VelvaZa link value
                // as it currently stands.
                new ApiRequests(activity.getApplicationContext()).requestDeleteCheck(activity.deleteMemberCheck2Callback, activity.account.isLinkVelvaZa());
                break;
            default:
                // Any step outside 0 to 9 sends the logout POST, with the same flag and URL as
                // step 2's no-link branch.
                NetUtilsKt.logCallerTrace();
                Context context9 = PassportUtils.getAppContext(activity.getApplicationContext());
                if (null != context9) {
                    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context9);
                    final SharedPreferences.Editor edit = pref.edit();
                    edit.putBoolean("deleteMemberAPExecuting", true);
                    edit.commit();
                }

                Context appContext = activity.getApplicationContext();
                ApiClient deleteRequest = new SimpleRequest(appContext);
                String url = UrlBuilder.build(appContext.getString(R.string.api_logout), appContext.getString(R.string.request_type_post));
                RequestFactory.initialize(appContext);
                // As in step 2, the result goes to localDataCleanupCallback.
                deleteRequest.request(url, activity.localDataCleanupCallback, RequestFactory.getRequestParams(), true);
                break;
        }
    }
}
