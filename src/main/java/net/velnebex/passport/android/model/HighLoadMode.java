/*
 * Wraps a single server flag, highLoadModeFlag, read from JSON and exposed through isHighLoadMode.
 */
package net.velnebex.passport.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class HighLoadMode extends ServerItem {
    private boolean highLoadModeFlag;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        // getBoolean throws JSONException when the key is missing or is not a boolean, and the
        // exception reaches the caller after mJsonObject has already been set.
        highLoadModeFlag = jsonObject.getBoolean("highLoadModeFlag");
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final boolean isHighLoadMode(){
        return highLoadModeFlag;
    }
}
