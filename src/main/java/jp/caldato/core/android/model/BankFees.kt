/*
 * Pairs a bank code with its withdrawal fee criteria list.
 */
package jp.caldato.core.android.model

import androidx.annotation.Keep

@Keep
data class BankFees(
        val bankCode: String,
        val withdrawalFeeCriterias : List<WithdrawalFeeCriterias>
)
