/*
 * Holds a favorite shop (code, name, page URL, image URL) parsed from JSON and keeps the source
 * JSON for toJson. The shop code can be changed through setShopCode without touching the JSON.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * Only shopCode and the source JSON go through the Parcel. The Parcel constructor re-reads
 * name, URL and image URL from that JSON, so those getters keep their values after unparceling,
 * and toJson still returns the full object.
 */
@Instrumented
public class FavoriteStore extends ServerItem implements Parcelable {

    private String shopCode;
    private String shopName;
    private String shopUrl;
    private String shopImageUrl;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject json) {
        mJsonObject = json;
        this.shopCode = ServerItem.getStringOrEmpty(json, "shop_cd");
        // The image URL is read from the camelCase key "shopImageUrl", while the other fields use
        // snake_case keys. The Parcel constructor reads the same keys.
        this.shopImageUrl = ServerItem.getStringOrEmpty(json, "shopImageUrl");
        this.shopName = ServerItem.getStringOrEmpty(json, "shop_name");
        this.shopUrl = ServerItem.getStringOrEmpty(json, "shop_url");
    }


    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    @Override
    public final int describeContents() {
        return 0;
    }



    public FavoriteStore(){

    }

    public FavoriteStore(Parcel src){
        shopCode = src.readString();
        try {
            // If the JSON string does not parse, the error is logged. Name, URL and image URL then
            // stay null, while shopCode already holds its parcelled value.
            mJsonObject = new JSONObject(src.readString());
            shopImageUrl = ServerItem.getStringOrEmpty(mJsonObject, "shopImageUrl");
            shopName = ServerItem.getStringOrEmpty(mJsonObject, "shop_name");
            shopUrl = ServerItem.getStringOrEmpty(mJsonObject, "shop_url");
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    public static final Parcelable.Creator<FavoriteStore> CREATOR = new Parcelable.Creator<FavoriteStore>() {
        @Override
        public final FavoriteStore createFromParcel(Parcel src) {
            return new FavoriteStore(src);
        }
        @Override
        public final FavoriteStore[] newArray(int size) {
            return new FavoriteStore[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // shopCode is written separately before the JSON, so a code changed through setShopCode
        // survives parceling even though the JSON still holds the old shop_cd.
        dest.writeString(shopCode);
        dest.writeString(mJsonObject.toString());
    }

    public final String getShopCode() {
        return shopCode;
    }

    public final String getShopImageUrl() {
        return shopImageUrl;
    }

    public final String getShopName() {
        return shopName;
    }

    public final String getShopUrl() {
        return shopUrl;
    }

    /**
     * Changes only the field, so the stored JSON and therefore toJson keep the original shop_cd.
     */
    public final void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }



}
