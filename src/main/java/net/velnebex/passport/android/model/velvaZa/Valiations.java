/*
 * Parses one color variation: color code and label, JAN code, image data from the first element of
 * "itemImages", and a list of ValiationData entries, one per size, from "valiationData".
 * Recommended reads these in buildSkuColorSizeMappings and uses damImageResizes as the image URL
 * when it is not empty.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Valiations extends ServerItem {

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
    private String damImageResizes; // Parsed from itemImages[0].attributes
    private String damImageColorTip; // Parsed from itemImages[0].attributes
    private List<ValiationData> valiationDataList; // Parsed from valiationData[]

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public Valiations() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        colorCode = getStringOrEmpty(jsonObject, "colorCode");
        colorLabel = getStringOrEmpty(jsonObject, "colorLabel");
        janCode = getStringOrEmpty(jsonObject, "janCode");
        JSONArray jsonArrayItemImages = getArrayOrEmpty(jsonObject, "itemImages");
        // Only element 0 of itemImages is read, and later images are ignored. getJSONObject(0)
        // throws if that element is not an object, which ends the parse before valiationDataList
        // is rebuilt.
        if (jsonArrayItemImages != null && jsonArrayItemImages.length() > 0) {
            JSONObject itemImages = jsonArrayItemImages.getJSONObject(0);
            // attributes and damImageResizes are nested objects fetched as strings and parsed
            // again. When either is empty, the fields taken from it keep their earlier values,
            // which are null on a new instance.
            if (!TextUtils.isEmpty((getStringOrEmpty(itemImages, "attributes")))) {
                JSONObject attributes = new JSONObject(getStringOrEmpty(itemImages, "attributes"));
                damImageColorTip = getStringOrEmpty(attributes, "damImageColorTip");
                if (!TextUtils.isEmpty((getStringOrEmpty(attributes, "damImageResizes")))) {
                    JSONObject damImageResizes = new JSONObject(getStringOrEmpty(attributes, "damImageResizes"));
                    // Takes only the value under the key "400" from the resizes object. this. is
                    // needed because the local of the same name shadows the field.
                    this.damImageResizes = getStringOrEmpty(damImageResizes, "400");
                }
            }
        }
        JSONArray jsonArrayValiationData = getArrayOrEmpty(jsonObject, "valiationData");
        // Replaced on every call, so after a successful parse it is not null and Recommended can
        // iterate it without a check.
        valiationDataList = new ArrayList<>();
        if (jsonArrayValiationData != null && jsonArrayValiationData.length() > 0) {
            for (int i = 0; i < jsonArrayValiationData.length(); i++) {
                ValiationData valiationData = new ValiationData();
                valiationData.updateFromJson(jsonArrayValiationData.getJSONObject(i));
                valiationDataList.add(valiationData);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }


    public String getColorCode() {
        return colorCode;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getDamImageColorTip() {
        return damImageColorTip;
    }

    public String getDamImageResizes() {
        return damImageResizes;
    }

    public String getJanCode() {
        return janCode;
    }

    /**
     * Returns a raw List of ValiationData, and Recommended casts it before iterating.
     */
    public List getValiationDataList() {
        return valiationDataList;
    }
}
