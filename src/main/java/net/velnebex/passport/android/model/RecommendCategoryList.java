/*
 * JSON model for one recommended category with a title, an image URL and a link URL. parse copies
 * these fields from the object and keeps the object itself. The Parcelable pair writes and reads
 * the JSON text and the three strings in the same order.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.io.Serializable;

import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendCategoryList extends JsonModel implements Serializable, Parcelable{
    public JSONObject json;

    public String title;
    public String imageUrl;
    public String linkUrl;

    public RecommendCategoryList() {
        super();
    }

    @Override
    public void parse(JSONObject json) {
        // The raw object is kept so getJson and writeToParcel can return or serialize it later.
        this.json = json;
        this.title = getString(json, "title");
        this.imageUrl = getString(json, "imageURL");
        this.linkUrl = getString(json, "linkURL");
    }

    @Override
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // json must already be set by parse, because toString() is called on it; the write order
        // must match the Parcel constructor.
        parcel.writeString(this.json.toString());
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.linkUrl);
    }

    public static final Parcelable.Creator<RecommendCategoryList> CREATOR
            = new Parcelable.Creator<RecommendCategoryList>() {
        @Override
        public RecommendCategoryList createFromParcel(Parcel parcel) {
            return new RecommendCategoryList(parcel);
        }

        @Override
        public RecommendCategoryList[] newArray(int i) {
            return new RecommendCategoryList[i];
        }
    };

    public RecommendCategoryList(Parcel parcel) {
        try {
            this.json = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
        this.title = parcel.readString();
        this.imageUrl = parcel.readString();
        this.linkUrl = parcel.readString();
    }

    @Override
    public void fromJsonArray(JSONArray array) {}
}
