/*
 * Response model for withdrawal fee criteria: per-bank fee entries and free-right grant
 * conditions, kept by @Keep through code shrinking.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.BankFees
import jp.caldato.core.android.model.FreeRightGrantConditions

@Keep
data class GetWithdrawalFeeCriteriaResponse(
    val bankFees: List<BankFees>,
    val freeRightGrantConditions: List<FreeRightGrantConditions>
)
