/*
 * Models a shortcut entry with an app code, a category code, two flags and a children array of
 * Categories nodes, parsed from server JSON and passed around as a Parcelable. Parsing follows the
 * same rules as Categories: dCategoryFlag is required, showLinkToAll defaults to true, and each
 * child is built by Categories.updateFromJson, which recurses further. Flags travel through the
 * parcel as true and false strings, and children go through writeList and readList with the
 * Categories class loader.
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
public class Shortcuts extends ServerItem implements Serializable, Parcelable {
    public static final Parcelable.Creator<Shortcuts> CREATOR = new Parcelable.Creator<Shortcuts>() {
        @Override // android.os.Parcelable.Creator
        public Shortcuts createFromParcel(Parcel parcel) {
            return new Shortcuts(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Shortcuts[] newArray(int i) {
            return new Shortcuts[i];
        }
    };
    private String appCode;
    /**
     * Children are Categories, not Shortcuts, so every level below this one follows the Categories
     * parsing rules.
     */
    private List<Categories> children;
    private String categoryCode;
    private Boolean showLinkToAllFlag;
    private Boolean dCategoryFlag;
    private JSONObject mJsonObject;

    public Shortcuts(Parcel parcel) {
        try {
            this.mJsonObject = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        this.appCode = parcel.readString();
        this.categoryCode = parcel.readString();
        // Both flags were written as the text true or false; any other string reads back as false.
        this.dCategoryFlag = "true".equals(parcel.readString());
        this.showLinkToAllFlag = "true".equals(parcel.readString());
        this.children = new ArrayList();
        // Needs the Categories class loader because the children are Categories instances.
        parcel.readList(this.children, Categories.class.getClassLoader());
    }

    public Shortcuts() {
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.appCode = ServerItem.getStringOrEmpty(jsonObject, "appCode");
        this.categoryCode = ServerItem.getStringOrEmpty(jsonObject, "categoryCode");
        // JSONObject.get throws when the key is absent, so this flag is required; true or "true"
        // gives TRUE, and anything else gives FALSE.
        this.dCategoryFlag = Boolean.valueOf("true".equals(jsonObject.get("dCategoryFlag").toString()));
        try {
            // Only the text false clears the flag; for example 0 gives TRUE, and an absent key is
            // caught below and also gives TRUE.
            this.showLinkToAllFlag = Boolean.valueOf(!"false".equals(jsonObject.get("showLinkToAll").toString()));
        } catch (JSONException e) {
            this.showLinkToAllFlag = Boolean.TRUE;
        }
        JSONArray arrayOrEmpty = ServerItem.getArrayOrEmpty(jsonObject, "children");
        // Created before the early return so that an entry without children gets an empty list
        // rather than null.
        this.children = new ArrayList();
        if (arrayOrEmpty == null || arrayOrEmpty.length() <= 0) {
            return;
        }
        for (int i = 0; i < arrayOrEmpty.length(); i++) {
            Categories categories = new Categories();
            // A failing child aborts this parse, leaving the children already added.
            categories.updateFromJson(arrayOrEmpty.getJSONObject(i));
            this.children.add(categories);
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

    public String getAppCode() {
        return this.appCode;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JSONObject jsonObject = this.mJsonObject;
        parcel.writeString(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        parcel.writeString(this.appCode);
        parcel.writeString(this.categoryCode);
        // Stored as text to pair with the "true".equals reads in the Parcel constructor.
        parcel.writeString(this.dCategoryFlag.booleanValue() ? "true" : "false");
        parcel.writeString(this.showLinkToAllFlag.booleanValue() ? "true" : "false");
        parcel.writeList(this.children);
    }
}
