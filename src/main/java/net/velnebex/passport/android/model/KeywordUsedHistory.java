/*
 * Records one keyword use, a category and a keyword string, taken from server JSON or from a
 * Parcel. The source JSON object is kept for toJson and crosses the Parcel as text. Null is
 * allowed on both sides, so an object that was never filled from JSON still parcels and restores.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * キーワード使用履歴DTO
 */
public class KeywordUsedHistory extends ServerItem implements Parcelable {
    /** カテゴリー名 */
    private String category;
    /** キーワードのJSON　string */
    private String keyword;
    /** JSONオブジェクト */
    private JSONObject mJsonObject;

    /**
     * Reads category and keyword first, then the optional JSON text. A null string skips parsing
     * and leaves mJsonObject null, and a malformed one is logged with the same result.
     */
    public KeywordUsedHistory(Parcel in) {
        category = in.readString();
        keyword = in.readString();
        try {
            String json = in.readString();
            if (json != null) {
                mJsonObject = new JSONObject(json);
            }
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    public KeywordUsedHistory() {}

    public static final Creator<KeywordUsedHistory> CREATOR = new Creator<KeywordUsedHistory>() {
        @Override
        public final KeywordUsedHistory createFromParcel(Parcel in) {
            return new KeywordUsedHistory(in);
        }

        @Override
        public final KeywordUsedHistory[] newArray(int size) {
            return new KeywordUsedHistory[size];
        }
    };

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    /**
     * JSONデータをキーワード使用履歴DTOにパースする
     * {@inheritDoc}
     *
     * @param jsonObject JSONデータ
     */
    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        // Stores the source object as given; category and keyword come from the keys of the same
        // names.
        mJsonObject = jsonObject;
        category = getStringOrEmpty(jsonObject, "category");
        keyword = getStringOrEmpty(jsonObject, "keyword");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getCategory() {
        return category;
    }

    public final String getKeyword() {
        return keyword;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(keyword);
        // The Parcel constructor reads the JSON string as the third value
        dest.writeString(mJsonObject != null ? mJsonObject.toString() : null);
    }
}
