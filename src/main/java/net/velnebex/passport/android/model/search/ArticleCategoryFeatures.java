/*
 * Holds a link URL, a title and two image URLs from a server JSON object, and passes them between
 * components as a Parcelable. An instance starts empty and is filled by updateFromJson, which
 * keeps the source object and copies four string keys. toJson hands back that same stored object.
 * writeToParcel and the Parcel constructor share one fixed order: JSON text, linkUrl, title,
 * thumbnailImageUrl, imageUrl.
 */
package net.velnebex.passport.android.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class ArticleCategoryFeatures extends ServerItem implements Serializable, Parcelable {
    public static final Parcelable.Creator<ArticleCategoryFeatures> CREATOR = new Parcelable.Creator<ArticleCategoryFeatures>() {
        @Override // android.os.Parcelable.Creator
        public ArticleCategoryFeatures createFromParcel(Parcel parcel) {
            return new ArticleCategoryFeatures(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ArticleCategoryFeatures[] newArray(int i) {
            return new ArticleCategoryFeatures[i];
        }
    };
    private String imageUrl;
    private String linkUrl;
    /**
     * Kept by reference from updateFromJson, or rebuilt from text when read from a parcel.
     */
    private JSONObject mJsonObject;
    private String thumbnailImageUrl;
    private String title;

    public ArticleCategoryFeatures(Parcel parcel) {
        try {
            // A parse failure is logged and leaves mJsonObject unset, while the four strings below
            // are still read.
            this.mJsonObject = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        // Order must mirror writeToParcel; every field is a string, so swapping two reads would
        // swap values without any error.
        this.linkUrl = parcel.readString();
        this.title = parcel.readString();
        this.thumbnailImageUrl = parcel.readString();
        this.imageUrl = parcel.readString();
    }

    public ArticleCategoryFeatures() {
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public JSONObject toJson() {
        // Returns the stored object itself, so changes a caller makes to it also appear in the
        // next writeToParcel.
        return this.mJsonObject;
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public void updateFromJson(JSONObject jsonObject) {
        // Stores the caller's object by reference rather than copying it.
        this.mJsonObject = jsonObject;
        this.linkUrl = ServerItem.getStringOrEmpty(jsonObject, "linkUrl");
        this.title = ServerItem.getStringOrEmpty(jsonObject, "title");
        this.thumbnailImageUrl = ServerItem.getStringOrEmpty(jsonObject, "thumbnailImageUrl");
        this.imageUrl = ServerItem.getStringOrEmpty(jsonObject, "imageUrl");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JSONObject jsonObject = this.mJsonObject;
        // JSON text goes first to match the first readString in the Parcel constructor.
        parcel.writeString(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        parcel.writeString(this.linkUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.thumbnailImageUrl);
        parcel.writeString(this.imageUrl);
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getThumbnailImageUrl() {
        return this.thumbnailImageUrl;
    }

    public String getTitle() {
        return this.title;
    }
}
