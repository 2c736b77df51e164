/*
 * Holds one coded entry with a name and four option strings. It is filled either from a server
 * JSON object through updateFromJson or from a Parcel written by writeToParcel. The raw JSON
 * object is kept and returned unchanged by toJson, and it also travels through the Parcel as a
 * string, so both paths end with the same state. Equality and hashing use only the code, so two
 * items from different responses with the same code count as equal in sets and lists.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class GeneralItem extends ServerItem implements Parcelable {
    private String mName;
    private String mCode;
    private String mOption1;
    private String mOption2;
    private String mOption3;
    private String mOption4;
    private JSONObject mJsonObject;

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them, so a change to
     * either side must be made on the other too. If the last string does not parse, the error is
     * logged and mJsonObject stays null.
     */
    public GeneralItem(Parcel in) {
        mName = in.readString();
        mCode = in.readString();
        mOption1 = in.readString();
        mOption2 = in.readString();
        mOption3 = in.readString();
        mOption4 = in.readString();

        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    public GeneralItem() {}

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        // The incoming object is stored by reference, so later edits to it show through toJson.
        mJsonObject = jsonObject;
        mName = getStringOrEmpty(jsonObject, "Name");
        mCode = getStringOrEmpty(jsonObject, "Code");
        mOption1 = getStringOrEmpty(jsonObject, "option1");
        mOption2 = getStringOrEmpty(jsonObject, "option2");
        mOption3 = getStringOrEmpty(jsonObject, "option3");
        mOption4 = getStringOrEmpty(jsonObject, "option4");
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        GeneralItem generalItem = (GeneralItem) object;

        // Only mCode is compared, matching hashCode below; the name and options play no part.
        return mCode.equals(generalItem.mCode);
    }

    @Override
    public final int hashCode() {
        return mCode.hashCode();
    }

    public final String getCode() {
        return mCode;
    }

    public final String getOption1() {
        return mOption1;
    }

    public final String getOption2() {
        return mOption2;
    }

    public final String getOption3() {
        return mOption3;
    }

    public static final Creator<GeneralItem> CREATOR = new Creator<GeneralItem>() {
        @Override
        public final GeneralItem createFromParcel(Parcel in) {
            return new GeneralItem(in);
        }

        @Override
        public final GeneralItem[] newArray(int size) {
            return new GeneralItem[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mCode);
        dest.writeString(mOption1);
        dest.writeString(mOption2);
        dest.writeString(mOption3);
        dest.writeString(mOption4);
        // The JSON is written as text last, after the six fields, which is where the Parcel
        // constructor reads it.
        dest.writeString(mJsonObject.toString());
    }
}
