/*
 * Holds one earlier-price entry, a raw price string and its end-date string, together with the
 * JSON it came from. ProductPrice.parse builds a list of these from its oldPrices array. The price
 * can be read as an int, and the object can be carried through a Parcel.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OldPrice extends JsonModel implements Parcelable {

    // Parcelable
    public static final Parcelable.Creator<OldPrice> CREATOR = new Parcelable.Creator<OldPrice>() {

        @Override
        public OldPrice createFromParcel(Parcel in) {
            return new OldPrice(in);
        }

        @Override
        public OldPrice[] newArray(int size) {
            return new OldPrice[size];
        }
    };

    private String oldPrice;

    public String oldPriceEndDate;

    private JSONObject json;

    public OldPrice() {}

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        // Uses JSONObject.getString directly, so a missing or null key throws JSONException to the
        // caller and stops ProductPrice's loop over its old prices.
        this.json = json;
        oldPrice = json.getString("oldPrice");
        oldPriceEndDate = json.getString("oldPriceEndDate");
    }

    public int getOldPriceAmount() {
        // Gives 0 when the string is empty or is not a plain integer. For example, "1200" gives
        // 1200 and "1,200" gives 0.
        int amount = 0;
        if (!TextUtils.isEmpty(oldPrice)) {
            try {
                amount = Integer.parseInt(oldPrice);
            } catch (Exception e) {
            }
        }
        return amount;
    }

    // Parcelable

    private OldPrice(Parcel in) {
        // Reads in the same order writeToParcel writes. On bad JSON text the stack trace is
        // printed and json stays null.
        oldPrice = in.readString();
        oldPriceEndDate = in.readString();
        try {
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
        out.writeString(oldPrice);
        out.writeString(oldPriceEndDate);
        out.writeString(json.toString());
    }
}
