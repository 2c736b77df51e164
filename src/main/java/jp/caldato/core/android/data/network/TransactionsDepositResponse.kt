/*
 * Describes a completed deposit: the amount and the balances before and after it as Long values,
 * with bank details and an icon URL.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class TransactionsDepositResponse(
    val transactionId: String,
    val depositDatetime: String,
    val depositAmount: Long,
    val bankName: String,
    val branchName: String,
    val balanceBeforeDeposit: Long,
    val balanceAfterDeposit: Long,
    val depositIconImageUrl: String,
)
