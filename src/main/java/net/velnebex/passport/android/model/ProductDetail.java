/*
 * Models one product's detail record. parse copies the scalar strings from JSON and rebuilds the
 * nested parts: the price, category tags, image URLs, variations, flattened icon URLs, price kinds
 * and favourite JAN codes. The other methods turn the raw strings into display values: a delivery
 * price text, link segments from the description, a sales limit, stock, reserve and favourite
 * flags. The static checks compare a postcard code against fixed values. writeToParcel and the
 * private constructor must list every field in the same order, because a Parcel is read back
 * purely by position.
 */
package net.velnebex.passport.android.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.ErrorLogger;
import net.velnebex.passport.android.view.ContainLinkTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetail extends JsonModel implements Parcelable {

    /**
     * This check and the five after it each need an exact, case-sensitive match of one fixed code.
     * A null or empty code gives false.
     */
    public static boolean isCombination(String postCardCode) {
        return !TextUtils.isEmpty(postCardCode) && postCardCode.equals("COMBINATION");
    }

    public static boolean isMixmatch(String postCardCode) {
        return !TextUtils.isEmpty(postCardCode) && postCardCode.equals("MIXMATCH");
    }

    public static boolean isReconsider(String postCardCode) {
        return !TextUtils.isEmpty(postCardCode) && postCardCode.equals("RECONSIDER");
    }

    public static boolean isTimesale(String postCardCode) {
        return !TextUtils.isEmpty(postCardCode) && postCardCode.equals("TIMESALE");
    }

    public static boolean isMarkdown(String postCardCode) {
        return !TextUtils.isEmpty(postCardCode) && postCardCode.equals("MARKDOWN");
    }

    public static boolean isOutlet(String postCardCode) {
        return !TextUtils.isEmpty(postCardCode) && postCardCode.equals("OUTLET");
    }

    // Parcelable
    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>() {

        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    public String intensiveJanCode;
    public String janCode;
    public String storeJanCode;
    public String itemName;
    private String itemStandardName;
    private String itemDescriptionPc;
    public String webCatalogDescription;
    private String itemSalesStatus;
    public String deliveryDivision;
    /**
     * Kept as the raw string; getSalesLimit turns it into a number.
     */
    private String salesLimitQuantity;
    private String shopReceive;
    private String refundEnableDays;
    private String sizeFaqUrl;
    public String otherStoreReceive;
    public ProductPrice price;
    public List<Tag> tags;
    public String inventoryStatus;
    public List<String> imageUrls;
    public List<ProductVariationItem> variations;
    public String selectedSizeName;
    public String selectedColorName;
    public List<ProductIconUrl> icons;
    public String newItem;
    public List<PriceKind> priceKinds;
    public List<String> favoriteJanCodes;
    public String deliveryChargeFree;
    private String deliveryPrice;

    /**
     * The object last given to parse, or rebuilt from parcel text. writeToParcel sends it as text.
     */
    private JSONObject json;

    /**
     * All list fields start empty so they can be iterated before parse. price stays null.
     */
    public ProductDetail() {
        tags = new ArrayList<Tag>();
        imageUrls = new ArrayList<String>();
        variations = new ArrayList<ProductVariationItem>();
        icons = new ArrayList<ProductIconUrl>();
        priceKinds = new ArrayList<PriceKind>();
        favoriteJanCodes = new ArrayList<String>();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        this.json = json;
        intensiveJanCode = getString(json, "intensiveJanCode");
        janCode = getString(json, "janCode");
        storeJanCode = getString(json, "storeJanCode");
        itemName = getString(json, "itemName");
        itemStandardName = getString(json, "itemStandardName");
        itemDescriptionPc = getString(json, "itemDescriptionPc");
        webCatalogDescription = getString(json, "webCatalogDescription");
        itemSalesStatus = getString(json, "itemSalesStatus");
        deliveryDivision = getString(json, "deliveryDivision");
        salesLimitQuantity = getString(json, "salesLimitQuantity");
        shopReceive = getString(json, "shopReceive");
        refundEnableDays = getString(json, "refundEnableDays");
        sizeFaqUrl = getString(json, "sizeFaqUrl");
        otherStoreReceive = getString(json, "otherStoreReceive");

        // price is replaced only when "price" holds an object. The lists below are recreated on
        // every call, but price keeps its earlier value (null on a new instance).
        if (json.has("price") && json.get("price") instanceof JSONObject) {
            JSONObject price_json = json.getJSONObject("price");
            price = new ProductPrice();
            price.parse(price_json);
        }

        tags = new ArrayList<Tag>();
        if (json.has("tags") && json.get("tags") instanceof JSONArray) {
            JSONArray tags_json = json.getJSONArray("tags");
            for (int i = 0; i < tags_json.length(); ++i) {
                String tag = tags_json.getString(i);
                // Only "category:"-prefixed tags are kept, with the prefix removed. For example,
                // "category:shoes" becomes Tag("shoes") and "brand:x" is ignored.
                if (tag.startsWith("category:")) {
                    Tag t = new Tag(tag.substring("category:".length()));
                    // Duplicates are dropped through List.contains, which depends on Tag's equals.
                    if (!tags.contains(t)) {
                        tags.add(t);
                    }
                }
            }
        }

        inventoryStatus = getString(json, "inventoryStatus");

        imageUrls = new ArrayList<String>();
        if (json.has("imgs") && json.get("imgs") instanceof JSONArray) {
            JSONArray imgs_json = json.getJSONArray("imgs");
            for (int i = 0; i < imgs_json.length(); ++i) {
                // Each element must be an object with itemImgUrl. Otherwise JSONException ends
                // parse, and the fields assigned after this point keep their earlier values.
                JSONObject img_json = imgs_json.getJSONObject(i);
                imageUrls.add(img_json.getString("itemImgUrl"));
            }
        }

        selectedSizeName = getString(json, "selectedSizeName");
        selectedColorName = getString(json, "selectedColorName");

        variations = new ArrayList<ProductVariationItem>();
        // The key is read as "valiations", exactly as spelled here. Each element is handed to
        // ProductVariationItem.parse.
        if (json.has("valiations") && json.get("valiations") instanceof JSONArray) {
            JSONArray vs_json = json.getJSONArray("valiations");
            for (int i = 0; i < vs_json.length(); ++i) {
                JSONObject v_json = vs_json.getJSONObject(i);
                ProductVariationItem v = new ProductVariationItem();
                v.parse(v_json);
                variations.add(v);
            }
        }

        icons = new ArrayList<ProductIconUrl>();
        // The nested lists are flattened into one list. For example, two icons entries with 2 and
        // 1 iconUrls give 3 ProductIconUrl objects, in order. Entries without an iconUrls array
        // add nothing.
        if (json.has("icons") && json.get("icons") instanceof JSONArray) {
            JSONArray icons_json_array = json.getJSONArray("icons");
            for (int i = 0; i < icons_json_array.length(); ++i) {
                JSONObject icons_json = icons_json_array.getJSONObject(i);
                if (icons_json.has("iconUrls") && icons_json.get("iconUrls") instanceof JSONArray) {
                    JSONArray iu_json_array = icons_json.getJSONArray("iconUrls");
                    for (int j = 0; j < iu_json_array.length(); ++j) {
                        JSONObject iu_json = iu_json_array.getJSONObject(j);
                        ProductIconUrl iu = new ProductIconUrl();
                        iu.parse(iu_json);
                        icons.add(iu);
                    }
                }
            }
        }

        newItem = getString(json, "newItem");

        priceKinds = new ArrayList<PriceKind>();
        if (json.has("priceKindList") && json.get("priceKindList") instanceof JSONArray) {
            JSONArray pks = json.getJSONArray("priceKindList");
            for (int i = 0; i < pks.length(); ++i) {
                PriceKind pk = new PriceKind();
                // Any JSONException from PriceKind.parse propagates out of this parse.
                pk.parse(pks.getJSONObject(i));
                priceKinds.add(pk);
            }
        }

        favoriteJanCodes = new ArrayList<String>();
        // Each element must be an object with a janCode string. The codes collected here are what
        // isFavorite searches.
        if (json.has("isFavorites") && json.get("isFavorites") instanceof JSONArray) {
            JSONArray fjc = json.getJSONArray("isFavorites");
            for (int i = 0; i < fjc.length(); ++i) {
                JSONObject j = fjc.getJSONObject(i);
                favoriteJanCodes.add(j.getString("janCode"));
            }
        }

        deliveryChargeFree = getString(json, "deliveryChargeFree");
        deliveryPrice = getString(json, "deliveryPrice");
    }

    public String getFullName() {
        // The two names are joined by a full-width space (U+3000), not an ASCII space.
        return itemName + "　" + itemStandardName;
    }

    public String getDeliveryPriceText(Resources res) {
        try {
            // For example, "0" gives the free text, while "500" gives the prefix, the price string
            // formatted with 500, and the suffix. A null or non-numeric value throws inside the
            // try; it is logged and null is returned, so callers must handle null.
            long price = Long.parseLong(deliveryPrice);
            if (price == 0) {
                return res.getString(R.string.free);
            } else {
                return res.getString(R.string.product_detail_delivery_price_prefix) + res.getString(R.string.price, price) + res.getString(R.string.price_suffix);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    // splits the description into plain text segments and anchor-tag link segments
    public List<ContainLinkTextView.TextSegment> getDescriptionLinks() {
        List<ContainLinkTextView.TextSegment> links = null;
        // A null or empty description gives an empty list, not null.
        if (TextUtils.isEmpty(itemDescriptionPc)) {
            links = new ArrayList<ContainLinkTextView.TextSegment>();
        } else {
            links = new ArrayList<ContainLinkTextView.TextSegment>();
            // Group 1 is the href value in single or double quotes, and group 2 is the anchor
            // text. Either </a> or <a closes a match, and the lazy quantifiers keep each anchor a
            // separate match.
            String regex = "<[aA]\\s*.*?href=[\"'](.*?)[\"']\\s*.*?>(.*?)<(/[aA]|[aA])>";
            Pattern p = Pattern.compile(regex);
            Matcher matcher = p.matcher(itemDescriptionPc);
            // cursor is where the previous match ended. The text between it and the next match
            // becomes a plain segment, even when that text is empty, as when the description
            // starts with an anchor.
            int cursor = 0;
            while (matcher.find()) {
                matcher.group();
                links.add(new ContainLinkTextView.TextSegment("text", itemDescriptionPc.substring(cursor, matcher.start()), false));
                // For example, "See <a href='x'>here</a> now" gives text "See ", link "here" to x,
                // and text " now".
                links.add(new ContainLinkTextView.TextSegment("link", matcher.group(2), matcher.group(1)));
                cursor = matcher.end();
            }
            // Trailing text is added only when something follows the last anchor.
            if (cursor < itemDescriptionPc.length()) {
                links.add(new ContainLinkTextView.TextSegment("text", itemDescriptionPc.substring(cursor), false));
            }
        }
        return links;
    }

    public int getSalesLimit() {
        // Defaults to 1. For example, "3" gives 3, while an empty or non-numeric value such as
        // "abc" gives 1.
        int limit = 1;
        if (!TextUtils.isEmpty(salesLimitQuantity)) {
            try {
                limit = Integer.parseInt(salesLimitQuantity);
            } catch (Exception e) {

            }
        }
        return limit;
    }

    public boolean isShopReceivable() {
        // Only the exact string "true" counts; "TRUE" or null give false.
        return null != shopReceive && shopReceive.equals("true");
    }

    public boolean isRefundable30Days() {
        // True only for exactly "30".
        return null != refundEnableDays && refundEnableDays.equals("30");
    }

    public boolean isStock() {
        // Both STOCK and FEWNESS count as in stock. Any other status, or null, gives false.
        return null != inventoryStatus && (
                        inventoryStatus.equals("STOCK") ||
                        inventoryStatus.equals("FEWNESS")
                    );
    }

    public boolean isReserve() {
        return !TextUtils.isEmpty(itemSalesStatus) && itemSalesStatus.equals("RESERVE");
    }

    public boolean isFavorite() {
        // Without an own JAN code or any favourite codes, the answer is false without scanning.
        if (TextUtils.isEmpty(janCode) || null == favoriteJanCodes || 0 == favoriteJanCodes.size()) {
            return false;
        }
        // A linear scan for an exact, case-sensitive match of this product's janCode.
        for (String fjc: favoriteJanCodes) {
            if (fjc.equals(janCode)) {
                return true;
            }
        }
        return false;
    }

    // Parcelable

    private ProductDetail(Parcel in) {
        // Each read must line up with the matching write in writeToParcel. Reordering, adding or
        // removing a field on one side only shifts every later value.
        intensiveJanCode = in.readString();
        janCode = in.readString();
        storeJanCode = in.readString();
        itemName = in.readString();
        itemStandardName = in.readString();
        itemDescriptionPc = in.readString();
        webCatalogDescription = in.readString();
        itemSalesStatus = in.readString();
        deliveryDivision = in.readString();
        salesLimitQuantity = in.readString();
        shopReceive = in.readString();
        refundEnableDays = in.readString();
        sizeFaqUrl = in.readString();
        otherStoreReceive = in.readString();
        // A null price written by writeParcelable comes back as null.
        price = in.readParcelable(ProductPrice.class.getClassLoader());
        // The typed lists are rebuilt through each element type's CREATOR, in the order they were
        // written.
        tags = in.createTypedArrayList(Tag.CREATOR);
        inventoryStatus = in.readString();
        imageUrls = new ArrayList<String>();
        in.readStringList(imageUrls);
        selectedSizeName = in.readString();
        selectedColorName = in.readString();
        variations = in.createTypedArrayList(ProductVariationItem.CREATOR);
        icons = in.createTypedArrayList(ProductIconUrl.CREATOR);
        newItem = in.readString();
        priceKinds = in.createTypedArrayList(PriceKind.CREATOR);
        favoriteJanCodes = new ArrayList<String>();
        in.readStringList(favoriteJanCodes);
        deliveryChargeFree = in.readString();
        deliveryPrice = in.readString();
        try {
            // On bad JSON text the stack trace is printed and json stays null.
            json = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the one the private constructor reads back; the two must change together.
        out.writeString(intensiveJanCode);
        out.writeString(janCode);
        out.writeString(storeJanCode);
        out.writeString(itemName);
        out.writeString(itemStandardName);
        out.writeString(itemDescriptionPc);
        out.writeString(webCatalogDescription);
        out.writeString(itemSalesStatus);
        out.writeString(deliveryDivision);
        out.writeString(salesLimitQuantity);
        out.writeString(shopReceive);
        out.writeString(refundEnableDays);
        out.writeString(sizeFaqUrl);
        out.writeString(otherStoreReceive);
        out.writeParcelable(price, flags);
        out.writeTypedList(tags);
        out.writeString(inventoryStatus);
        out.writeStringList(imageUrls);
        out.writeString(selectedSizeName);
        out.writeString(selectedColorName);
        out.writeTypedList(variations);
        out.writeTypedList(icons);
        out.writeString(newItem);
        out.writeTypedList(priceKinds);
        out.writeStringList(favoriteJanCodes);
        out.writeString(deliveryChargeFree);
        out.writeString(deliveryPrice);
        // The source object goes last, as text.
        out.writeString(json.toString());
    }
}
