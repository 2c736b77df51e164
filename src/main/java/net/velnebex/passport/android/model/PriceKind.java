/*
 * Holds one entry of a product's priceKindList: a kind string, an optional banner and a list of
 * icon words. ProductDetail.parse creates one per array element and calls parse on it. The private
 * constructor and writeToParcel carry the three values and the source JSON text through a Parcel
 * in matching order.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceKind extends JsonModel implements Parcelable {

    // Parcelable
    public static final Parcelable.Creator<PriceKind> CREATOR = new Parcelable.Creator<PriceKind>() {

        @Override
        public PriceKind createFromParcel(Parcel in) {
            return new PriceKind(in);
        }

        @Override
        public PriceKind[] newArray(int size) {
            return new PriceKind[size];
        }
    };

    public String priceKind;
    public BannerInfo bannerInfo;
    /**
     * Has no reader in this class. It is filled by parse and by the parcel constructor.
     */
    private List<String> iconWords;

    private JSONObject json;

    public PriceKind() {
        iconWords = new ArrayList<String>();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        this.json = json;
        priceKind = getString(json, "priceKind");

        // bannerInfo is set only when the key is present, and it is not reset when the key is
        // absent. getJSONObject throws JSONException if the value is not an object.
        if (json.has("bannerInfo")) {
            bannerInfo = new BannerInfo();
            JSONObject b = json.getJSONObject("bannerInfo");
            bannerInfo.parse(b);
        }

        iconWords = new ArrayList<String>();
        // A missing or non-array iconInfo leaves the list empty. Each element must be an object
        // with an iconWord string, or JSONException ends parse.
        if (json.has("iconInfo") && json.get("iconInfo") instanceof JSONArray) {
            JSONArray is = json.getJSONArray("iconInfo");
            for (int i = 0; i < is.length(); ++i) {
                JSONObject i_json = is.getJSONObject(i);
                iconWords.add(i_json.getString("iconWord"));
            }
        }
    }

    // Parcelable

    private PriceKind(Parcel in) {
        priceKind = in.readString();
        // A null bannerInfo is written by writeParcelable as a null marker and read back as null.
        bannerInfo = in.readParcelable(BannerInfo.class.getClassLoader());
        iconWords = new ArrayList<String>();
        in.readStringList(iconWords);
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
        out.writeString(priceKind);
        out.writeParcelable(bannerInfo, flags);
        out.writeStringList(iconWords);
        out.writeString(json.toString());
    }
}
