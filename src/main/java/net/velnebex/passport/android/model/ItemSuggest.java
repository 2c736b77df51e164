/*
 * Holds a product search suggestion: lists of SKU entries, categories and keyword strings. The
 * JSON constructor and updateFromJson fill the three lists from the sku_list, category_list and
 * keyWord_list arrays. toJson rebuilds a fresh object from those lists instead of returning the
 * stored source. The Parcel form carries the source JSON text followed by the three lists, and the
 * Parcel constructor reads them back in that order without reparsing the JSON into lists.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * 商品検索サジェストDTO
 */
@Instrumented
public class ItemSuggest extends ServerItem implements Serializable, Parcelable {
    /**
     * SKUリスト {@link SkuList}
     */
    private List<SkuList> skuList;
    /**
     * 商品カテゴリー {@link CategoryList}
     */
    private List<CategoryList> categoryList;
    /**
     * キーワードリスト
     */
    private List<String> keyWordList;
    /**
     * JSONオブジェクト
     */
    private JSONObject mJsonObject;

    /**
     * A JSONException from parsing is logged rather than thrown, so the object can come back with
     * its lists only partly filled.
     */
    public ItemSuggest(JSONObject jsonObject) {
        try {
            updateFromJson(jsonObject);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    /**
     * Reads in the order writeToParcel writes: JSON text, SKU list, category list, then keyword
     * list. Each readList is given the class loader of its element type so the stored values can
     * be recreated.
     */
    @SuppressWarnings("unchecked")
    public ItemSuggest(Parcel in) {
        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        skuList = new ArrayList<>();
        in.readList(skuList, SkuList.class.getClassLoader());
        categoryList = new ArrayList<>();
        in.readList(categoryList, CategoryList.class.getClassLoader());
        keyWordList = new ArrayList<>();
        in.readList(keyWordList, String.class.getClassLoader());
    }

    public static final Creator<ItemSuggest> CREATOR = new Creator<ItemSuggest>() {
        @Override
        public final ItemSuggest createFromParcel(Parcel in) {
            return new ItemSuggest(in);
        }

        @Override
        public final ItemSuggest[] newArray(int size) {
            return new ItemSuggest[size];
        }
    };

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("sku_list", toJsonArray(skuList));
            jsonObject.put("category_list", toJsonArray(categoryList));
            jsonObject.put("keyWord_list", toJsonArray(keyWordList));
        } catch (JSONException e) {
            // If building the new object throws, the stored source object is returned instead.
            return mJsonObject;
        }
        return jsonObject;
    }

    /**
     * Converts each element: ServerItem values go through their own toJson, and anything else,
     * such as keyword strings, is put as is. A null list gives null.
     */
    static JSONArray toJsonArray(List<?> list) throws JSONException {
        if (list == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item instanceof ServerItem ? ((ServerItem) item).toJson() : item);
        }
        return array;
    }

    /**
     * JSONデータを商品検索DTOにパースする
     * {@inheritDoc}
     *
     * @param jsonObject JSONデータ
     * @throws JSONException JSONException
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {

        mJsonObject = jsonObject;
        // Each list is replaced with a new one before it is filled, so repeated calls do not
        // accumulate entries. The null and length checks let a missing array yield an empty list.
        JSONArray skuJSONArray = getArrayOrEmpty(jsonObject, "sku_list");
        skuList = new ArrayList<>();
        if (null != skuJSONArray && skuJSONArray.length() > 0) {
            for (int i = 0; i < skuJSONArray.length(); i++) {
                SkuList sku = new SkuList();
                // Each array element must be an object; otherwise getJSONObject throws and stops
                // parsing before the remaining lists are rebuilt.
                sku.updateFromJson(skuJSONArray.getJSONObject(i));
                skuList.add(sku);
            }
        }
        JSONArray categoryJSONArray = getArrayOrEmpty(jsonObject, "category_list");
        categoryList = new ArrayList<>();
        if (null != categoryJSONArray && categoryJSONArray.length() > 0) {
            for (int i = 0; i < categoryJSONArray.length(); i++) {
                CategoryList category = new CategoryList();
                category.updateFromJson(categoryJSONArray.getJSONObject(i));
                categoryList.add(category);
            }
        }
        JSONArray keyWordJSONArray = getArrayOrEmpty(jsonObject, "keyWord_list");
        keyWordList = new ArrayList<>();
        if (null != keyWordJSONArray && keyWordJSONArray.length() > 0) {
            for (int i = 0; i < keyWordJSONArray.length(); i++) {
                // getString turns non-string elements into their string form.
                keyWordList.add(keyWordJSONArray.getString(i));
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final List getCategoryList() {
        return categoryList;
    }

    public final List getKeyWordList() {
        return keyWordList;
    }

    public final List getSkuList() {
        return skuList;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: JSON text first, then the SKU, category and
        // keyword lists.
        dest.writeString(mJsonObject.toString());
        dest.writeList(skuList);
        dest.writeList(categoryList);
        dest.writeList(keyWordList);
    }
}
