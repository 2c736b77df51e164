/*
 * Holds one layout entry's image, title, text and URL strings read from JSON, keeps the source
 * object, and can be passed between Android components as a Parcelable. Only url and text have
 * getters, and the Parcel constructor reads back what writeToParcel wrote.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class VelvaZaLayoutList extends ServerItem implements Parcelable, Serializable {

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) {

        // Kept so toJson can return the original object; writeToParcel also sends it as text.
        mJsonObject = jsonObject;

        img         = getStringOrEmpty(jsonObject, "img");
        title       = getStringOrEmpty(jsonObject, "title");
        text        = getStringOrEmpty(jsonObject, "text");
        url         = getStringOrEmpty(jsonObject, "url");

    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    private JSONObject mJsonObject;

    private String title;

    private String img;

    @Getter
    private String url;

    @Getter
    private String text;

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order (JSON text, img, title, text, url) must match the reads in
        // VelvaZaLayoutList(Parcel). Swapping two lines silently swaps those string values.
        dest.writeString(mJsonObject.toString());
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
    }

    public VelvaZaLayoutList(Parcel in) {
        try{
            // The JSON string is consumed before parsing, so a failure here is only logged,
            // leaving mJsonObject null while the four strings after it still read in step.
            mJsonObject = new JSONObject(in.readString());
        }catch (JSONException e){
            NetUtilsKt.logException(e);
        }
        img = in.readString();
        title = in.readString();
        text = in.readString();
        url = in.readString();
    }

    public VelvaZaLayoutList() {}

    /**
     * Android finds this static field by name to rebuild instances, and arrays of them, from a
     * parcel.
     */
    public static final Creator<VelvaZaLayoutList> CREATOR = new Creator<VelvaZaLayoutList>() {
        public VelvaZaLayoutList createFromParcel(Parcel in) {
            return new VelvaZaLayoutList(in);
        }
        public VelvaZaLayoutList[] newArray(int size) {
            return new VelvaZaLayoutList[size];
        }
    };

}
