/*
 * Builds the app's server calls. Each method joins a base URL resource (urlServer, or url_domain
 * for the two deletion calls) with a path resource and gathers parameters through RequestFactory.
 * It then either sends them with the inherited request method and a listener, or reads the
 * inherited response cache via getCacheKey and getCachedResponse and wraps the JSON in a model
 * object. Methods using defaultParams, featuredParams or barcodeParams call
 * RequestFactory.prepareRequest(context) first. A cache reader that shares a path with a fetch
 * method, such as getAccount with getAccountInfo, builds the same URL and parameters, so both
 * reach the same key.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.CategoryFeaturedKeyword;
import net.velnebex.passport.android.model.FeaturedKeyword;
import net.velnebex.passport.android.model.LifeMile;
import net.velnebex.passport.android.model.ProductCategory;
import net.velnebex.passport.android.model.velvaZa.VelvaZaTop;
import net.velnebex.passport.android.model.velvaZa.VelvazaFavoriteProductList;
import net.velnebex.passport.android.model.velvaZa.PageHistory;
import net.velnebex.passport.android.model.velvaZa.TopRanking;
import net.velnebex.passport.android.model.search.ProductCategoryItems;
import net.velnebex.passport.android.model.search.SpecialFeatureList;
import net.velnebex.passport.android.model.setting.PushStatus;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.ApiClient;
import request.RequestFactory;
import app.listeners.AppSettingsCallback;
import app.net2.RequestParams;
import app.net2.CacheCategory;
import app.auth2.AuthPrefs;
import app.url.UrlBuilder;
import app.restore.RestoreType;
import app.util2.CommonUtilsKt;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import app.handler3.LocaleConstants;

public final class ApiRequests extends ApiClient {
    /**
     * Public and mutable. getFeaturedKeywordList and searchProducts replace it with
     * PassportUtils.getAppContext's result, so every later call on this instance builds URLs and
     * reads preferences from that context.
     */
    public Context context;

    /**
     * Stores the context that the resource lookups, SharedPreferences reads and prepareRequest
     * calls below use; the superclass receives it too.
     */
    public ApiRequests(Context context) {
        super(context);
        this.context = context;
    }

    public static String getLoginUrl(JSONObject obj) {
        try {
            // A missing key and a JSON null both give "", so this method returns either the string
            // or "" and never null.
            if (obj.has("loginUrl") && !obj.isNull("loginUrl")) {
                return obj.getString("loginUrl");
            }
            return "";
        } catch (JSONException e10) {
            NetUtilsKt.logException(e10);
            return "";
        }
    }

    /**
     * Reads the cache only, never the network. It builds the same URL and default params as
     * getAccountInfo's cache branch, so it sees the entry that branch reads, and it returns null
     * when none is stored.
     */
    public Account getAccount() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetAccountInfo));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new Account(jo);
    }

    /**
     * Chooses between a network request and a cached response. When isCache is false, or no
     * "lastDateGetAccountInfo" time is stored, it always requests. With a stored time, the cache
     * is used until ten minutes after that time; a request is sent once that has passed or when
     * the cache is empty.
     */
    public void getAccountInfo(LoadListener listener, boolean isCache) {
        String strLastDateGetAccountInfo = "";
        String urlGetAccountInfo = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetAccountInfo));
        if (isCache) {
            SharedPreferences i18nMessageDef = PreferenceManager.getDefaultSharedPreferences(this.context);
            String lastDateGetAccountInfo = i18nMessageDef.getString("lastDateGetAccountInfo", "");
            // An empty stored time leaves nothing to age against, so control skips the try block
            // and reaches the request after it.
            if (!TextUtils.isEmpty(lastDateGetAccountInfo != null ? lastDateGetAccountInfo : "")) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                    SharedPreferences i18nMessageDef2 = PreferenceManager.getDefaultSharedPreferences(this.context);
                    String strLastDateGetAccountInfo2 = i18nMessageDef2.getString("lastDateGetAccountInfo", "");
                    if (strLastDateGetAccountInfo2 != null && !strLastDateGetAccountInfo2.equals("")) {
                        strLastDateGetAccountInfo = strLastDateGetAccountInfo2;
                    }
                    // The stored value is parsed with the yyyyMMddHHmmss pattern; text that fails
                    // to parse throws ParseException into the catch below.
                    Date date = sdf.parse(strLastDateGetAccountInfo);
                    Date today = new Date();
                    // the cached account info is reused for ten minutes
                    Calendar calendarLast = Calendar.getInstance();
                    calendarLast.setTime(date);
                    // Field 12 is Calendar.MINUTE. Example: a stored value whose time part is
                    // 120000 means 12:00:00, so the limit is 12:10:00. At 12:09:59 compareTo is
                    // negative and the cache branch runs; at 12:10:01 it is positive and a request
                    // is sent. Exactly equal also takes the cache branch.
                    calendarLast.add(12, 10);
                    Calendar calendarNow = Calendar.getInstance();
                    calendarNow.setTime(today);
                    int comLastAndNowDate = calendarNow.compareTo(calendarLast);
                    Objects.toString(date);
                    NetUtilsKt.logCallerTrace();
                    today.toString();
                    NetUtilsKt.logCallerTrace();
                    if (comLastAndNowDate > 0) {
                        NetUtilsKt.logCallerTrace();
                        RequestFactory.prepareRequest(this.context);
                        request(urlGetAccountInfo, listener, RequestFactory.defaultParams(), true);
                    } else {
                        NetUtilsKt.logCallerTrace();
                        RequestFactory.prepareRequest(this.context);
                        String cacheKey = getCacheKey(urlGetAccountInfo, RequestFactory.defaultParams());
                        JSONObject jo = getCachedResponse(cacheKey);
                        // A cache miss inside the window still falls back to a request, so the
                        // listener gets an answer either way.
                        if (jo != null) {
                            listener.onSuccess(jo);
                        } else {
                            RequestFactory.prepareRequest(this.context);
                            request(urlGetAccountInfo, listener, RequestFactory.defaultParams(), true);
                        }
                    }
                    // Without this return, control would fall through to the request at the end of
                    // the isCache block and a second request would be sent.
                    return;
                } catch (ParseException e10) {
                    NetUtilsKt.logException(e10);
                    // A malformed stored time is reported to the listener through onFailure2 and
                    // does not trigger a request.
                    listener.onFailure2(e10.getMessage());
                    return;
                }
            }
            // isCache is true but no time is stored, so this fetches from the network.
            NetUtilsKt.logCallerTrace();
            RequestFactory.prepareRequest(this.context);
            request(urlGetAccountInfo, listener, RequestFactory.defaultParams(), true);
            return;
        }
        // isCache false skips the time check and always requests.
        NetUtilsKt.logCallerTrace();
        RequestFactory.prepareRequest(this.context);
        request(urlGetAccountInfo, listener, RequestFactory.defaultParams(), true);
    }

    /**
     * Always requests. When request returns a non-null object and listener is non-null, that
     * object is also handed to listener.onSuccess here.
     */
    public void refreshPushStatus(LoadListener listener) {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathRefreshPushStatus));
        RequestFactory.prepareRequest(this.context);
        JSONObject jo = request(url, listener, RequestFactory.defaultParams(), true);
        if (jo != null && listener != null) {
            listener.onSuccess(jo);
        }
    }

    /**
     * Cache-only reader for the refreshPushStatus URL with default params; cachePushStatus
     * rewrites the entry under this same key. Returns null when nothing is stored.
     */
    public PushStatus getPushStatus() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathRefreshPushStatus));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            NetUtilsKt.logCallerTrace();
            return null;
        }
        NetUtilsKt.logCallerTrace();
        return new PushStatus(jo);
    }

    /**
     * Cache-only reader; returns null when no response is stored for this URL and the default
     * params.
     */
    public VelvazaFavoriteProductList getVelvazaFavoriteProductList() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetFavoriteProductList));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new VelvazaFavoriteProductList(jo);
    }

    /**
     * Builds its params with RequestFactory.createParams instead of prepareRequest plus
     * defaultParams, so the key depends on whatever createParams returns.
     */
    public ProductCategory getProductCategory() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetProductCategorySm));
        RequestParams params = RequestFactory.createParams(this.context);
        String key = getCacheKey(url, params);
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new ProductCategory(jo);
    }

    /**
     * isAutoById picks the featuredParams variant. false matches the params getFeaturedKeyword
     * keys on, and true those of getCategoryFeaturedKeyword, both under this same URL. With no
     * application context the method returns without calling the listener.
     */
    public void getFeaturedKeywordList(LoadListener listener, boolean isAutoById) {
        this.context = PassportUtils.getAppContext(this.context);
        Context context = this.context;
        if (context == null) {
            return;
        }
        String url = UrlBuilder.build(context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetAutoKeywordListById));
        RequestFactory.prepareRequest(this.context);
        request(url, listener, RequestFactory.featuredParams(isAutoById), true);
    }

    public FeaturedKeyword getFeaturedKeyword() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetAutoKeywordListById));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.featuredParams(false));
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new FeaturedKeyword(jo);
    }

    public CategoryFeaturedKeyword getCategoryFeaturedKeyword() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetAutoKeywordListById));
        RequestFactory.prepareRequest(this.context);
        // Same URL as getFeaturedKeyword but with featuredParams(true), so this reads a separately
        // keyed cached response.
        String key = getCacheKey(url, RequestFactory.featuredParams(true));
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new CategoryFeaturedKeyword(jo);
    }

    public void searchProducts(LoadListener listener, String keyword, String sectionId) {
        // Strips newlines, tabs and spaces only to test for emptiness. For example " \n\t" becomes
        // "", and the method returns with no request and no listener callback.
        String temp = keyword.replaceAll("[\\n\\t ]", "");
        if (temp.length() == 0) {
            return;
        }
        this.context = PassportUtils.getAppContext(this.context);
        Context context = this.context;
        if (context == null) {
            return;
        }
        String url = UrlBuilder.build(context.getString(R.string.urlServer), this.context.getString(R.string.urlPathFreeWordListSearch));
        RequestParams params = RequestFactory.createParams(this.context);
        // The keyword goes out unchanged, surrounding whitespace included; only the emptiness test
        // used the stripped copy.
        params.put("selectedFreeWordList", keyword);
        // A null or empty sectionId sends secid "all"; any other value is sent as it is.
        if (TextUtils.isEmpty(sectionId)) {
            params.put("secid", "all");
        } else {
            params.put("secid", sectionId);
        }
        JSONObject jo = request(url, listener, params, false);
        // A non-null object returned by request is also forwarded to listener.onSuccess, guarded
        // against a null listener.
        if (jo != null && listener != null) {
            listener.onSuccess(jo);
        }
    }

    /**
     * Builds its own RequestParams instead of using defaultParams. It adds the stored barcode
     * number, a freshly derived app_auth_key, and the old barcode number and PIN, then sends them
     * to the restore path; barcodeType supplies idType.
     */
    public void changeBarcode(RestoreType barcodeType, String barCodeNo, String barCodePin, LoadListener listener) {
        RequestFactory.prepareRequest(this.context);
        RequestParams params = new RequestParams();
        // A null barcodeType throws IllegalArgumentException before any parameter is added;
        // prepareRequest has already run by then.
        if (barcodeType == null) {
            throw new IllegalArgumentException("復元タイプは必須パラメータです。");
        }
        // Sends the "barcodeNo" value from AuthPrefs, or "" when it is empty.
        String cardNo = !AuthPrefs.getStringPref(RequestFactory.context, "barcodeNo").isEmpty() ? AuthPrefs.getStringPref(RequestFactory.context, "barcodeNo") : "";
        String appAuthKey;
        long timestamp = RequestFactory.timestamp;
        // The key is built from RequestFactory.timestamp and the stored app auth key, or from the
        // app_auth_token_stg string resource when no key is stored.
        if (!TextUtils.isEmpty(AuthPrefs.getAppAuthKey(RequestFactory.context))) {
            String appToken = AuthPrefs.getAppAuthKey(RequestFactory.context);
            appAuthKey = RequestFactory.buildAppAuthKey(timestamp, appToken);
        } else {
            String appToken2 = RequestFactory.context.getString(R.string.app_auth_token_stg);
            appAuthKey = RequestFactory.buildAppAuthKey(timestamp, appToken2);
        }
        params.put("barcodeNo", cardNo);
        params.put("app_auth_key", appAuthKey);
        // app_timestamp carries the same timestamp value that was passed to buildAppAuthKey, so
        // the two parameters stay consistent.
        params.put("app_timestamp", String.valueOf(timestamp));
        params.put("appType", "2");
        params.put("idType", barcodeType.getIdType());
        params.put("oldBarcodeNo", barCodeNo);
        params.put("oldBarcodePin", barCodePin);
        params.put("appVer", RequestFactory.appVersion(RequestFactory.context));
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        barcodeType.getIdType();
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        RequestFactory.appVersion(RequestFactory.context);
        NetUtilsKt.logCallerTrace();
        // The URL is built from the application's static appContext rather than this.context.
        String url = UrlBuilder.build(MujiApplication.appContext.getString(R.string.urlServer), MujiApplication.appContext.getString(R.string.urlPathRequestRestore));
        request(url, listener, params, false);
    }

    /**
     * Cache-only reader like the getters after it: default params after prepareRequest, and null
     * when no response is stored under the resulting key.
     */
    public SpecialFeatureList getSpecialFeatureList() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetSpecialFeatureList));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new SpecialFeatureList(jo);
    }

    public ProductCategoryItems getProductCategoryItems() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetProductCategoryByCateNames));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new ProductCategoryItems(jo);
    }

    public LifeMile getLifeMile() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetLifeMile));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new LifeMile(jo);
    }

    public VelvaZaTop getVelvaZaTop() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathVelvazaTop));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new VelvaZaTop(jo);
    }

    public TopRanking getTopRanking() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathVelvazaRanking));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new TopRanking(jo);
    }

    public PageHistory getPageHistory() {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathPageHistory));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jo = getCachedResponse(key);
        if (jo == null) {
            return null;
        }
        return new PageHistory(jo);
    }

    /**
     * Adds redirectUrl to the default params; a non-null object returned by request is forwarded
     * to listener.onSuccess.
     */
    public void requestRedirect(String redirectUrl, LoadListener listener) {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathRequestRedirect));
        RequestFactory.prepareRequest(this.context);
        RequestParams params = RequestFactory.defaultParams();
        params.put("redirectUrl", redirectUrl);
        JSONObject jo = request(url, listener, params, false);
        if (jo != null) {
            listener.onSuccess(jo);
        }
    }

    /**
     * Reads both flags from status, which must be non-null, and sends them with the default
     * params. The URL comes from the application's static appContext. cachePushStatus can store
     * the same flags in the cached entry.
     */
    public void updatePushStatus(AppSettingsCallback listener, PushStatus status) {
        String url = UrlBuilder.build(MujiApplication.appContext.getString(R.string.urlServer), MujiApplication.appContext.getString(R.string.urlPathRequestSettingStatus));
        RequestFactory.prepareRequest(this.context);
        String remindFlag = status.getRemindMessageFlag();
        String campaignFlag = status.getCampaignMessageFlag();
        RequestParams params = RequestFactory.defaultParams();
        params.put("remindMessageFlag", remindFlag);
        params.put("campaignMessageFlag", campaignFlag);
        JSONObject jo = request(url, listener, params, false);
        if (jo != null && listener != null) {
            listener.onSuccess(jo);
        }
    }

    /**
     * Sets the cart count at once from the cached cart response. It then asks the network for a
     * fresh one, unless isCache is true and the stored "lastDateHasShoppingCart" time is less than
     * five minutes old.
     */
    public void refreshCartCount(boolean isCache) {
        int cartCount;
        // With no context nothing runs, and the cart count keeps its previous value.
        if (this.context == null) {
            return;
        }
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathRequestShoppingCart));
        RequestParams shoppingCartParams = RequestFactory.createParams(this.context);
        String key = getCacheKey(url, shoppingCartParams);
        JSONObject jsonCache = getCachedResponse(key);
        // Count derivation: a cached {"cartItem":3} gives 3; a response without "cartItem" gives
        // 0; a non-numeric value throws JSONException and gives 0; no cached response gives 0.
        if (jsonCache != null) {
            try {
                if (jsonCache.has("cartItem")) {
                    cartCount = jsonCache.getInt("cartItem");
                } else {
                    cartCount = 0;
                }
            } catch (JSONException e10) {
                NetUtilsKt.logException(e10);
                cartCount = 0;
            }
        } else {
            cartCount = 0;
        }
        // The count is set before the time gate, so it reflects the cache even when no request is
        // sent below.
        MujiApplication.setCartCount(cartCount);
        // The cart count follows each fresh answer's "cartItem" as well.
        LoadListener appLoadListener = new LoadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                MujiApplication.setCartCount(response.optInt("cartItem", 0));
            }

            @Override
            public void onError2(int code) {
                NetUtilsKt.logCallerTrace();
            }

            @Override
            public void onFailure2(String message) {
                NetUtilsKt.logCallerTrace();
            }
        };
        if (isCache) {
            SharedPreferences i18nMessageDef = PreferenceManager.getDefaultSharedPreferences(this.context);
            String lastDateHasShoppingCart = i18nMessageDef.getString("lastDateHasShoppingCart", "");
            // An empty stored time skips the gate and falls through to the request after the try
            // block.
            if (!TextUtils.isEmpty(lastDateHasShoppingCart != null ? lastDateHasShoppingCart : "")) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                    SharedPreferences i18nMessageDef2 = PreferenceManager.getDefaultSharedPreferences(this.context);
                    String strLastDateGetAccountInfo = i18nMessageDef2.getString("lastDateHasShoppingCart", "");
                    if (strLastDateGetAccountInfo == null || strLastDateGetAccountInfo.equals("")) {
                        strLastDateGetAccountInfo = "";
                    }
                    Date date = sdf.parse(strLastDateGetAccountInfo);
                    Date today = new Date();
                    // the cart is fetched again at most every five minutes
                    Calendar calendarLast = Calendar.getInstance();
                    calendarLast.setTime(date);
                    // Example: a stored time part of 120000 gives a limit of 12:05:00. At 12:04
                    // compareTo is negative and nothing is sent; at 12:06 it is positive and a
                    // request goes out.
                    calendarLast.add(12, 5);
                    Calendar calendarNow = Calendar.getInstance();
                    calendarNow.setTime(today);
                    int comLastAndNowDate = calendarNow.compareTo(calendarLast);
                    Objects.toString(date);
                    NetUtilsKt.logCallerTrace();
                    today.toString();
                    NetUtilsKt.logCallerTrace();
                    if (comLastAndNowDate <= 0) {
                        NetUtilsKt.logCallerTrace();
                    } else {
                        NetUtilsKt.logCallerTrace();
                        request(url, appLoadListener, shoppingCartParams, true);
                    }
                    // Returning here keeps the request after the try block from also running.
                    return;
                } catch (ParseException e11) {
                    // An unparsable stored time is logged and no request is sent, which leaves the
                    // cached count in place.
                    NetUtilsKt.logException(e11);
                    return;
                }
            }
            NetUtilsKt.logCallerTrace();
            request(url, appLoadListener, shoppingCartParams, true);
            return;
        }
        // isCache false always requests.
        NetUtilsKt.logCallerTrace();
        request(url, appLoadListener, shoppingCartParams, true);
    }

    /**
     * Patches the cached push-status response in place. Both flags from status replace the stored
     * ones, and the JSON is written back under the same key getPushStatus reads, so that reader
     * sees the new flags without a fetch.
     */
    public void cachePushStatus(PushStatus status) {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathRefreshPushStatus));
        RequestFactory.prepareRequest(this.context);
        String key = getCacheKey(url, RequestFactory.defaultParams());
        JSONObject jsonCache = getCachedResponse(key);
        // With no cached entry there is nothing to patch, and nothing is written.
        if (jsonCache != null) {
            try {
                jsonCache.put("remindMessageFlag", status.getRemindMessageFlag());
                jsonCache.put("campaignMessageFlag", status.getCampaignMessageFlag());
                // String.getBytes without a charset uses the platform default, which is UTF-8 on
                // Android.
                byte[] bytes = JSONObjectInstrumentation.toString(jsonCache).getBytes();
                CacheCategory cacheCategory = CacheCategory.API;
                Context context = this.context;
                CommonUtilsKt.saveBytes(context, key, cacheCategory, bytes, false);
                NetUtilsKt.logCallerTrace();
            } catch (Exception e10) {
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logException(e10);
            }
        }
    }

    /**
     * Always requests with the default params and never checks the cache.
     */
    public void getCustomerInfo(LoadListener listener) {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetCustomerInfo));
        RequestFactory.prepareRequest(this.context);
        request(url, listener, RequestFactory.defaultParams(), true);
    }

    /**
     * The flag travels as the string "true" or "false".
     */
    public void updateNsAccountResigned(LoadListener listener, boolean isNSAccountResigned) {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathUpdateNsAccountResigned));
        RequestFactory.prepareRequest(this.context);
        RequestParams params = RequestFactory.defaultParams();
        if (isNSAccountResigned) {
            params.put("isNSAccountResigned", "true");
        } else {
            params.put("isNSAccountResigned", "false");
        }
        request(url, listener, params, true);
    }

    /** Asks whether the member can be deleted (deleteMemberCheck); the net store link is sent as "1" or "0". */
    public void requestDeleteCheck(LoadListener listener, boolean isLinkVelvaZa) {
        // Uses url_domain rather than urlServer as the base, as requestVelvaZa does.
        String url = UrlBuilder.build(this.context.getString(R.string.url_domain), this.context.getString(R.string.api_delete_member_check));
        RequestFactory.prepareRequest(this.context);
        RequestParams params = RequestFactory.defaultParams();
        params.put("linkNetstore", isLinkVelvaZa ? "1" : "0");
        request(url, listener, params, false);
    }

    /** Deletes the member's net store account (deleteMember), a step of the account deletion. */
    public void requestVelvaZa(LoadListener listener) {
        // Sends only the default params from prepareRequest; nothing else is added here.
        String url = UrlBuilder.build(this.context.getString(R.string.url_domain), this.context.getString(R.string.api_delete_member));
        RequestFactory.prepareRequest(this.context);
        request(url, listener, RequestFactory.defaultParams(), false);
    }

    /**
     * Adds the current barcode number and PIN from the default SharedPreferences to barcodeParams.
     * Each is "" when the application context is null or the stored value is empty.
     */
    public void getNowBarcode(LoadListener listener) {
        String url = UrlBuilder.build(this.context.getString(R.string.urlServer), this.context.getString(R.string.urlPathGetNonActiveBarcode));
        RequestFactory.prepareRequest(this.context);
        RequestParams params = RequestFactory.barcodeParams();
        Context applicationContext = PassportUtils.getAppContext(RequestFactory.context);
        String nowBarcodePin = "";
        String nowBarcodeNo;
        // The assignment inside the condition reads "barcodeNo"; a null context, a null value or
        // "" all reset it to "".
        if (applicationContext == null || (nowBarcodeNo = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("barcodeNo", "")) == null || nowBarcodeNo.equals("")) {
            nowBarcodeNo = "";
        }
        params.put("nowBarcodeNo", nowBarcodeNo);
        Context applicationContext2 = PassportUtils.getAppContext(RequestFactory.context);
        if (applicationContext2 != null) {
            // The PIN stays "" unless a non-empty "barcodePin" is stored.
            String storedPin = PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString("barcodePin", "");
            if (storedPin != null && !storedPin.equals("")) {
                nowBarcodePin = storedPin;
            }
        }
        params.put("nowBarcodePin", nowBarcodePin);
        request(url, listener, params, true);
    }

    /**
     * Deletes one cache directory together with everything inside it.
     */
    public void deleteCacheFile() {
        boolean keepCart;
        CacheCategory apiCache = CacheCategory.BARCODE;
        // apiCache is fixed to BARCODE, so this test is true and keepCart is set.
        if (apiCache.equals(CacheCategory.BARCODE) || apiCache.equals(CacheCategory.CART) || apiCache.equals(CacheCategory.DEFAULT_USER_ICON)) {
            keepCart = true;
        } else {
            keepCart = false;
        }
        String cacheType = apiCache.toString();
        // keepCart picks getFilesDir(), otherwise getCacheDir(); the directory name comes from the
        // category's toString.
        File file = keepCart ? new File(this.context.getFilesDir(), cacheType) : new File(this.context.getCacheDir(), cacheType);
        // The directory's contents are removed first, since File.delete removes a directory only
        // when it is empty; results are ignored.
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    /**
     * Depth-first, so children are removed before their parent. listFiles returns null for a plain
     * file or an unreadable directory, which ends the recursion there.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public ApiRequests(Context context, int i) {
        super(context);
    }
}
