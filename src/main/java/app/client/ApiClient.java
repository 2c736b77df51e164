package app.client;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.LoadListener;
import app.callback2.MultiCallback;
import app.callback2.ResponseHandler;
import app.concurrent.NetUtilsKt;
import app.handler3.HttpRequests;
import app.net2.CacheCategory;
import app.net2.RequestParams;
import app.util2.CommonUtilsKt;
import net.velnebex.passport.android.common.MujiApplication;
import okhttp3.Call;

/**
 * Base of the app's API requests: posts the parameters as a form to an API URL and hands the
 * answer to a LoadListener on the main thread, keeping the answers of cached requests on disk
 * under the request's URL with its parameters.
 */
public class ApiClient {

    public Context context;
    /** The request in flight, so that cancel can stop it. */
    public Call call;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Sends the request. The answer reaches the listener later, through ResponseHandler: result
     * code 0 goes to onSuccess (and is cached when cache is true), another code to onError2, a
     * failed request to onFailure2. Nothing is answered here, so this returns null.
     */
    public JSONObject request(String url, LoadListener listener, RequestParams params, boolean cache) {
        NetUtilsKt.logCallerTrace();
        int timeoutSeconds = MujiApplication.resolvePathCode(url);
        call = HttpRequests.newPostFormCall(url, new MultiCallback(params.params, 24), timeoutSeconds);
        new MultiCallback(call, 24).enqueueRequest(context, new ResponseHandler(this, url, params, cache, listener, 2));
        return null;
    }

    /** The URL with the parameters added as its query, in key order. */
    public String buildUrl(String url, RequestParams params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * The key an answer to this request is cached under: the URL with the parameters, leaving out
     * the request time and the auth key built from it, so that a later read of the same request
     * (ApiRequests.getAccount after getAccountInfo) finds the answer.
     */
    public String getCacheKey(String url, RequestParams params) {
        RequestParams stable = new RequestParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                if (!"app_timestamp".equals(entry.getKey()) && !"app_auth_key".equals(entry.getKey())) {
                    stable.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return buildUrl(url, stable);
    }

    /** The cached answer stored under the key, or null when there is none or it is unreadable. */
    public JSONObject getCachedResponse(String key) {
        File file = new File(CommonUtilsKt.buildFilePath(context, key, CacheCategory.API));
        if (!file.exists()) {
            return null;
        }
        try {
            return parseResponse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            NetUtilsKt.logException(e);
            return null;
        }
    }

    /** The cached answer to this request as text, or null when there is none. */
    public String fetchJson(String url, RequestParams params) {
        JSONObject json = getCachedResponse(getCacheKey(url, params));
        return json == null ? null : json.toString();
    }

    /** The text as a JSON object, or null when it is missing or not JSON. */
    public JSONObject parseResponse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
            return null;
        }
    }

    /** The answer's "resultCode", else its "result"; 0 when it has neither. */
    public int getResultCode(JSONObject json) {
        if (json.has("resultCode")) {
            return json.optInt("resultCode", -1);
        }
        if (json.has("result")) {
            return json.optInt("result", -1);
        }
        return 0;
    }

    /** Stops the request in flight; its listener is then told nothing more. */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
