/*
 * Holds one menu banner: a title, an image URL and a detail URL taken from "title", "image_url"
 * and "detail_url", plus the JSON object they came from. The parcel form is four strings: the JSON
 * text, then title, imageUrl and detailUrl. writeToParcel and the Parcel constructor must keep
 * that order in step. toJson returns the stored object unchanged.
 */
package net.velnebex.passport.android.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import b.z.N;

import app.base.core.data.model.shopping.MenuBannerCreator;
import app.base.core.data.model.BaseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuBanner extends BaseModel
        implements Parcelable
{
    public JSONObject json;
    public String title;
    public String imageUrl;
    public String detailUrl;

    @Override
    public void parseJsonArray(JSONArray paramJSONArray)
    {
    }

    /**
     * Consumes the four strings in write order. A JSON text that fails to parse leaves json null,
     * while title and both URLs are still read.
     */
    public MenuBanner(Parcel paramParcel)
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
        this.title = paramParcel.readString();
        this.imageUrl = paramParcel.readString();
        this.detailUrl = paramParcel.readString();
    }

    @Override
    public void parseJson(JSONObject paramJSONObject)
    {
        this.json = paramJSONObject;
        this.title = readString(paramJSONObject, "title");
        this.imageUrl = readString(paramJSONObject, "image_url");
        this.detailUrl = readString(paramJSONObject, "detail_url");
    }

    @Override
    public JSONObject toJson()
    {
        return this.json;
    }

    public static final Parcelable.Creator<MenuBanner> CREATOR = new MenuBannerCreator();

    public String getDetailUrl()
    {
        return this.detailUrl;
    }

    public String getTitle()
    {
        return this.title;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // The JSON text goes first, so json must be non-null here. That holds after parseJson or
        // after a parcel read whose JSON parsed.
        paramParcel.writeString(this.json.toString());
        paramParcel.writeString(this.title);
        paramParcel.writeString(this.imageUrl);
        paramParcel.writeString(this.detailUrl);
    }

    public MenuBanner()
    {
    }
}
