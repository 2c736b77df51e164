/*
 * Store record built from a server JSON object. updateFromJson maps snake_case keys onto fields,
 * with missing strings read as empty and missing numbers as 0, and keeps the object for toJson.
 * Shops travel between Android components as Parcels: writeToParcel writes the raw JSON text first
 * and then 24 fields, and the Parcel constructor must read them back in exactly that order. The
 * two distance values are set from outside through setters and are in neither the JSON nor the
 * Parcel.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * 店舗JSONモデル
 */
@Instrumented
public class Shop extends ServerItem implements Parcelable {

    /**
     * Only this value in "deleted" marks the shop deleted; any other value, including a missing
     * key read as 0, gives false.
     */
    private static final int DELETED_VALUE = 1;
    /**
     * Only this value in "auto_follow_flag" turns autoFollow on.
     */
    private static final int IS_AUTO_FOLLOW_VALUE = 1;
    private String shopID;
    private String shopName;
    private String zipCode;
    private String address;
    private String prefName;
    private String cityName;
    private double latitude;
    private double longitude;
    private String access;
    private String tel1;
    private String tel2;
    private String weekdayBusinessTime;
    private String holidayBusinessTime;
    private String otherBusinessTime;
    private String searchKeyword;
    private String shopCategory;
    private String lineup;
    private String service;
    private String closedData;
    /**
     * Parsed from the "updated" string; stays 0 when that key is empty or missing.
     */
    private long updatedUnix;
    private boolean deleted;
    /**
     * Kept as a string; isFavorite treats only "1" as a favorite.
     */
    private String favorite;
    private String shopUrl;
    private boolean autoFollow;
    /**
     * Display-only values; a Shop rebuilt from a Parcel has them null and 0.
     */
    private String displayDistance;
    private float distanceFromCurrentLocation;
    private JSONObject mJsonObject;

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(final Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(final int size) {
            return new Shop[size];
        }
    };

    public Shop(final Parcel in) {
        try {
            // The JSON is read first because writeToParcel writes it first; if parsing fails, it
            // is logged and the remaining fields are still read in order.
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        shopID = in.readString();
        shopName = in.readString();
        zipCode = in.readString();
        address = in.readString();
        prefName = in.readString();
        cityName = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        access = in.readString();
        tel1 = in.readString();
        tel2 = in.readString();
        weekdayBusinessTime = in.readString();
        holidayBusinessTime = in.readString();
        otherBusinessTime = in.readString();
        searchKeyword = in.readString();
        shopCategory = in.readString();
        lineup = in.readString();
        service = in.readString();
        closedData = in.readString();
        updatedUnix = in.readLong();
        // Booleans travel as one byte, and any nonzero byte reads as true.
        deleted = 0 != in.readByte();
        favorite = in.readString();
        shopUrl = in.readString();
        autoFollow = 0 != in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        // The order of these writes must mirror the reads in the Parcel constructor field for
        // field, or every later value shifts.
        dest.writeString(mJsonObject.toString());
        dest.writeString(shopID);
        dest.writeString(shopName);
        dest.writeString(zipCode);
        dest.writeString(address);
        dest.writeString(prefName);
        dest.writeString(cityName);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(access);
        dest.writeString(tel1);
        dest.writeString(tel2);
        dest.writeString(weekdayBusinessTime);
        dest.writeString(holidayBusinessTime);
        dest.writeString(otherBusinessTime);
        dest.writeString(searchKeyword);
        dest.writeString(shopCategory);
        dest.writeString(lineup);
        dest.writeString(service);
        dest.writeString(closedData);
        dest.writeLong(updatedUnix);
        // Writes 1 for true and 0 for false, which the constructor reads back as nonzero.
        dest.writeByte((byte) (true == deleted ? 1 : 0));
        dest.writeString(favorite);
        dest.writeString(shopUrl);
        dest.writeByte((byte) (true == autoFollow ? 1 : 0));
    }

    @Override
    public void updateFromJson(final JSONObject item) {
        mJsonObject = item;
        shopID = ServerItem.getStringOrEmpty(item, "shop_cd");
        shopName = ServerItem.getStringOrEmpty(item, "shop_name");
        zipCode = ServerItem.getStringOrEmpty(item, "zip_code");
        address = ServerItem.getStringOrEmpty(item, "address");
        prefName = ServerItem.getStringOrEmpty(item, "pref_name");
        cityName = ServerItem.getStringOrEmpty(item, "city_name");
        latitude = ServerItem.getDoubleOrZero(item, "latitude");
        longitude = ServerItem.getDoubleOrZero(item, "longitude");
        access = ServerItem.getStringOrEmpty(item, "access");
        tel1 = ServerItem.getStringOrEmpty(item, "tel1");
        tel2 = ServerItem.getStringOrEmpty(item, "tel2");
        weekdayBusinessTime = ServerItem.getStringOrEmpty(item, "weekday_business_time");
        holidayBusinessTime = ServerItem.getStringOrEmpty(item, "holiday_business_time");
        otherBusinessTime = ServerItem.getStringOrEmpty(item, "other_business_time");
        searchKeyword = ServerItem.getStringOrEmpty(item, "search_keyword");
        shopCategory = ServerItem.getStringOrEmpty(item, "shop_category");

        lineup = ServerItem.getStringOrEmpty(item, "lineup");
        service = ServerItem.getStringOrEmpty(item, "service");
        closedData = ServerItem.getStringOrEmpty(item, "closed_data");
        // For example, "updated": "1500000000" is parsed into updatedUnix. An empty or missing
        // value leaves the field untouched, so it is 0 on a new Shop. Non-numeric text makes
        // Long.parseLong throw NumberFormatException out of this method.
        String updatedStr = ServerItem.getStringOrEmpty(item, "updated");
        if (!updatedStr.isEmpty()) {
            updatedUnix = Long.parseLong(updatedStr);
        }
        // getIntOrZero yields 0 for a missing or unreadable key, so "deleted": 1 gives true while
        // "deleted": 2 or no key gives false.
        deleted =
                (Shop.DELETED_VALUE == ServerItem.getIntOrZero(item, "deleted"));
        shopUrl = ServerItem.getStringOrEmpty(item, "shop_url");
        favorite = ServerItem.getStringOrEmpty(item, "favorite");
        autoFollow =
                (Shop.IS_AUTO_FOLLOW_VALUE
                        == ServerItem.getIntOrZero(item, "auto_follow_flag"));
    }

    @Override
    public JSONObject toJson() {
        // Returns the stored object, which is null on a Shop made with the no-argument constructor
        // until updateFromJson runs.
        return mJsonObject;
    }

    /**
     * Creates an empty shop with all fields at their defaults; updateFromJson fills it.
     */
    public Shop() {
    }

    public String getShopId() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public LatLng getLatLng() {
        // Builds a new LatLng on each call; missing coordinates give 0,0.
        return new LatLng(latitude, longitude);
    }

    public String getAddress() {
        return address;
    }

    public String getHolidayBusinessTime() {
        return holidayBusinessTime;
    }

    public String getWeekdayBusinessTime() {
        return weekdayBusinessTime;
    }

    public String getOtherBusinessTime() {
        return otherBusinessTime;
    }

    public boolean isAutoFollow() {
        return autoFollow;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void markFavorite() {
        // Sets the same "1" that isFavorite tests for; the stored JSON object returned by toJson
        // is not changed.
        favorite = "1";
    }

    public boolean isFavorite() {
        // Putting the constant first means a null favorite returns false instead of throwing.
        return "1".equals(favorite);
    }

    public void setDisplayDistance(final String displayDistance) {
        this.displayDistance = displayDistance;
    }

    public void setDistanceFromCurrentLocation(final float distanceFromCurrentLocation) {
        this.distanceFromCurrentLocation = distanceFromCurrentLocation;
    }

    public String getDisplayDistance() {
        return displayDistance;
    }

    public float getDistanceFromCurrentLocation() {
        return distanceFromCurrentLocation;
    }
}
