/*
 * Holds one top-panel image and its link URL, parsed from JSON and passed around as a Parcelable
 * or through Java serialization. The JSONObject field is transient, so both paths write the raw
 * JSON as text and rebuild the object when reading. Each read must follow its write order exactly.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class VelvaZaTopPanelImages extends ServerItem implements Serializable, Parcelable {
    /**
     * Rebuilds instances from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<VelvaZaTopPanelImages> CREATOR = new Parcelable.Creator<VelvaZaTopPanelImages>() {
        @Override
        public final VelvaZaTopPanelImages createFromParcel(Parcel in) {
            return new VelvaZaTopPanelImages(in);
        }

        @Override
        public final VelvaZaTopPanelImages[] newArray(int size) {
            return new VelvaZaTopPanelImages[size];
        }
    };
    private String imageUrl;
    private String linkUrl;
    /**
     * Transient because writeObject writes it separately as a string.
     */
    private transient JSONObject mJsonObject;

    /**
     * Reads in the order writeToParcel wrote: JSON text, image URL, link URL. Bad JSON is handed
     * to logException and leaves mJsonObject null, but the URL reads still run, so the parcel
     * stays aligned.
     */
    public VelvaZaTopPanelImages(Parcel in) {
        try {
            String json = in.readString();
            this.mJsonObject = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        this.imageUrl = in.readString();
        this.linkUrl = in.readString();
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        this.mJsonObject = jsonObject;
        this.imageUrl = ServerItem.getStringOrEmpty(jsonObject, "imageUrl");
        this.linkUrl = ServerItem.getStringOrEmpty(jsonObject, "linkUrl");
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null object is written as a null string, which the Parcel constructor turns back into
        // null.
        dest.writeString(this.mJsonObject == null ? null : this.mJsonObject.toString());
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Written after the default fields; readObject reads it back from that same position.
        out.writeObject(this.mJsonObject == null ? null : this.mJsonObject.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        // A null string leaves mJsonObject null, and malformed text is handed to logException with
        // the same result.
        if (json != null) {
            try {
                this.mJsonObject = new JSONObject(json);
            } catch (JSONException e) {
                NetUtilsKt.logException(e);
            }
        }
    }

    /**
     * Creates an empty instance for updateFromJson to fill.
     */
    public VelvaZaTopPanelImages() {}
}
