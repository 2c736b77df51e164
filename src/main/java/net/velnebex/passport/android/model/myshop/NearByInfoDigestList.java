/*
 * Holds a digest of one nearby site for a shop: site name, thumbnail URL, detail URL and shop
 * name, plus the JSON object they came from. parse copies the four string keys from a JSON object,
 * and getJson rebuilds an object from the current fields with the same keys. writeToParcel and the
 * Parcel constructor move the object across processes in one fixed order.
 */
package net.velnebex.passport.android.model.myshop;

import android.os.Parcel;
import android.os.Parcelable;


import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearByInfoDigestList extends JsonModel implements Parcelable {

    public JSONObject json;
    public String siteName;
    public String thumbnailImgUrl;
    public String siteDetailUrl;
    public String shopName;

    public NearByInfoDigestList() {
    }

    public NearByInfoDigestList(Parcel parcel){
        try {
            // Reads must follow writeToParcel's order: the JSON string first, then the four
            // strings. An invalid JSON string leaves json null, and reading continues.
            json = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }

        siteName = parcel.readString();
        thumbnailImgUrl = parcel.readString();
        siteDetailUrl = parcel.readString();
        shopName = parcel.readString();

    }

    @Override
    public void parse(JSONObject json) {
        // The source object is kept as it is; getJson falls back to it, and writeToParcel writes
        // it first.
        this.json = json;

        this.siteName = getString(json,"site_name");
        this.thumbnailImgUrl = getString(json,"thumbnail_img_url");
        this.siteDetailUrl = getString(json,"site_detail_url");
        this.shopName = getString(json,"shop_name");

    }

    @Override
    public void fromJsonArray(JSONArray json) {

    }

    @Override
    public JSONObject getJson() {
        // Each field is written under the key that parse reads it from, so parse(getJson()) gives
        // back the same strings.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("site_name", this.siteName);
            jsonObject.put("thumbnail_img_url", this.thumbnailImgUrl);
            jsonObject.put("site_detail_url", this.siteDetailUrl);
            jsonObject.put("shop_name", this.shopName);
            return jsonObject;
        } catch (JSONException e) {
            // 生成時にエラー
            return this.json;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.json.toString());
        dest.writeString(this.siteName);
        dest.writeString(this.thumbnailImgUrl);
        dest.writeString(this.siteDetailUrl);
        dest.writeString(this.shopName);

    }

    public static final Parcelable.Creator<NearByInfoDigestList> CREATOR = new Parcelable.Creator<NearByInfoDigestList>() {
        public NearByInfoDigestList createFromParcel(Parcel source) {
            return new NearByInfoDigestList(source);
        }

        public NearByInfoDigestList[] newArray(int size) {
            return new NearByInfoDigestList[size];
        }
    };
}
