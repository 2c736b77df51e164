/*
 * Nationality whose Gson wire names equal its constant names. isJapanese is true only for JAPAN,
 * so callers can branch on it instead of comparing constants.
 */
package jp.caldato.sdk.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * 国籍
 */
public enum NationalityCode {
    /**
     * 日本の場合
     */
    @SerializedName("JAPAN")
    JAPAN {
        @Override
        public boolean isJapanese() {
            return true;
        }
    },
    /**
     * 日本以外の場合
     */
    @SerializedName("OTHER_THAN_JAPAN")
    OTHER_THAN_JAPAN {
        @Override
        public boolean isJapanese() {
            return false;
        }
    };

    public abstract boolean isJapanese();
}
