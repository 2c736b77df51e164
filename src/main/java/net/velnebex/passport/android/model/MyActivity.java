/*
 * Turns one JSON record into an item with a JAN code, name, image URL, wish and own flags and a
 * list of contributions, and implements the BaseItem accessors over those fields. parse fills the
 * public fields and keeps the source object. writeToParcel and the private constructor carry the
 * same fields through a Parcel in one fixed order, with the source object sent as JSON text.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivity extends BaseItem implements Parcelable {

    // Parcelable
    public static final Parcelable.Creator<MyActivity> CREATOR = new Parcelable.Creator<MyActivity>() {

        @Override
        public MyActivity createFromParcel(Parcel in) {
            return new MyActivity(in);
        }

        @Override
        public MyActivity[] newArray(int size) {
            return new MyActivity[size];
        }
    };

    public String janCode;
    public boolean wish;
    public boolean own;
    public String itemName;
    /**
     * Starts as an empty list, so hasContributions can be called before parse or setContributions.
     */
    public List<Contribution> contributions = new ArrayList<Contribution>();
    public String imageUrl;

    private JSONObject json;

    public MyActivity() {}

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void setContributions(List<Contribution> contributions) {
        this.contributions = contributions;
    }

    @Override
    public void parse(JSONObject json) {
        this.json = json;
        janCode = getString(json, "jan_code");
        imageUrl = getString(json, "product_img_url");
        itemName = getString(json, "item_name");
        // A flag is true only when the value is exactly 1; 0 or 2 both give false.
        wish = 1 == getInt(json, "is_wish");
        own = 1 == getInt(json, "is_own");
        try {
            // The entries are collected in a local list, and the field is swapped only after the
            // loop has finished.
            List<Contribution> contributions = new ArrayList<Contribution>();
            // The contributions come as a string holding JSON array text, not as a nested array,
            // so that string is parsed a second time here.
            JSONArray cs = new JSONArray(getString(json, "self_contributions"));
            for (int i = 0; i < cs.length(); ++i) {
                Contribution c = new Contribution();
                c.parse(cs.getJSONObject(i));
                contributions.add(c);
            }
            this.contributions = contributions;
        } catch (JSONException e) {
            // a malformed list leaves the previous contributions in place
        }
    }

    @Override
    public String getJanCode() {
        return janCode;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public boolean hasContributions() {
        return 0 < contributions.size();
    }

    // Parcelable

    private MyActivity(Parcel in) {
        // Reads in exactly the order writeToParcel writes. The booleans come back from the 1/0
        // ints it stores.
        janCode = in.readString();
        wish = 1 == in.readInt();
        own = 1 == in.readInt();
        itemName = in.readString();
        imageUrl = in.readString();
        contributions = new ArrayList<Contribution>();
        in.readTypedList(contributions, Contribution.CREATOR);
        try {
            // If the text does not parse, the stack trace is printed and json stays null.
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
        out.writeString(janCode);
        out.writeInt(wish ? 1 : 0);
        out.writeInt(own ? 1 : 0);
        out.writeString(itemName);
        out.writeString(imageUrl);
        out.writeTypedList(contributions);
        // The source object travels as its text form, and the private constructor parses it back.
        out.writeString(json.toString());
    }
}
