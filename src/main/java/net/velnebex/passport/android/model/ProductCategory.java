/*
 * Holds product categories from a server response whose data array has a nested array of category
 * objects at index 0. updateFromJson parses that inner array into CategoryList entries and drops
 * any whose category code is empty. toJson applies the same filter to the stored JSON to build a
 * trimmed object. The Parcel form carries the source JSON text followed by the parsed list.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class ProductCategory extends ServerItem implements Serializable, Parcelable {

    private List<CategoryList> categoryDataList;
    private JSONObject mJsonObject;

    /**
     * Parse errors are logged, not thrown; a data array with no inner array at index 0 leaves
     * categoryDataList empty.
     */
    public ProductCategory(JSONObject jsonObject) {
        try {
            updateFromJson(jsonObject);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public ProductCategory(Parcel in) {
        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        categoryDataList = new ArrayList<>();
        in.readList(categoryDataList, SkuList.class.getClassLoader());
    }

    public static final Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {
        @Override
        public final ProductCategory createFromParcel(Parcel in) {
            return new ProductCategory(in);
        }

        @Override
        public final ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };

    @Override
    public final JSONObject toJson() {
        // Builds a fresh object holding the filtered list under "data" rather than returning the
        // stored source. It falls back to mJsonObject only when building throws.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            JSONArray categoryArray = new JSONArray();
            // Takes the first element of data as the category array; getJSONArray throws when that
            // element is missing, which triggers the fallback.
            JSONArray sourceArray = getArrayOrEmpty(mJsonObject, "data").getJSONArray(0);
            for (int i = 0; i < sourceArray.length(); i++) {
                JSONObject item = sourceArray.getJSONObject(i);
                CategoryList category = new CategoryList();
                category.updateFromJson(item);
                if (!TextUtils.isEmpty(category.getCategoryCode())) {
                    categoryArray.put(item);
                }
            }
            // Re-wraps the filtered array so the output keeps the input's nesting of an inner
            // array at index 0 of data. For example, data [[A, B]] where B has an empty code
            // becomes data [[A]].
            jsonObject.put("data", new JSONArray().put(categoryArray));
        } catch (JSONException e) {
            return mJsonObject;
        }
        return jsonObject;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        // mJsonObject and the new empty list are set before getJSONArray(0), which throws when
        // data is empty, so on that error the object keeps the source JSON and an empty list.
        JSONArray array = getArrayOrEmpty(jsonObject, "data");
        categoryDataList = new ArrayList<>();
        JSONArray categoryArray = array.getJSONArray(0);
        if (null != categoryArray && categoryArray.length() > 0) {
            for (int i = 0; i < categoryArray.length(); i++) {
                CategoryList category = new CategoryList();
                category.updateFromJson(categoryArray.getJSONObject(i));
                // TextUtils.isEmpty treats null and empty codes alike, so both are skipped.
                if (!TextUtils.isEmpty(category.getCategoryCode())) {
                    categoryDataList.add(category);
                }
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // JSON text first, then the list, which is the order the Parcel constructor reads them.
        dest.writeString(mJsonObject.toString());
        dest.writeList(categoryDataList);
    }
}
