/*
 * Holds an image URL, a link URL, a title and an HTML body from a server JSON object, and passes
 * them between components as a Parcelable. updateFromJson keeps the source object and copies the
 * four string keys, and toJson returns that stored object. writeToParcel writes the JSON text and
 * then imageUrl, linkUrl, title and bodyHtml, and the Parcel constructor reads them back in
 * exactly that order.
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
public class SeasonalRecommendation extends ServerItem implements Serializable, Parcelable {
    public static final Parcelable.Creator<SeasonalRecommendation> CREATOR = new Parcelable.Creator<SeasonalRecommendation>() {
        @Override // android.os.Parcelable.Creator
        public SeasonalRecommendation createFromParcel(Parcel parcel) {
            return new SeasonalRecommendation(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SeasonalRecommendation[] newArray(int i) {
            return new SeasonalRecommendation[i];
        }
    };
    private String bodyHtml;
    private String imageUrl;
    private String linkUrl;
    private JSONObject mJsonObject;
    private String title;

    public SeasonalRecommendation(Parcel parcel) {
        try {
            // A parse failure is logged and leaves mJsonObject unset, while the four strings are
            // still read.
            this.mJsonObject = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        // Order must match writeToParcel; all fields are strings, so a mismatch would swap values
        // without any error.
        this.imageUrl = parcel.readString();
        this.linkUrl = parcel.readString();
        this.title = parcel.readString();
        this.bodyHtml = parcel.readString();
    }

    public SeasonalRecommendation() {
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public void updateFromJson(JSONObject jsonObject) {
        // Keeps the caller's object by reference; toJson later returns this same instance.
        this.mJsonObject = jsonObject;
        this.imageUrl = ServerItem.getStringOrEmpty(jsonObject, "imageUrl");
        this.linkUrl = ServerItem.getStringOrEmpty(jsonObject, "linkUrl");
        this.title = ServerItem.getStringOrEmpty(jsonObject, "title");
        // bodyHtml is carried through the parcel but has no getter in this class.
        this.bodyHtml = ServerItem.getStringOrEmpty(jsonObject, "bodyHtml");
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public JSONObject toJson() {
        return this.mJsonObject;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getTitle() {
        return this.title;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JSONObject jsonObject = this.mJsonObject;
        // JSON text goes first to match the first readString in the Parcel constructor.
        parcel.writeString(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.linkUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.bodyHtml);
    }
}
