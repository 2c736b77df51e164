/*
 * Holds a barcode number and an app auth salt read from a server JSON object, and passes them
 * between Android components as a Parcelable. updateFromJson fills both strings and also keeps the
 * source object. writeToParcel writes the source JSON text and then the two strings, and the
 * Parcel constructor reads them back in that same order. toJson builds a fresh object from the two
 * fields instead of returning the stored one.
 */
package net.velnebex.passport.android.model.salt;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class AppAuthInfo extends ServerItem implements Parcelable {
    public static final Parcelable.Creator<AppAuthInfo> CREATOR = new Parcelable.Creator<AppAuthInfo>() {
        @Override // android.os.Parcelable.Creator
        public AppAuthInfo createFromParcel(Parcel parcel) {
            return new AppAuthInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AppAuthInfo[] newArray(int i) {
            return new AppAuthInfo[i];
        }
    };
    /**
     * Only value with a getter; its JSON key is app_auth_salt, which differs from the field name.
     */
    private String appAuthSalt;
    private String barcodeNo;
    /**
     * Source object from updateFromJson or the parcel; toJson returns it only as a fallback when
     * building a new object fails.
     */
    private JSONObject mJsonObject;

    public AppAuthInfo(Parcel parcel) {
        // Read in the order writeToParcel writes
        try {
            // If the stored text does not parse, the error is logged and mJsonObject stays unset,
            // but both strings are still read so later reads stay aligned with what was written.
            this.mJsonObject = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        this.barcodeNo = parcel.readString();
        this.appAuthSalt = parcel.readString();
    }

    public AppAuthInfo() {
    }

    /** The answer of the app auth salt API. */
    public AppAuthInfo(JSONObject jsonObject) {
        // This class's updateFromJson declares no JSONException, so this constructor needs no
        // catch, unlike ProductCategoryItems.
        updateFromJson(jsonObject);
    }

    public String getAppAuthSalt() {
        return this.appAuthSalt;
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Keys match those read in updateFromJson, so passing toJson's result back to
            // updateFromJson restores the same barcodeNo and salt.
            jsonObject.put("barcodeNo", this.barcodeNo);
            jsonObject.put("app_auth_salt", this.appAuthSalt);
            return jsonObject;
        } catch (JSONException e) {
            // Reached only if a put fails; the caller then gets the last stored source object.
            return this.mJsonObject;
        }
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public void updateFromJson(JSONObject jsonObject) {
        this.mJsonObject = jsonObject;
        this.barcodeNo = ServerItem.getStringOrEmpty(jsonObject, "barcodeNo");
        this.appAuthSalt = ServerItem.getStringOrEmpty(jsonObject, "app_auth_salt");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JSONObject jsonObject = this.mJsonObject;
        // When mJsonObject is a JSONObject its text goes through the JSONObjectInstrumentation
        // helper; it is written first because the Parcel constructor reads it first.
        parcel.writeString(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        parcel.writeString(this.barcodeNo);
        parcel.writeString(this.appAuthSalt);
    }
}
