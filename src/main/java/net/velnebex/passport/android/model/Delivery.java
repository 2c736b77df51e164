/*
 * Holds one product line (JAN code, name, image, size, color, price, quantity, shop, dates) parsed
 * from JSON. It can be edited through setters and is Parcelable so it can pass between Android
 * components. toJson rebuilds the JSON from the current fields, so setter changes show up in it.
 * The isDelete flag is not in the JSON and travels only through the Parcel. Equality and hashing
 * use only the JAN code, so two lines with the same JAN code count as one in sets and as the same
 * key in maps.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Delivery extends ServerItem implements Parcelable {

    private String productName;
    private String imageURL;
    private String color;
    private String size;
    private int quantity;
    private long price;

    private int sequenceNo;
    private String janCode;
    private String shopCode;
    private String addDate;
    private String materialName;
    /**
     * A local selection flag, changed only through setDelete. It is neither read from nor written
     * to JSON, but writeToParcel carries it.
     */
    private boolean isDelete;

    /**
     * The JSON passed to updateFromJson. toJson returns it only when rebuilding fails. The Parcel
     * does not carry it, so on an unparceled instance it is null.
     */
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject json) {

        mJsonObject = json;

        // These keys must match those written in toJson, so that a round trip through toJson and
        // updateFromJson keeps every field except isDelete.
        this.janCode = ServerItem.getStringOrEmpty(json, "jan");
        this.productName = ServerItem.getStringOrEmpty(json, "item_name");
        this.imageURL = ServerItem.getStringOrEmpty(json, "item_img_url");
        this.size = ServerItem.getStringOrEmpty(json, "size");
        this.color = ServerItem.getStringOrEmpty(json, "color");
        this.price = ServerItem.getLongOrZero(json, "price");
        this.shopCode = ServerItem.getStringOrEmpty(json, "shop_cd");
        this.quantity = ServerItem.getIntOrZero(json, "qty");
        this.sequenceNo = ServerItem.getIntOrZero(json, "sequence_no");
        this.addDate = ServerItem.getStringOrEmpty(json, "add_date");
        this.materialName = ServerItem.getStringOrEmpty(json, "material_name");
    }

    @Override
    public final JSONObject toJson() {
        // Serializing from the fields rather than returning mJsonObject means values changed
        // through setters are what gets written out. If any put throws, the originally parsed JSON
        // is returned instead.
        try {
            JSONObject json = new JSONObject();
            json.put("jan", this.janCode);
            json.put("item_name", this.productName);
            json.put("item_img_url", this.imageURL);
            json.put("size", this.size);
            json.put("color", this.color);
            json.put("price", this.price);
            json.put("shop_cd", this.shopCode);
            json.put("qty", this.quantity);
            json.put("sequence_no", this.sequenceNo);
            json.put("add_date", this.addDate);
            json.put("material_name", this.materialName);
            return json;
        } catch (JSONException e) {
            return mJsonObject;
        }
    }


    public final String getAddDate() {
        return addDate;
    }

    public final String getColor() {
        return color;
    }

    public final String getImageUrl() {
        return imageURL;
    }

    public final String getJanCode() {
        return janCode;
    }

    public final String getMaterialName() {
        return materialName;
    }

    public final long getPrice() {
        return price;
    }

    public final String getProductName() {
        return productName;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final int getSequenceNo() {
        return sequenceNo;
    }

    public final String getShopCode() {
        return shopCode;
    }

    public final String getSize() {
        return size;
    }

    public final void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public final boolean isDelete() {
        return isDelete;
    }

    /**
     * @param addDate the addDate to set
     */
    public final void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    /**
     * @param color the color to set
     */
    public final void setColor(String color) {
        this.color = color;
    }

    /**
     * @param imageURL the imageURL to set
     */
    public final void setImageUrl(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * @param janCode the janCode to set
     */
    public final void setJanCode(String janCode) {
        this.janCode = janCode;
    }

    /**
     * @param materialName the materialName to set
     */
    public final void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * @param price the price to set
     */
    public final void setPrice(long price) {
        this.price = price;
    }



    /**
     * @param productName the productName to set
     */
    public final void setProductName(String productName) {
        this.productName = productName;
    }



    /**
     * @param quantity the quantity to set
     */
    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * @param sequenceNo the sequenceNo to set
     */
    public final void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    /**
     * @param shopCode the shopCode to set
     */
    public final void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    /**
     * @param size the size to set
     */
    public final void setSize(String size) {
        this.size = size;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object o) {
        // Only the JAN code decides equality, so items with different quantity or price but the
        // same JAN code are equal. hashCode uses the same field, keeping equals and hashCode
        // consistent.
        if (o == null || ( !(o instanceof Delivery) )){
            return false;
        }
        Delivery delivery  = (Delivery)o;
        return delivery.janCode.equals(this.janCode);
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        return janCode.hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * No-argument constructor for an instance that updateFromJson or the setters then fill.
     */
    public Delivery(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later read. isDelete comes back as a byte, where
     * nonzero means true.
     */
    public Delivery(Parcel src){
        janCode = src.readString();
        productName = src.readString();
        imageURL = src.readString();
        size = src.readString();
        color = src.readString();
        price = src.readLong();
        shopCode = src.readString();
        quantity = src.readInt();
        sequenceNo = src.readInt();
        addDate = src.readString();
        materialName = src.readString();
        isDelete = src.readByte() != 0;
    }

    /**
     * Lets Android rebuild Delivery objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Delivery> CREATOR = new Parcelable.Creator<Delivery>() {
        @Override
        public final Delivery createFromParcel(Parcel src) {
            return new Delivery(src);
        }
        @Override
        public final Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(janCode);
        dest.writeString(productName);
        dest.writeString(imageURL);
        dest.writeString(size);
        dest.writeString(color);
        dest.writeLong(price);
        dest.writeString(shopCode);
        dest.writeInt(quantity);
        dest.writeInt(sequenceNo);
        dest.writeString(addDate);
        dest.writeString(materialName);
        // The flag is written as a byte of 1 or 0 because the Parcel constructor reads it back
        // with readByte.
        dest.writeByte((byte)(isDelete ? 1 : 0));
    }
}
