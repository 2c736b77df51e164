package jp.caldato.sdk.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * 手数料無料権付与可否種別
 */
public enum FeeFreeRightGrantConditionType {
    /**
     * 以上入金
     */
    @SerializedName("OVER_DEPOSIT")
    OVER_DEPOSIT,
    /**
     * 範囲入金
     */
    @SerializedName("RANGE_DEPOSIT")
    RANGE_DEPOSIT,
    /**
     * 以上支払
     */
    @SerializedName("OVER_PAYMENT")
    OVER_PAYMENT,
    /**
     * 範囲支払
     */
    @SerializedName("RANGE_PAYMENT")
    RANGE_PAYMENT
}
