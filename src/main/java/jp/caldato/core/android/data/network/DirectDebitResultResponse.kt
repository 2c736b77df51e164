/*
 * Carries the outcome of a direct-debit registration as typed result codes, plus a promotion flag
 * and the customer's nationality.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.sdk.android.model.AccountDuplicationCheckResultCode
import jp.caldato.sdk.android.model.AmlScreeningResultCode
import jp.caldato.sdk.android.model.DirectDebitLinkResultCode
import jp.caldato.sdk.android.model.DirectDebitRegistrationResultCode
import jp.caldato.core.android.model.NationalityCode

@Keep
data class DirectDebitResultResponse(
    val directDebitRegistrationResultCode: DirectDebitRegistrationResultCode,
    val directDebitLinkResultCode: DirectDebitLinkResultCode,
    val accountDuplicationCheckResultCode: AccountDuplicationCheckResultCode,
    val amlScreeningResultCode: AmlScreeningResultCode,
    val fundTransferAccountPromotionFlag: Boolean,
    val nationalityCode: NationalityCode
)
