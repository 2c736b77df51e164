/*
 * Holds one product variation read from a JSON object: parse copies four string values out of the
 * object and keeps the object itself. The Parcelable methods carry the same four strings plus the
 * object's text between components. Equality and hashing look only at janCode, so two variations
 * with the same code but different color, size or inventory text compare equal.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品のバリエーション情報Model
 */
public class ProductVariationItem extends JsonModel implements Parcelable {
    // JSONキー定数
    private static final String KEY_JAN_CODE         = "janCode";
    private static final String KEY_COLOR_LABEL      = "colorLabel";
    private static final String KEY_SIZE_LABEL       = "sizeLabel";
    private static final String KEY_INVENTORY_STATUS = "inventoryStatus";

    /**
     * The source object kept by parse; writeToParcel serializes it as text and the Parcel
     * constructor rebuilds it from that text.
     */
    private JSONObject json;

    public String janCode;
    public String colorLabel;
    public String sizeLabel;
    public String inventoryStatus;

    public ProductVariationItem() {

    }

    @Override
    public final JSONObject getJson() {
        return json;
    }

    @Override
    public final void parse(JSONObject json) {
        this.json = json;
        janCode = getValueFromJson(json, KEY_JAN_CODE);
        colorLabel = getValueFromJson(json, KEY_COLOR_LABEL);
        sizeLabel = getValueFromJson(json, KEY_SIZE_LABEL);
        inventoryStatus = getValueFromJson(json, KEY_INVENTORY_STATUS);
    }

    /**
     * Reads values in the exact order writeToParcel writes them: four strings, then the JSON text,
     * so changing either side alone misaligns every field. If the JSON text fails to parse, the
     * exception is printed and json stays null while the four fields are still set.
     */
    private ProductVariationItem(Parcel in) {
        janCode = in.readString();
        colorLabel = in.readString();
        sizeLabel = in.readString();
        inventoryStatus = in.readString();
        try {
            json = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<ProductVariationItem> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ProductVariationItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProductVariationItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares by janCode only; a null code equals only another null code, so two items whose
     * janCode is null are equal whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret;
        if (this == o) {
            ret = true;
        } else if (o == null || getClass() != o.getClass()) {
            ret = false;
        } else {
            ProductVariationItem that = (ProductVariationItem) o;
            if (janCode != null) {
                ret = janCode.equals(that.janCode);
            } else {
                ret = that.janCode == null;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: equal janCodes give equal hashes, and a null code hashes to
        // 0.
        return janCode != null ? janCode.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(janCode);
        dest.writeString(colorLabel);
        dest.writeString(sizeLabel);
        dest.writeString(inventoryStatus);
        dest.writeString(json.toString());
    }
}
