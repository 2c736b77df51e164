package app.common.core.base;

import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.api.LoadListener;
import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.R;

/** Answer to the session start of a LINE restore: the restored member goes on to the terms. */
public final class SessionInitCallback implements LoadListener {

    public final IntroductionActivity activity;

    public SessionInitCallback(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        IntroductionActivity.updateLoading(activity, false);
        activity.openAgreement(true);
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
        onError2(0);
    }
}
