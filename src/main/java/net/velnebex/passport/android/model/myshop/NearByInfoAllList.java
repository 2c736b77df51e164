/*
 * Holds one shop's nearby information: a shop name, a link URL, a list of NearbyInfoAll entries
 * and the JSON object they came from. parse fills the fields and builds one entry per element of
 * info_list. getJson rebuilds JSON from the current fields. writeToParcel and the Parcel
 * constructor move the object across processes in one fixed order: JSON string, shopName, linkUrl,
 * then the list.
 */
package net.velnebex.passport.android.model.myshop;

import android.os.Parcel;
import android.os.Parcelable;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearByInfoAllList extends JsonModel implements Serializable, Parcelable {

    public JSONObject json;
    public String shopName;
    public String linkUrl;
    public List<NearbyInfoAll> infoList;

    public NearByInfoAllList() {
    }

    public NearByInfoAllList(Parcel parcel){
        try {
            // If the string is not valid JSON, the exception is dropped, json stays null, and the
            // remaining fields are still read.
            json = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
        shopName = parcel.readString();
        linkUrl = parcel.readString();
        infoList = new ArrayList<>();
        // The NearbyInfoAll class loader lets readList find that class's CREATOR for each element.
        parcel.readList(infoList, NearbyInfoAll.class.getClassLoader());
    }

    @Override
    public void parse(JSONObject json) {
        try {
            this.json = json;
            this.shopName = getString(json,"shop_name");
            this.linkUrl = getString(json,"link_url");


            JSONArray data = getJSONArray(json, "info_list");

            // A new list replaces any earlier one, so a null or empty info_list leaves infoList
            // empty rather than null. For example, an array of three objects yields three entries
            // in array order.
            infoList = new ArrayList<>();
            if(data != null && data.length() > 0){
                for (int i=0; data.length()>i; i++) {
                    NearbyInfoAll object = new NearbyInfoAll();
                    object.parse(data.getJSONObject(i));

                    infoList.add(object);
                }
            }
        } catch (JSONException e) {
            // parse declares no checked exceptions, so a JSONException from getJSONObject escapes
            // unchanged through sneakyThrow. sneakyThrow never returns normally, so this throw is
            // never reached.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void fromJsonArray(JSONArray json) {

    }

    @Override
    public JSONObject getJson() {
        // Built from the fields rather than from json, so edits to the public fields show up here,
        // and a null infoList becomes an empty info_list array.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("shop_name", this.shopName);
            jsonObject.put("link_url", this.linkUrl);
            final JSONArray infoArray = new JSONArray();
            if (this.infoList != null) {
                for (NearbyInfoAll info : this.infoList) {
                    infoArray.put(info.getJson());
                }
            }
            jsonObject.put("info_list", infoArray);
            return jsonObject;
        } catch (JSONException e) {
            // 生成時にエラー
            return this.json;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stored json is written here, not getJson(), so field edits made after parse reach
        // the parcel only through the field writes that follow.
        dest.writeString(this.json.toString());
        dest.writeString(this.shopName);
        dest.writeString(this.linkUrl);
        dest.writeList(this.infoList);

    }

    public static final Parcelable.Creator<NearByInfoAllList> CREATOR = new Parcelable.Creator<NearByInfoAllList>() {
        public NearByInfoAllList createFromParcel(Parcel source) {
            return new NearByInfoAllList(source);
        }

        public NearByInfoAllList[] newArray(int size) {
            return new NearByInfoAllList[size];
        }
    };

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
