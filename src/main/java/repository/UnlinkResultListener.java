package repository;

import org.json.JSONObject;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.SignUpSettingsFragment;

/**
 * Answer of an unlink request sent from SignUpSettingsFragment's confirmation dialog; kind is the
 * service (3 card, 5 LINE, 7 Google, 8 Apple). Success reloads the account so the toggles show
 * the new state; a failure hides the progress and shows a processing error.
 */
public final class UnlinkResultListener implements LoadListener {

    public final SignUpSettingsFragment fragment;
    public final int kind;

    public UnlinkResultListener(SignUpSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject response) {
        NetUtilsKt.logCallerTrace();
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.loadAccountInfo();
    }

    @Override
    public void onError2(int code) {
        onFailure2(null);
    }

    @Override
    public void onFailure2(String message) {
        NetUtilsKt.logCallerTrace();
        fragment.setModalProgress(false);
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showAlert(fragment.getString(R.string.processing_failed));
    }
}
