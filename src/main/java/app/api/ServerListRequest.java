/*
 * Loads one kind of paged server list, chosen by the type code given at construction. The type
 * selects four things, which must agree for each type: the URL (getEndpoint, or buildUrl for terms
 * of use), the request parameters (createParams), the JSON key of the element array (getArrayKey)
 * and the model class built for each element (createItem). Once master lists are loaded, helpers
 * read the terms_of_use and config lists to decide whether terms must be accepted again and what
 * update dialog text applies, storing the accepted versions in encrypted preferences. The
 * remaining methods send one-off requests through request(url, listener, params, false), and
 * saveFavoriteStore rebuilds the on-disk cache.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.CheckinHistory;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.model.FavoriteProduct;
import net.velnebex.passport.android.model.FavoriteStore;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.model.GeneralList;
import net.velnebex.passport.android.model.HemmingSetting;
import net.velnebex.passport.android.model.KeywordUsedHistory;
import net.velnebex.passport.android.model.ServerItem;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.favorite.FavoriteArticle;
import net.velnebex.passport.android.model.favorite.FavoriteEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import http.DeviceHelper;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.net2.RequestParams;
import app.net2.CacheCategory;
import app.auth2.AuthPrefs;
import app.url.UrlBuilder;
import app.util2.CommonUtilsKt;
import app.concurrent.NetUtilsKt;
import request.RequestFactory;

public final class ServerListRequest extends PagedListLoader {

    /**
     * The type codes run from 0 to 11 with no repeats. Any other value falls through to the
     * default branches below, which fetch keyword histories and build KeywordUsedHistory items.
     */
    public static final int TYPE_FAVORITE_STORE = 4;
    public static final int TYPE_FAVORITE_PRODUCT = 3;
    public static final int TYPE_FAVORITE_NEWS = 10;
    public static final int TYPE_FAVORITE_EVENT = 11;
    public static final int TYPE_DELIVERY_LIST = 2;
    public static final int TYPE_HEMMING_SETTINGS = 7;
    public static final int TYPE_CHECKIN_HISTORY = 0;
    public static final int TYPE_ATTENDANCE_HISTORY = 1;
    public static final int TYPE_TERMS_OF_USE = 5;
    public static final int TYPE_MASTER = 6;
    public static final int TYPE_NEARBY_STORES = 8;
    public static final int TYPE_ALL_STORES = 9;

    /**
     * Fixed at construction and read by every switch in this class, so one instance serves only
     * one kind of list.
     */
    public final int type;


    public ServerListRequest(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public String buildUrl(String endpoint, RequestParams params) {
        switch (type) {
            // For terms of use, the endpoint and params arguments are ignored and forVersionCheck
            // is appended to getEndpoint(). This suffix is the only thing that separates the
            // request from TYPE_MASTER, whose getEndpoint path is the same terms_of_use resource.
            case TYPE_TERMS_OF_USE:
                return getEndpoint() + "forVersionCheck";
            default:
                return super.buildUrl(endpoint, params);
        }
    }

    @Override
    public final String getEndpoint() {
        // Each case joins app_server_url with a per-type path string resource through
        // UrlBuilder.build. Check-in and attendance history use different paths but share the
        // checkin array key and the CheckinHistory item class.
        switch (type) {
            case TYPE_CHECKIN_HISTORY:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.check_in_history));
            case TYPE_ATTENDANCE_HISTORY:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.attendance_history));
            case TYPE_FAVORITE_PRODUCT:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.favorite_items));
            case TYPE_DELIVERY_LIST:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.delivery_list));
            case TYPE_FAVORITE_STORE:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.favorite_stores));
            case TYPE_TERMS_OF_USE:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.terms_of_use));
            case TYPE_MASTER:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.terms_of_use));
            case TYPE_NEARBY_STORES:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.nearest_stores));
            case TYPE_ALL_STORES:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.all_stores));
            case TYPE_FAVORITE_NEWS:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.favorite_news_lists));
            case TYPE_FAVORITE_EVENT:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.favorite_event_lists));
            case TYPE_HEMMING_SETTINGS:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.hemming_product_settings));
            default:
                return UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.keyword_histories));
        }
    }

    @Override
    public final String getArrayKey() {
        // Names the response field that holds the element array. Types that share a key can still
        // differ in model class: all three store types read shops, but favorites become
        // FavoriteStore while nearby and all stores become Shop.
        switch (type) {
            case TYPE_CHECKIN_HISTORY:
            case TYPE_ATTENDANCE_HISTORY:
                return "checkin";
            case TYPE_DELIVERY_LIST:
            case TYPE_FAVORITE_PRODUCT:
                return "items";
            case TYPE_TERMS_OF_USE:
            case TYPE_MASTER:
                return "masterList";
            case TYPE_FAVORITE_STORE:
            case TYPE_NEARBY_STORES:
            case TYPE_ALL_STORES:
                return "shops";
            case TYPE_FAVORITE_NEWS:
                return "news";
            case TYPE_FAVORITE_EVENT:
                return "events";
            case TYPE_HEMMING_SETTINGS:
                return "hemming_setting_list";
            default:
                return "keywords";
        }
    }

    @Override
    public final RequestParams createParams() {

        // The page size goes in num (20 for favorite products and news, 10 for check-ins and
        // favorite stores), or in max (20) for events. Every case that builds session or auth
        // params calls prepareSession first; the others use base params. TYPE_ATTENDANCE_HISTORY
        // has no case of its own, so it gets plain base params with no page size.
        switch (type) {
            case TYPE_DELIVERY_LIST:
                return RequestFactory.createBaseParams(context);
            case TYPE_FAVORITE_PRODUCT:
                RequestParams favParams = RequestFactory.createBaseParams(context);
                favParams.put("num", String.valueOf(20));
                return favParams;
            case TYPE_CHECKIN_HISTORY:
                RequestParams checkInParams = RequestFactory.createBaseParams(context);
                checkInParams.put("num", String.valueOf(10));
                return checkInParams;
            case TYPE_FAVORITE_STORE:
                RequestParams params = RequestFactory.createBaseParams(context);
                params.put("num", String.valueOf(10));
                // Orders favorite stores by registration date, newest first; saveFavoriteStore
                // likewise puts a newly added store at index 0.
                params.put("sort_key", "regdate_desc");
                return params;
            case TYPE_TERMS_OF_USE:
                // Terms and master lists use auth params rather than session params, built after
                // the same prepareSession call.
                RequestFactory.prepareSession(context);
                return RequestFactory.createAuthParams();
            case TYPE_MASTER:
                RequestFactory.prepareSession(context);
                return RequestFactory.createAuthParams();
            case TYPE_NEARBY_STORES:
                return RequestFactory.createBaseParams(context);
            case TYPE_ALL_STORES:
                return RequestFactory.createBaseParams(context);
            case TYPE_FAVORITE_NEWS:
                RequestParams news = RequestFactory.createBaseParams(context);
                news.put("num", String.valueOf(20));
                return news;
            case TYPE_FAVORITE_EVENT:
                RequestFactory.prepareSession(context);
                RequestParams events = RequestFactory.createSessionParams();
                events.put("max", String.valueOf(20));
                return events;
            case TYPE_HEMMING_SETTINGS:
                RequestFactory.prepareSession(context);
                return RequestFactory.createSessionParams();
            default:
                return RequestFactory.createBaseParams(context);
        }
    }


    @Override
    public final ServerItem createItem() {
        // Returns a fresh, empty model of the class that matches this type's array. Master and
        // terms lists both yield GeneralList, which getTermsOfUse and getConfig cast every loaded
        // item to.
        switch (type) {
            case TYPE_CHECKIN_HISTORY:
            case TYPE_ATTENDANCE_HISTORY:
                return new CheckinHistory();
            case TYPE_FAVORITE_STORE:
                return new FavoriteStore();
            case TYPE_ALL_STORES:
            case TYPE_NEARBY_STORES:
                return new Shop();
            case TYPE_DELIVERY_LIST:
                return new Delivery();
            case TYPE_FAVORITE_PRODUCT:
                return new FavoriteProduct();
            case TYPE_FAVORITE_NEWS:
                return new FavoriteArticle();
            case TYPE_FAVORITE_EVENT:
                return new FavoriteEvent();
            case TYPE_MASTER:
            case TYPE_TERMS_OF_USE:
                return new GeneralList();
            case TYPE_HEMMING_SETTINGS:
                return new HemmingSetting();
            default:
                return new KeywordUsedHistory();
        }

    }

    /**
     * Appends a comma after every element and then deletes the last one, so [a, b] becomes "a,b".
     * An empty list contains no comma, so lastIndexOf returns -1 and deleteCharAt throws; callers
     * must pass at least one element. A non-String element fails the unchecked cast inside the
     * loop.
     */
    public static String joinWithComma(List list) {
        StringBuilder sb = new StringBuilder();
        for (String s : (List<String>) list) {
            sb.append(s);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();
    }

    /**
     * Adds the store at the front only when no listed store has the same shop code; a matching
     * entry is kept as it is, not replaced. The cache file for buildCacheKey() is then deleted and
     * each element of items is written again through cacheItem, so the cache is rebuilt rather
     * than appended to.
     */
    @SuppressWarnings("unchecked")
    public void saveFavoriteStore(FavoriteStore store) {
        List<FavoriteStore> storeList = (List) getItems();

        FavoriteStore add = null;
        for (FavoriteStore s : storeList) {
            if (s.getShopCode().equals(store.getShopCode())) {
                add = s;
                break;
            }
        }

        if (add == null) {
            storeList.add(0, store);
        }

        String path = CommonUtilsKt.buildFilePath(context, buildCacheKey(), CacheCategory.API);
        File cache = new File(path);
        if (cache.exists()) {
            cache.delete();
        }
        for (ServerItem item : (List<ServerItem>) items) {
            cacheItem(item);
        }
    }

    public void requestItemList(ArrayList<String> rfidCodes, LoadListener listener) {
        // Sends the RFID codes as one comma-joined item_list to the delivery items path with
        // session params. An empty list throws in joinWithComma before any request is made.
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.delivery_list_items));
        RequestFactory.prepareSession(context);
        RequestParams params = RequestFactory.createSessionParams();
        params.put("item_list", joinWithComma(rfidCodes));
        request(url, listener, params, false);
    }

    public void requestShop(String storeCode, LoadListener listener) {
        // Looks up a single shop by its code (shop_cd) with base params.
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.shop));
        RequestParams params = RequestFactory.createBaseParams(context);
        params.put("shop_cd", storeCode);
        request(url, listener, params, false);
    }

    public void requestNews(String newsId, LoadListener listener) {
        // Looks up a single news entry by newsid with base params.
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.news_search));
        RequestParams params = RequestFactory.createBaseParams(context);
        params.put("newsid", newsId);
        request(url, listener, params, false);
    }

    public void requestItems(List<String> list, LoadListener listener) {
        // Searches products by a comma-joined item_list; like the other joinWithComma callers, it
        // needs a non-empty list.
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.product_search));

        RequestParams params = RequestFactory.createBaseParams(context);
        params.put("item_list", joinWithComma(list));
        request(url, listener, params, false);
    }

    /**
     * Removes the num page-size parameter, if present, before requesting the next page, so that
     * request carries no num value.
     */
    public void resetPaging() {
        if (params != null && params.params.containsKey("num")) {
            params.params.remove("num");
        }
        requestNextPage();
    }

    /**
     * Returns true as soon as any config item has the code forcedvupdialog. Returns false when no
     * config list is loaded or the list is empty.
     */
    public boolean hasForcedUpdate() {
        if (getConfig() == null || getConfig().getList().size() == 0) return false;
        for (GeneralItem item : (List<GeneralItem>) getConfig().getList()) {
            if (item.getCode().equals("forcedvupdialog")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the items that need acceptance before calling clear(), because clear() empties the
     * list held by the loaded terms object, which is the same list both update checks read.
     * Afterwards that object holds only the items to show; for example, only the pay terms item
     * when that is the only outdated one. A later isTermsUpdateRequired call sees the trimmed
     * list. A missing terms_of_use list makes getTermsOfUse return null at the clear step.
     */
    public GeneralList buildTermsList() {
        ArrayList items = new ArrayList();
        if (isTermsUpdateRequired())
            items.add(getTermsOfUse().getMujiPassportItem());
        if (isPayTermsUpdateRequired()) {
            items.add(getTermsOfUse().getMujiVeldaVelItem());
        }

        GeneralList term = getTermsOfUse();
        term.getList().clear();

        for (GeneralItem item : (ArrayList<GeneralItem>) items) {
            term.getList().add(item);
        }
        return term;

    }

    /**
     * Scans the loaded items in order and returns the first GeneralList whose master category is
     * terms_of_use, or null if there is none. Every item is cast to GeneralList, so on list types
     * with other model classes the first item throws ClassCastException.
     */
    public GeneralList getTermsOfUse() {
        GeneralList terms = null;
        for (Object item : getItems()) {
            GeneralList list = (GeneralList) item;
            if (list.getMasterCategory().equals("terms_of_use")) {
                terms = list;
                break;
            }
        }
        return terms;
    }

    /**
     * Same scan as getTermsOfUse, but for the master category config.
     */
    public GeneralList getConfig() {
        GeneralList config = null;
        for (Object item : getItems()) {
            GeneralList list = (GeneralList) item;
            if (list.getMasterCategory().equals("config")) {
                config = list;
                break;
            }
        }
        return config;
    }

    /**
     * The loop never breaks, so the last item coded forcedvupdialog or recommendvupdialog wins.
     * With a forced item followed by a recommend item, the recommend item's option2 is returned.
     * Returns null when neither code appears.
     */
    public String getUpdateDialogValue() {
        String text = null;
        if (getConfig() == null || getConfig().getList().size() == 0) return text;
        for (GeneralItem item : (List<GeneralItem>) getConfig().getList()) {
            if (item.getCode().equals("forcedvupdialog")) {
                text = item.getOption2();
            } else if (item.getCode().equals("recommendvupdialog")) {
                text = item.getOption2();
            }
        }
        return text;
    }

    /**
     * Same last-match rule as getUpdateDialogValue, reading option1.
     */
    public String getUpdateDialogTitle() {
        String text = null;
        if (getConfig() == null || getConfig().getList().size() == 0) return text;
        for (GeneralItem item : (List<GeneralItem>) getConfig().getList()) {
            if (item.getCode().equals("forcedvupdialog")) {
                text = item.getOption1();
            } else if (item.getCode().equals("recommendvupdialog")) {
                text = item.getOption1();
            }
        }
        return text;
    }

    /**
     * Same last-match rule as getUpdateDialogValue, reading option3.
     */
    public String getUpdateDialogMessage() {
        String text = null;
        if (getConfig() == null || getConfig().getList().size() == 0) return text;
        for (GeneralItem item : (List<GeneralItem>) getConfig().getList()) {
            if (item.getCode().equals("forcedvupdialog")) {
                text = item.getOption3();
            } else if (item.getCode().equals("recommendvupdialog")) {
                text = item.getOption3();
            }
        }
        return text;
    }

    // True when the server's terms version or apply date is newer than the stored one
    public boolean isTermsUpdateRequired() {
        String version = AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseVersion");
        String date = AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseApplyDate");
        GeneralList terms = getTermsOfUse();

        if (terms == null || getTermsOfUse().getList().size() == 0) return false;
        // The server item must carry its version in option1 and its yyyyMMdd apply date in
        // option2; if either is empty, no update is reported.
        GeneralItem item = getTermsOfUse().getMujiPassportItem();
        if (item == null || TextUtils.isEmpty(item.getOption1()) || TextUtils.isEmpty(item.getOption2()))
            return false;

        // With nothing stored, any server version above 1 counts as new terms. Otherwise the
        // server version and date are saved as the baseline, so version 1 never prompts and the
        // next call takes the comparison branch.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(date)) {
            String serverVersion = item.getOption1();
            if (PassportUtils.isVersionGreater(serverVersion, "1")) {
                return true;
            }
            AuthPrefs.putEncryptedPref(DeviceHelper.instance.context, "mujiPassportTermOfUseVersion", serverVersion);
            AuthPrefs.putEncryptedPref(DeviceHelper.instance.context, "mujiPassportTermOfUseApplyDate", item.getOption2());
            AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseVersion");
            AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiPassportTermOfUseApplyDate");
            NetUtilsKt.logCallerTrace();
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", LocaleConstants.LOCALE);
                String serverVersion = item.getOption1();
                Date serverDate = sdf.parse(item.getOption2());
                Date currentDate = sdf.parse(date);
                // Returns true when the server version is greater than the stored one (stored 2,
                // server 3 gives true) or the stored apply date is earlier than the server date.
                // An equal version and equal date give false.
                if (PassportUtils.isVersionGreater(serverVersion, version) || currentDate.before(serverDate)) {
                    return true;
                }
            } catch (ParseException pe) {
                pe.getMessage();
                NetUtilsKt.logCallerTrace();
            }
        }
        return false;
    }

    public boolean isPayTermsUpdateRequired() {
        // Pay terms are checked only after a pay acceptance date has been stored. Beyond that, the
        // steps mirror isTermsUpdateRequired, using the pay terms item and its own preference
        // keys.
        String acceptDate = AuthPrefs.getStringPref(context, "payAcceptDate");
        if(acceptDate.isEmpty()) return false;

        String version = AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiVeldaVelTermOfUseVersion");
        String date = AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiVeldaVelTermOfUseApplyDate");
        if (getTermsOfUse() == null || getTermsOfUse().getList().size() == 0) return false;
        GeneralItem item = getTermsOfUse().getMujiVeldaVelItem();
        if (item == null || TextUtils.isEmpty(item.getOption1()) || TextUtils.isEmpty(item.getOption2())) {
            return false;
        }

        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(date)) {
            String serverVersion = item.getOption1();
            if (PassportUtils.isVersionGreater(serverVersion, "1")) {
                return true;
            }
            AuthPrefs.putEncryptedPref(DeviceHelper.instance.context, "mujiVeldaVelTermOfUseVersion", serverVersion);
            AuthPrefs.putEncryptedPref(DeviceHelper.instance.context, "mujiVeldaVelTermOfUseApplyDate", item.getOption2());
            AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiVeldaVelTermOfUseVersion");
            AuthPrefs.getStringPref(DeviceHelper.instance.context, "mujiVeldaVelTermOfUseApplyDate");
            NetUtilsKt.logCallerTrace();
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", LocaleConstants.LOCALE);
                String serverVersion = item.getOption1();
                Date serverDate = sdf.parse(item.getOption2());
                Date currentDate = sdf.parse(date);
                if (PassportUtils.isVersionGreater(serverVersion, version) || currentDate.before(serverDate)) {
                    return true;
                }
            } catch (ParseException pe) {
                pe.getMessage();
                NetUtilsKt.logCallerTrace();
            }
        }
        return false;
    }


    /**
     * Keeps a JSON object under checkinShops in the default shared preferences, mapping each shop
     * code to its last check-in time in epoch milliseconds. A repeat check-in at the same shop
     * overwrites its time instead of adding an entry.
     */
    public void saveCheckinShop(String shopCode) {
        try {
            String payload = "";
            Context context = PassportUtils.getAppContext(this.context);
            // Without an app context the map starts empty, and the write step below stores
            // nothing.
            if (context != null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                String prefPayload = preferences.getString("checkinShops", "");
                if (prefPayload != null && !prefPayload.equals("")) {
                    payload = prefPayload;
                }
            }

            JSONObject obj;
            // Stored text that is not a JSON object throws JSONException here; the exception is
            // logged and the stored map is left unchanged.
            if (payload.length() > 0) {
                obj = new JSONObject(payload);
            } else {
                obj = new JSONObject();
            }
            long time = new Date().getTime();
            obj.put(shopCode, time);
            payload = JSONObjectInstrumentation.toString(obj);

            context = PassportUtils.getAppContext(this.context);
            if (context != null) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                edit.putString("checkinShops", payload);
                // commit() writes synchronously on the calling thread.
                edit.commit();
            }
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    /**
     * Sets the nearby-store location query: dist is the given radius, while mainShopFlag and count
     * are both fixed at 0.
     */
    public void addLocationParams(double latitude, double longitude, float radius) {
        putParam("latitude", String.valueOf(latitude));
        putParam("longitude", String.valueOf(longitude));
        putParam("dist", String.valueOf(radius));
        putParam("mainShopFlag", "0");
        putParam("count", String.valueOf(0));
    }

    /**
     * Same as addLocationParams, but the caller chooses mainShopFlag and count is not set.
     */
    public void addLocationParamsWithFlag(double latitude, double longitude, float radius, String flag) {
        putParam("latitude", String.valueOf(latitude));
        putParam("longitude", String.valueOf(longitude));
        putParam("dist", String.valueOf(radius));
        putParam("mainShopFlag", flag);
    }

    /** Deletes the favorite products with these JAN codes (deleteFavoriteProductList). */
    public void deleteFavorites(List<String> janCodes, LoadListener listener) {
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.api_delete_favorite_product_list));
        RequestParams params = RequestFactory.createBaseParams(context);
        // jan_list comes from joinWithComma, so an empty list throws before any request is made.
        params.put("jan_list", joinWithComma(janCodes));
        request(url, listener, params, false);
    }

    /** Puts the favorite products with these JAN codes into the net store cart (addCart). */
    public void moveToCart(List<String> janCodes, LoadListener listener) {
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.api_add_cart_list));
        RequestParams params = RequestFactory.createBaseParams(context);
        // The same non-empty rule for jan_list applies here.
        params.put("jan_list", joinWithComma(janCodes));
        request(url, listener, params, false);
    }

    /**
     * Serialises each delivery to jan, qty, add_date and a sequence_no that counts from 1 in list
     * order, so three deliveries get 1, 2 and 3. The array goes out as the items parameter with
     * base params.
     */
    public void sendDeliveries(List<Delivery> mDeliveries, LoadListener listener) {
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.delivery_read_messages));
        RequestParams params = RequestFactory.createBaseParams(context);
        int seq = 1;
        try {
            JSONArray data = new JSONArray();
            for (Delivery delivery : mDeliveries) {
                JSONObject obj = new JSONObject();
                obj.put("jan", delivery.getJanCode());
                obj.put("qty", delivery.getQuantity());
                obj.put("sequence_no", seq);
                obj.put("add_date", delivery.getAddDate());
                data.put(obj);
                seq++;
            }
            params.put("items", JSONArrayInstrumentation.toString(data));
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
            listener.onFailure2(null);
        }

        request(url, listener, params, false);
    }

    /**
     * Sets favorite_flag to 1 to mark the event as a favorite and 0 otherwise, sent with session
     * params.
     */
    public void sendFavoriteEvent(String id, boolean isFavorite, LoadListener listener) {
        String url = UrlBuilder.build(context.getString(R.string.app_server_url), context.getString(R.string.favorite_event));
        RequestFactory.prepareSession(context);
        RequestParams params = RequestFactory.createSessionParams();

        params.put("event_id", id);
        params.put("favorite_flag", isFavorite ? "1" : "0");
        request(url, listener, params, false);
    }

}
