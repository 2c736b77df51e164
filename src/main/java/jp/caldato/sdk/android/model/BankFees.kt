/*
 * Immutable record pairing a bank code with a list of WithdrawalFeeCriterias; @Keep keeps code
 * shrinking from removing or renaming it.
 */
package jp.caldato.sdk.android.model

import androidx.annotation.Keep

@Keep
data class BankFees(
    val bankCode: String,
    val withdrawalFeeCriterias: List<WithdrawalFeeCriterias>
)
