package request;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.List;

import app.api.LoadListener;
import app.auth2.AuthPrefs;
import app.handler3.PassportUtils;
import app.net2.RequestParams;
import net.velnebex.passport.android.R;

/**
 * Builds the parameters every app API call carries: the member's barcode number, the app auth key
 * made from the stored key (or the built-in token) and the request time, that time, the app type
 * and the app version. An init call fixes the context and the request time; the param builders
 * read both. An instance is the listener of a report whose answer nothing reads.
 */
public final class RequestFactory implements LoadListener {

    /** Context the parameters are read from (set by every init call). */
    public static Context context;

    /** The same context, under the name the loaders read. */
    public static Context appContext;

    /** Request time in Unix seconds, fixed by the last init call. */
    public static long timestamp;

    public final int kind;

    public RequestFactory(int kind) {
        this.kind = kind;
    }

    // --- init: the context and the request time ---

    public static void init(Context ctx) {
        context = ctx;
        appContext = ctx;
        timestamp = System.currentTimeMillis() / 1000L;
    }

    public static void initialize(Context ctx) {
        init(ctx);
    }

    public static void prepare(Context ctx) {
        init(ctx);
    }

    public static void prepareRequest(Context ctx) {
        init(ctx);
    }

    public static void prepareSession(Context ctx) {
        init(ctx);
    }

    public static void ensureInitialized(Context ctx) {
        init(ctx);
    }

    public static void setContext(Context ctx) {
        init(ctx);
    }

    // --- the common parameters ---

    public static RequestParams createParams() {
        RequestParams params = new RequestParams();
        String barcodeNo = AuthPrefs.getStringPref(context, "barcodeNo");
        String appToken = AuthPrefs.getAppAuthKey(context);
        if (TextUtils.isEmpty(appToken)) {
            appToken = context.getString(R.string.app_auth_token_stg);
        }
        params.put("barcodeNo", barcodeNo == null ? "" : barcodeNo);
        params.put("app_auth_key", buildAppAuthKey(timestamp, appToken));
        params.put("app_timestamp", String.valueOf(timestamp));
        params.put("appType", "2");
        params.put("appVer", appVersion(context));
        return params;
    }

    /** Inits with the given context, then builds the common parameters. */
    public static RequestParams createParams(Context ctx) {
        init(ctx);
        return createParams();
    }

    public static RequestParams createBaseParams(Context ctx) {
        return createParams(ctx);
    }

    public static RequestParams createContextParams(Context ctx) {
        return createParams(ctx);
    }

    public static RequestParams defaultParams() {
        return createParams();
    }

    public static RequestParams getParams() {
        return createParams();
    }

    public static RequestParams getRequestParams() {
        return createParams();
    }

    public static RequestParams createDefaultParams() {
        return createParams();
    }

    public static RequestParams getDefaultParams() {
        return createParams();
    }

    public static RequestParams newParams() {
        return createParams();
    }

    public static RequestParams create() {
        return createParams();
    }

    public static RequestParams createSessionParams() {
        return createParams();
    }

    public static RequestParams createAuthParams() {
        return createParams();
    }

    public static RequestParams barcodeParams() {
        return createParams();
    }

    /** The common parameters and the flag choosing the category keywords (true) or the plain ones. */
    public static RequestParams featuredParams(boolean isAutoById) {
        RequestParams params = createParams();
        params.put("isAutoById", isAutoById ? "true" : "false");
        return params;
    }

    /** The common parameters of one page of a news feed list. */
    public static RequestParams createListRequest(String category, int page, int num, List<?> excludeIds) {
        RequestParams params = createParams();
        params.put("category", category);
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        if (excludeIds != null && !excludeIds.isEmpty()) {
            params.put("excludeIds", TextUtils.join(",", excludeIds));
        }
        return params;
    }

    // --- the auth key and the version ---

    /** The app auth key: MD5 (hex) of the app token followed by the request time. */
    public static String buildAppAuthKey(long time, String appToken) {
        return PassportUtils.md5Hex(appToken + time);
    }

    public static String createAppAuthKey(long time, String appToken) {
        return buildAppAuthKey(time, appToken);
    }

    public static String appVersion(Context ctx) {
        return PassportUtils.getAppVersionName(ctx);
    }

    // --- LoadListener: the answer of the report is not read ---

    @Override
    public void onError2(int code) {
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure2(String message) {
    }
}
