/*
 * Holds the stock count for one shop: parse reads the shop code as a string and the stock as an
 * int from a JSON object and keeps the object. The Parcelable methods carry the code, the count
 * and the JSON text in that order.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在庫情報Model
 */
public class StockInfo extends JsonModel implements Parcelable {
    // JSONキー定数
    private static final String KEY_SHOP_CODE   = "shop_cd";
    private static final String KEY_STOCK       = "stock";

    private JSONObject json;
    public String shopCode;
    public int stock;

    public StockInfo() {
    }

    @Override
    public final JSONObject getJson() {
        return json;
    }

    @Override
    public final void parse(JSONObject json) {
        this.json = json;
        shopCode = getValueFromJson(json, KEY_SHOP_CODE);
        stock = getIntValueFromJson(json, KEY_STOCK);
    }

    /**
     * Mirrors writeToParcel: string, int, then JSON text. If the text cannot be parsed, the stack
     * trace is printed and json stays null while the other two fields are set.
     */
    private StockInfo(Parcel in) {
        shopCode = in.readString();
        stock = in.readInt();
        try {
            json = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<StockInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new StockInfo(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new StockInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopCode);
        dest.writeInt(stock);
        dest.writeString(json.toString());
    }
}
