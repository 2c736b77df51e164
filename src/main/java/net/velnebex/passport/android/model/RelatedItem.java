/*
 * Model for a related item read from a server JSON object. updateFromJson pulls out sku, item code
 * and item name, using an empty string when a key is absent, and keeps the whole object, which
 * toJson hands back unchanged. The item is also passed between Android components as a Parcel. The
 * Parcel constructor and writeToParcel must read and write the same five values in the same order,
 * with the raw JSON last as text.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * 関連商品モデル
 */

@Instrumented
public class RelatedItem extends ServerItem implements Parcelable {

    private static final String JSON_KEY_SKU = "sku";
    private static final String JSON_KEY_ITEM_CODE = "item_code";
    private static final String JSON_KEY_ITEM_NAME = "item_name";

    private String mSku;
    private String mItemCode;
    private String mItemName;
    /**
     * Set to true by updateFromJson; inside a Parcel it is carried as the int 1 or 0.
     */
    private boolean mClickable;

    /**
     * The source JSON object as received; toJson returns this same reference.
     */
    private JSONObject mJsonObject;

    @SuppressWarnings("unused")
    public static final Creator<RelatedItem> CREATOR = new Creator<RelatedItem>() {
        @Override
        public RelatedItem createFromParcel(final Parcel in) {
            return new RelatedItem(in);
        }

        @Override
        public RelatedItem[] newArray(final int size) {
            return new RelatedItem[size];
        }
    };

    /**
     * Parcelのコンストラクタ
     *
     * @param in Parcel
     */
    public RelatedItem(final Parcel in) {
        mSku = in.readString();
        mItemCode = in.readString();
        mItemName = in.readString();
        // Any int other than 1 reads back as false.
        mClickable = in.readInt() == 1;
        try {
            String jsonString = in.readString();
            // If the text is malformed, the exception is logged and mJsonObject keeps no value.
            mJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void updateFromJson(final JSONObject item) {
        mJsonObject = item;
        mSku = ServerItem.getStringOrEmpty(item, JSON_KEY_SKU);
        mItemCode = ServerItem.getStringOrEmpty(item, JSON_KEY_ITEM_CODE);
        mItemName = ServerItem.getStringOrEmpty(item, JSON_KEY_ITEM_NAME);
        // Every item built from JSON is marked clickable.
        mClickable = true;
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(mSku);
        parcel.writeString(mItemCode);
        parcel.writeString(mItemName);
        parcel.writeInt(mClickable ? 1 : 0);
        // The JSON goes last, as text, matching the order the Parcel constructor reads.
        parcel.writeString(mJsonObject.toString());
    }
}
