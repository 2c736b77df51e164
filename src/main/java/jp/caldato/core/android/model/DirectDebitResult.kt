/*
 * Immutable model of a direct-debit outcome: four result codes from the SDK, a promotion flag and
 * a nationality code. The secondary constructor builds it from a DirectDebitResultResponse, so
 * callers can convert from the network type in one step.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.DirectDebitResultResponse
import jp.caldato.sdk.android.model.AccountDuplicationCheckResultCode
import jp.caldato.sdk.android.model.AmlScreeningResultCode
import jp.caldato.sdk.android.model.DirectDebitLinkResultCode
import jp.caldato.sdk.android.model.DirectDebitRegistrationResultCode

data class DirectDebitResult(
    val directDebitRegistrationResultCode: DirectDebitRegistrationResultCode,
    val directDebitLinkResultCode: DirectDebitLinkResultCode,
    val accountDuplicationCheckResultCode: AccountDuplicationCheckResultCode,
    val amlScreeningResultCode: AmlScreeningResultCode,
    val fundTransferAccountPromotionFlag: Boolean,
    val nationalityCode: NationalityCode
) {
    /**
     * Each field is copied one-to-one, with no checks or conversion. Any field added to the
     * response must be mapped here by hand.
     */
    constructor(input: DirectDebitResultResponse) : this(
        directDebitRegistrationResultCode = input.directDebitRegistrationResultCode,
        directDebitLinkResultCode = input.directDebitLinkResultCode,
        accountDuplicationCheckResultCode = input.accountDuplicationCheckResultCode,
        amlScreeningResultCode = input.amlScreeningResultCode,
        fundTransferAccountPromotionFlag = input.fundTransferAccountPromotionFlag,
        nationalityCode = input.nationalityCode
    )
}
