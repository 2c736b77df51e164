/*
 * Maps a cash-register charge token status response into a model whose fields use charge names
 * where the response uses deposit names. Only the status is non-nullable; every other field is
 * nullable and passed through as received. The status and result-code enum types are reused from
 * the response class rather than redefined.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.CashRegisterChargeTokenStatusResponse
import jp.caldato.core.android.data.network.CashRegisterChargeTokenStatusResponse.DepositProcessingResultCode
import jp.caldato.core.android.data.network.CashRegisterChargeTokenStatusResponse.DepositStatus

data class CashRegisterChargeTokenStatus(
    val chargeStatus: DepositStatus,
    val storeDisplayName: String?,
    val chargeAmount: Long?,
    val chargeCompletedDatetime: String?,
    val transactionId: String?,
    val chargeProcessingResultCode: DepositProcessingResultCode?,
    val chargeIconImageUrl: String?
) {
    /**
     * Copies field by field with no conversion or defaults, so a null amount, date or result code
     * in the response stays null here.
     */
    constructor(cashRegisterChargeTokenStatusResponse: CashRegisterChargeTokenStatusResponse) :
            this(
                chargeStatus = cashRegisterChargeTokenStatusResponse.depositStatus,
                storeDisplayName = cashRegisterChargeTokenStatusResponse.storeDisplayName,
                chargeAmount = cashRegisterChargeTokenStatusResponse.depositAmount,
                chargeCompletedDatetime = cashRegisterChargeTokenStatusResponse.depositCompletedDatetime,
                transactionId = cashRegisterChargeTokenStatusResponse.transactionId,
                chargeProcessingResultCode =
                cashRegisterChargeTokenStatusResponse.depositProcessingResultCode,
                chargeIconImageUrl = cashRegisterChargeTokenStatusResponse.depositIconImageUrl,
            )
}
