/*
 * Parses one per-size entry of a color variation: JAN code, color and size codes and labels, and a
 * base price from an optional nested price object. Recommended.buildSkuColorSizeMappings uses an
 * empty sizeCode to tell the variation's own base entry apart from a real size row.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ValiationData extends ServerItem {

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
    private String colorCode;
    private String colorLabel;
    private String sizeCode;
    private String sizeLabel;
    private Integer basicPrice;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public ValiationData() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        // Every call overwrites these five strings from the new object.
        janCode = getStringOrEmpty(jsonObject, "janCode");
        colorCode = getStringOrEmpty(jsonObject, "colorCode");
        colorLabel = getStringOrEmpty(jsonObject, "colorLabel");
        sizeCode = getStringOrEmpty(jsonObject, "sizeCode");
        sizeLabel = getStringOrEmpty(jsonObject, "sizeLabel");
        // price is read as a string and parsed as its own object. Without it, basicPrice stays
        // null on a new instance, so the Integer from getBasicPrice needs a null check before
        // unboxing.
        if (!TextUtils.isEmpty((getStringOrEmpty(jsonObject, "price")))) {
            JSONObject price = new JSONObject(getStringOrEmpty(jsonObject, "price"));
            basicPrice = getBasicPrice(price);
        }

    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    /**
     * Recommended copies this value into SkuMappingSize or SkuColorSizeMapping, null included.
     */
    public Integer getBasicPrice() {
        return basicPrice;
    }

    public String getJanCode() {
        return janCode;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }
}
