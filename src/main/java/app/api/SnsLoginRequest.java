/*
 * Sends login verification requests to a URL chosen by the type code given at construction.
 * getPathSuffix maps the type to a verify path, and both request methods send session params there
 * through request(..., false). getActionLabel and getLoginTitle build further login URLs from the
 * same server base.
 */
package app.api;

import android.content.Context;

import net.velnebex.passport.android.R;

import app.client.ApiClient;
import request.RequestFactory;
import app.net2.RequestParams;
import app.url.UrlBuilder;

public final class SnsLoginRequest extends ApiClient {

    public final int type;
    public final Context context;

    public SnsLoginRequest(Context context, int type) {
        super(context);
        this.type = type;
        this.context = context;
    }

    /**
     * Sends the auth token as the SNS parameter and the refresh token as userId, after
     * prepareSession.
     */
    public void requestSnsLogin(LoadListener listener, String authToken, String refreshToken) {
        RequestFactory.prepareSession(context);
        RequestParams params = RequestFactory.createSessionParams();
        params.put("SNS", authToken);
        params.put("userId", refreshToken);
        request(getPathSuffix(), listener, params, false);
    }

    public final void requestLogin(LoadListener listener){
        RequestFactory.prepareSession(context);
        RequestParams params = RequestFactory.createSessionParams();
        request(getPathSuffix(), listener, params, false);
    }

    public String getActionLabel(){
        // Types 0 and 2 have their own paths; any other value, including 1, gets the registration
        // login path.
        switch (type){
            case 0:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.action_sns_login));
            case 2:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.action_reg_sns_login));
            default:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.action_reg_login));
        }
    }

    public String getLoginTitle(){
       return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.action_basic_reg_login));
    }

    public final String getPathSuffix(){
        // Type 2 yields an empty string, which is then passed to request as the URL. Types outside
        // 0 to 2 use the SNS verify path.
        switch (type){
            case 0:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.action_verify_login));
            case 1:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.action_reg_verify_login));
            case 2:
                return "";
            default:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.action_sns_verify_login));
        }

    }
}
