/*
 * Holds one image of a review, its path and type, parsed from a JSON object that is also kept for
 * getJson. Review rebuilds instances through CREATOR when it reads its image list from a Parcel,
 * so the write and read order here must stay aligned.
 */
package net.velnebex.passport.android.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewImage extends JsonModel implements Parcelable {

    public String path;
    private String type;

    private JSONObject json;

    public ReviewImage() {

    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final void parse(JSONObject json) {
        this.json = json;
        this.path = JsonModel.getString(json, "path");
        this.type = JsonModel.getString(json, "type");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as path, type, then the JSON text; the Parcel constructor reads the same
        // sequence.
        dest.writeString(this.path);
        dest.writeString(this.type);
        dest.writeString(this.json.toString());
    }

    private ReviewImage(Parcel in) {
        this.path = in.readString();
        this.type = in.readString();
        // Unparsable text prints a stack trace and leaves json null.
        try {
            this.json = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ReviewImage> CREATOR = new Parcelable.Creator<ReviewImage>() {
        public ReviewImage createFromParcel(Parcel in) {
            return new ReviewImage(in);
        }

        public ReviewImage[] newArray(int size) {
            return new ReviewImage[size];
        }
    };
}
