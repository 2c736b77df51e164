/*
 * Holds the deposit supplement text from a cash-register charge network response; the secondary
 * constructor copies that single non-null field across unchanged.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.CashRegisterChargeSupplementResponse

data class CashRegisterChargeSupplement(val depositSupplementsText: String) {
    constructor(cashRegisterChargeSupplementResponse: CashRegisterChargeSupplementResponse) : this(
        cashRegisterChargeSupplementResponse.depositSupplementsText
    )
}
