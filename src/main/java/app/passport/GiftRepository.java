/*
 * Builds and sends passport API requests for the gift list, news feed pages, user info and auth
 * results through ApiClient's fetchJson, parseResponse and request. The category field is untyped.
 * Most methods read it as a String, sent as the UUID parameter or used as the news category, but
 * loadGiftList reads it as a SyncCallback. Both fetchNewsFeed and loadGiftList throttle with a
 * timestamp stored in default SharedPreferences. Less than five minutes after the stored time,
 * they answer from a synchronous fetchJson result instead of calling request.
 */
package app.passport;

import app.client.ApiClient;

import request.RequestFactory;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.callback2.MultiCallback;

import app.concurrent.NetUtilsKt;

import app.api.LoadListener;
import app.api.SyncCallback;

import app.dispatch2.CallbackDispatcher;

import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;

import app.net2.RequestParams;

import app.url.UrlBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Gift;
import net.velnebex.passport.android.model.veldaVel.AuthType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftRepository extends ApiClient {

    public Object category;
    public Context context;

    public GiftRepository(Context context, int i) {
        super(context);
        // A value of 6 leaves category null; any other value assigns a random UUID string.
        switch (i) {
            case 6:
                this.context = context;
                return;
            default:
                this.category = UUID.randomUUID().toString();
                this.context = context;
                return;
        }
    }

    /**
     * Sets the context; category stays null until assigned.
     */
    public GiftRepository(Context context) {
        super(context);
        this.context = context;
    }

    public GiftRepository(Context context, String category) {
        super(context);
        this.context = context;
        this.category = category;
    }

    /**
     * Joins the array's string values: ["a","b","c"] with "," gives "a,b,c". A null or empty array
     * gives "". An element that cannot be read is logged, and the items joined before it are
     * returned.
     */
    public static String joinWithSeparator(JSONArray array, String separator) {
        String result = "";
        if (array != null) {
            try {
                if (array.length() != 0) {
                    result = array.getString(0);
                    for (int i = 1; i < array.length(); i++) {
                        String item = array.getString(i);
                        result = result + separator + item;
                    }
                }
            } catch (Exception e) {
                NetUtilsKt.logException(e);
            }
        }

        return result;
    }

    /**
     * True only when resultCode is exactly 0. A non-zero or missing code, or a missing
     * errorMessage, throws inside the try and is swallowed, so the built message is discarded and
     * the result is false.
     */
    public static boolean isResultOk(JSONObject json) {
        boolean isOk = false;
        try {
            int resultCode = json.getInt("resultCode");
            if (resultCode != 0) {
                String errorMessage = json.getString("errorMessage");

                throw new Exception("resultCode error ResultCode:" + Integer.toString(resultCode) + ", ErrorMsg: " + errorMessage);
            }
            isOk = true;
        } catch (Exception exception) {
        }

        return isOk;
    }

    /**
     * Null input, a missing "gifts" key or a JSON null gives an empty list. A JSONException on any
     * element clears the whole list, so callers never get a partial list.
     */
    public static ArrayList parseGifts(JSONObject json) {
        ArrayList giftList = new ArrayList();

        if (json != null && json.has("gifts") && !json.isNull("gifts")) {
            try {
                JSONArray giftsJson = json.getJSONArray("gifts");
                for (int i = 0; i < giftsJson.length(); i++) {
                    JSONObject giftJson = giftsJson.getJSONObject(i);
                    Gift gift = new Gift();
                    gift.updateFromJson(giftJson);

                    giftList.add(gift);
                }
            } catch (JSONException exception) {
                NetUtilsKt.logException(exception);
                giftList.clear();
            }
        }

        return giftList;
    }

    public void fetchNewsFeed(LoadListener listener) {
        // Switches to the application context; with none, the method returns without notifying the
        // listener.
        this.context = PassportUtils.getAppContext(this.context);
        if (this.context == null) return;
        String endPoint = UrlBuilder.joinUrl(this.context.getString(R.string.passport_api_endpoint), this.context.getString(R.string.passport_api_path_getNewsFeedList));

        RequestFactory.ensureInitialized(this.context);
        // Asks for page 1 with one item.
        RequestParams params = RequestFactory.createListRequest((String)this.category, 1, 1, null);

        // Each known category has its own preference key. Any other category sets null, which
        // skips the throttle and requests directly. A null category throws NullPointerException at
        // the first equals.
        String lastDateStr = "";
        if (((String) this.category).equals("muji")) {
            Context appContext = PassportUtils.getAppContext(this.context);
            if (appContext != null) {
                lastDateStr = PreferenceManager.getDefaultSharedPreferences(appContext).getString("lastDateGetMujiNewsFeedListMuji", "");
                if (lastDateStr == null || lastDateStr.equals("")) {
                    lastDateStr = "";
                }
            }
        } else if (((String) this.category).equals("useful")) {
            Context appContext = PassportUtils.getAppContext(this.context);
            if (appContext != null) {
                lastDateStr = PreferenceManager.getDefaultSharedPreferences(appContext).getString("lastDateGetMujiNewsFeedListUseful", "");
                if (lastDateStr == null || lastDateStr.equals("")) {
                    lastDateStr = "";
                }
            }
        } else if (((String) this.category).equals("staffsnap")) {
            Context appContext = PassportUtils.getAppContext(this.context);
            if (appContext != null) {
                lastDateStr = PreferenceManager.getDefaultSharedPreferences(appContext).getString("lastDateGetMujiNewsFeedListStaffSnap", "");
                if (lastDateStr == null || lastDateStr.equals("")) {
                    lastDateStr = "";
                }
            }
        } else {
            lastDateStr = null;
        }

        if (!TextUtils.isEmpty(lastDateStr)) {
            try {
                // The stored value must match yyyyMMddHHmmss, otherwise parse throws
                // ParseException and the listener's onFailure2 gets its message.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                Date lastDateGetNewsInfo = simpleDateFormat.parse(lastDateStr);
                Date current = new Date();

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(lastDateGetNewsInfo);
                // The stored time plus five minutes is the throttle limit. For example, stored
                // 10:00:00 and now 10:06 compares positive and requests afresh. Now 10:03, or
                // exactly 10:05:00, falls through to the synchronous fetch.
                calendar1.add(Calendar.MINUTE, 5);

                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(current);

                int compareResult = calendar2.compareTo(calendar1);
                Objects.toString(lastDateGetNewsInfo);
                // 与えられた calendar1,calendar2の大小を比較します。
                // 第一引数のほうが大きければ正
                // 引数が等しい時は0
                // 第二引数が大きければ負

                NetUtilsKt.logCallerTrace();
                current.toString();
                NetUtilsKt.logCallerTrace();
                if (compareResult > 0) {
                    NetUtilsKt.logCallerTrace();
                    // Stale or no stored time: the request goes out with its final flag set to
                    // true.
                    request(endPoint, listener, params, true);
                } else {
                    NetUtilsKt.logCallerTrace();
                    RequestFactory.ensureInitialized(this.context);
                    // Builds a new first-page request with the same arguments as params.
                    String json = fetchJson(endPoint, RequestFactory.createListRequest((String)this.category, 1, 1, null));

                    JSONObject responseJson = parseResponse(json);
                    // A response that does not parse falls back to the same request as the stale
                    // case.
                    if (responseJson != null) {
                        listener.onSuccess(responseJson);
                    } else {
                        NetUtilsKt.logCallerTrace();
                        request(endPoint, listener, params, true);
                    }
                }
            } catch (ParseException error) {
                NetUtilsKt.logException(error);
                listener.onFailure2(error.getMessage());
            }
        } else {
            NetUtilsKt.logCallerTrace();
            request(endPoint, listener, params, true);
        }
    }

    /**
     * Requests any page, 20 items per page, skipping excludeIds. Unlike fetchNewsFeed it has no
     * throttle and passes false as the request's final flag.
     */
    public void fetchNewsPage(LoadListener listener, int page, List excludeIds) {
        this.context = PassportUtils.getAppContext(this.context);
        if (this.context == null) return;

        String endPoint = UrlBuilder.joinUrl(this.context.getString(R.string.passport_api_endpoint), this.context.getString(R.string.passport_api_path_getNewsFeedList));
        RequestFactory.ensureInitialized(this.context);

        request(endPoint, listener, RequestFactory.createListRequest((String)this.category, page, 20, excludeIds), false);
    }

    /**
     * Uses the context as stored; a null context throws here instead of returning early as the
     * news methods do.
     */
    public void fetchUserInfo(LoadListener listener) {
        Context context = this.context;
        RequestParams params = RequestFactory.createParams(context);
        // Sends the category field as the UUID parameter, so it must hold a String.
        params.put("UUID", (String) category);

        String endPoint = UrlBuilder.joinUrl(context.getString(R.string.passport_api_endpoint), context.getString(R.string.passport_api_path_getUserInfo));
        request(endPoint, listener, params, false);
    }

    public String getEndpoint() {
        return UrlBuilder.joinUrl(this.context.getString(R.string.passport_api_endpoint), this.context.getString(R.string.passport_api_path_getGiftList));
    }

    public void reportAuthResult(AuthType authMethod, String authResult, LoadListener listener) {
        Context context = this.context;
        RequestParams params = RequestFactory.createParams(context);
        params.put("UUID", (String) category);
        params.put("authMethod", authMethod.getAuthType());
        params.put("authResult", authResult);

        String endPoint = UrlBuilder.joinUrl(context.getString(R.string.passport_api_endpoint), context.getString(R.string.passport_api_path_reportAuthResult));
        request(endPoint, listener, params, false);
    }

    public RequestParams buildGiftParams() {
        RequestParams requestParams = RequestFactory.createParams(this.context);
        requestParams.put("giftType", "2");
        requestParams.put("activeFlag", "1");
        return requestParams;
    }

    /**
     * Returns null when the response does not parse; otherwise returns a list that may be empty.
     */
    public ArrayList fetchGifts() {
        String resp = this.fetchJson(this.getEndpoint(), this.buildGiftParams());
        JSONObject json = this.parseResponse(resp);
        if (json == null) return null;
        return parseGifts(json);
    }

    /**
     * The gift list is always fetched synchronously first. parseGifts turns a null response into
     * an empty list. Reads category as a SyncCallback when the stored timestamp is recent or
     * cannot be parsed.
     */
    public void loadGiftList(boolean autoExpand) {
        RequestParams params = this.buildGiftParams();
        String resp = this.fetchJson(this.getEndpoint(), params);
        JSONObject json = this.parseResponse(resp);
        ArrayList giftList = parseGifts(json);

        // Built once from the parsed list and reused by both request paths below.
        CallbackDispatcher callback = new CallbackDispatcher(15, this, giftList, false);

        if (autoExpand) {
            Context appContext = PassportUtils.getAppContext(this.context);
            String lastDateStr = "";

            if (appContext != null) {
                lastDateStr = PreferenceManager.getDefaultSharedPreferences(appContext).getString("lastDateGetGiftList", "");
                if (lastDateStr == null || lastDateStr.equals("")) {
                    lastDateStr = "";
                }
            }

            // With autoExpand off or no stored time, control skips to the unconditional request at
            // the end.
            if (!TextUtils.isEmpty(lastDateStr)) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                    appContext = PassportUtils.getAppContext(this.context);
                    // The preference is read again here. If the app context has gone since the
                    // first read, the empty string fails to parse and the error path runs.
                    lastDateStr = "";

                    if (appContext != null) {
                        String storedDate = PreferenceManager.getDefaultSharedPreferences(appContext).getString("lastDateGetGiftList", "");
                        if (storedDate != null && !storedDate.equals("")) {
                            lastDateStr = storedDate;
                        }
                    }

                    Date lastDateGetNewsInfo = simpleDateFormat.parse(lastDateStr);
                    Date current = new Date();

                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(lastDateGetNewsInfo);
                    calendar1.add(Calendar.MINUTE, 5);

                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(current);

                    int compareResult = calendar2.compareTo(calendar1);
                    Objects.toString(lastDateGetNewsInfo);
                    // 与えられた calendar1,calendar2の大小を比較します。
                    // 第一引数のほうが大きければ正
                    // 引数が等しい時は0
                    // 第二引数が大きければ負

                    NetUtilsKt.logCallerTrace();
                    current.toString();
                    NetUtilsKt.logCallerTrace();
                    if (compareResult > 0) {
                        NetUtilsKt.logCallerTrace();

                        boolean cache = true;
                        // Stale timestamp: the same endpoint and parameters are requested again,
                        // with the dispatcher as listener.
                        this.request(this.getEndpoint(), callback, this.buildGiftParams(), cache);
                    } else {
                        NetUtilsKt.logCallerTrace();

                        // Within five minutes, the list already fetched above goes straight to the
                        // SyncCallback with no further request.
                        SyncCallback listener = (SyncCallback) this.category;
                        listener.onSuccess2(giftList);
                    }
                } catch(ParseException error) {
                    NetUtilsKt.logException(error);

                    // On a parse failure the callback gets onStart, not an error; the exception's
                    // message is read but not passed on.
                    SyncCallback callback1 = (SyncCallback) this.category;

                    error.getMessage();
                    callback1.onStart();
                }

                // Returns so the unconditional request below runs only when the throttle was not
                // applied.
                return;
            }
        }

        NetUtilsKt.logCallerTrace();

        boolean cache = true;
        this.request(this.getEndpoint(), callback, this.buildGiftParams(), cache);
    }
}
