/*
 * Holds one product row from a search result: image URL, material name, item name and item URL
 * read from "image_url", "material_name", "item_name" and "item_url". The source JSON object is
 * also kept. The parcel form is five strings: the JSON text, then the four fields in declaration
 * order. writeToParcel writes them and the Parcel constructor reads them back in that order.
 * Unlike the other shopping models here, toJson does not hand back the stored object.
 */
package net.velnebex.passport.android.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import b.z.N;

import app.base.core.data.model.shopping.SearchResultProductListCreator;
import app.base.core.data.model.BaseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultProductList extends BaseModel
        implements Parcelable
{
    public JSONObject json;
    public String imageUrl;
    public String materialName;
    public String itemName;
    public String itemUrl;

    @Override
    public void parseJsonArray(JSONArray paramJSONArray)
    {
    }

    /**
     * Reads the five strings in write order. If the first one does not parse as JSON, json stays
     * null and the remaining four are still read into imageUrl, materialName, itemName and
     * itemUrl.
     */
    public SearchResultProductList(Parcel paramParcel)
    {
        try
        {
            this.json = new JSONObject(paramParcel.readString());
        }
        catch (JSONException localJSONException)
        {
            N.b();
            localJSONException.getLocalizedMessage();
        }
        this.imageUrl = paramParcel.readString();
        this.materialName = paramParcel.readString();
        this.itemName = paramParcel.readString();
        this.itemUrl = paramParcel.readString();
    }

    @Override
    public void parseJson(JSONObject paramJSONObject)
    {
        this.json = paramJSONObject;
        this.imageUrl = readString(paramJSONObject, "image_url");
        this.materialName = readString(paramJSONObject, "material_name");
        this.itemName = readString(paramJSONObject, "item_name");
        this.itemUrl = readString(paramJSONObject, "item_url");
    }

    @Override
    public JSONObject toJson()
    {
        return null;
    }

    public static final Parcelable.Creator<SearchResultProductList> CREATOR = new SearchResultProductListCreator();

    public String getImageUrl()
    {
        return this.imageUrl;
    }

    public String getItemName()
    {
        return this.itemName;
    }

    public String getMaterialName()
    {
        return this.materialName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // json.toString() needs json set. The order of the five writes must match the five reads
        // in the Parcel constructor.
        paramParcel.writeString(this.json.toString());
        paramParcel.writeString(this.imageUrl);
        paramParcel.writeString(this.materialName);
        paramParcel.writeString(this.itemName);
        paramParcel.writeString(this.itemUrl);
    }

    public SearchResultProductList()
    {
    }
}
