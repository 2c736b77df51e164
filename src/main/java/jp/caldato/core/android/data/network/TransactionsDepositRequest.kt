package jp.caldato.core.android.data.network

import androidx.annotation.Keep

/**
 * The deposit amount is a Long, not a string as in history.
 */
@Keep
data class TransactionsDepositRequest(
    val bankAccountSequenceNumber: Int,
    val depositAmount: Long,
) {
    /** The charge screens hand the account number and amount on as they hold them (nullable); both must be set. */
    constructor(bankAccountSequenceNumber: Int?, depositAmount: Long?) : this(bankAccountSequenceNumber!!, depositAmount!!)
}
