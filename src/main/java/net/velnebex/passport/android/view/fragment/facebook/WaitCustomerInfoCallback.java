package net.velnebex.passport.android.view.fragment.facebook;

import org.json.JSONObject;

import app.api.LoadListener;

/**
 * Waits for the member's data to be read again after a Facebook restore; whatever the answer,
 * the restore then goes on with onFinish.
 */
public final class WaitCustomerInfoCallback implements LoadListener {

    public final Object owner;
    public final Runnable onFinish;

    public WaitCustomerInfoCallback(Object owner, Runnable onFinish) {
        this.owner = owner;
        this.onFinish = onFinish;
    }

    @Override
    public void onSuccess(JSONObject response) {
        onFinish.run();
    }

    @Override
    public void onError2(int code) {
        onFinish.run();
    }

    @Override
    public void onFailure2(String message) {
        onFinish.run();
    }
}
