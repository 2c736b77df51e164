/*
 * Wraps one feed response: a count plus a list of MujiNewsFeedData built from the "data" array.
 * The constructor parses at once and only logs a JSONException. A caller can therefore get an
 * object whose list holds just the entries read before the failure.
 */
package net.velnebex.passport.android.model.quadaVex;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class MujiNewsFeedList extends ServerItem {
    private int count;
    private List<MujiNewsFeedData> mujiNewsFeedDataList;
    private JSONObject mJsonObject;

    public MujiNewsFeedList(JSONObject json) {
        try {
            updateFromJson(json);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    @Override
    public final void updateFromJson(JSONObject json) throws JSONException {
        mJsonObject = json;
        count = ServerItem.getIntOrZero(json, "count");
        JSONArray jsonArray = ServerItem.getArrayOrEmpty(json, "data");
        mujiNewsFeedDataList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                MujiNewsFeedData data = new MujiNewsFeedData();
                data.updateFromJson(jsonArray.getJSONObject(i));
                mujiNewsFeedDataList.add(data);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        // Returns the source object as received, not one rebuilt from mujiNewsFeedDataList.
        return mJsonObject;
    }

    /**
     * Taken from the "count" key, not from the list size, so the two may differ.
     */
    public final int getCount() {
        return count;
    }

    public final List<MujiNewsFeedData> getMujiNewsFeedDataList() {
        return mujiNewsFeedDataList;
    }
}
