package net.velnebex.passport.android.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * サーバーモデルの基底クラス
 */
public abstract class ServerItem {

    /**
     * JSONObjectから値を設定する
     *
     * @param object JSONObject
     */
    public abstract void updateFromJson(final JSONObject object) throws JSONException;

    /**
     * JSONObjectに変換する
     *
     * @return JSONObject
     */
    public abstract JSONObject toJson();

    /**
     * String値を取得する
     *
     * @param json JSONObject
     * @param key  key
     * @return String値
     */
    public static String getStringOrEmpty(final JSONObject json, final String key) {
        // Json上にキーが存在する
        if (json.has(key)) {
            // A JSON null is caught by isNull, so it yields "" and never reaches getString.
            try {
                // nullで無い場合 値を返す
                if (!json.isNull(key)) {
                    return json.getString(key);
                }
            } catch (final JSONException e) {
            }
        }
        // A missing key, a JSON null and a failed read all give the empty string, so callers never
        // receive null.
        return "";
    }

    /**
     * double値を取得する
     *
     * @param json JSONObject
     * @param key  key
     * @return double値
     */
    public static double getDoubleOrZero(final JSONObject json, final String key) {
        // Json上にキーが存在する
        if (json.has(key)) {
            try {
                // There is no isNull check here. A null or non-numeric value makes getDouble
                // throw, and the method returns 0.
                return json.getDouble(key);
            } catch (final JSONException e) {
                // nop
            }
        }
        return 0;
    }

    /**
     * int値を取得する
     *
     * @param json JSONObject
     * @param key  key
     * @return int値
     */
    public static int getIntOrZero(final JSONObject json, final String key) {
        // Json上にキーが存在する
        if (json.has(key)) {
            try {
                return json.getInt(key);
            } catch (final JSONException e) {
                // nop
            }
        }
        return 0;
    }

    /**
     * basicPriceのint値を取得する
     *
     * @param json JSONObject
     * @return int値
     */
    public static Integer getBasicPrice(final JSONObject json) {
        // Json上にキーが存在する
        if (json.has("basicPrice")) {
            try {
                return json.getInt("basicPrice");
            } catch (final JSONException e) {
                // nop
            }
        }
        // Unlike the other getters, absence or a failed read gives null, so callers can tell a
        // missing price from zero.
        return null;
    }

    /**
     * Long値を取得する
     *
     * @param json JSONObject
     * @param key  key
     * @return long値
     */
    public static long getLongOrZero(final JSONObject json, final String key) {
        // Json上にキーが存在する
        if (json.has(key)) {
            try {
                return json.getLong(key);
            } catch (final JSONException e) {
                // nop
            }
        }
        return 0;
    }

    /**
     * JSONArray値を取得する
     *
     * @param json JSONObject
     * @param key  key
     * @return JSONArray値
     */
    public static JSONArray getArrayOrEmpty(final JSONObject json, final String key) {
        // Json上にキーが存在する
        if (json.has(key)) {
            try {
                // nullで無い場合 値を返す
                if (!json.isNull(key)) {
                    return json.getJSONArray(key);
                }
            } catch (final JSONException e) {
                // nop
            }
        }
        // This is a fresh empty array on each call, so callers can iterate without a null check.
        return new JSONArray();
    }
}
