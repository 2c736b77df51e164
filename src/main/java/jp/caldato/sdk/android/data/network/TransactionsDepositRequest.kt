/*
 * Pairs a bank account sequence number with a Long deposit amount for a deposit request.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class TransactionsDepositRequest(
    val bankAccountSequenceNumber: Int,
    val depositAmount: Long
)
