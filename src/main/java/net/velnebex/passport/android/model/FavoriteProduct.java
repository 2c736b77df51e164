/*
 * Holds a favorite product parsed from JSON: descriptive strings, a price and seven availability
 * or display flags. The flags arrive as integers and are true only when the value is exactly 1,
 * and toJson and writeToParcel write them back as 1 or 0. toJson rebuilds the JSON from the
 * fields, while the Parcel carries both the fields and the source JSON string. deleteCheck is a
 * local flag set through setDeleteCheck. It is in neither the JSON nor the Parcel, so it starts
 * false on every new or unparceled instance.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class FavoriteProduct extends ServerItem implements Parcelable {

    private String janCode;
    private String addDate;
    private  String itemName;
    private  String itemImgUrl;
    private  String size;
    private  String color;
    private  long price;
    private  String materialName;
    private  String skuName;
    private boolean noExistItemSummary;
    private boolean noNetHandling;
    private boolean noInventory;
    private boolean addCartButtonFlag;
    private boolean orderItemFlag;
    private boolean bargainFlag;
    private boolean fewInventory;

    private boolean deleteCheck = false;
    /**
     * The JSON last passed to updateFromJson or read back from the Parcel. toJson falls back to it
     * only when rebuilding fails.
     */
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject json) {

        mJsonObject = json;

        this.janCode = ServerItem.getStringOrEmpty(json, "jan");
        this.itemName = ServerItem.getStringOrEmpty(json, "item_name");
        this.size = ServerItem.getStringOrEmpty(json, "size");
        this.color = ServerItem.getStringOrEmpty(json, "color");
        this.price = ServerItem.getLongOrZero(json, "price");
        this.itemImgUrl = ServerItem.getStringOrEmpty(json, "item_img_url");
        this.materialName = ServerItem.getStringOrEmpty(json, "material_name");
        this.skuName = ServerItem.getStringOrEmpty(json, "sku_name");
        this.addDate = ServerItem.getStringOrEmpty(json, "add_date");
        // A flag value of 1 gives true, while 0, 2 or any other integer gives false.
        this.noExistItemSummary = ServerItem.getIntOrZero(json, "noExistItemSummary") == 1;
        this.noNetHandling = ServerItem.getIntOrZero(json, "noNetHandling") == 1;
        this.noInventory = ServerItem.getIntOrZero(json, "noInventory") == 1;
        this.addCartButtonFlag = ServerItem.getIntOrZero(json, "addCartButtonFlag") == 1;
        this.orderItemFlag = ServerItem.getIntOrZero(json, "orderItemFlag") == 1;
        this.bargainFlag = ServerItem.getIntOrZero(json, "bargainFlag") == 1;
        this.fewInventory = ServerItem.getIntOrZero(json, "fewInventory") == 1;
    }

    @Override
    public final JSONObject toJson() {
        // Each flag goes out as 1 or 0, the same encoding updateFromJson tests with == 1, so a
        // toJson then updateFromJson round trip keeps every flag. The source JSON is returned only
        // if a put throws.
        try {
            JSONObject json = new JSONObject();
            json.put("jan", this.janCode);
            json.put("item_name", this.itemName);
            json.put("size", this.size);
            json.put("color", this.color);
            json.put("price", this.price);
            json.put("item_img_url", this.itemImgUrl);
            json.put("material_name", this.materialName);
            json.put("sku_name", this.skuName);
            json.put("add_date", this.addDate);
            json.put("noExistItemSummary", this.noExistItemSummary ? 1 : 0);
            json.put("noNetHandling", this.noNetHandling ? 1 : 0);
            json.put("noInventory", this.noInventory ? 1 : 0);
            json.put("addCartButtonFlag", this.addCartButtonFlag ? 1 : 0);
            json.put("orderItemFlag", this.orderItemFlag ? 1 : 0);
            json.put("bargainFlag", this.bargainFlag ? 1 : 0);
            json.put("fewInventory", this.fewInventory ? 1 : 0);
            return json;
        } catch (JSONException e) {
            return mJsonObject;
        }
    }


    public final boolean isDeleteCheck(){
        return deleteCheck;
    }

    @Override
    public final int describeContents() {
        return 0;
    }



    /**
     * Empty constructor for an instance that updateFromJson fills afterwards.
     */
    public FavoriteProduct(){

    }

    /**
     * Reads the fields in the order writeToParcel writes them, booleans as ints compared with 1,
     * and the source JSON string last. A parse error there is logged and leaves mJsonObject null,
     * while the fields read before it stay filled.
     */
    public FavoriteProduct(Parcel src){
        janCode = src.readString();
        itemName = src.readString();
        size = src.readString();
        color = src.readString();
        price = src.readLong();
        itemImgUrl = src.readString();
        materialName = src.readString();
        skuName = src.readString();
        addDate = src.readString();
        noExistItemSummary = src.readInt() == 1;
        noNetHandling = src.readInt() == 1;
        noInventory = src.readInt() == 1;
        addCartButtonFlag = src.readInt() == 1;
        orderItemFlag = src.readInt() == 1;
        bargainFlag = src.readInt() == 1;
        fewInventory = src.readInt() == 1;
        try {
            mJsonObject = new JSONObject(src.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    /**
     * Lets Android recreate instances and arrays through the Parcel constructor.
     */
    public static final Parcelable.Creator<FavoriteProduct> CREATOR = new Parcelable.Creator<FavoriteProduct>() {
        @Override
        public final FavoriteProduct createFromParcel(Parcel src) {
            return new FavoriteProduct(src);
        }
        @Override
        public final FavoriteProduct[] newArray(int size) {
            return new FavoriteProduct[size];
        }
    };
    /**
     * The JSON string goes last so that the Parcel constructor reads it after all the fields. This
     * order must stay in step with that constructor.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(janCode);
        dest.writeString(itemName);
        dest.writeString(size);
        dest.writeString(color);
        dest.writeLong(price);
        dest.writeString(itemImgUrl);
        dest.writeString(materialName);
        dest.writeString(skuName);
        dest.writeString(addDate);
        dest.writeInt(noExistItemSummary ? 1 : 0);
        dest.writeInt(noNetHandling ? 1 : 0);
        dest.writeInt(noInventory ? 1 : 0);
        dest.writeInt(addCartButtonFlag ? 1 : 0);
        dest.writeInt(orderItemFlag ? 1 : 0);
        dest.writeInt(bargainFlag ? 1 : 0);
        dest.writeInt(fewInventory ? 1 : 0);
        dest.writeString(mJsonObject.toString());
    }

    public final String getAddDate() {
        return addDate;
    }

    public final String getItemImgUrl() {
        return itemImgUrl;
    }

    public final String getItemName() {
        return itemName;
    }

    public final String getJanCode() {
        return janCode;
    }

    public final long getPrice() {
        return price;
    }

    public final String getSkuName() {
        return skuName;
    }

    public final boolean isAddCartButtonFlag() {
        return addCartButtonFlag;
    }

    public final boolean isFewInventory() {
        return fewInventory;
    }

    public final boolean isNoExistItemSummary() {
        return noExistItemSummary;
    }

    public final boolean isNoInventory() {
        return noInventory;
    }

    public final boolean isNoNetHandling() {
        return noNetHandling;
    }

    public final boolean isOrderItemFlag() {
        return orderItemFlag;
    }

    public final boolean isBargainFlag() {
        return bargainFlag;
    }

    public final void setDeleteCheck(boolean deleteCheck) {
        this.deleteCheck = deleteCheck;
    }
}
