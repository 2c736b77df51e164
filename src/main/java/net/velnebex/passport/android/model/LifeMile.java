/*
 * Reads a single life_mile count from server JSON, parsed directly from the object passed to the
 * constructor.
 */
package net.velnebex.passport.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LifeMile extends ServerItem {

    private JSONObject mJsonObject;
    private Long lifeMile;

    public LifeMile(JSONObject jsonObject) {
        updateFromJson(jsonObject);
    }

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        mJsonObject = jsonObject;

        // Life Mile
        if (jsonObject.has("life_mile")) {
            try {
                lifeMile = jsonObject.getLong("life_mile");
            } catch (JSONException e) {
                lifeMile = null;
            }
        } else {
            lifeMile = null;
        }
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final Long getLifeMile() {
        return lifeMile;
    }
}
