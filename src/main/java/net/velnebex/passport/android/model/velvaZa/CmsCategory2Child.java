/*
 * Holds one child entry's src, href and title, read from same-named JSON keys, and keeps the
 * source object. As a Parcelable it writes the JSON text and then the three strings. Under Java
 * serialization the transient JSON object travels as text after the default fields.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class CmsCategory2Child extends ServerItem implements Parcelable, Serializable {

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) {

        mJsonObject = jsonObject;

        src        = getStringOrEmpty(jsonObject, "src");
        href       = getStringOrEmpty(jsonObject, "href");
        title      = getStringOrEmpty(jsonObject, "title");

    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    private transient JSONObject mJsonObject;

    // JSONObject is not Serializable, so it is written as its JSON text
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default fields go first and the JSON text (or null) last, matching the read order in
        // readObject.
        out.defaultWriteObject();
        out.writeObject(mJsonObject == null ? null : mJsonObject.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        final String json = (String) in.readObject();
        try {
            // Null text restores a null object, while malformed text is rethrown as
            // InvalidObjectException, stopping deserialization.
            mJsonObject = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

    @Getter
    private String src;

    @Getter
    private String href;

    @Getter
    private String title;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order here, JSON text then src, href and title, must match the reads in the Parcel
        // constructor, or the strings land in the wrong fields.
        dest.writeString(mJsonObject.toString());
        dest.writeString(src);
        dest.writeString(href);
        dest.writeString(title);
    }

    public CmsCategory2Child(Parcel in) {
        try{
            // A parse failure is logged and mJsonObject stays null, but readString has already
            // consumed the string, so src, href and title still read correctly.
            mJsonObject = new JSONObject(in.readString());
        }catch (JSONException e){
            NetUtilsKt.logException(e);
        }
        src = in.readString();
        href = in.readString();
        title = in.readString();
    }

    public CmsCategory2Child() {}

    public static final Creator<CmsCategory2Child> CREATOR = new Creator<CmsCategory2Child>() {
        public CmsCategory2Child createFromParcel(Parcel in) {
            return new CmsCategory2Child(in);
        }
        public CmsCategory2Child[] newArray(int size) {
            return new CmsCategory2Child[size];
        }
    };

}
