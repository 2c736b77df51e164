/*
 * Parses one recommended product: its JAN code, plus name, lottery flag and discount price from a
 * nested summary, and a list of color variations from the "valiations" array.
 * buildSkuColorSizeMappings is a second pass that must run after updateFromJson. It turns each
 * color variation and its per-size data into a SkuColorSizeMapping with a size list. favoriteFlg
 * is never parsed and is set only through its setter.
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

public class Recommended extends ServerItem {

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
    private String itemName;
    private String discountPrice;
    private List<SkuColorSizeMapping> skuColorSizeMappingList;
    private List<Valiations> valiationsList;
    private boolean favoriteFlg;
    private boolean lotteryFlag;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public Recommended() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        janCode = getStringOrEmpty(jsonObject, "janCode");
        // summary is fetched as a string and parsed again as its own object. When it is empty,
        // itemName, lotteryFlag and discountPrice keep their previous values, which are null or
        // false on a new instance.
        if (!TextUtils.isEmpty(getStringOrEmpty(jsonObject, "summary"))) {
            JSONObject summary = new JSONObject(getStringOrEmpty(jsonObject, "summary"));
            itemName = getStringOrEmpty(summary, "itemName");

            try {
                // A missing or non-boolean lotteryFlag makes getBoolean throw. The exception is
                // swallowed and the flag is left unchanged.
                lotteryFlag = summary.getBoolean("lotteryFlag");
            } catch (JSONException e){
                // do nothing;
            }
            if (!TextUtils.isEmpty(getStringOrEmpty(summary, "price"))) {
                JSONObject price = new JSONObject(getStringOrEmpty(summary, "price"));
                discountPrice = getStringOrEmpty(price, "discountPrice");
            }
        }
        JSONArray jsonArrayValiations = getArrayOrEmpty(jsonObject, "valiations");
        // Replaced on every call, so a later buildSkuColorSizeMappings works from the variations
        // of the most recent parse.
        valiationsList = new ArrayList<>();
        if (jsonArrayValiations != null && jsonArrayValiations.length() > 0) {
            for (int i = 0; i < jsonArrayValiations.length(); i++) {
                Valiations valiations = new Valiations();
                valiations.updateFromJson(jsonArrayValiations.getJSONObject(i));
                valiationsList.add(valiations);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    public void buildSkuColorSizeMappings() {
        // With no variations the mapping list is not rebuilt and keeps its earlier value, which is
        // null if this method never ran with data.
        if (valiationsList != null && valiationsList.size() > 0) {
            skuColorSizeMappingList = new ArrayList<>();
            for (Valiations valiations : valiationsList) {
                SkuColorSizeMapping skuColorSizeMapping = new SkuColorSizeMapping();
                // Color code, label and image are set only when the variation carries a non-null
                // color code and the new mapping reports none yet.
                if (skuColorSizeMapping.getColorCode() == null && valiations.getColorCode() != null) {
                    // TextUtils.isEmpty treats null and "" alike. Without a resized image URL, one
                    // is built from a string resource prefix plus the JAN code, and the caller
                    // trace is logged. For example, JAN 4550001 gives prefix + "4550001_400.jpg".
                    if (TextUtils.isEmpty(valiations.getDamImageResizes())) {
                        skuColorSizeMapping.setImageUrl(MujiApplication.instance.getString(R.string.ekil_et_latigid_oot)
                                + valiations.getJanCode() + "_400.jpg");
                        NetUtilsKt.logCallerTrace();
                    } else {
                        skuColorSizeMapping.setImageUrl(valiations.getDamImageResizes());
                    }
                    skuColorSizeMapping.setColorCode(valiations.getColorCode());
                    skuColorSizeMapping.setColorLabel(valiations.getColorLabel());

                }
                // The getter returns a raw List, hence the cast. Entries with a size code become
                // SkuMappingSize rows. An entry without one sets the mapping's own JAN code and
                // base price, and a later such entry overwrites an earlier one.
                for (ValiationData valiationData : (List<ValiationData>) valiations.getValiationDataList()) {
                    if (!TextUtils.isEmpty(valiationData.getSizeCode())) {
                        SkuMappingSize skuMappingSize = new SkuMappingSize();
                        skuMappingSize.setJanCode(valiationData.getJanCode());
                        skuMappingSize.setSizeCode(valiationData.getSizeCode());
                        skuMappingSize.setSizeLabel(valiationData.getSizeLabel());
                        skuMappingSize.setBasicPrice(valiationData.getBasicPrice());
                        skuColorSizeMapping.getSizeList().add(skuMappingSize);
                    } else {
                        skuColorSizeMapping.setJanCode(valiationData.getJanCode());
                        skuColorSizeMapping.setBasicPrice(valiationData.getBasicPrice());
                    }
                }
                skuColorSizeMappingList.add(skuColorSizeMapping);
            }
        }
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public String getJanCode() {
        return janCode;
    }

    public List getSkuColorSizeMappingList() {
        return skuColorSizeMappingList;
    }

    public List getValiationsList() {
        return valiationsList;
    }

    public boolean isFavoriteFlg() {
        return favoriteFlg;
    }

    public void setFavoriteFlg(boolean favoriteFlg) {
        this.favoriteFlg = favoriteFlg;
    }

    public boolean isLotteryFlag() {
        return lotteryFlag;
    }
}
