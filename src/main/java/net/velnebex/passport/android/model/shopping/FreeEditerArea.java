/*
 * Holds one free-area entry as an image URL and a detail URL, together with the JSON object they
 * were read from. parseJson fills all three fields from "image_url" and "detail_url".
 * writeToParcel flattens them as three strings, and the Parcel constructor reads them back in that
 * same order. toJson hands back the very object given to parseJson.
 */
package net.velnebex.passport.android.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import b.z.N;

import app.base.core.data.model.shopping.FreeEditerAreaCreator;
import app.base.core.data.model.BaseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeEditerArea extends BaseModel
        implements Parcelable
{
    public JSONObject json;
    public String imageUrl;
    public String detailUrl;

    @Override
    public void parseJsonArray(JSONArray paramJSONArray)
    {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. If the first string does not
     * parse as JSON, json stays null, but both URLs are still read, so the parcel position stays
     * aligned.
     */
    public FreeEditerArea(Parcel paramParcel)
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
        this.detailUrl = paramParcel.readString();
    }

    @Override
    public void parseJson(JSONObject paramJSONObject)
    {
        this.json = paramJSONObject;
        this.imageUrl = readString(paramJSONObject, "image_url");
        this.detailUrl = readString(paramJSONObject, "detail_url");
    }

    @Override
    public JSONObject toJson()
    {
        return this.json;
    }

    public static final Parcelable.Creator<FreeEditerArea> CREATOR = new FreeEditerAreaCreator();

    public String getDetailUrl()
    {
        return this.detailUrl;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // Requires json to be set, either by parseJson or by a successful parcel read. A
        // default-constructed instance has it null.
        paramParcel.writeString(this.json.toString());
        paramParcel.writeString(this.imageUrl);
        paramParcel.writeString(this.detailUrl);
    }

    public FreeEditerArea()
    {
    }
}
