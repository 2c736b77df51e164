/*
 * Holds one maintenance notice as a message text and a detail URL read from "message" and
 * "detail_url", with the source JSON object kept beside them. The parcel format is the JSON text
 * followed by message and then detailUrl. writeToParcel writes that format, and the Parcel
 * constructor reads it in the same order. toJson returns the kept object itself.
 */
package net.velnebex.passport.android.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import b.z.N;

import app.base.core.data.model.shopping.MaintenanceMessageCreator;
import app.base.core.data.model.BaseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceMessage extends BaseModel
        implements Parcelable
{
    public JSONObject json;
    public String message;
    public String detailUrl;

    @Override
    public void parseJsonArray(JSONArray paramJSONArray)
    {
    }

    /**
     * When the leading string is not valid JSON, the exception is caught and json is left null.
     * message and detailUrl are still read from their slots, so nothing after them shifts.
     */
    public MaintenanceMessage(Parcel paramParcel)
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
        this.message = paramParcel.readString();
        this.detailUrl = paramParcel.readString();
    }

    @Override
    public void parseJson(JSONObject paramJSONObject)
    {
        this.json = paramJSONObject;
        this.message = readString(paramJSONObject, "message");
        this.detailUrl = readString(paramJSONObject, "detail_url");
    }

    @Override
    public JSONObject toJson()
    {
        return this.json;
    }

    public static final Parcelable.Creator<MaintenanceMessage> CREATOR = new MaintenanceMessageCreator();

    public String getMessage()
    {
        return this.message;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // json is written first because the constructor parses it before reading the two plain
        // strings. Swapping any two writes here without changing the constructor would put values
        // into the wrong fields.
        paramParcel.writeString(this.json.toString());
        paramParcel.writeString(this.message);
        paramParcel.writeString(this.detailUrl);
    }

    public MaintenanceMessage()
    {
    }
}
