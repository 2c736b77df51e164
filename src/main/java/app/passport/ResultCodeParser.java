/*
 * Client for the access-info API. The constructor builds the endpoint URL with a "key" query
 * parameter from resources and stores the result in apiKey.
 */
package app.passport;

import app.client.ApiClient;

import android.content.Context;

import com.google.gson.Gson;

import app.url.UrlBuilder;

import net.velnebex.passport.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultCodeParser extends ApiClient {

    public final Context context;
    public final Gson gson;
    public final String apiKey;

    public ResultCodeParser(Context context) {
        super(context);
        this.context = context;
        this.gson = new Gson();
        String endpoint = UrlBuilder.buildUrl(context.getString(R.string.ziba_api_endpoint), context.getString(R.string.ziba_api_path_get_access_info), false);
        this.apiKey = UrlBuilder.appendQuery(endpoint, "key", context.getString(R.string.ziba_api_key));
    }

    @Override
    public int getResultCode(JSONObject json) {
        // resultCode is read as a boolean: true maps to 0, while missing or false maps to -1. On
        // Android's org.json, optBoolean accepts only booleans and the strings "true" or "false",
        // so a numeric {"resultCode": 0} also maps to -1.
        return json.has("resultCode") && json.optBoolean("resultCode") ? 0 : -1;
    }
}
