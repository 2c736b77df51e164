package common;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONObject;

import app.api.LoadListener;
import app.handler3.PassportUtils;
import http.DeviceHelper;
import net.velnebex.passport.android.model.Account;

/**
 * Reads the account info answer and tells the choice callback where to go: register a mail
 * address first, then link the net store, then agree to Passport Pay, and once agreed (a pay UUID
 * is stored) manage it.
 */
public final class ListChoiceResult implements LoadListener {

    public final ChoiceCallback callback;

    public ListChoiceResult(ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Account account = new Account(response);
        if (!account.hasEmailAccount()) {
            callback.onOpenMailVerification();
            return;
        }
        if (!account.isVelvaZaLinked()) {
            callback.onSelectAction();
            return;
        }
        Context context = PassportUtils.getAppContext(DeviceHelper.instance.context);
        String payUuid = context != null ? PreferenceManager.getDefaultSharedPreferences(context).getString("payUUID", "") : "";
        if (TextUtils.isEmpty(payUuid)) {
            callback.onShowAgreement();
        } else {
            callback.onOpenManagement();
        }
    }

    @Override
    public void onError2(int code) {
        callback.onLoadError();
    }

    @Override
    public void onFailure2(String message) {
        callback.onClosed();
    }
}
