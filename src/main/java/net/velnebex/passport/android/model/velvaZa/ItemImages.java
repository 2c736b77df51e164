/*
 * Reads an image URL and, from a nested "attributes" value, a color tip string, keeping the source
 * object for toJson.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemImages extends ServerItem {


    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) throws JSONException {

        mJsonObject = jsonObject;

        imageUrl          = getStringOrEmpty(jsonObject, "imageUrl");

        // "attributes" holds JSON as text and is parsed into a child object here. Malformed text
        // makes the JSONObject constructor throw out of updateFromJson after imageUrl is already
        // set, and an empty value leaves damImageColorTip unchanged.
        if (!TextUtils.isEmpty(getStringOrEmpty(jsonObject, "attributes"))){
            final JSONObject child = new JSONObject(getStringOrEmpty(jsonObject, "attributes"));
            damImageColorTip    = getStringOrEmpty(child, "damImageColorTip");
        }

    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    private JSONObject mJsonObject;

    @Getter
    private String damImageColorTip;

    @Getter
    private String imageUrl;

}
