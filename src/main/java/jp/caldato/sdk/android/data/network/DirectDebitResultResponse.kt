/*
 * Outcome of a direct-debit registration, combining the registration, link, account duplication
 * check and AML screening result codes with a promotion flag and a nationality code.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import jp.caldato.sdk.android.model.AccountDuplicationCheckResultCode
import jp.caldato.sdk.android.model.AmlScreeningResultCode
import jp.caldato.sdk.android.model.DirectDebitLinkResultCode
import jp.caldato.sdk.android.model.DirectDebitRegistrationResultCode
import jp.caldato.sdk.android.model.NationalityCode

@Keep
internal data class DirectDebitResultResponse(
    val directDebitRegistrationResultCode: DirectDebitRegistrationResultCode,
    val directDebitLinkResultCode: DirectDebitLinkResultCode,
    val accountDuplicationCheckResultCode: AccountDuplicationCheckResultCode,
    val amlScreeningResultCode: AmlScreeningResultCode,
    val fundTransferAccountPromotionFlag: Boolean,
    val nationalityCode: NationalityCode
)
