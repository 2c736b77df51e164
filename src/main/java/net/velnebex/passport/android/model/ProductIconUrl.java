/*
 * Holds one icon entry, a code and an image URL, together with its source JSON.
 * ProductDetail.parse builds these from the iconUrls arrays nested in its icons list. The private
 * constructor reads back fields in the order writeToParcel writes them.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductIconUrl extends JsonModel implements Parcelable {

    // Parcelable
    public static final Parcelable.Creator<ProductIconUrl> CREATOR = new Parcelable.Creator<ProductIconUrl>() {

        @Override
        public ProductIconUrl createFromParcel(Parcel in) {
            return new ProductIconUrl(in);
        }

        @Override
        public ProductIconUrl[] newArray(int size) {
            return new ProductIconUrl[size];
        }
    };

    private String iconCode;
    public String iconUrl;

    private JSONObject json;

    public ProductIconUrl() {}


    @Override
    public JSONObject getJson() {
        return json;
    }


    @Override
    public void parse(JSONObject json) {
        this.json = json;
        iconCode = getString(json, "iconCode");
        iconUrl = getString(json, "iconUrl");
    }

    // Parcelable

    private ProductIconUrl(Parcel in) {
        // Reads in the same order as writeToParcel. On bad JSON text the stack trace is printed
        // and json stays null.
        iconCode = in.readString();
        iconUrl = in.readString();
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
        out.writeString(iconCode);
        out.writeString(iconUrl);
        out.writeString(json.toString());
    }
}
