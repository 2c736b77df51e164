/*
 * Search suggestion that holds a list of categories and a list of SKUs. updateFromJson parses them
 * from the "category_list" and "sku_list" arrays, building one CategoryList or SkuList per
 * element. toJson turns both lists back into arrays through ItemSuggest.toJsonArray. The lists
 * exist only after updateFromJson has run.
 */
package net.velnebex.passport.android.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * サジェストモデル
 */

public class Suggest extends ServerItem {

    private List<CategoryList> categoryList;
    private List<SkuList> skuList;

    private JSONObject mJsonObject;

    @Override
    public void updateFromJson(final JSONObject item) throws JSONException {
        mJsonObject = item;
        JSONArray categoryListArray = ServerItem.getArrayOrEmpty(item, "category_list");
        // A fresh list replaces any earlier one, so repeated calls do not pile up entries; a
        // missing or null key gives an empty list.
        categoryList = new ArrayList<>();
        if (categoryListArray != null && categoryListArray.length() > 0) {
            for (int i = 0; i < categoryListArray.length(); i++) {
                CategoryList categorys = new CategoryList();
                // getJSONObject throws JSONException for an element that is not an object, and
                // this method passes the exception to its caller.
                categorys.updateFromJson(categoryListArray.getJSONObject(i));
                categoryList.add(categorys);
            }
        }

        JSONArray skuListArray = ServerItem.getArrayOrEmpty(item, "sku_list");
        skuList = new ArrayList<>();
        if (skuListArray != null && skuListArray.length() > 0) {
            for (int i = 0; i < skuListArray.length(); i++) {
                SkuList sku = new SkuList();
                sku.updateFromJson(skuListArray.getJSONObject(i));
                skuList.add(sku);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sku_list", ItemSuggest.toJsonArray(skuList));
            jsonObject.put("category_list", ItemSuggest.toJsonArray(categoryList));
            return jsonObject;
        } catch (JSONException e) {
            // If serialization fails, the object last passed to updateFromJson is returned.
            return mJsonObject;
        }
    }

}
