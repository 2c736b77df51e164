/*
 * Parses a category tree from server JSON, where each node has a name, description, code, image
 * URL, two flags and a children array of further nodes, and passes it around as a Parcelable.
 * updateFromJson recurses by building a new Categories for each child element, so one call builds
 * the whole subtree. The two Boolean flags travel through the parcel as the strings true and
 * false. Children go through writeList and readList, which rebuild each child with this same
 * class. toJson returns the source object unchanged.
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
public class Categories extends ServerItem implements Serializable, Parcelable {
    public static final Parcelable.Creator<Categories> CREATOR = new Parcelable.Creator<Categories>() {
        @Override // android.os.Parcelable.Creator
        public Categories createFromParcel(Parcel parcel) {
            return new Categories(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Categories[] newArray(int i) {
            return new Categories[i];
        }
    };
    /**
     * Child nodes; after a successful updateFromJson or parcel read this is an empty list, not
     * null, when there are none.
     */
    private List<Categories> children;
    private String name;
    private String description;
    /**
     * Defaults to TRUE when the showLinkToAll key is absent; see updateFromJson.
     */
    private Boolean showLinkToAllFlag;
    private Boolean dCategoryFlag;
    private String imageUrl;
    private String categoryCode;
    private JSONObject mJsonObject;

    public Categories(Parcel parcel) {
        // Read in the order writeToParcel writes
        try {
            this.mJsonObject = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.categoryCode = parcel.readString();
        // Flags were written as the text true or false; any other string, or null, reads back as
        // false.
        this.dCategoryFlag = "true".equals(parcel.readString());
        this.imageUrl = parcel.readString();
        this.showLinkToAllFlag = "true".equals(parcel.readString());
        this.children = new ArrayList();
        // readList needs a class loader that can find Categories to rebuild each nested node
        // through CREATOR.
        parcel.readList(this.children, Categories.class.getClassLoader());
    }

    public Categories() {
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.name = ServerItem.getStringOrEmpty(jsonObject, "name");
        this.description = ServerItem.getStringOrEmpty(jsonObject, "description");
        this.categoryCode = ServerItem.getStringOrEmpty(jsonObject, "categoryCode");
        // JSONObject.get throws when the key is absent, so dCategoryFlag is required; the value is
        // compared as text, so both true and "true" give TRUE, while 1 gives FALSE.
        this.dCategoryFlag = Boolean.valueOf("true".equals(jsonObject.get("dCategoryFlag").toString()));
        try {
            // Only the text false turns the flag off: false or "false" give FALSE, but any other
            // value, for example 0 or "no", gives TRUE.
            this.showLinkToAllFlag = Boolean.valueOf(!"false".equals(jsonObject.get("showLinkToAll").toString()));
        } catch (JSONException e) {
            // A missing showLinkToAll key ends up here, and the flag defaults to TRUE.
            this.showLinkToAllFlag = Boolean.TRUE;
        }
        this.imageUrl = ServerItem.getStringOrEmpty(jsonObject, "imageUrl");
        JSONArray arrayOrEmpty = ServerItem.getArrayOrEmpty(jsonObject, "children");
        // Created before the early return so that a node without children still gets an empty
        // list.
        this.children = new ArrayList();
        if (arrayOrEmpty == null || arrayOrEmpty.length() <= 0) {
            return;
        }
        for (int i = 0; i < arrayOrEmpty.length(); i++) {
            Categories categories = new Categories();
            // Recursive call; if a child fails to parse, the exception ends this parent's parse
            // too, leaving the children added so far.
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

    public String getDescription() {
        return this.description;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public List getChildren() {
        return this.children;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getShowLinkToAllFlag() {
        return this.showLinkToAllFlag;
    }

    public Boolean getDCategoryFlag() {
        return this.dCategoryFlag;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JSONObject jsonObject = this.mJsonObject;
        parcel.writeString(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.categoryCode);
        // Stored as text to pair with the "true".equals check in the Parcel constructor.
        parcel.writeString(this.dCategoryFlag.booleanValue() ? "true" : "false");
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.showLinkToAllFlag.booleanValue() ? "true" : "false");
        // Written last, matching the readList at the end of the Parcel constructor.
        parcel.writeList(this.children);
    }
}
