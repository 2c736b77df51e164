/*
 * Parses one SKU variation: its JAN code, lottery flag, a list of ItemImages from "skuImages", and
 * color, size and price from three optional nested objects. Each nested object is read as a string
 * and parsed again. When one is absent, its fields keep their previous values. On a new instance
 * that leaves the strings and basicPrice null and oldPrice at 0.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkuVariationModel extends ServerItem {

    /***************************************************************************************
     *
     * Properties
     *
     ***************************************************************************************/
    private JSONObject mJsonObject;

    /***************************************************************************************
     *
     * Private Properties
     *
     ***************************************************************************************/
    private String janCode;
    private List<ItemImages> skuImagesList; // Parsed from skuImages[]
    private String colorCode;// Parsed from color{}
    private String colorLabel;// Parsed from color{}
    /**
     * Filled from the nested size{} object, in the same way as color and price.
     */
    private String sizeCode;
    private String sizeLabel;
    private Integer basicPrice;// Parsed from price{}
    private int oldPrice;// Parsed from price{}
    private boolean lotteryFlag;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public SkuVariationModel() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        // After the line above, mJsonObject and jsonObject are the same reference, so reading from
        // either gives the same values.
        janCode = getStringOrEmpty(mJsonObject, "janCode");
        try {
            // getBoolean throws when lotteryFlag is missing or not a boolean. The exception is
            // dropped and the flag keeps its previous value, which is false on a new instance.
            lotteryFlag = mJsonObject.getBoolean("lotteryFlag");
        } catch (JSONException e) {
            // do nothing;
        }
        JSONArray jsonArraySkuImages = getArrayOrEmpty(jsonObject, "skuImages");
        // A new list is assigned before parsing, so once this line runs the list is not null, even
        // with no images.
        skuImagesList = new ArrayList<>();
        if (jsonArraySkuImages != null && jsonArraySkuImages.length() > 0) {
            for (int i = 0; i < jsonArraySkuImages.length(); i++) {
                ItemImages itemImages = new ItemImages();
                itemImages.updateFromJson(jsonArraySkuImages.getJSONObject(i));
                skuImagesList.add(itemImages);
            }
        }
        if (!TextUtils.isEmpty((getStringOrEmpty(jsonObject, "color")))) {
            JSONObject color = new JSONObject(getStringOrEmpty(jsonObject, "color"));
            colorCode = getStringOrEmpty(color, "colorCode");
            colorLabel = getStringOrEmpty(color, "colorLabel");
        }
        if (!TextUtils.isEmpty((getStringOrEmpty(jsonObject, "size")))) {
            JSONObject size = new JSONObject(getStringOrEmpty(jsonObject, "size"));
            sizeCode = getStringOrEmpty(size, "sizeCode");
            sizeLabel = getStringOrEmpty(size, "sizeLabel");
        }
        if (!TextUtils.isEmpty((getStringOrEmpty(jsonObject, "price")))) {
            JSONObject price = new JSONObject(getStringOrEmpty(jsonObject, "price"));
            // basicPrice is an Integer and stays null when there is no price object, so unbox it
            // only after a null check. oldPrice is a primitive read through getIntOrZero.
            basicPrice = getBasicPrice(price);
            oldPrice = getIntOrZero(price, "oldPrice");
        }
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    /**
     * Returns null when the JSON had no price object; see updateFromJson.
     */
    public Integer getBasicPrice() {
        return basicPrice;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getJanCode() {
        return janCode;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public List<ItemImages> getSkuImagesList() {
        return skuImagesList;
    }

    public boolean isLotteryFlag() {
        return lotteryFlag;
    }

}
