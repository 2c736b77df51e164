/*
 * Holds one service advertisement as an image URL and a detail URL read from "image_url" and
 * "detail_url", along with the JSON object they came from. writeToParcel emits the JSON text and
 * the two URLs. The Parcel constructor reads them back in the same order, and toJson returns the
 * stored object.
 */
package net.velnebex.passport.android.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import b.z.N;

import app.base.core.data.model.shopping.ServiceAdvertisingCreator;
import app.base.core.data.model.BaseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAdvertising extends BaseModel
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
     * Reads JSON text, imageUrl and detailUrl in write order. Unparseable JSON leaves json null
     * without stopping the two URL reads.
     */
    public ServiceAdvertising(Parcel paramParcel)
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

    public static final Parcelable.Creator<ServiceAdvertising> CREATOR = new ServiceAdvertisingCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // json must be non-null here; it is set by parseJson or by a successful parcel read.
        paramParcel.writeString(this.json.toString());
        paramParcel.writeString(this.imageUrl);
        paramParcel.writeString(this.detailUrl);
    }

    public ServiceAdvertising()
    {
    }
}
