/*
 * Domain model for cash-register charge merchant data; the secondary constructor copies the
 * nullable merchant name and flag unchanged from the network response.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.CashRegisterChargeMerchantResponse

data class CashRegisterChargeMerchantInfo(
    val cashRegisterDepositMerchantName: String?,
    val merchantFlag: Boolean
) {
    constructor(input: CashRegisterChargeMerchantResponse) : this(
        cashRegisterDepositMerchantName = input.cashRegisterDepositMerchantName,
        merchantFlag = input.merchantFlag
    )
}
