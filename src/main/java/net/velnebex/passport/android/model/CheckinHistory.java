/*
 * Holds one entry of a check-in history parsed from JSON: shop, check-in time, stamp data and
 * country or prefecture. Its getters turn the raw check-in time into display date and time
 * strings, using formats from the app's string resources. They also fill the "{size}" placeholder
 * of the stamp image URL according to screen density. The raw JSON is kept and returned unchanged
 * by toJson.
 */
package net.velnebex.passport.android.model;

import app.handler3.PassportUtils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

import org.json.JSONObject;

public class CheckinHistory extends ServerItem {

    private String shopId;
    private String checkinDate;
    private int stampId;
    private int stampIndex;
    private String stampImg;
    private String shopName;
    private String countryPrefName;
    private String countryPrefCd;

    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject json) {

        mJsonObject = json;

        // The shop code comes from "shop_cd" and the check-in time from "checkin_datetime"; these
        // keys must match the server's field names.
        this.shopId = ServerItem.getStringOrEmpty(json, "shop_cd");
        this.shopName = ServerItem.getStringOrEmpty(json, "shop_name");
        this.checkinDate = ServerItem.getStringOrEmpty(json, "checkin_datetime");
        this.stampId = ServerItem.getIntOrZero(json, "stamp_id");
        this.stampIndex = ServerItem.getIntOrZero(json, "stamp_index");
        this.stampImg = ServerItem.getStringOrEmpty(json, "stamp_img");
        this.countryPrefCd = ServerItem.getStringOrEmpty(json, "country_pref_cd");
        this.countryPrefName = ServerItem.getStringOrEmpty(json, "country_pref_name");

    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final String getCountryPrefCd() {
        return countryPrefCd;
    }

    public final String getCountryPrefName() {
        return countryPrefName;
    }

    public final String getFormattedCheckinDate() {

        // Parses the stored check-in time with the 14-digit pattern yyyyMMddHHmmss and rewrites it
        // with the checkin_history_date_format resource. The context is read from the static
        // MujiApplication.appContext field.
        String sFormat = MujiApplication.appContext.getString(R.string.checkin_history_date_format);
        return PassportUtils.reformatDate(checkinDate, "yyyyMMddHHmmss", sFormat);
    }

    public final String getFormattedCheckinTime() {

        // Uses the same input pattern as the date getter but the time format resource, so both
        // display strings come from one checkin_datetime value.
        String sFormat = MujiApplication.appContext.getString(R.string.checkin_history_time_format);
        return PassportUtils.reformatDate(checkinDate, "yyyyMMddHHmmss", sFormat);
    }

    public final String getShopName() {
        return shopName;
    }

    public final int getStampId() {
        return stampId;
    }

    public final String getScaledStampImg(Resources res) {

        // Unlike Checkin, a null or empty image is returned without logging a trace.
        if (stampImg == null || stampImg.isEmpty()) {
            return stampImg;
        }

        // ここでチェックイン画像のスケーリングをせねばならぬ
        // FIXME このへんのビジネスロジック、こんなとこに置いてちゃダメだよねえ
        String sImage = stampImg;

        DisplayMetrics metrics = res.getDisplayMetrics();
        float density = metrics.density;
        // Below density 2 the placeholder becomes "121", and otherwise "162". For example, density
        // 1.5 gives 121 and 2.0 gives 162.
        if (density < 2) {
            sImage = sImage.replace("{size}", "121");
        } else {
            sImage = sImage.replace("{size}", "162");
        }

        return sImage;
    }

    /**
     * @return the stampIndex
     */
    public final int getStampIndex() {
        return stampIndex;
    }

}
