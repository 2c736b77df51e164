/*
 * Converts one entry of a transaction history response into a Serializable model that app code can
 * pass around. The secondary constructor copies each response field across under a shorter name
 * and parses the datetime string with parseDate into a nullable Date.
 */
package jp.caldato.core.android.model

import androidx.annotation.Keep
import jp.caldato.core.android.data.network.TransactionHistoryResponse
import jp.caldato.core.android.data.network.TransactionType
import util.parseDate
import java.io.Serializable
import java.util.Date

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
    val scheduledTransferDate: String?,
    val receiptText: String?
) : Serializable {
    /**
     * amount takes the amount without fee, while amountWithFee and transferFee keep the total and
     * the fee separately; dateTime is the only field converted rather than copied.
     */
    constructor(input: TransactionHistoryResponse.Transaction) : this(
        type = input.transactionType,
        dateTime = parseDate(input.transactionDatetime),
        description = input.transactionName,
        amount = input.transactionAmountWithoutFee,
        amountWithFee = input.transactionAmountWithFee,
        transferFee = input.transactionFee,
        destinationId = input.destinationId,
        iconUrl = input.transactionIconImageUrl,
        bankName = input.bankName,
        bankBranchName = input.bankBranchName,
        accountNumber = input.accountNumber,
        transactionId = input.transactionId,
        appName = input.applicationName,
        scheduledTransferDate = input.scheduledTransferDate,
        receiptText = input.receiptText
    )
}
