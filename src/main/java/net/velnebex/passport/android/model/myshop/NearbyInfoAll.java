/*
 * Holds one nearby site entry: name, category, distance, thumbnail URL and detail URL, plus the
 * JSON object it was parsed from. NearByInfoAllList builds one of these per element of its
 * info_list. parse reads the fields from a JSON object, and getJson writes them back under the
 * same keys. writeToParcel and the Parcel constructor transfer the object in one fixed order.
 */
package net.velnebex.passport.android.model.myshop;

import android.os.Parcel;
import android.os.Parcelable;


import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyInfoAll extends JsonModel implements Parcelable {

    public JSONObject json;
    public String siteName;
    public String siteCategory;
    public int siteDist;
    public String thumbnailImgUrl;
    public String siteDetailUrl;

    public NearbyInfoAll() {
    }

    public NearbyInfoAll(Parcel parcel){
        try {
            json = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }

        siteName= parcel.readString();
        siteCategory = parcel.readString();
        // siteDist is the only int. It is read with readInt at the same position writeToParcel
        // wrote it, between category and thumbnail URL, and a mismatch here would shift every
        // later field.
        siteDist = parcel.readInt();
        thumbnailImgUrl = parcel.readString();
        siteDetailUrl = parcel.readString();
    }

    @Override
    public void parse(JSONObject json) {
        this.json = json;

        this.siteName = getString(json,"site_name");
        this.siteCategory = getString(json,"site_category");
        // Read through getInt, unlike the other keys, which go through getString.
        this.siteDist = getInt(json,"site_dist");

        this.thumbnailImgUrl = getString(json,"thumbnail_img_url");
        this.siteDetailUrl = getString(json,"site_detail_url");

    }

    @Override
    public void fromJsonArray(JSONArray json) {

    }

    @Override
    public JSONObject getJson() {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("site_name", this.siteName);
            jsonObject.put("site_category", this.siteCategory);
            // Stored as a JSON number, matching the int that parse reads.
            jsonObject.put("site_dist", this.siteDist);
            jsonObject.put("thumbnail_img_url", this.thumbnailImgUrl);
            jsonObject.put("site_detail_url", this.siteDetailUrl);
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
        dest.writeString(this.siteCategory);
        dest.writeInt(this.siteDist);
        dest.writeString(this.thumbnailImgUrl);
        dest.writeString(this.siteDetailUrl);

    }

    public static final Parcelable.Creator<NearbyInfoAll> CREATOR = new Parcelable.Creator<NearbyInfoAll>() {
        public NearbyInfoAll createFromParcel(Parcel source) {
            return new NearbyInfoAll(source);
        }

        public NearbyInfoAll[] newArray(int size) {
            return new NearbyInfoAll[size];
        }
    };
}
