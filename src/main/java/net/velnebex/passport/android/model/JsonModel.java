package net.velnebex.passport.android.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the models read from the server's JSON: {@link #parse} fills the fields from an object,
 * {@link #getJson} gives back the object they came from. The static getters read one value,
 * treating a missing key or a JSON null as absent.
 */
public abstract class JsonModel {

    /** The JSON object this model was read from. */
    public abstract JSONObject getJson();

    /** Fills the fields from the object. */
    public abstract void parse(JSONObject json) throws JSONException;

    /** Fills a list model from an array; models read from an object ignore it. */
    public void fromJsonArray(JSONArray json) {
    }

    /** The string at the key; null when the key is missing or null. */
    public static String getString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    /** The int at the key; 0 when it is missing, null or not a number. */
    public static int getInt(JSONObject json, String key) {
        if (json == null || json.isNull(key)) {
            return 0;
        }
        return json.optInt(key, 0);
    }

    /** The long at the key; 0 when it is missing, null or not a number. */
    public static long getLong(JSONObject json, String key) {
        if (json == null || json.isNull(key)) {
            return 0L;
        }
        return json.optLong(key, 0L);
    }

    /** The array at the key; null when it is missing or not an array. */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        return json.optJSONArray(key);
    }
    /** {@link #getString} under the name the store, stock and variation models read it by. */
    public static String getValueFromJson(JSONObject json, String key) {
        return getString(json, key);
    }

    /** {@link #getInt} under the name the stock model reads it by. */
    public static int getIntValueFromJson(JSONObject json, String key) {
        return getInt(json, key);
    }

    /** {@link #getJSONArray} under the name the category model reads it by. */
    public static JSONArray getArray(JSONObject json, String key) {
        return getJSONArray(json, key);
    }

    /** {@link #getJSONArray} under the name the CMS category model reads it by. */
    public static JSONArray getJsonArray(JSONObject json, String key) {
        return getJSONArray(json, key);
    }
}
