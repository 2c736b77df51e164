/*
 * Models one page of transaction history: a list of transactions plus nullable previous-month and
 * following-month datetime strings, with @Keep on both classes so code shrinking leaves them
 * intact.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class TransactionHistoryResponse(
    var transactions: List<Transaction>,
    val previousMonthDatetime: String?,
    val followingMonthDatetime: String?
) {

    /**
     * Amounts and the fee are strings, not numbers; the fee, amount with fee, destination, bank,
     * application and scheduled-date fields are nullable.
     */
    @Keep
    data class Transaction(
        val transactionId: String,
        val transactionType: TransactionType,
        val transactionDatetime: String,
        val transactionName: String,
        val transactionAmountWithoutFee: String,
        val transactionAmountWithFee: String?,
        val transactionFee: String?,
        val destinationId: String?,
        val transactionIconImageUrl: String,
        val bankName: String?,
        val bankBranchName: String?,
        val accountNumber: String?,
        val applicationName: String?,
        val scheduledTransferDate: String?
    )
}
