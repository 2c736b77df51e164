package app.common.core.base.api;

import android.content.Context;

import app.api.ApiRequests;
import app.api.LoadListener;
import app.net2.RequestParams;
import app.restore.RestoreType;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Account;
import request.RequestFactory;

/**
 * The account requests of the start screens: the stored account, and the steps that restore a
 * member from a LINE login (find the member linked to the LINE user, get its auth key, start the
 * session with the account info).
 */
public final class RequestLoader {

    public final Context context;
    public final ApiRequests requests;

    public RequestLoader(Context context) {
        this.context = context;
        this.requests = new ApiRequests(context);
    }

    /** The cached account, or null when none is stored. */
    public Account getAccount() {
        return requests.getAccount();
    }

    /** Asks for the member linked to the LINE user; the answer carries its barcode number. */
    public void fetchLineAccount(String userId, LoadListener listener) {
        RequestFactory.init(context);
        RequestParams params = RequestFactory.createParams();
        params.put("restoreType", RestoreType.LINE.getIdType());
        params.put("restoreId", userId);
        requests.request(restoreUrl(), listener, params, false);
    }

    /** Asks for the auth key (salt) of the member found by fetchLineAccount, proven by the LINE mid. */
    public void fetchAuthKey(String mid, LoadListener listener) {
        RequestFactory.init(context);
        RequestParams params = RequestFactory.createParams();
        params.put("restoreType", RestoreType.LINE.getIdType());
        params.put("restoreKey", mid);
        requests.request(restoreUrl(), listener, params, false);
    }

    /** Starts the member's session by loading the account info. */
    public void startSession(LoadListener listener, boolean isCache) {
        requests.getAccountInfo(listener, isCache);
    }

    private String restoreUrl() {
        return UrlBuilder.build(context.getString(R.string.url_corporate_domain), context.getString(R.string.api_restore_account));
    }
}
