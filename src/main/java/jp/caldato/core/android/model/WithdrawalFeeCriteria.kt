/*
 * Holds a withdrawal fee setup: a list of bank fee entries and a list of free-right grant
 * conditions, buildable from a network response.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.GetWithdrawalFeeCriteriaResponse

data class WithdrawalFeeCriteria(
    val bankFees: List<BankFees>,
    val freeRightGrantConditions: List<FreeRightGrantConditions>
) {
    /**
     * Takes both lists straight from the response without changing them.
     */
    constructor(input: GetWithdrawalFeeCriteriaResponse) : this(
        bankFees = input.bankFees,
        freeRightGrantConditions = input.freeRightGrantConditions
    )
}
