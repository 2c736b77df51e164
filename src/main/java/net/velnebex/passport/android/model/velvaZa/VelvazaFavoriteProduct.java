/*
 * Holds one favorite product. JAN code, name and image URL come from top-level keys. Prices and
 * price kinds come from a nested "itemSummary" entry whose text is parsed as JSON, with its
 * "price" entry parsed the same way. The discount and time-sale checks use only these parsed
 * fields. On a new object without an "itemSummary" entry, the price fields and kind list stay null
 * and all three checks return false.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VelvazaFavoriteProduct extends ServerItem {
    private Integer basicPrice;
    private int discountPrice;
    private String itemImgUrl;
    private String itemName;
    private String jan;
    private JSONObject mJsonObject;
    private List<Integer> oldPrices;
    private List<String> priceKindList;

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.jan = ServerItem.getStringOrEmpty(jsonObject, "jan");
        this.itemName = ServerItem.getStringOrEmpty(jsonObject, "item_name");
        this.itemImgUrl = ServerItem.getStringOrEmpty(jsonObject, "item_img_url");
        // A missing or empty summary skips all price and price-kind parsing.
        if (!TextUtils.isEmpty(ServerItem.getStringOrEmpty(jsonObject, "itemSummary"))) {
            JSONObject summaryObject = new JSONObject(ServerItem.getStringOrEmpty(jsonObject, "itemSummary"));
            // Price fields are set only when the summary has a price; price kinds are read either
            // way.
            if (!TextUtils.isEmpty(ServerItem.getStringOrEmpty(summaryObject, "price"))) {
                JSONObject priceObject = new JSONObject(ServerItem.getStringOrEmpty(summaryObject, "price"));
                this.basicPrice = ServerItem.getBasicPrice(priceObject);
                this.discountPrice = ServerItem.getIntOrZero(priceObject, "discountPrice");
                JSONArray oldPricesArray = ServerItem.getArrayOrEmpty(priceObject, "oldPrices");
                this.oldPrices = new ArrayList<>();
                if (oldPricesArray != null && oldPricesArray.length() > 0) {
                    for (int i = 0; i < oldPricesArray.length(); i++) {
                        // Each entry must be an object with an int "oldPrice", or the update
                        // throws JSONException.
                        this.oldPrices.add(Integer.valueOf(oldPricesArray.getJSONObject(i).getInt("oldPrice")));
                    }
                }
            }
            JSONArray priceKindArray = ServerItem.getArrayOrEmpty(summaryObject, "priceKindList");
            this.priceKindList = new ArrayList<>();
            if (priceKindArray == null || priceKindArray.length() <= 0) {
                // Leaves an empty kind list. The return sits at the end of the method, so nothing
                // else is skipped.
                return;
            }
            for (int j = 0; j < priceKindArray.length(); j++) {
                // Each entry must be an object with a string "priceKind", or the update throws
                // JSONException.
                this.priceKindList.add(priceKindArray.getJSONObject(j).getString("priceKind"));
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }

    public final Integer getBasicPrice() {
        return this.basicPrice;
    }

    public final String getItemImgUrl() {
        return this.itemImgUrl;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final String getJan() {
        return this.jan;
    }

    public final boolean hasTimeSale() {
        if (this.priceKindList != null && this.priceKindList.size() > 0) {
            for (String kind : this.priceKindList) {
                if (kind.equals("TIMESALE")) {
                    return true;
                }
            }
        }
        return false;
    }

    // A discount only counts when the first old price is above the current basic price.
    public final boolean hasDiscount() {
        // Example: old prices [1500], basic price 1290 and kinds ["TIMESALE"] give true; old
        // prices [1290] give false.
        if (this.basicPrice == null || this.oldPrices == null || this.oldPrices.size() <= 0 || this.priceKindList == null || this.priceKindList.size() <= 0 || this.oldPrices.get(0).intValue() <= this.basicPrice.intValue()) {
            return false;
        }
        for (String str : this.priceKindList) {
            if (str.equals("MARKDOWN") || str.equals("OUTLET") || str.equals("TIMESALE")) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasDiscountKind() {
        // Ignores prices, so one listed discount kind is enough.
        if (this.priceKindList != null && this.priceKindList.size() > 0) {
            for (String str : this.priceKindList) {
                if (str.equals("MARKDOWN") || str.equals("OUTLET") || str.equals("TIMESALE")) {
                    return true;
                }
            }
        }
        return false;
    }
}
