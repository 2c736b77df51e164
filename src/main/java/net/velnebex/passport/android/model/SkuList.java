/*
 * SKU entry inside a search suggestion. updateFromJson copies eight string keys into fields, using
 * empty strings for missing or null values. toJson builds a fresh object from those same keys
 * rather than returning the stored one, and falls back to the stored original only if building it
 * throws.
 */
package net.velnebex.passport.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SKUリストモデル
 */
public class SkuList extends ServerItem {

    private String skuCode;
    private String itemSkuName;
    private String itemCode;
    private String itemName;
    private String skuName;
    private String imageFileName;
    private String imageTitle;
    private String imageUrl;

    /**
     * Kept only as the fallback result for toJson.
     */
    private JSONObject mJsonObject;

    @Override
    public void updateFromJson(final JSONObject item) {
        mJsonObject = item;
        skuCode = ServerItem.getStringOrEmpty(item, "sku_code");
        itemSkuName = ServerItem.getStringOrEmpty(item, "item_sku_name");
        itemCode = ServerItem.getStringOrEmpty(item, "item_code");
        itemName = ServerItem.getStringOrEmpty(item, "item_name");
        skuName = ServerItem.getStringOrEmpty(item, "sku_name");
        imageFileName = ServerItem.getStringOrEmpty(item, "image_file_name");
        imageTitle = ServerItem.getStringOrEmpty(item, "image_title");
        imageUrl = ServerItem.getStringOrEmpty(item, "image_url");
    }

    @Override
    public JSONObject toJson() {
        try {
            // The rebuilt object holds only these eight keys; any other keys in the source object
            // are dropped.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sku_code", skuCode);
            jsonObject.put("item_sku_name", itemSkuName);
            jsonObject.put("item_code", itemCode);
            jsonObject.put("item_name", itemName);
            jsonObject.put("sku_name", skuName);
            jsonObject.put("image_file_name", imageFileName);
            jsonObject.put("image_title", imageTitle);
            jsonObject.put("image_url", imageUrl);
            return jsonObject;
        } catch (JSONException e) {
            // If building the object fails, the original object given to updateFromJson is
            // returned instead.
            return mJsonObject;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }
}
