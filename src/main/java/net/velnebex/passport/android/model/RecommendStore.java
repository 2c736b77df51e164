/*
 * Holds a recommended store entry: parse pulls the shop code and recommendation date strings from
 * a JSON object and keeps the object. The Parcelable methods carry those two strings and the
 * object's text in a fixed order.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import net.velnebex.passport.android.common.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * おすすめ店舗Model
 */
public class RecommendStore extends JsonModel implements Parcelable {
    // JSONキー定数
    private static final String KEY_SHOP_CD   = "shop_cd";
    private static final String KEY_RECOMMEND_DATE   = "recommend_date";
    private JSONObject json;

    public String shopCode;
    /**
     * Set by parse and by the Parcel constructor and written to the parcel; this class reads it
     * nowhere else.
     */
    private String recommendDate;

    public RecommendStore() {
    }

    @Override
    public final JSONObject getJson() {
        return json;
    }

    @Override
    public final void parse(JSONObject json) {
        this.json = json;
        shopCode = getValueFromJson(json, KEY_SHOP_CD);
        recommendDate = getValueFromJson(json, KEY_RECOMMEND_DATE);
    }

    /**
     * Reads shopCode, recommendDate, then the JSON text, the order writeToParcel uses. A JSON
     * parse failure is passed to ErrorLogger and leaves json null.
     */
    private RecommendStore(Parcel in) {
        shopCode = in.readString();
        recommendDate = in.readString();
        try {
            json = new JSONObject(in.readString());
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }

    public static final Creator<RecommendStore> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new RecommendStore(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RecommendStore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopCode);
        dest.writeString(recommendDate);
        dest.writeString(json.toString());
    }
}
