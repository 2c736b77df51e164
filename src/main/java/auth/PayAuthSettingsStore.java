package auth;

import android.content.Context;
import android.text.TextUtils;

import app.api.LoadListener;
import app.client.ApiClient;
import app.net2.RequestParams;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import request.RequestFactory;

/**
 * SMS authentication settings of one pay UUID: reads them, verifies an entered SMS code (with the
 * phone number being registered, if any) and resets the registered number.
 */
public final class PayAuthSettingsStore extends ApiClient {

    public String uuid;
    public String code;
    public String telNo;

    public PayAuthSettingsStore(Context context) {
        super(context);
    }

    public PayAuthSettingsStore(Context context, String uuid) {
        super(context);
        this.uuid = uuid;
    }

    public PayAuthSettingsStore(Context context, String uuid, String code, String telNo) {
        super(context);
        this.uuid = uuid;
        this.code = code;
        this.telNo = telNo;
    }

    /** Reads the SMS authentication settings (number, lock state, time left). */
    public void load(LoadListener listener) {
        send(R.string.api_path_get_sms_auth_setting, listener, uuidParams());
    }

    /** Checks the entered code; a number given with it is registered when the code is right. */
    public void start(LoadListener listener) {
        RequestParams params = uuidParams();
        params.put("SMSAuthCode", code);
        if (!TextUtils.isEmpty(telNo)) {
            params.put("SMSTelNo", telNo);
        }
        send(R.string.api_path_verify_sms_auth_code, listener, params);
    }

    /** Resets the SMS authentication setting, so a new number can be registered. */
    public void updateSettings(LoadListener listener) {
        send(R.string.api_path_reset_sms_auth_setting, listener, uuidParams());
    }

    private RequestParams uuidParams() {
        RequestParams params = RequestFactory.createParams(context);
        params.put("UUID", uuid);
        return params;
    }

    private void send(int pathResId, LoadListener listener, RequestParams params) {
        request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(pathResId)), listener, params, false);
    }
}
