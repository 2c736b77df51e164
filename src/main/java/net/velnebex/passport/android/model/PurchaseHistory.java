/*
 * Represents one purchase record. setJson fills the fields from a JSON object, turning its integer
 * flags into booleans, and keeps the object. The getters expose the item code, name and image URL,
 * and setContributed can later overwrite the contributed flag from a list of contributions. The
 * Parcelable methods write and read the same fields in one fixed order, followed by the JSON text.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 購入履歴Model
 */
public class PurchaseHistory extends BaseItem implements Parcelable {
    // JSONキー定数
    private static final String KEY_ITEM_JAN    = "jan";
    private static final String KEY_ITEM_NAME   = "item_name";
    private static final String KEY_ITEM_IMGURL = "item_img_url";
    private static final String KEY_SHOP_CODE   = "shop_cd";
    private static final String KEY_SHOP_NAME   = "shop_name";
    private static final String KEY_PURCHASE_DATE = "purcahse_date";
    private static final String KEY_FAVORITE    = "favorite";
    private static final String KEY_OWN         = "is_own";
    private static final String KEY_WISH        = "is_wish";
    private static final String KEY_CONTRIBUTED = "is_contributed";
    private static final String KEY_NOT_EXISTS  = "not_exists";

    private JSONObject json;

    public String jan;
    public String itemName;
    public String imgUrl;
    String shopCode;
    public String shopName;
    public String purchaseDate;
    public boolean favorite;
    boolean own;
    boolean wish;
    boolean contributed;
    /**
     * Stored as the inverse of the not_exists value, so true means the record's item exists.
     */
    boolean exists;

    public PurchaseHistory() {
    }

    @Override
    public final JSONObject getJson() {
        return json;
    }

    @Override
    public final void setContributed(List<Contribution> contributions) {
        // Any non-empty list marks the record as contributed, replacing whatever setJson read from
        // the JSON; an empty list clears the flag.
        this.contributed = !contributions.isEmpty();
    }

    @Override
    public final void setJson(JSONObject json) {
        this.json = json;
        jan = getValueFromJson(json, KEY_ITEM_JAN);
        itemName = getValueFromJson(json, KEY_ITEM_NAME);
        imgUrl = getValueFromJson(json, KEY_ITEM_IMGURL);
        shopCode = getValueFromJson(json, KEY_SHOP_CODE);
        shopName = getValueFromJson(json, KEY_SHOP_NAME);
        purchaseDate = getValueFromJson(json, KEY_PURCHASE_DATE);
        // favorite treats any non-zero value as true, whereas own, wish and contributed below need
        // exactly 1; for example a favorite value of 2 gives true but an is_own value of 2 gives
        // false.
        favorite = getIntValueFromJson(json, KEY_FAVORITE) != 0;
        own = getIntValueFromJson(json, KEY_OWN) == 1;
        wish = getIntValueFromJson(json, KEY_WISH) == 1;
        contributed = getIntValueFromJson(json, KEY_CONTRIBUTED) == 1;
        // Only a not_exists value of exactly 1 makes exists false; 0 or any other number leaves it
        // true.
        exists = getIntValueFromJson(json, KEY_NOT_EXISTS) != 1;
    }

    @Override
    public final String getJan() {
        return jan;
    }

    @Override
    public final String getItemName() {
        return itemName;
    }

    @Override
    public final String getImgUrl() {
        return imgUrl;
    }

    /**
     * Must mirror writeToParcel field for field. Booleans travel as ints where 1 means true,
     * except exists, which is written inverted (0 when the item exists) and so is read back as
     * "not 1".
     */
    private PurchaseHistory(Parcel in) {
        jan = in.readString();
        itemName = in.readString();
        imgUrl = in.readString();
        shopCode = in.readString();
        shopName = in.readString();
        purchaseDate = in.readString();
        favorite = in.readInt() == 1;
        own = in.readInt() == 1;
        wish = in.readInt() == 1;
        contributed = in.readInt() == 1;
        exists = in.readInt() != 1;
        try {
            json = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<PurchaseHistory> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new PurchaseHistory(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PurchaseHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jan);
        dest.writeString(itemName);
        dest.writeString(imgUrl);
        dest.writeString(shopCode);
        dest.writeString(shopName);
        dest.writeString(purchaseDate);
        dest.writeInt(this.favorite ? 1 : 0);
        dest.writeInt(this.own ? 1 : 0);
        dest.writeInt(this.wish ? 1 : 0);
        dest.writeInt(this.contributed ? 1 : 0);
        // Written in the not_exists sense, 1 when the item does not exist, matching the inverted
        // read in the Parcel constructor.
        dest.writeInt(this.exists ? 0 : 1);
        dest.writeString(json.toString());
    }
}
