/*
 * Holds one page of transactions with the previous and following month dates, built from a history
 * response, and lets later pages be appended.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.TransactionHistoryResponse
import util.parseDate
import java.util.Date

data class TransactionHistory(
    var transactions: List<Transaction>,
    val prevMonth: Date?,
    val nextMonth: Date?
) {
    constructor(input: TransactionHistoryResponse) : this(
        input.transactions.map { Transaction(it) },
        input.previousMonthDatetime?.let { parseDate(it) },
        input.followingMonthDatetime?.let { parseDate(it) }
    )

    /**
     * Mutates this instance with a new list of its own entries followed by nextHistory's, then
     * returns it; both month dates stay unchanged.
     */
    fun addAll(nextHistory: TransactionHistory): TransactionHistory {
        transactions = transactions.toMutableList().apply { addAll(nextHistory.transactions) }
        return this
    }
}
