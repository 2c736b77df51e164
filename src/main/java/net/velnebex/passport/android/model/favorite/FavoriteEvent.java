/*
 * Holds one favorite event record (ids, store and event names, price, image and detail URLs,
 * registration timestamp text) and converts it between server JSON and an Android Parcel.
 * updateFromJson stores the source object and copies seven strings. toJson writes them back under
 * the same keys. The Parcel constructor and writeToParcel share one fixed field order, followed by
 * the JSON text.
 */
package net.velnebex.passport.android.model.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class FavoriteEvent extends ServerItem implements Parcelable {
    private String eventId;
    private String eventImgUrl;
    private String storeName;
    private String eventName;
    private String price;
    private String eventDetailUrl;
    private String registymdhms;
    private JSONObject mJsonObject;

    public FavoriteEvent() {
    }

    /**
     * Mirrors writeToParcel: seven strings in the same order, then the JSON text. A parse failure
     * is logged, and mJsonObject is left null.
     */
    public FavoriteEvent(Parcel in) {
        eventId = in.readString();
        eventImgUrl = in.readString();
        storeName = in.readString();
        eventName = in.readString();
        price = in.readString();
        eventDetailUrl = in.readString();
        registymdhms = in.readString();
        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void updateFromJson(JSONObject json) {
        mJsonObject = json;
        eventId = ServerItem.getStringOrEmpty(json, "event_id");
        eventImgUrl = ServerItem.getStringOrEmpty(json, "event_img_url");
        storeName = ServerItem.getStringOrEmpty(json, "store_name");
        eventName = ServerItem.getStringOrEmpty(json, "event_name");
        price = ServerItem.getStringOrEmpty(json, "price");
        eventDetailUrl = ServerItem.getStringOrEmpty(json, "event_detail_url");
        registymdhms = ServerItem.getStringOrEmpty(json, "regist_ymdhms");
    }

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("event_id", eventId);
            json.put("event_img_url", eventImgUrl);
            json.put("store_name", storeName);
            json.put("event_name", eventName);
            json.put("price", price);
            json.put("event_detail_url", eventDetailUrl);
            json.put("regist_ymdhms", registymdhms);
            return json;

        } catch (JSONException ignored) {
            return mJsonObject;
        }
    }

    /**
     * Static creator that Android looks up to rebuild FavoriteEvent instances from a Parcel.
     */
    public static final Creator<FavoriteEvent> CREATOR = new Creator<FavoriteEvent>() {
        @Override
        public FavoriteEvent createFromParcel(Parcel in) {
            return new FavoriteEvent(in);
        }

        @Override
        public FavoriteEvent[] newArray(int size) {
            return new FavoriteEvent[size];
        }
    };

    public final String getEventDetailUrl() {
        return eventDetailUrl;
    }

    public final String getEventId() {
        return eventId;
    }

    public final String getEventImgUrl() {
        return eventImgUrl;
    }

    public final String getEventName() {
        return eventName;
    }

    public final String getStoreName() {
        return storeName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(eventImgUrl);
        dest.writeString(storeName);
        dest.writeString(eventName);
        dest.writeString(price);
        dest.writeString(eventDetailUrl);
        dest.writeString(registymdhms);
        dest.writeString((mJsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(mJsonObject) : mJsonObject.toString()));
    }
}
