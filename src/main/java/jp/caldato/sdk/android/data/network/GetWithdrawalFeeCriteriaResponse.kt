/*
 * Decoded withdrawal-fee reply pairing bank fees with free-right grant conditions, both declared
 * as non-null lists.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

import jp.caldato.sdk.android.model.BankFees
import jp.caldato.sdk.android.model.FreeRightGrantConditions

@Keep
data class GetWithdrawalFeeCriteriaResponse(
    val bankFees: List<BankFees>,
    val freeRightGrantConditions: List<FreeRightGrantConditions>,
)
