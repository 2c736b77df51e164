package passport.app.shared.core.api.salt;

import android.content.Context;

import app.api.LoadListener;
import app.client.ApiClient;
import app.net2.RequestParams;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import request.RequestFactory;

/**
 * Asks the server for a new app auth salt, authenticating with the stored barcode number and its
 * PIN. The answer (barcodeNo, app_auth_salt) goes to the listener.
 */
public final class AppAuthSaltApi extends ApiClient {

    public AppAuthSaltApi(Context context) {
        super(context);
    }

    public void request(LoadListener listener) {
        RequestParams params = RequestFactory.createParams(context);
        params.put("barcodePin", android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("barcodePin", ""));
        String url = UrlBuilder.build(context.getString(R.string.base_url), context.getString(R.string.action_get_app_auth_salt));
        request(url, listener, params, false);
    }
}
