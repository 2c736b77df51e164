/*
 * Holds a deposit's id, datetime and Long amount, its bank and branch names, the balance before
 * and after it, and an icon URL.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class TransactionsDepositResponse(
    val transactionId: String,
    val depositDatetime: String,
    val depositAmount: Long,
    val bankName: String,
    val branchName: String,
    val balanceBeforeDeposit: Long,
    val balanceAfterDeposit: Long,
    val depositIconImageUrl: String
)
