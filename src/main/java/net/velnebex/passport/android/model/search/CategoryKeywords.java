/*
 * Holds a category code and its list of keyword strings from server JSON, and passes them around
 * as a Parcelable. updateFromJson keeps the source object, reads categoryCode and copies the
 * keywords array element by element into a new list. toJson returns the stored source object. The
 * parcel carries the JSON text, then the code, then the keywords as a string list, and the Parcel
 * constructor reads them back in that order.
 */
package net.velnebex.passport.android.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class CategoryKeywords extends ServerItem implements Serializable, Parcelable {
    public static final Parcelable.Creator<CategoryKeywords> CREATOR = new Parcelable.Creator<CategoryKeywords>() {
        @Override // android.os.Parcelable.Creator
        public CategoryKeywords createFromParcel(Parcel parcel) {
            return new CategoryKeywords(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CategoryKeywords[] newArray(int i) {
            return new CategoryKeywords[i];
        }
    };
    private String categoryCode;
    /**
     * Rebuilt as a new list on each updateFromJson, so repeated calls replace the keywords rather
     * than append to them.
     */
    private List<String> categoryKeywords;
    private JSONObject mJsonObject;

    public CategoryKeywords(Parcel parcel) {
        // writeToParcel writes the JSON first
        try {
            this.mJsonObject = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            // A parse failure is logged and leaves mJsonObject unset; the code and keywords are
            // still read.
            NetUtilsKt.logException(e);
        }
        this.categoryCode = parcel.readString();
        // Pairs with writeStringList in writeToParcel, which writes the list in a form this call
        // reads back.
        this.categoryKeywords = parcel.createStringArrayList();
    }

    public CategoryKeywords() {
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.categoryCode = ServerItem.getStringOrEmpty(jsonObject, "categoryCode");
        // Its length is read with no null check, so the loop needs getArrayOrEmpty to return an
        // array for the keywords key.
        JSONArray arrayOrEmpty = ServerItem.getArrayOrEmpty(jsonObject, "keywords");
        this.categoryKeywords = new ArrayList();
        for (int i = 0; i < arrayOrEmpty.length(); i++) {
            // getString may throw JSONException, which propagates to the caller with the keywords
            // copied so far kept.
            this.categoryKeywords.add(arrayOrEmpty.getString(i));
        }
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public JSONObject toJson() {
        return this.mJsonObject;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public List getCategoryKeywords() {
        return this.categoryKeywords;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JSONObject jsonObject = this.mJsonObject;
        parcel.writeString(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        parcel.writeString(this.categoryCode);
        // Written after the code, matching the read order in the Parcel constructor.
        parcel.writeStringList(this.categoryKeywords);
    }
}
