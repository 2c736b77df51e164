/*
 * Holds one product from page history: JAN code, name, image, lottery flag, prices and price
 * kinds. updateFromJson fills all of these from one JSON object and reads price data from the text
 * of its "price" entry. The price getters and discount checks then use only these parsed fields,
 * never the raw object. The favorite flag is set only from outside.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageHistoryProduct extends ServerItem {
    /**
     * Null when no price entry was given.
     */
    private Integer basicPrice;
    private int discountPrice;
    private boolean favoriteFlg;
    private String imageUrl;
    private String itemName;
    private String janCode;
    private boolean lotteryFlag;
    private JSONObject mJsonObject;
    /**
     * Old prices in array order; hasDiscount reads the first and getLastOldPrice reads the last.
     */
    private List<Integer> oldPrices;
    /**
     * Price kind codes that the checks compare against "MARKDOWN", "OUTLET" and "TIMESALE".
     */
    private List<String> priceKindList;

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.janCode = ServerItem.getStringOrEmpty(jsonObject, "janCode");
        this.itemName = ServerItem.getStringOrEmpty(jsonObject, "itemName");
        try {
            // A missing or non-boolean "lotteryFlag" is ignored, and the flag keeps its earlier
            // value (false on a new object).
            this.lotteryFlag = this.mJsonObject.getBoolean("lotteryFlag");
        } catch (JSONException e) {
        }
        this.imageUrl = ServerItem.getStringOrEmpty(jsonObject, "damImage");
        // Without a price entry, basicPrice and oldPrices are not assigned, so on a new object
        // hasDiscount returns false and getLastOldPrice returns null.
        if (!TextUtils.isEmpty(ServerItem.getStringOrEmpty(jsonObject, "price"))) {
            JSONObject priceObject = new JSONObject(ServerItem.getStringOrEmpty(jsonObject, "price"));
            this.basicPrice = ServerItem.getBasicPrice(priceObject);
            this.discountPrice = ServerItem.getIntOrZero(priceObject, "discountPrice");
            JSONArray oldPricesArray = ServerItem.getArrayOrEmpty(priceObject, "oldPrices");
            this.oldPrices = new ArrayList<>();
            if (oldPricesArray != null && oldPricesArray.length() > 0) {
                for (int i = 0; i < oldPricesArray.length(); i++) {
                    // Each old price entry must be an object with an int "oldPrice", or the update
                    // throws JSONException.
                    this.oldPrices.add(Integer.valueOf(oldPricesArray.getJSONObject(i).getInt("oldPrice")));
                }
            }
        }
        JSONArray priceKindArray = ServerItem.getArrayOrEmpty(jsonObject, "priceKindList");
        this.priceKindList = new ArrayList<>();
        if (priceKindArray != null && priceKindArray.length() > 0) {
            for (int i = 0; i < priceKindArray.length(); i++) {
                // Each entry must be an object with a string "priceKind", or the update throws
                // JSONException.
                this.priceKindList.add(priceKindArray.getJSONObject(i).getString("priceKind"));
            }
        }
        JSONArray itemImagesArray = ServerItem.getArrayOrEmpty(jsonObject, "itemImages");
        List arrayList = new ArrayList();
        if (itemImagesArray != null && itemImagesArray.length() > 0) {
            for (int i = 0; i < itemImagesArray.length(); i++) {
                ItemImages itemImages = new ItemImages();
                itemImages.updateFromJson(itemImagesArray.getJSONObject(i));
                arrayList.add(itemImages);
            }
        }
        // The first item image, if any, replaces the "damImage" URL.
        if (arrayList.size() > 0) {
            // Only the first parsed image is used; the rest are built and then dropped.
            this.imageUrl = ((ItemImages) arrayList.get(0)).getImageUrl();
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }

    public final Integer getBasicPrice() {
        return this.basicPrice;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final String getJanCode() {
        return this.janCode;
    }

    public final Integer getLastOldPrice() {
        // Example: old prices [1200, 1000] give 1000; no price data gives null.
        return (this.oldPrices == null || this.oldPrices.isEmpty()) ? null : this.oldPrices.get(this.oldPrices.size() - 1);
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

    public final boolean isFavoriteFlg() {
        return this.favoriteFlg;
    }

    public final boolean isLotteryFlag() {
        return this.lotteryFlag;
    }

    // A discount only counts when the first old price is above the current basic price.
    public final boolean hasDiscount() {
        // Example: old prices [1200], basic price 990 and kinds ["MARKDOWN"] give true. A basic
        // price of 1200 gives false before the kinds are looked at.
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

    /**
     * Looks only at price kinds, so it can be true when hasDiscount is false, for example an
     * "OUTLET" kind with no old prices.
     */
    public final boolean hasDiscountKind() {
        if (this.priceKindList != null && this.priceKindList.size() > 0) {
            for (String str : this.priceKindList) {
                if (str.equals("MARKDOWN") || str.equals("OUTLET") || str.equals("TIMESALE")) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void setFavoriteFlg(boolean favoriteFlg) {
        this.favoriteFlg = favoriteFlg;
    }
}
