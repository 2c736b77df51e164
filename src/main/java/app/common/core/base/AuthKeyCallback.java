/*
 * Handles the answer to the auth key step of a LINE restore, the step after AccountLookupCallback.
 * A non-empty app_auth_salt is stored through AuthPrefs and in the application instance, and then
 * the session is started. Any other answer, or a failed request, removes the saved barcodeNo and
 * appAuthKeyEnc preferences, stops loading and shows the restoring-failed alert.
 */
package app.common.core.base;

import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.api.LoadListener;
import app.auth2.AuthPrefs;
import app.common.core.base.api.RequestLoader;
import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

/** Answer to the auth key request of a LINE restore: the key is stored and the session started. */
public final class AuthKeyCallback implements LoadListener {

    public final IntroductionActivity activity;
    public final RequestLoader requestLoader;

    public AuthKeyCallback(IntroductionActivity activity, RequestLoader requestLoader) {
        this.activity = activity;
        this.requestLoader = requestLoader;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response and a missing or empty salt both count as failure.
        String salt = response == null ? "" : response.optString("app_auth_salt", "");
        if (salt.isEmpty()) {
            onError2(0);
            return;
        }
        // The salt is stored persistently and in memory before initSession runs, so the session
        // step starts with it already set.
        AuthPrefs.setAppAuthKey(activity, salt);
        MujiApplication.instance.appAuthSalt = salt;
        IntroductionActivity.initSession(activity);
    }

    @Override
    public void onError2(int code) {
        // the half-restored member is dropped, as a failed LINE login does
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("barcodeNo").remove("appAuthKeyEnc").apply();
        IntroductionActivity.updateLoading(activity, false);
        IntroductionActivity.showAlertDialog(activity, activity.getString(R.string.restore_failed_restoring_error),
                activity.getString(R.string.restore_failed_restoring_error_description), activity.getString(R.string.button_ok));
    }

    @Override
    public void onFailure2(String message) {
        // A failed request gets the same cleanup and alert as an error answer.
        onError2(0);
    }
}
