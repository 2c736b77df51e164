/*
 * Builds the map of tracking values for one analytics call, with keys such as "&&v19" or
 * "&&prop45". Both constructors fill the SKU identifier string and the barcode entry using app
 * resources, the default shared preferences and MujiApplication.instance, so that instance must
 * exist before a ContextData is created. Callers then set per-page values through the setters and
 * call toMap, which copies only the fields that hold a non-empty value.
 */
package net.velnebex.passport.android.model.adobeAnalytics;

import app.handler3.PassportUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashMap;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

import app.security.SecureStrings;

public class ContextData {

    /**
     * チャンネル
     */
    private String CHANNEL_DEFAULT = "mp";
    /**
     * Field initializers run top to bottom, so CHANNEL_DEFAULT must stay above this line. If it
     * moved below, channel would start as null and "&&ch" would drop out of toMap.
     */
    private String channel = CHANNEL_DEFAULT;

    private String PageName;

    private String variable1;

    private String variable19;

    private String variable34;

    private String variable80;

    private String variable86;

    private String variable90;

    private String variable93;

    private String variable95;

    private String barcodeInfo;

    /**
     * カンマ区切りのSKU識別子
     */
    private String skuIdentifiers;

    /**
     * 国情報
     */
    private String countryCode;

    private String variable113;

    private String variable114;

    private String variable115;

    private String variable117;

    private String variable116;

    private String prop8;

    private String prop9;

    private String prop45;

    private String prop46;

    private String products;
    private String events;
    private String linkType;

    /**
     * Full-width colon (U+FF1A), not the ASCII ":" that joins the pairs in skuIdentifiers.
     */
    public static final String PROP_9_DELIMITER = "：";

    /**
     * Both loaders dereference MujiApplication.instance, so it must be non-null here. countryCode
     * has no setter, so every instance sends "&&v101" as "jp".
     */
    public ContextData() {
        initSkuIdentifiers();
        loadBarcodeInfo();
        countryCode = "jp";
    }

    /**
     * Calls this() first so the SKU list, barcode entry and country are already filled. It then
     * sets "&&v86" and "&&events". products stays null, so no "&&products" entry appears until
     * setProducts is called.
     */
    public ContextData(String customData, String events) {
        this();
        variable86 = customData;
        products = null;
        this.events = events;
    }

    /**
     * Adds one entry for each field that is neither null nor "" (TextUtils.isEmpty).
     * skuIdentifiers goes out as "&&v82", barcodeInfo as "&&v99" and countryCode as "&&v101".
     * Example: a fresh object after setVariable19("top") yields "&&ch"="mp", "&&v19"="top",
     * "&&v82", "&&v101"="jp", and "&&v99" only if a barcode is stored. Each call returns a new
     * map, so later setter calls don't touch maps already returned.
     */
    public final HashMap toMap() {
        HashMap map = new HashMap();
        if (!TextUtils.isEmpty(channel)){
            map.put("&&ch", channel);
        }
        if (!TextUtils.isEmpty(variable1)){
            map.put("&&v1", variable1);
        }
        if (!TextUtils.isEmpty(variable19)){
            map.put("&&v19", variable19);
        }
        if (!TextUtils.isEmpty(variable34)){
            map.put("&&v34", variable34);
        }
        if (!TextUtils.isEmpty(variable80)){
            map.put("&&v80", variable80);
        }
        if (!TextUtils.isEmpty(skuIdentifiers)){
            map.put("&&v82", skuIdentifiers);
        }
        if (!TextUtils.isEmpty(variable86)){
            map.put("&&v86", variable86);
        }
        if (!TextUtils.isEmpty(variable90)){
            map.put("&&v90", variable90);
        }
        if (!TextUtils.isEmpty(variable93)){
            map.put("&&v93", variable93);
        }
        if (!TextUtils.isEmpty(variable95)){
            map.put("&&v95", variable95);
        }
        if (!TextUtils.isEmpty(barcodeInfo)){
            map.put("&&v99", barcodeInfo);
        }
        if (!TextUtils.isEmpty(countryCode)){
            map.put("&&v101", countryCode);
        }
        if (!TextUtils.isEmpty(variable115)){
            map.put("&&v115", variable115);
        }
        if (!TextUtils.isEmpty(variable116)){
            map.put("&&v116", variable116);
        }
        if (!TextUtils.isEmpty(variable117)){
            map.put("&&v117", variable117);
        }
        if (!TextUtils.isEmpty(prop8)){
            map.put("&&prop8", prop8);
        }
        if (!TextUtils.isEmpty(prop9)){
            map.put("&&prop9", prop9);
        }
        if (!TextUtils.isEmpty(prop45)){
            map.put("&&prop45", prop45);
        }
        if (!TextUtils.isEmpty(prop46)){
            map.put("&&prop46", prop46);
        }
        if (!TextUtils.isEmpty(products)){
            map.put("&&products", products);
        }
        if (!TextUtils.isEmpty(events)){
            map.put("&&events", events);
        }
        if (!TextUtils.isEmpty(linkType)){
            map.put("&&linkType", linkType);
        }
        return map;
    }

    public final void setPageName(String pageName) {
        this.PageName = pageName;
    }

    /** Name of the page shown before this one; sent as prop45. */
    public final void setPrevPageName(String prevPageName) {
        this.prop45 = prevPageName;
    }

    public final void setEvents(String events) {
        this.events = events;
    }

    public final void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public final void setProducts(String products) {
        this.products = products;
    }

    public final void setProp8(String prop8) {
        this.prop8 = prop8;
    }

    public final void setProp9(String prop9) {
        this.prop9 = prop9;
    }

    public final void setVariable115(String variable115) {
        this.variable115 = variable115;
    }

    public final void setVariable19(String variable19) {
        this.variable19 = variable19;
    }

    public final void setVariable34(String variable34) {
        this.variable34 = variable34;
    }

    public final void setVariable80(String variable80) {
        this.variable80 = variable80;
    }

    /**
     * Builds "name:coded" pairs for four resource strings and joins them with commas, giving
     * "A:a,B:b,C:c,D:d". The first three coded parts come from SecureStrings.encode and the fourth
     * from SecureStrings.digest. Each call rebuilds the whole string and replaces the previous
     * one.
     */
    public final void initSkuIdentifiers() {
        SecureStrings ss = SecureStrings.getInstance();

        Context context = MujiApplication.instance.getApplicationContext();
        String isbn10 = context.getString(R.string.velvaza_hide_sections_key);
        String codedIsbn10 = ss.encode(context.getString(R.string.velvaza_hide_sections_key));
        String isbn13 = context.getString(R.string.ISBN13);
        String codedIsbn13 = ss.encode(context.getString(R.string.ISBN13));
        String janJan13 = context.getString(R.string.JAN13);
        String codedJanJan13 = ss.encode(context.getString(R.string.JAN13));
        String janJan8 = context.getString(R.string.JAN8);
        String codedJanJan8 = ss.digest(janJan8);
        skuIdentifiers = isbn10 + ":" + codedIsbn10 + "," + isbn13 + ":" + codedIsbn13 + "," + janJan13 + ":" + codedJanJan13 + "," + janJan8 + ":" + codedJanJan8;
    }


    public final void setVariable86(String variable86) {
        this.variable86 = variable86;
    }

    public final void setVariable93(String variable93) {
        this.variable93 = variable93;
    }

    /**
     * Reads "barcodeNo" from the default shared preferences of the context returned by
     * PassportUtils.getAppContext. A null context, or a missing or empty value, leaves barcodeInfo
     * unchanged, so a fresh instance sends no "&&v99". A stored value such as "123" is passed as
     * the format argument of the adobe_barcode_info resource string.
     */
    public final void loadBarcodeInfo() {
        Context context = MujiApplication.instance.getApplicationContext();
        android.content.Context appContext = PassportUtils.getAppContext(context);
        String barcodeNo = "";
        if(appContext != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            barcodeNo = prefs.getString("barcodeNo", "");
            if (barcodeNo == null || barcodeNo.equals("")) {
                barcodeNo = "";
            }
        }

        if (!TextUtils.isEmpty(barcodeNo)) {
            barcodeInfo = context.getString(R.string.adobe_barcode_info, barcodeNo);
        }
    }
}
