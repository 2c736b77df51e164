/*
 * Holds a product's prices as raw strings, plus a list of OldPrice entries. Nested JSON creates it
 * through ProductDetail.parse. The amount getters parse those strings into ints, with 0 as the
 * fallback. getDiscountedPriceAmount uses isDiscountActive to choose between the discount price
 * and the basic price, depending on whether the current time falls inside the discount window. The
 * private constructor and writeToParcel move the same fields, in the same order, through a Parcel.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductPrice extends JsonModel implements Parcelable {

    // Parcelable
    public static final Parcelable.Creator<ProductPrice> CREATOR = new Parcelable.Creator<ProductPrice>() {

        @Override
        public ProductPrice createFromParcel(Parcel in) {
            return new ProductPrice(in);
        }

        @Override
        public ProductPrice[] newArray(int size) {
            return new ProductPrice[size];
        }
    };

    private String basicPrice;
    private String discountPrice;
    private String discountStartDate;
    private String discountEndDate;
    private String viewPrice;
    private String cancelPrice;
    public List<OldPrice> oldPrices;
    public String hasPrePrice;

    private JSONObject json;

    /**
     * Package-private, so it is created from this package, as ProductDetail.parse does. The list
     * starts empty.
     */
    ProductPrice() {
        oldPrices = new ArrayList<OldPrice>();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        this.json = json;
        basicPrice = getString(json, "basicPrice");
        discountPrice = getString(json, "discountPrice");
        discountStartDate = getString(json, "discountStartDate");
        discountEndDate = getString(json, "discountEndDate");
        viewPrice = getString(json, "viewPrice");
        cancelPrice = getString(json, "cancelPrice");
        oldPrices = new ArrayList<OldPrice>();
        if (json.has("oldPrices") && json.get("oldPrices") instanceof JSONArray) {
            // Each element goes through OldPrice.parse, which throws when a key is missing. That
            // stops this parse and the caller's.
            JSONArray oldPrices_json = json.getJSONArray("oldPrices");
            for (int i = 0; i < oldPrices_json.length(); ++i) {
                JSONObject op_json = oldPrices_json.getJSONObject(i);
                OldPrice op = new OldPrice();
                op.parse(op_json);
                oldPrices.add(op);
            }
        }
        hasPrePrice = getString(json, "hasPrePrice");
    }

    public int getBasicPriceAmount() {
        // Gives 0 for an empty or non-integer string. For example, "1000" gives 1000.
        int amount = 0;
        if (!TextUtils.isEmpty(basicPrice)) {
            try {
                amount = Integer.parseInt(basicPrice);
            } catch (Exception e) {
            }
        }
        return amount;
    }

    public int getCancelPriceAmount() {
        // Same rule as the basic price: empty or non-numeric gives 0.
        int amount = 0;
        if (!TextUtils.isEmpty(cancelPrice)) {
            try {
                amount = Integer.parseInt(cancelPrice);
            } catch (Exception e) {
            }
        }
        return amount;
    }

    public int getDiscountedPriceAmount() {
        // For example, with basic "1000" and discount "800", this gives 800 inside the discount
        // window and 1000 outside it. If the window is active but the discount string is not an
        // integer, it gives 0.
        int amount = 0;
        if (isDiscountActive()) {
            try {
                amount = Integer.parseInt(discountPrice);
            } catch (Exception e) {
            }
        } else {
            amount = getBasicPriceAmount();
        }
        return amount;
    }

    public int getViewPriceAmount() {
        // Same rule as the other amounts: empty or non-numeric gives 0.
        int amount = 0;
        if (!TextUtils.isEmpty(viewPrice)) {
            try {
                amount = Integer.parseInt(viewPrice);
            } catch (Exception e) {
            }
        }
        return amount;
    }

    public boolean isDiscountActive() {
        // Stays false unless there is a discount price and both dates pass the format checks, so a
        // malformed date simply means no discount.
        boolean isActive = false;
        if (!TextUtils.isEmpty(discountPrice)) {
            // both dates are 12-digit yyyyMMddHHmm strings
            if (
                    !TextUtils.isEmpty(discountStartDate) &&
                    !TextUtils.isEmpty(discountEndDate) &&
                    TextUtils.isDigitsOnly(discountStartDate) &&
                    TextUtils.isDigitsOnly(discountEndDate) &&
                    discountStartDate.length() == 12 &&
                    discountEndDate.length() == 12) {
                Calendar now = Calendar.getInstance();
                Calendar start = Calendar.getInstance();
                // Digits 0–4 give the year, 4–6 the month, 6–8 the day, 8–10 the hour and 10–12
                // the minute. Calendar months start at 0, hence the minus 1. Only year through
                // minute are set, so the seconds and milliseconds keep the values from
                // getInstance.
                start.set(
                        Integer.valueOf(discountStartDate.substring(0, 4)).intValue(),
                        Integer.valueOf(discountStartDate.substring(4, 6)).intValue() - 1,
                        Integer.valueOf(discountStartDate.substring(6, 8)).intValue(),
                        Integer.valueOf(discountStartDate.substring(8, 10)).intValue(),
                        Integer.valueOf(discountStartDate.substring(10, 12)).intValue());
                Calendar end = Calendar.getInstance();
                end.set(
                        Integer.valueOf(discountEndDate.substring(0, 4)).intValue(),
                        Integer.valueOf(discountEndDate.substring(4, 6)).intValue() - 1,
                        Integer.valueOf(discountEndDate.substring(6, 8)).intValue(),
                        Integer.valueOf(discountEndDate.substring(8, 10)).intValue(),
                        Integer.valueOf(discountEndDate.substring(10, 12)).intValue());
                // The start is inclusive and the end exclusive. At the exact end minute the
                // discount is no longer active.
                if (now.compareTo(start) >= 0 && now.compareTo(end) < 0) {
                    isActive = true;
                }
            }
        }
        return isActive;
    }

    // Parcelable

    private ProductPrice(Parcel in) {
        // Reads in the order writeToParcel writes. The old prices are rebuilt through
        // OldPrice.CREATOR.
        basicPrice = in.readString();
        discountPrice = in.readString();
        discountStartDate = in.readString();
        discountEndDate = in.readString();
        viewPrice = in.readString();
        cancelPrice = in.readString();
        oldPrices = in.createTypedArrayList(OldPrice.CREATOR);
        hasPrePrice = in.readString();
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
        out.writeString(basicPrice);
        out.writeString(discountPrice);
        out.writeString(discountStartDate);
        out.writeString(discountEndDate);
        out.writeString(viewPrice);
        out.writeString(cancelPrice);
        out.writeTypedList(oldPrices);
        out.writeString(hasPrePrice);
        // The source object goes last, as text, matching the final read in the private
        // constructor.
        out.writeString(json.toString());
    }
}
