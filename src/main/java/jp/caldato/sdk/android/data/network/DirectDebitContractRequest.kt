/*
 * Request body holding the bank code, branch code, rowCode, account type and account number for a
 * direct-debit contract.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class DirectDebitContractRequest(
    val bankCode: String,
    val branchCode: String,
    val rowCode: String,
    val bankAccountType: String,
    val accountNumber: String
)
