/*
 * Carries one alteration record parsed from server JSON: a trade date, item, material and work
 * names, and right and left measurements as doubles. toJson hands back the stored source object.
 */
package net.velnebex.passport.android.model;

import org.json.JSONObject;

public class HemmingSetting extends ServerItem {
    private String tradeDate;
    private String itemName;
    private String materialName;
    private String workName;
    private double measurementRight;
    private double measurementLeft;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        mJsonObject = jsonObject;
        tradeDate = getStringOrEmpty(jsonObject, "trade_date");
        itemName = getStringOrEmpty(jsonObject, "item_name");
        workName = getStringOrEmpty(jsonObject, "work_name");
        // Measurements are read with getDoubleOrZero from the server's snake_case keys.
        measurementRight = getDoubleOrZero(jsonObject, "measurement_right");
        measurementLeft = getDoubleOrZero(jsonObject, "measurement_left");
        materialName = getStringOrEmpty(jsonObject, "material_name");
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final String getTradeDate() {
        // Uses only the first eight characters of tradeDate and splits them 4-2-2 with slashes, so
        // a value starting ABCDEFGH gives ABCD/EF/GH. tradeDate must be at least eight characters
        // long, or substring throws.
        String date = tradeDate.substring(0, 8);
        return date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
    }

    public final String getItemName() {
        return itemName;
    }

    public final String getMaterialName() {
        return materialName;
    }

    public final double getMeasurementLeft() {
        return measurementLeft;
    }

    public final double getMeasurementRight() {
        return measurementRight;
    }

    public final String getWorkName() {
        return workName;
    }
}
