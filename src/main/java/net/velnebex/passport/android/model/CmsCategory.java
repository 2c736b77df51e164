/*
 * Holds a JSON object together with the CmsCategory2 entries parsed from its "cms_category" array.
 * The object can be rebuilt from a Parcel. writeToParcel writes the JSON text and then the list,
 * and the Parcel constructor reads them back in that same order. getJson returns the stored object
 * as received and does not rebuild it from the list.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.velvaZa.CmsCategory2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmsCategory extends JsonModel implements Serializable,Parcelable{

    public JSONObject mJsonObject;

    public List<CmsCategory2> cmsCategoryList;

    public CmsCategory() {
    }

    /**
     * A parse error is caught and not rethrown, so the instance may hold a partly filled list, or
     * a null one if the error comes before the list is created.
     */
    public CmsCategory(JSONObject jsonObject) {
        try {
            parse(jsonObject);
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void parse(JSONObject jsonObject) throws JSONException {

        mJsonObject = jsonObject;

        JSONArray cmsCategoryArray = getJsonArray(jsonObject, "cms_category");
        // The list is replaced on every parse, so a missing or empty array gives an empty list
        // rather than the previous contents.
        cmsCategoryList = new ArrayList<>();
        if(cmsCategoryArray != null && cmsCategoryArray.length() > 0){
            for(int i = 0; i < cmsCategoryArray.length(); i++){
                CmsCategory2 cmsCategory = new CmsCategory2();
                cmsCategory.updateFromJson(cmsCategoryArray.getJSONObject(i));
                cmsCategoryList.add(cmsCategory);
            }
        }
    }

    @Override
    public void fromJsonArray(JSONArray jsonArray) {}

    @Override
    public JSONObject getJson() {
        return mJsonObject;
    }

    /*
     * methods for implements Parcelable
     */
    /**
     * for instantiating Parcelable class
     *
     */
    public static final Creator<CmsCategory> CREATOR = new Creator<CmsCategory>() {
        @Override
        public CmsCategory createFromParcel(Parcel in) {
            return new CmsCategory(in);
        }

        @Override
        public CmsCategory[] newArray(int size) {
            return new CmsCategory[size];
        }
    };

    /**
     * methods for Parcelable implementation
     *
     */
    public CmsCategory(Parcel in) {
        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            // If the text is not valid JSON, mJsonObject stays null while the list is still read.
            e.getLocalizedMessage();
        }
        cmsCategoryList = new ArrayList<>();
        // Elements are recreated with CmsCategory2's class loader.
        in.readList(cmsCategoryList, CmsCategory2.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Needs mJsonObject set, through parse or a parcel, because toString is called on it.
        dest.writeString(mJsonObject.toString());
        dest.writeList(cmsCategoryList);
    }
}
