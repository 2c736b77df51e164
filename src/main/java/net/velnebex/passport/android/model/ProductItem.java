/*
 * A product variant that fills its fields from a server JSON object through parseJson, or from a
 * parcel, and writes them back to a parcel in a fixed order. parseJson keeps the source object,
 * flattens the "imgs" array into a list of image URLs and flattens the "shops" array into a map
 * from shop code to stock. The JSON is parcelled as text, so getJson still works after a round
 * trip. The two-argument constructor makes an item that holds only a code and a quantity.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductItem extends ProductBase implements Parcelable {
    public static final Parcelable.Creator<ProductItem> CREATOR;
    public String color;
    public int velvazaStock;
    public String productCode;
    public int quantity;
    public String size;
    public Map<String, Integer> stockByShop;
    public String jan;
    public String kikakuName;
    public boolean favorite;
    public List<String> imageUrls;
    /**
     * Holds the raw object last parsed or unparcelled. getJson returns it, and writeToParcel
     * writes it as text.
     */
    private JSONObject json;

	static {
        CREATOR = new ProductItemCreator();
    }

    /**
     * Every other field keeps its default, so imageUrls is null and getImageUrl returns null.
     */
    public ProductItem(String productCode,int  quantity) {
        super();
        this.productCode=productCode;
        this.quantity=quantity;
    }

	/**
	 * Must read in exactly the order writeToParcel writes: code, jan, size, color, kikakuName,
	 * favorite flag, images, stock map, velvazaStock, JSON text. quantity is not parcelled and
	 * comes back as 0.
	 */
	private ProductItem(Parcel in) {
        super();
        this.productCode = in.readString();
        this.jan = in.readString();
        this.size = in.readString();
        this.color = in.readString();
        this.kikakuName = in.readString();
        int favoriteFlag = in.readInt();
        // Only 1 means favourite; 0 or any other value reads as false.
        boolean isFavorite = favoriteFlag == 1 ? true : false;

        this.favorite=isFavorite;
        this.imageUrls = new ArrayList<String>();
        in.readStringList(this.imageUrls);
        this.stockByShop = new HashMap<String, Integer>();
        in.readMap(this.stockByShop, Map.class.getClassLoader());
        this.velvazaStock = in.readInt();
        try {
            String jsonText = in.readString();
            // A null string, as written when json was null, gives null. Malformed text is logged
            // and also leaves json null while the fields read earlier keep their values.
            this.json = jsonText == null ? null : new JSONObject(jsonText);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    // Used by the Parcelable creator.
    ProductItem(Parcel in, byte unused) {
        this(in);
    }

    @Override
    public final void parseJson(JSONObject json) throws JSONException {
        this.json = json;
        this.jan = this.getString(json, "jan");
        this.size = this.getString(json, "size");
        this.color = this.getString(json, "color");
        this.kikakuName = this.getString(json, "kikaku_name");
        // This uses the same rule as the parcel flag: only 1 counts as favourite.
        this.favorite = this.getInt(json, "favorite") == 1?true:false;
        this.imageUrls = new ArrayList<String>();
        JSONArray array = this.getJsonArray(json, "imgs");
        int index;
        // Each entry of imgs adds its item_img_url in array order, so entry 0 becomes the main
        // image used by getImageUrl and ProductColor.
        for(index = 0; index < array.length(); ++index) {
            JSONObject image = array.getJSONObject(index);
            this.imageUrls.add(this.getString(image, "item_img_url"));
        }

        // A LinkedHashMap keeps shops in the order the array lists them. A repeated shop_cd keeps
        // its first position but takes the later stock: A:3 then A:5 leaves A mapped to 5.
        this.stockByShop = new LinkedHashMap<String, Integer>();
        array = this.getJsonArray(json, "shops");
        for(index = 0; index < array.length(); ++index) {
            JSONObject shop = array.getJSONObject(index);
            this.stockByShop.put(this.getString(shop, "shop_cd"), Integer.valueOf(this.getInt(shop, "stock")));
        }
        this.velvazaStock = this.getInt(json, "velvaza_stock");
    }


	@Override
	public int describeContents() {
        return 0;
    }

    @Override
    public final String getJan() {
        return this.jan;
    }

    @Override
    public final String getImageUrl() {
        // A null or empty list gives null instead of throwing on get(0).
        String imageUrl = this.imageUrls == null || this.imageUrls.isEmpty() ? null : this.imageUrls.get(0);
        return imageUrl;
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final String getProductCode() {
        return this.productCode;
    }

    public final String getProductUrl() {
        // The address is built from the jan, not from productCode.
        return "http://www.shop.example/store/cmdty/detail/" + this.jan;
    }

    @Override
    public final void setContributions(List<Contribution> contributions) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.productCode);
        out.writeString(this.jan);
        out.writeString(this.size);
        out.writeString(this.color);
        out.writeString(this.kikakuName);
        // Favourite is written as 1 or 0 to match the reader's test, which treats only 1 as true.
        int favoriteFlag = this.favorite ? 1 : 0;
        out.writeInt(favoriteFlag);
        out.writeStringList(this.imageUrls);
        out.writeMap(this.stockByShop);
        out.writeInt(this.velvazaStock);
        // The object is sent as its text form, and a null object is sent as null so the reader can
        // restore null.
        out.writeString(this.json == null ? null : this.json.toString());
    }
}
