/*
 * Holds one product parsed from a server JSON object: its name, grouped SKU variations, the
 * variation to show first, a lottery flag and discount checks. updateFromJson must run first. It
 * keeps the raw object, which toJson returns and which the discount checks parse again on every
 * call. buildColorSizeMappings then turns each variation group into one color entry with its
 * image, prices and size list. The favorite flag never comes from JSON and is set only through
 * setFavoriteFlg.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class NewProduct extends ServerItem {
    private String imageUrl;
    private String initialDisplayImageJanCode;
    private String itemName;
    /**
     * Raw object last passed to updateFromJson; the discount checks reread its "discounts" entry
     * each time they run.
     */
    private JSONObject mJsonObject;
    /**
     * The variation whose JAN code equals initialDisplayImageJanCode; null until some variation
     * matches.
     */
    private SkuVariationModel mSkuVariationModel;
    private List<SkuColorSizeMapping> skuColorSizeMappingList;
    /**
     * One inner list per non-empty inner array of "skuVariations", in the order the arrays appear.
     */
    private List<List<SkuVariationModel>> skuVariationsList;
    private boolean favoriteFlg;
    /**
     * Set during updateFromJson when any variation reports a lottery flag; once true, that method
     * never clears it.
     */
    private boolean lotteryFlag;

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.itemName = ServerItem.getStringOrEmpty(jsonObject, "itemName");
        this.initialDisplayImageJanCode = ServerItem.getStringOrEmpty(jsonObject, "initialDisplayImageJanCode");
        JSONArray itemImagesArray = ServerItem.getArrayOrEmpty(jsonObject, "itemImages");
        // Only the first item image supplies imageUrl; an empty array leaves the field unchanged.
        if (itemImagesArray != null && itemImagesArray.length() > 0) {
            ItemImages itemImages = new ItemImages();
            itemImages.updateFromJson(itemImagesArray.getJSONObject(0));
            this.imageUrl = itemImages.getImageUrl();
        }
        JSONArray skuVariationsArray = ServerItem.getArrayOrEmpty(jsonObject, "skuVariations");
        // A new list on each update, so variations from an earlier update are dropped.
        this.skuVariationsList = new ArrayList<>();
        if (skuVariationsArray != null && skuVariationsArray.length() > 0) {
            for (int i = 0; i < skuVariationsArray.length(); i++) {
                // getJSONArray throws JSONException when an entry is not an array, which aborts
                // the whole update.
                JSONArray variationArray = skuVariationsArray.getJSONArray(i);
                List<SkuVariationModel> variationList = new ArrayList<>();
                if (variationArray != null && variationArray.length() > 0) {
                    for (int j = 0; j < variationArray.length(); j++) {
                        SkuVariationModel skuVariationModel = new SkuVariationModel();
                        skuVariationModel.updateFromJson(variationArray.getJSONObject(j));
                        variationList.add(skuVariationModel);
                    }
                    // Empty inner arrays are skipped, so no group in the list is empty.
                    this.skuVariationsList.add(variationList);
                }
            }
        }
        // Pick the variation shown first and note whether any variation is a lottery item.
        String initialJanCode = this.initialDisplayImageJanCode;
        if (this.skuVariationsList != null && this.skuVariationsList.size() > 0) {
            for (List<SkuVariationModel> variations : this.skuVariationsList) {
                for (SkuVariationModel variation : variations) {
                    // When several variations share the initial JAN code, the last one wins
                    // because each match overwrites mSkuVariationModel; an empty initial code
                    // matches nothing.
                    if (!TextUtils.isEmpty(initialJanCode) && !TextUtils.isEmpty(variation.getJanCode()) && variation.getJanCode().equals(initialJanCode)) {
                        this.mSkuVariationModel = variation;
                    }
                    // Once one variation has set the flag, later variations cannot reset it.
                    if (!this.lotteryFlag) {
                        this.lotteryFlag = variation.isLotteryFlag();
                    }
                }
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }

    /**
     * Must run after updateFromJson; before that, or with no variation groups, the mapping list
     * stays as it was (null on a new object). Example: a group of A (size S, price 1000, no SKU
     * image) and B (size M, price 1200) gives image damImagePath + A's JAN + "_400.jpg", basic
     * price 1000 and size list [S, M].
     */
    public final void buildColorSizeMappings() {
        if (this.skuVariationsList != null && this.skuVariationsList.size() > 0) {
            this.skuColorSizeMappingList = new ArrayList<>();
            for (List<SkuVariationModel> list : this.skuVariationsList) {
                SkuColorSizeMapping skuColorSizeMapping = new SkuColorSizeMapping();
                for (SkuVariationModel skuVariationModel : list) {
                    // Image and prices come from the first variation that has a basic price; the
                    // null-image check keeps later variations from replacing them.
                    if (skuColorSizeMapping.getImageUrl() == null && skuVariationModel.getBasicPrice() != null) {
                        // The JAN-based URL is used when the SKU image list is missing or empty,
                        // or when its first image has no URL.
                        if (skuVariationModel.getSkuImagesList() == null || skuVariationModel.getSkuImagesList().size() == 0 || TextUtils.isEmpty(((ItemImages) skuVariationModel.getSkuImagesList().get(0)).getImageUrl())) {
                            // No SKU image: build the image URL from the JAN code.
                            skuColorSizeMapping.setImageUrl(MujiApplication.instance.getString(R.string.damImagePath) + skuVariationModel.getJanCode() + "_400.jpg");
                            NetUtilsKt.logCallerTrace();
                        } else {
                            skuColorSizeMapping.setImageUrl(((ItemImages) skuVariationModel.getSkuImagesList().get(0)).getImageUrl());
                        }
                        skuColorSizeMapping.setBasicPrice(skuVariationModel.getBasicPrice());
                        skuColorSizeMapping.setOldPrice(skuVariationModel.getOldPrice());
                    }
                    // Each sized variation adds a size entry. A variation with no size code
                    // instead sets the mapping's own JAN code and prices, so the last such
                    // variation wins.
                    if (skuVariationModel.getSizeCode() != null) {
                        SkuMappingSize skuMappingSize = new SkuMappingSize();
                        skuMappingSize.setJanCode(skuVariationModel.getJanCode());
                        skuMappingSize.setSizeCode(skuVariationModel.getSizeCode());
                        skuMappingSize.setSizeLabel(skuVariationModel.getSizeLabel());
                        skuMappingSize.setBasicPrice(skuVariationModel.getBasicPrice());
                        skuMappingSize.setOldPrice(skuVariationModel.getOldPrice());
                        skuColorSizeMapping.getSizeList().add(skuMappingSize);
                    } else {
                        skuColorSizeMapping.setJanCode(skuVariationModel.getJanCode());
                        skuColorSizeMapping.setBasicPrice(skuVariationModel.getBasicPrice());
                        skuColorSizeMapping.setOldPrice(skuVariationModel.getOldPrice());
                    }
                }
                // One mapping per variation group, in group order.
                this.skuColorSizeMappingList.add(skuColorSizeMapping);
            }
        }
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final List<SkuColorSizeMapping> getSkuColorSizeMappingList() {
        return this.skuColorSizeMappingList;
    }

    public final SkuVariationModel getSkuVariationModel() {
        return this.mSkuVariationModel;
    }

    public final List<List<SkuVariationModel>> getSkuVariationsList() {
        return this.skuVariationsList;
    }

    /**
     * The text of "discounts" is parsed as a JSON object, and only a non-empty "TIMESALE" entry
     * counts; an absent or unparsable value gives false.
     */
    public final boolean hasTimeSale() {
        if (TextUtils.isEmpty(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts"))) {
            return false;
        }
        try {
            return !TextUtils.isEmpty(ServerItem.getStringOrEmpty(new JSONObject(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts")), "TIMESALE"));
        } catch (JSONException e) {
            return false;
        }
    }

    public final boolean isFavoriteFlg() {
        return this.favoriteFlg;
    }

    public final boolean isLotteryFlag() {
        return this.lotteryFlag;
    }

    /**
     * True when any of "MARKDOWN", "TIMESALE" or "OUTLET" in the parsed discounts is non-empty;
     * absent or unparsable discounts give false.
     */
    public final boolean hasSaleDiscount() {
        boolean result = false;
        if (TextUtils.isEmpty(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts"))) {
            return false;
        }
        try {
            JSONObject discounts = new JSONObject(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts"));
            if (!(TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "MARKDOWN")) && TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "TIMESALE")) && TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "OUTLET")))) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Prices are checked before discounts: oldPrice must exceed basicPrice. So (900, 1000) goes on
     * to the discount check, while (1000, 1000) or (1100, 1000) return false at once.
     */
    public final boolean hasDiscountWithPriceDrop(int basicPrice, int oldPrice) {
        boolean result = false;
        if (oldPrice <= basicPrice || TextUtils.isEmpty(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts"))) {
            return false;
        }
        try {
            JSONObject discounts = new JSONObject(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts"));
            if (!(TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "MARKDOWN")) && TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "TIMESALE")) && TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "OUTLET")))) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Checks the same three discount kinds as hasSaleDiscount, with no price condition.
     */
    public final boolean hasDiscount() {
        boolean result = false;
        if (TextUtils.isEmpty(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts"))) {
            return false;
        }
        try {
            JSONObject discounts = new JSONObject(ServerItem.getStringOrEmpty(this.mJsonObject, "discounts"));
            if (!(TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "MARKDOWN")) && TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "TIMESALE")) && TextUtils.isEmpty(ServerItem.getStringOrEmpty(discounts, "OUTLET")))) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The only place the favorite flag is set; updateFromJson leaves it untouched.
     */
    public final void setFavoriteFlg(boolean favoriteFlg) {
        this.favoriteFlg = favoriteFlg;
    }
}
