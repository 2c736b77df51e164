/*
 * Models a server list response: a master category plus a list of GeneralItem entries, parsed from
 * JSON by updateFromJson or restored from a Parcel. Each element of the List array becomes a
 * GeneralItem through its own updateFromJson. The parcel form nests those items with
 * writeTypedList so that GeneralItem.CREATOR rebuilds them. The two lookup methods scan the parsed
 * list for a fixed code constant.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class GeneralList extends ServerItem implements Parcelable {

    /**
     * mujipassport
     */
    public static final String CODE_MUJI_PASSPORT = "mujipassport";

    /**
     * mujipassportpay
     */
    public static final String CODE_MUJI_PASSPORT_PAY = "mujipassportpay";

    public static final String MASTER_CATEGORY_CONFIG = "config";

    public static final String MASTER_CATEGORY_TERMS_OF_USE = "terms_of_use";

    private List<GeneralItem> mList;
    private String mMasterCategory;
    private JSONObject mJsonObject;

    /**
     * The order here must match writeToParcel: category, then the typed item list, then the raw
     * JSON text. A parse failure is logged and leaves mJsonObject null.
     */
    public GeneralList(Parcel in) {
        mMasterCategory = in.readString();
        mList = in.createTypedArrayList(GeneralItem.CREATOR);

        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    public GeneralList() {}

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;

        mMasterCategory = getStringOrEmpty(jsonObject, "masterCategory");

        // Update List
        mList = new ArrayList<>();
        // The list is rebuilt from scratch on every call, so a second update replaces the items
        // rather than appending to them. getJSONObject throws JSONException when an element is not
        // an object, which leaves mList holding only the items parsed before it.
        JSONArray array = getArrayOrEmpty(jsonObject, "List");
        for (int i = 0; i < array.length(); i++) {
            GeneralItem item = new GeneralItem();
            item.updateFromJson(array.getJSONObject(i));
            mList.add(item);
        }

    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    /**
     * Walks the whole list without stopping, so when several items carry CODE_MUJI_PASSPORT the
     * last one is returned. The result is null when the list is null, empty or has no match.
     */
    public final GeneralItem getMujiPassportItem() {
        GeneralItem result = null;

        if (mList != null && mList.size() > 0) {
            for (GeneralItem item : mList) {
                if (item.getCode().equals(CODE_MUJI_PASSPORT)) {
                    result = item;
                }
            }
        }

        return result;
    }

    /**
     * Same scan as getMujiPassportItem but for CODE_MUJI_PASSPORT_PAY, again keeping the last
     * match.
     */
    public final GeneralItem getMujiVeldaVelItem() {
        GeneralItem result = null;

        if (mList != null && mList.size() > 0) {
            for (GeneralItem item : mList) {
                if (item.getCode().equals(CODE_MUJI_PASSPORT_PAY)) {
                    result = item;
                }
            }
        }

        return result;
    }

    public final List getList() {
        return mList;
    }

    public final String getMasterCategory() {
        return mMasterCategory;
    }

    public static final Creator<GeneralList> CREATOR = new Creator<GeneralList>() {
        @Override
        public final GeneralList createFromParcel(Parcel in) {
            return new GeneralList(in);
        }

        @Override
        public final GeneralList[] newArray(int size) {
            return new GeneralList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMasterCategory);
        // writeTypedList calls each GeneralItem's writeToParcel, and the constructor's
        // createTypedArrayList reverses it.
        dest.writeTypedList(mList);
        dest.writeString(mJsonObject.toString());
    }
}
