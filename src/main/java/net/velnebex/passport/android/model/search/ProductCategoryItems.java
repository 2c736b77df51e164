/*
 * Top-level container parsed from a server JSON object that holds a categories array and a
 * shortcuts array; each element becomes a Categories or Shortcuts instance, so the whole tree is
 * built when the object is constructed. It has no empty constructor: it is built either from JSON,
 * where parse errors are logged instead of thrown, or from a Parcel. The parcel carries the source
 * JSON text followed by the two lists, which readList rebuilds using each element class's loader.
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
public class ProductCategoryItems extends ServerItem implements Serializable, Parcelable {
    public static final Parcelable.Creator<ProductCategoryItems> CREATOR = new Parcelable.Creator<ProductCategoryItems>() {
        @Override // android.os.Parcelable.Creator
        public ProductCategoryItems createFromParcel(Parcel parcel) {
            return new ProductCategoryItems(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ProductCategoryItems[] newArray(int i) {
            return new ProductCategoryItems[i];
        }
    };
    private List<Categories> categories;
    private JSONObject mJsonObject;
    private List<Shortcuts> shortcuts;

    public ProductCategoryItems(JSONObject jsonObject) {
        try {
            // A JSONException is logged, not rethrown, so a failed parse keeps what was set before
            // it: for example, a bad third category leaves two categories and shortcuts still
            // null, because the shortcuts list is created only after the categories loop.
            updateFromJson(jsonObject);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    public ProductCategoryItems(Parcel parcel) {
        try {
            this.mJsonObject = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        this.categories = new ArrayList();
        // Each list uses its own element class loader, and the lists must be read in the order
        // writeToParcel writes them: categories, then shortcuts.
        parcel.readList(this.categories, Categories.class.getClassLoader());
        this.shortcuts = new ArrayList();
        parcel.readList(this.shortcuts, Shortcuts.class.getClassLoader());
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public JSONObject toJson() {
        return this.mJsonObject;
    }

    @Override // net.velnebex.passport.android.model.ServerItem
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        JSONArray arrayOrEmpty = ServerItem.getArrayOrEmpty(jsonObject, "categories");
        this.categories = new ArrayList();
        // Counter for the shortcuts loop further down; the categories loop uses its own i2, so i
        // is still 0 when the shortcuts loop starts.
        int i = 0;
        // An absent or empty array leaves categories as an empty list.
        if (arrayOrEmpty != null && arrayOrEmpty.length() > 0) {
            for (int i2 = 0; i2 < arrayOrEmpty.length(); i2++) {
                Categories categories = new Categories();
                categories.updateFromJson(arrayOrEmpty.getJSONObject(i2));
                this.categories.add(categories);
            }
        }
        JSONArray arrayOrEmpty2 = ServerItem.getArrayOrEmpty(jsonObject, "shortcuts");
        this.shortcuts = new ArrayList();
        // The shortcuts list is created before this return, so it is empty rather than null when
        // the key has no elements.
        if (arrayOrEmpty2 == null || arrayOrEmpty2.length() <= 0) {
            return;
        }
        while (i < arrayOrEmpty2.length()) {
            Shortcuts shortcuts = new Shortcuts();
            shortcuts.updateFromJson(arrayOrEmpty2.getJSONObject(i));
            this.shortcuts.add(shortcuts);
            i++;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the live list, not a copy, with a raw List type, so callers cast each element to
     * Categories.
     */
    public List getCategories() {
        return this.categories;
    }

    public List getShortcuts() {
        return this.shortcuts;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JSONObject jsonObject = this.mJsonObject;
        parcel.writeString(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        // Lists follow the JSON text in the same order the Parcel constructor reads them.
        parcel.writeList(this.categories);
        parcel.writeList(this.shortcuts);
    }
}
