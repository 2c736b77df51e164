/*
 * Holds a check-in record (mile, check-in time, stamp index, stamp image) parsed from JSON. It
 * returns the stamp image URL with its "{size}" placeholder filled in for the screen density, and
 * toJson gives back the source JSON unchanged.
 */
package net.velnebex.passport.android.model;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class Checkin extends ServerItem {

    private int mile;
    private String checkInDatetime;
    private int stampIndex;
    private String stampImg;

    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject json) {
        mJsonObject = json;
        this.mile = ServerItem.getIntOrZero(json, "mile");
        this.checkInDatetime = ServerItem.getStringOrEmpty(json, "checkin_datetime");
        this.stampIndex = ServerItem.getIntOrZero(json, "stamp_index");
        this.stampImg = ServerItem.getStringOrEmpty(json, "stamp_img");
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }


    public final int getMile() {
        return mile;
    }

    public final String getScaledStampImg(Resources res) {

        // With no stamp image, the caller's stack is logged and the null or empty value is
        // returned as it is.
        if (stampImg == null || stampImg.isEmpty()) {
            NetUtilsKt.logCallerTrace();
            return stampImg;
        }

        // ここでチェックイン画像のスケーリングをせねばならぬ
        // FIXME このへんのビジネスロジック、こんなとこに置いてちゃダメだよねえ
        String sImage = stampImg;

        DisplayMetrics metrics = res.getDisplayMetrics();
        float density = metrics.density;
        // A density below 2 picks "375" and anything from 2 up picks "500". For example, a density
        // of 1.5 gives 375 and 3.0 gives 500. Every "{size}" occurrence in the string is replaced.
        if (density < 2) {
            sImage = sImage.replace("{size}", "375");
        } else {
            sImage = sImage.replace("{size}", "500");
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
