/*
 * JSON model for a titled set of recommendation tabs, where each entry of "list" becomes a
 * VelvaZaLayoutList. parse keeps the source object, reads "subject" and rebuilds the tab list. Any
 * exception, checked ones included, is rethrown unchanged through sneakyThrow. For Parcelable,
 * writeToParcel and the Parcel constructor move the JSON text, the subject and the tab list in the
 * same order.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.os.Parcel;
import android.os.Parcelable;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductRecommendationsTabList extends JsonModel implements Serializable, Parcelable {
    public JSONObject json;
    /**
     * サブジェクト
     */
    public String subject;

    /**
     * タブリスト
     */
    public List<VelvaZaLayoutList> tabs;

    public ProductRecommendationsTabList() {
        super();
    }

    @Override
    public void parse(JSONObject json) {
        try {
            this.json = json;
            this.subject = getString(json, "subject");

            JSONArray tabListJsonArray = getJSONArray(json, "list");
            // A fresh list on each parse replaces earlier tabs instead of appending to them.
            this.tabs = new ArrayList<VelvaZaLayoutList>();

            // An empty "list" array yields an empty tab list; each element must be a JSON object.
            for (int i = 0; i < tabListJsonArray.length(); i++) {
                VelvaZaLayoutList tablist = new VelvaZaLayoutList();
                tablist.updateFromJson(tabListJsonArray.getJSONObject(i));
                this.tabs.add(tablist);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException pass through without being declared or
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public JSONObject getJson() {
        return this.json;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here (JSON text, subject, tabs) must match the Parcel constructor's reads.
        parcel.writeString(this.json.toString());
        parcel.writeString(this.subject);
        // Each element goes through Parcel.writeValue, so VelvaZaLayoutList must be a type Parcel
        // can write.
        parcel.writeList(this.tabs);
    }

    public static final Parcelable.Creator<ProductRecommendationsTabList> CREATOR
            = new Parcelable.Creator<ProductRecommendationsTabList>() {
        @Override
        public ProductRecommendationsTabList createFromParcel(Parcel parcel) {
            return new ProductRecommendationsTabList(parcel);
        }

        @Override
        public ProductRecommendationsTabList[] newArray(int i) {
            return new ProductRecommendationsTabList[i];
        }
    };

    public ProductRecommendationsTabList(Parcel parcel) {
        try {
            this.json = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
        this.subject = parcel.readString();
        // readList appends into an existing list, so it is created first. The class loader lets
        // Parcel rebuild VelvaZaLayoutList instances.
        this.tabs = new ArrayList<VelvaZaLayoutList>();
        parcel.readList(this.tabs, VelvaZaLayoutList.class.getClassLoader());
    }

    @Override
    public void fromJsonArray(JSONArray array) {}

    // 検査例外を宣言なしでそのまま再送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original Throwable leaves as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
