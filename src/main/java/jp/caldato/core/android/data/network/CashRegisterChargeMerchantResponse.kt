package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

/**
 * The merchant name is nullable regardless of what merchantFlag holds.
 */
data class CashRegisterChargeMerchantResponse(
        @SerializedName("cashRegisterDepositMerchantName") val cashRegisterDepositMerchantName: String?,
        @SerializedName("merchantFlag") val merchantFlag: Boolean)
