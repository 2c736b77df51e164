/*
 * Gson model of a cash-register charge merchant, with a boolean flag and an optional display name.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class CashRegisterChargeMerchantResponse(
        @SerializedName("cashRegisterDepositMerchantName") val cashRegisterDepositMerchantName: String?,
        @SerializedName("merchantFlag") val merchantFlag: Boolean)
