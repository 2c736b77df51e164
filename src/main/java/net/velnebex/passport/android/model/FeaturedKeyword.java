/*
 * Reads the "keywords" array of a JSON object into a list of strings at construction and returns
 * the source JSON unchanged from toJson.
 */
package net.velnebex.passport.android.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class FeaturedKeyword extends ServerItem {

    private List<String> keywords;
    private JSONObject mJsonObject;

    public FeaturedKeyword(JSONObject json) {
        try {
            this.updateFromJson(json);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }


    @Override
    public final void updateFromJson(JSONObject json) throws JSONException{
        mJsonObject = json;
        JSONArray keywordsJson = ServerItem.getArrayOrEmpty(json, "keywords");
        this.keywords = new ArrayList<String>();
        // Each element is read with getString. A JSONException here reaches the constructor, which
        // logs it and keeps the keywords added before the failure.
        for (int i = 0; i < keywordsJson.length(); i++) {
            keywords.add(keywordsJson.getString(i));
        }
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final List getKeywords() {
        return keywords;
    }
}
