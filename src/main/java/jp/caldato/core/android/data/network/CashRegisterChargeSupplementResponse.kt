package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

/**
 * Wraps a single non-null text field and nothing else.
 */
data class CashRegisterChargeSupplementResponse(
        @SerializedName("depositSupplementsText") val depositSupplementsText: String)
