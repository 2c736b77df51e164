/*
 * Response listing the customer's bank accounts, with bank, branch, account type and holder
 * details for each, plus a flag marking that the account limit is exceeded.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

import jp.caldato.sdk.android.model.AccountType

@Keep
internal data class GetBankAccountResponse(val bankAccounts: List<BankAccount>, val bankAccountsLimitOverFlag: Boolean) {
    /**
     * One account entry: defaultAccountFlag marks the default account, and bankAccountSequence
     * holds its sequence number.
     */
    @Keep
    internal data class BankAccount(
        val bankAccountSequence: Int,
        val bankCode: String,
        val bankAccountType: AccountType,
        val accountNumber: String,
        val bankAccountHolder: String,
        val defaultAccountFlag: Boolean,
        val bankKanjiName: String,
        val branchKanjiName: String,
        val bankIconImageUrl: String
    )
}
