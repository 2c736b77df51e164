/*
 * Handles the answer to RequestLoader.fetchLineAccount, the first step of a LINE restore. When the
 * answer holds a barcode number, it is saved and the auth key request follows with the held LINE
 * mid. Otherwise, or on any failure, loading stops and the same restore-failed alert is shown.
 */
package app.common.core.base;

import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.api.LoadListener;
import app.common.core.base.api.RequestLoader;
import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.R;

/**
 * Answer to the LINE member lookup: a found member's barcode number is kept and its auth key is
 * asked for next; no member offers the new registration instead.
 */
public final class AccountLookupCallback implements LoadListener {

    public final IntroductionActivity activity;
    public final RequestLoader requestLoader;
    public final String mid;

    public AccountLookupCallback(IntroductionActivity activity, RequestLoader requestLoader, String mid) {
        this.activity = activity;
        this.requestLoader = requestLoader;
        this.mid = mid;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response and a missing barcodeNo both become "", so one emptiness check covers
        // both.
        String barcodeNo = response == null ? "" : response.optString("barcodeNo", "");
        // For example, {"barcodeNo":""} takes the error path, whose alert ignores the code.
        if (barcodeNo.isEmpty()) {
            onError2(404);
            return;
        }
        // The barcode is saved under "barcodeNo" before the auth key step, whose failure removes
        // it again.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("barcodeNo", barcodeNo).apply();
        IntroductionActivity.requestAuthKey(activity, requestLoader, mid);
    }

    @Override
    public void onError2(int code) {
        IntroductionActivity.updateLoading(activity, false);
        IntroductionActivity.showAlertDialog(activity, activity.getString(R.string.restore_failed_error),
                activity.getString(R.string.restore_failed_error_description), activity.getString(R.string.button_ok));
    }

    @Override
    public void onFailure2(String message) {
        // A failed request gets the same alert as an error answer.
        onError2(0);
    }
}
