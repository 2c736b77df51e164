/*
 * Turns the outcome of one API request made through ApiClient into a single LoadListener call. On
 * a response, onSuccess parses the body as a JSON object and asks the client for its result code.
 * On code 0 it stores a timestamp under a preference key, chosen by matching the request URL
 * against fourteen URLs built from string resources. It then optionally writes the body to the API
 * cache and hands the parsed object to the listener. Non-zero codes go to onError2, except code
 * 40001 on the general-list URL, which is passed on as success; parse errors and transport errors
 * both end in onFailure2 with a message string.
 */
package app.callback2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Date;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import net.velnebex.passport.android.R;
import app.api.LoadListener;
import app.client.ApiClient;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.net2.RequestParams;
import app.net2.ResultCallback;
import app.url.UrlBuilder;
import app.util2.CommonUtilsKt;

/**
 * Callback of an API request: owner is the ApiClient, target the request URL, data the
 * RequestParams, payload the LoadListener.
 */
public final class ResponseHandler implements ResultCallback {

    /**
     * 2 for the ApiClient's requests; other values take the second branch, which reads the same
     * RequestParams.
     */
    public final int mode;

    /**
     * The ApiClient whose context supplies resources, preferences and cache storage, and whose
     * getResultCode and getCacheKey are called; both callbacks cast it, so an object of another
     * type fails with ClassCastException only when a callback runs.
     */
    public final Object owner;
    /**
     * Request URL, compared with String.equals against full URLs built from base_url plus an
     * action resource. It is not final, so whatever value it holds when the response arrives is
     * the one matched. A null here makes onSuccess throw NullPointerException at the first
     * comparison after parsing.
     */
    public Object target;
    /**
     * Both onSuccess branches cast this to RequestParams; its params map is read only for the
     * news-feed URL, and the whole object is passed to getCacheKey when caching.
     */
    public final Object data;
    // In the API callback modes this flag tells whether the response is cached
    public boolean closed;
    /**
     * Receives every outcome of the request; each callback casts it to LoadListener, so it must
     * hold one before a response or failure arrives.
     */
    public Object payload;

    /**
     * The mode passed here must match the type of data. onSuccess casts data by mode, so a
     * mismatch fails with ClassCastException only when a response arrives. target must be the full
     * URL built from base_url and the action resource, or no timestamp is recorded.
     */
    public ResponseHandler(ApiClient owner, String target, Object data, boolean closed, LoadListener listener, int mode) {
        // Nothing is validated here; a wrong type in owner, data or payload surfaces only when a
        // callback casts the field.
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.data = data;
        // When true, a successful body is written to the API cache under the client's key for
        // target and data; when false, nothing is cached.
        this.closed = closed;
        this.payload = listener;
    }

    /**
     * Both switch branches run the same steps in the same order: parse, read the result code,
     * record a timestamp, cache, then call the listener once. They differ only in how the feedType
     * value is compared. Any JSONException raised inside either try block is logged and reported
     * through onFailure2 with the message_request_fail string, so the listener never sees the
     * exception text.
     */
    @Override
    public final void onSuccess(String resString) {
        // Mode 2 requests carry RequestParams, the others a ListCallback
        switch (this.mode) {
            // Mode 2 path; data is cast to RequestParams here, exactly as in the default branch.
            case 2:
                try {
                    // These casts sit inside the try, but only JSONException is caught, so a wrong
                    // payload or owner type escapes as ClassCastException without any listener
                    // call.
                    LoadListener loadListener = (LoadListener) this.payload;
                    ApiClient apiClient = (ApiClient) this.owner;
                    // A body that is not JSON object text, such as an empty string or a JSON
                    // array, throws JSONException here and jumps straight to the catch.
                    JSONObject jSONObject = new JSONObject(resString);
                    // The indented serialization declares JSONException too, so a failure here is
                    // handled by the same catch.
                    JSONObjectInstrumentation.toString(jSONObject, 4);
                    NetUtilsKt.logCallerTrace();
                    // The client reads the numeric result code from the parsed body; 0 is the only
                    // value that gets timestamps and caching.
                    int resultHasError = apiClient.getResultCode(jSONObject);
                    if (resultHasError == 0) {
                        // All fourteen comparison URLs are rebuilt from resources on every
                        // successful response, even when target matches none of them; the order of
                        // the else-if chain below, not this build order, decides which key is
                        // written.
                        String ACTION_ACCOUNT_INFO = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_account_info));
                        String ACTION_GIFT_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_gift_list));
                        String ACTION_GENERAL_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_general_list));
                        String ACTION_SHOPPING_CART = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_shopping_cart));
                        String ACTION_MAIL_ADD_AUTH_STATUS = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_mail_auth_status));
                        String ACTION_VELVAZA_TOP = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_velvaza_top));
                        String ACTION_PRODUCT_CATEGORY_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_product_category_list));
                        String ACTION_PRODUCT_CATEGORY_ITEMS_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_product_category_items_list));
                        String ACTION_SPECIAL_FEATURE_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_special_feature_list));
                        String ACTION_HIGH_LOAD_MODE = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_high_load_mode));
                        String ACTION_GET_NEWS_FEED_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_news_feed_list));
                        String ACTION_GET_NEAR_BY_STORE_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_near_by_store_list));
                        String ACTION_GET_STORE_FEED_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_store_feed_list));
                        String ACTION_GET_CONTENTS_LIST = UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_contents_list));
                        // requestParams is read only by the news-feed branch and by the cache
                        // step.
                        RequestParams requestParams = (RequestParams) this.data;
                        // The first URL equal to target picks one preference key. A target
                        // matching none of them writes no timestamp but still continues to caching
                        // and onSuccess.
                        if (((String) this.target).equals(ACTION_ACCOUNT_INFO)) {
                            // The stamp is 14 digits of local time: four-digit year, then
                            // two-digit month, day, 24-hour hour, minute and second, so a response
                            // at 14:05:09 ends in "140509". Because the fields run from largest to
                            // smallest with fixed width, two stored stamps compare in time order
                            // as plain strings.
                            String format = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            // When PassportUtils returns no context, the timestamp is skipped
                            // without notice and processing goes on to caching and the listener.
                            Context appContext = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext != null) {
                                // Writes go to the default SharedPreferences of the returned
                                // context, one key per URL, overwriting the previous stamp.
                                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                                edit.putString("lastDateGetAccountInfo", format);
                                // commit writes synchronously on the calling thread before the
                                // listener is told; its boolean result is ignored, so a failed
                                // write is not reported.
                                edit.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GIFT_LIST)) {
                            String format2 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext2 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext2 != null) {
                                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(appContext2).edit();
                                edit2.putString("lastDateGetGiftList", format2);
                                edit2.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GENERAL_LIST)) {
                            // Only a code 0 general-list response stamps this key; the 40001 case
                            // further down returns without reaching this chain.
                            String format3 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext3 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext3 != null) {
                                SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(appContext3).edit();
                                edit3.putString("lastDateGetGeneralList", format3);
                                edit3.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_SHOPPING_CART)) {
                            // Same stamp pattern; the key written here is the one other code must
                            // read for this URL.
                            String format4 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext4 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext4 != null) {
                                SharedPreferences.Editor edit4 = PreferenceManager.getDefaultSharedPreferences(appContext4).edit();
                                edit4.putString("lastDateHasShoppingCart", format4);
                                edit4.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_MAIL_ADD_AUTH_STATUS)) {
                            String format5 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext5 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext5 != null) {
                                SharedPreferences.Editor edit5 = PreferenceManager.getDefaultSharedPreferences(appContext5).edit();
                                edit5.putString("lastDateGetMailAddressAuthStatus", format5);
                                edit5.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_VELVAZA_TOP)) {
                            String format6 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext6 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext6 != null) {
                                SharedPreferences.Editor edit6 = PreferenceManager.getDefaultSharedPreferences(appContext6).edit();
                                edit6.putString("lastDateGetVelvazaTop", format6);
                                edit6.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_PRODUCT_CATEGORY_LIST)) {
                            String format7 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext7 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext7 != null) {
                                SharedPreferences.Editor edit7 = PreferenceManager.getDefaultSharedPreferences(appContext7).edit();
                                edit7.putString("lastDateGetProductCategory", format7);
                                edit7.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_PRODUCT_CATEGORY_ITEMS_LIST)) {
                            String format8 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext8 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext8 != null) {
                                SharedPreferences.Editor edit8 = PreferenceManager.getDefaultSharedPreferences(appContext8).edit();
                                edit8.putString("lastDateGetProductCategoryItems", format8);
                                edit8.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_SPECIAL_FEATURE_LIST)) {
                            String format9 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext9 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext9 != null) {
                                SharedPreferences.Editor edit9 = PreferenceManager.getDefaultSharedPreferences(appContext9).edit();
                                edit9.putString("lastDateGetSpecialFeatureList", format9);
                                edit9.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_HIGH_LOAD_MODE)) {
                            // Each remaining URL branch repeats the same three steps: format the
                            // time, look up the app context, commit one key.
                            String format10 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext10 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext10 != null) {
                                SharedPreferences.Editor edit10 = PreferenceManager.getDefaultSharedPreferences(appContext10).edit();
                                edit10.putString("lastDateGetHighLoadMode", format10);
                                edit10.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GET_NEWS_FEED_LIST)) {
                            // The news-feed stamp needs a params map holding a non-null feedType;
                            // a missing map, key or value records nothing for this URL but still
                            // reaches caching and the listener.
                            TreeMap treeMap = requestParams.params;
                            if (treeMap != null && treeMap.containsKey("feedType") && requestParams.params.get("feedType") != null) {
                                // The value is cast to String, so a non-String feedType throws
                                // ClassCastException, which this try does not catch. Only three
                                // exact, case-sensitive values each write their own key; any other
                                // value writes none.
                                if (((String) requestParams.params.get("feedType")).equals("muji")) {
                                    String format11 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                                    Context appContext11 = PassportUtils.getAppContext((Context) apiClient.context);
                                    if (appContext11 != null) {
                                        SharedPreferences.Editor edit11 = PreferenceManager.getDefaultSharedPreferences(appContext11).edit();
                                        edit11.putString("lastDateGetMujiNewsFeedListMuji", format11);
                                        edit11.commit();
                                    }
                                } else if (((String) requestParams.params.get("feedType")).equals("useful")) {
                                    String format12 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                                    Context appContext12 = PassportUtils.getAppContext((Context) apiClient.context);
                                    if (appContext12 != null) {
                                        SharedPreferences.Editor edit12 = PreferenceManager.getDefaultSharedPreferences(appContext12).edit();
                                        edit12.putString("lastDateGetMujiNewsFeedListUseful", format12);
                                        edit12.commit();
                                    }
                                } else if (((String) requestParams.params.get("feedType")).equals("staffsnap")) {
                                    String format13 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                                    Context appContext13 = PassportUtils.getAppContext((Context) apiClient.context);
                                    if (appContext13 != null) {
                                        SharedPreferences.Editor edit13 = PreferenceManager.getDefaultSharedPreferences(appContext13).edit();
                                        edit13.putString("lastDateGetMujiNewsFeedListStaffSnap", format13);
                                        edit13.commit();
                                    }
                                }
                            }
                        } else if (((String) this.target).equals(ACTION_GET_NEAR_BY_STORE_LIST)) {
                            // The nearby-store stamp does not depend on the request parameters,
                            // unlike the news-feed branch above.
                            String format14 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext14 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext14 != null) {
                                SharedPreferences.Editor edit14 = PreferenceManager.getDefaultSharedPreferences(appContext14).edit();
                                edit14.putString("lastDateGetNearbyStoreList", format14);
                                edit14.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GET_STORE_FEED_LIST)) {
                            String format15 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext15 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext15 != null) {
                                SharedPreferences.Editor edit15 = PreferenceManager.getDefaultSharedPreferences(appContext15).edit();
                                edit15.putString("lastDateGetStoreFeedList", format15);
                                edit15.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GET_CONTENTS_LIST)) {
                            // Last URL in the chain; falling past it means no timestamp for this
                            // target.
                            String format16 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext16 = PassportUtils.getAppContext((Context) apiClient.context);
                            if (appContext16 != null) {
                                SharedPreferences.Editor edit16 = PreferenceManager.getDefaultSharedPreferences(appContext16).edit();
                                edit16.putString("lastDateGetMujiContentsList", format16);
                                edit16.commit();
                            }
                        }
                        // Caching runs after the timestamp step and before the listener call, so a
                        // listener that reads the cache finds this body already stored.
                        if (this.closed) {
                            // getCacheKey derives the cache key from the target URL and
                            // requestParams; the same pair is passed again in the save call below.
                            apiClient.getCacheKey((String) this.target, requestParams);
                            NetUtilsKt.logCallerTrace();
                            // The cached bytes are the compact JSON text, not the indented form,
                            // encoded with the default charset by getBytes().
                            byte[] bytes = JSONObjectInstrumentation.toString(jSONObject).getBytes();
                            // Stored in CacheCategory.API under the key from getCacheKey(target,
                            // requestParams), so reading it back needs the same URL and
                            // parameters.
                            CommonUtilsKt.saveBytes((Context) apiClient.context, apiClient.getCacheKey((String) this.target, requestParams), CacheCategory.API, bytes, false);
                        }
                        // The listener receives the parsed object itself, after any timestamp and
                        // cache write have finished.
                        loadListener.onSuccess(jSONObject);
                        return;
                    }
                    // Code 40001 on the general-list URL counts as success for the listener but
                    // skips the timestamp and the cache write. For example, code 40001 on any
                    // other URL, or code 40002 on this one, falls through to onError2.
                    if (((String) this.target).equals(UrlBuilder.build(((Context) apiClient.context).getString(R.string.base_url), ((Context) apiClient.context).getString(R.string.action_get_general_list))) && resultHasError == 40001) {
                        NetUtilsKt.logCallerTrace();
                        loadListener.onSuccess(jSONObject);
                        return;
                    }
                    // Every other non-zero code is passed unchanged to onError2, with no timestamp
                    // and no cache write.
                    loadListener.onError2(resultHasError);
                    return;
                } catch (JSONException e) {
                    // Parse errors are only logged; the listener gets the localized generic
                    // failure message instead of the exception text.
                    NetUtilsKt.logException(e);
                    ((LoadListener) this.payload).onFailure2(((Context) ((ApiClient) this.owner).context).getString(R.string.message_request_fail));
                    return;
                }
            // Every mode other than 2 lands here and repeats the mode 2 steps. data is still cast
            // to RequestParams, so it must hold one in these modes as well.
            default:
                try {
                    LoadListener loadListener2 = (LoadListener) this.payload;
                    ApiClient apiClient2 = (ApiClient) this.owner;
                    // Same parse step as mode 2: malformed or non-object text goes to the catch at
                    // the end of this branch.
                    JSONObject jSONObject2 = new JSONObject(resString);
                    JSONObjectInstrumentation.toString(jSONObject2, 4);
                    NetUtilsKt.logCallerTrace();
                    // As in mode 2, only a result code of 0 takes the timestamp and caching path.
                    int resultHasError2 = apiClient2.getResultCode(jSONObject2);
                    if (resultHasError2 == 0) {
                        // The same fourteen URLs are rebuilt from resources on each response in
                        // this mode as well.
                        String ACTION_ACCOUNT_INFO2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_account_info));
                        String ACTION_GIFT_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_gift_list));
                        String ACTION_GENERAL_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_general_list));
                        String ACTION_SHOPPING_CART2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_shopping_cart));
                        String ACTION_MAIL_ADD_AUTH_STATUS2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_mail_auth_status));
                        String ACTION_VELVAZA_TOP2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_velvaza_top));
                        String ACTION_PRODUCT_CATEGORY_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_product_category_list));
                        String ACTION_PRODUCT_CATEGORY_ITEMS_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_product_category_items_list));
                        String ACTION_SPECIAL_FEATURE_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_special_feature_list));
                        String ACTION_HIGH_LOAD_MODE2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_high_load_mode));
                        String ACTION_GET_NEWS_FEED_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_news_feed_list));
                        String ACTION_GET_NEAR_BY_STORE_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_near_by_store_list));
                        String ACTION_GET_STORE_FEED_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_store_feed_list));
                        String ACTION_GET_CONTENTS_LIST2 = UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_contents_list));
                        // Holds data cast to RequestParams; it is used only for the feedType check
                        // and for the cache key.
                        RequestParams listCallback = (RequestParams) this.data;
                        // Matching works as in mode 2: the first URL equal to target selects the
                        // single key written.
                        if (((String) this.target).equals(ACTION_ACCOUNT_INFO2)) {
                            // Same 14-digit local-time stamp as in mode 2, formatted at the moment
                            // the response is handled.
                            String format17 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext17 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext17 != null) {
                                SharedPreferences.Editor edit17 = PreferenceManager.getDefaultSharedPreferences(appContext17).edit();
                                edit17.putString("lastDateGetAccountInfo", format17);
                                edit17.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GIFT_LIST2)) {
                            String format18 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext18 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext18 != null) {
                                SharedPreferences.Editor edit18 = PreferenceManager.getDefaultSharedPreferences(appContext18).edit();
                                edit18.putString("lastDateGetGiftList", format18);
                                edit18.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GENERAL_LIST2)) {
                            String format19 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext19 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext19 != null) {
                                SharedPreferences.Editor edit19 = PreferenceManager.getDefaultSharedPreferences(appContext19).edit();
                                edit19.putString("lastDateGetGeneralList", format19);
                                edit19.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_SHOPPING_CART2)) {
                            String format20 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext20 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext20 != null) {
                                SharedPreferences.Editor edit20 = PreferenceManager.getDefaultSharedPreferences(appContext20).edit();
                                edit20.putString("lastDateHasShoppingCart", format20);
                                edit20.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_MAIL_ADD_AUTH_STATUS2)) {
                            String format21 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext21 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext21 != null) {
                                SharedPreferences.Editor edit21 = PreferenceManager.getDefaultSharedPreferences(appContext21).edit();
                                edit21.putString("lastDateGetMailAddressAuthStatus", format21);
                                edit21.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_VELVAZA_TOP2)) {
                            String format22 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext22 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext22 != null) {
                                SharedPreferences.Editor edit22 = PreferenceManager.getDefaultSharedPreferences(appContext22).edit();
                                edit22.putString("lastDateGetVelvazaTop", format22);
                                edit22.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_PRODUCT_CATEGORY_LIST2)) {
                            String format23 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext23 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext23 != null) {
                                SharedPreferences.Editor edit23 = PreferenceManager.getDefaultSharedPreferences(appContext23).edit();
                                edit23.putString("lastDateGetProductCategory", format23);
                                edit23.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_PRODUCT_CATEGORY_ITEMS_LIST2)) {
                            String format24 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext24 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext24 != null) {
                                SharedPreferences.Editor edit24 = PreferenceManager.getDefaultSharedPreferences(appContext24).edit();
                                edit24.putString("lastDateGetProductCategoryItems", format24);
                                edit24.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_SPECIAL_FEATURE_LIST2)) {
                            String format25 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext25 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext25 != null) {
                                SharedPreferences.Editor edit25 = PreferenceManager.getDefaultSharedPreferences(appContext25).edit();
                                edit25.putString("lastDateGetSpecialFeatureList", format25);
                                edit25.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_HIGH_LOAD_MODE2)) {
                            String format26 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext26 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext26 != null) {
                                SharedPreferences.Editor edit26 = PreferenceManager.getDefaultSharedPreferences(appContext26).edit();
                                edit26.putString("lastDateGetHighLoadMode", format26);
                                edit26.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GET_NEWS_FEED_LIST2)) {
                            // Same guard as mode 2: params must exist and map feedType to a
                            // non-null value before any news-feed key is written.
                            if (listCallback.params != null && listCallback.params.containsKey("feedType") && listCallback.params.get("feedType") != null) {
                                // Here feedType is compared with Object.equals without a cast, so
                                // a non-String value simply matches none of the three literals
                                // instead of throwing.
                                if (listCallback.params.get("feedType").equals("muji")) {
                                    String format27 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                                    Context appContext27 = PassportUtils.getAppContext((Context) apiClient2.context);
                                    if (appContext27 != null) {
                                        SharedPreferences.Editor edit27 = PreferenceManager.getDefaultSharedPreferences(appContext27).edit();
                                        edit27.putString("lastDateGetMujiNewsFeedListMuji", format27);
                                        edit27.commit();
                                    }
                                } else if (listCallback.params.get("feedType").equals("useful")) {
                                    String format28 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                                    Context appContext28 = PassportUtils.getAppContext((Context) apiClient2.context);
                                    if (appContext28 != null) {
                                        SharedPreferences.Editor edit28 = PreferenceManager.getDefaultSharedPreferences(appContext28).edit();
                                        edit28.putString("lastDateGetMujiNewsFeedListUseful", format28);
                                        edit28.commit();
                                    }
                                } else if (listCallback.params.get("feedType").equals("staffsnap")) {
                                    String format29 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                                    Context appContext29 = PassportUtils.getAppContext((Context) apiClient2.context);
                                    if (appContext29 != null) {
                                        SharedPreferences.Editor edit29 = PreferenceManager.getDefaultSharedPreferences(appContext29).edit();
                                        edit29.putString("lastDateGetMujiNewsFeedListStaffSnap", format29);
                                        edit29.commit();
                                    }
                                }
                            }
                        } else if (((String) this.target).equals(ACTION_GET_NEAR_BY_STORE_LIST2)) {
                            String format30 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext30 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext30 != null) {
                                SharedPreferences.Editor edit30 = PreferenceManager.getDefaultSharedPreferences(appContext30).edit();
                                edit30.putString("lastDateGetNearbyStoreList", format30);
                                edit30.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GET_STORE_FEED_LIST2)) {
                            String format31 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext31 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext31 != null) {
                                SharedPreferences.Editor edit31 = PreferenceManager.getDefaultSharedPreferences(appContext31).edit();
                                edit31.putString("lastDateGetStoreFeedList", format31);
                                edit31.commit();
                            }
                        } else if (((String) this.target).equals(ACTION_GET_CONTENTS_LIST2)) {
                            String format32 = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                            Context appContext32 = PassportUtils.getAppContext((Context) apiClient2.context);
                            if (appContext32 != null) {
                                SharedPreferences.Editor edit32 = PreferenceManager.getDefaultSharedPreferences(appContext32).edit();
                                edit32.putString("lastDateGetMujiContentsList", format32);
                                edit32.commit();
                            }
                        }
                        // Cache write happens only when closed is true, after the timestamp and
                        // before the listener call, as in mode 2.
                        if (this.closed) {
                            apiClient2.getCacheKey((String) this.target, listCallback);
                            NetUtilsKt.logCallerTrace();
                            byte[] bytes2 = JSONObjectInstrumentation.toString(jSONObject2).getBytes();
                            // Same key derivation and API cache category as mode 2, so either mode
                            // can store the same URL and parameters under the same key.
                            CommonUtilsKt.saveBytes((Context) apiClient2.context, apiClient2.getCacheKey((String) this.target, listCallback), CacheCategory.API, bytes2, false);
                        }
                        // Success path ends here with one onSuccess call carrying the parsed
                        // object.
                        loadListener2.onSuccess(jSONObject2);
                        return;
                    }
                    // The general-list 40001 exception applies in this mode too, again without a
                    // timestamp or cache write.
                    if (((String) this.target).equals(UrlBuilder.build(((Context) apiClient2.context).getString(R.string.base_url), ((Context) apiClient2.context).getString(R.string.action_get_general_list))) && resultHasError2 == 40001) {
                        NetUtilsKt.logCallerTrace();
                        loadListener2.onSuccess(jSONObject2);
                        return;
                    }
                    // Any other non-zero code reaches the listener unchanged through onError2.
                    loadListener2.onError2(resultHasError2);
                    return;
                } catch (JSONException e) {
                    // Logged and reported with the same generic resource message as mode 2.
                    NetUtilsKt.logException(e);
                    ((LoadListener) this.payload).onFailure2(((Context) ((ApiClient) this.owner).context).getString(R.string.message_request_fail));
                    return;
                }
        }
    }

    /**
     * Transport failures never reach onSuccess; this callback maps each one to a single onFailure2
     * call after logging the exception.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            case 2:
                String string;
                NetUtilsKt.logException(e);
                // In mode 2 only, an exception whose message is exactly "timeout" passes that text
                // through. Calling equals on the literal also handles a null message, which gets
                // the generic resource text instead.
                if ("timeout".equals(e.getMessage())) {
                    string = e.getMessage();
                    ((LoadListener) this.payload).onFailure2(string);
                    return;
                }
                // Any message other than exactly "timeout", including a null one, is replaced by
                // the localized message_request_fail text.
                string = ((Context) ((ApiClient) this.owner).context).getString(R.string.message_request_fail);
                ((LoadListener) this.payload).onFailure2(string);
                return;
            // Modes other than 2 ignore the exception message and always report the generic
            // resource text.
            default:
                NetUtilsKt.logException(e);
                ((LoadListener) this.payload).onFailure2(((Context) ((ApiClient) this.owner).context).getString(R.string.message_request_fail));
        }
    }
}
