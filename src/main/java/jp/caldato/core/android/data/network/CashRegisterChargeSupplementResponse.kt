/*
 * Gson model carrying one supplementary text for cash-register charges.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class CashRegisterChargeSupplementResponse(
        @SerializedName("depositSupplementsText") val depositSupplementsText: String)
