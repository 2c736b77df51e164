package auth;

import android.content.Context;

import app.api.LoadListener;
import app.client.ApiClient;
import app.net2.RequestParams;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import request.RequestFactory;

/**
 * Updates one pay setting of the pay UUID: built with an AuthType it sets the authentication
 * method, built with a status string it reports the payment SDK's user status.
 */
public final class AuthRequest extends ApiClient {

    public final int pathResId;
    public final String paramName;
    public final String value;
    public final String uuid;

    public AuthRequest(Context context, AuthType authType, String uuid) {
        super(context);
        this.pathResId = R.string.api_path_update_pay_auth_method;
        this.paramName = "authMethod";
        this.value = authType.getAuthType();
        this.uuid = uuid;
    }

    public AuthRequest(Context context, String coinplusStatus, String uuid) {
        super(context);
        this.pathResId = R.string.api_path_update_coinplus_status;
        this.paramName = "coinplusStatus";
        this.value = coinplusStatus;
        this.uuid = uuid;
    }

    public void execute(LoadListener listener) {
        RequestParams params = RequestFactory.createParams(context);
        params.put("UUID", uuid);
        params.put(paramName, value);
        request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(pathResId)), listener, params, false);
    }
}
