/*
 * Request body with the bank, branch and account details for setting up a direct-debit contract.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class DirectDebitContractRequest(
    val bankCode: String,
    val branchCode: String,
    val rowCode: String,
    val bankAccountType: String,
    val accountNumber: String
)
