/*
 * Holds profile fields (display name, mid, picture URL and status message) read from server JSON.
 * Only mid has a getter, and toJson returns the stored source object.
 */
package net.velnebex.passport.android.model;

import org.json.JSONObject;

public class MujiLineProfile extends ServerItem {

    private String displayName;
    private String mid;
    private String pictureUrl;
    private String statusMessage;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        mJsonObject = jsonObject;

        // Each field is read with getStringOrEmpty from the key of the same name.
        displayName = getStringOrEmpty(jsonObject, "displayName");
        mid = getStringOrEmpty(jsonObject, "mid");
        pictureUrl = getStringOrEmpty(jsonObject, "pictureUrl");
        statusMessage = getStringOrEmpty(jsonObject, "statusMessage");

    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final String getMid() {
        return mid;
    }

}
