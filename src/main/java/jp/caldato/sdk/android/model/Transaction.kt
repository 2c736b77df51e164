/*
 * Holds one transaction from the history response in Serializable form. Amounts, fees and bank
 * details stay as the response's strings. The secondary constructor is the conversion path: it
 * passes each response field to the matching property and turns the date-time into a Date with
 * Extensions.toDate.
 */
package jp.caldato.sdk.android.model

import androidx.annotation.Keep

import common.android.app.util.Extensions

import java.io.Serializable
import java.util.Date

import jp.caldato.sdk.android.data.network.TransactionHistoryResponse
import jp.caldato.sdk.android.data.network.TransactionType

/**
 * Transaction value object.
 */
@Keep
data class Transaction(
        val type: TransactionType,
        val dateTime: Date?,
        val description: String,
        val amount: String,
        val amountWithFee: String?,
        val transferFee: String?,
        val destinationId: String?,
        val iconUrl: String,
        val bankName: String?,
        val bankBranchName: String?,
        val accountNumber: String?,
        val transactionId: String,
        val appName: String?,
        val scheduledTransferDate: String?
) : Serializable {
    /**
     * The arguments are positional, so their order must follow the primary constructor. amount
     * takes the response's amount without the fee, while amountWithFee and transferFee hold the
     * fee-inclusive total and the fee itself.
     */
    constructor(input: TransactionHistoryResponse.Transaction) : this(
            input.transactionType,
            Extensions.toDate(input.transactionDatetime),
            input.transactionName,
            input.transactionAmountWithoutFee,
            input.transactionAmountWithFee,
            input.transactionFee,
            input.destinationId,
            input.transactionIconImageUrl,
            input.bankName,
            input.bankBranchName,
            input.accountNumber,
            input.transactionId,
            input.applicationName,
            input.scheduledTransferDate
    )
}
