/*
 * Models a bank account list response plus a flag for exceeding a limit; @Keep stops code
 * shrinking from removing or renaming these classes.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.AccountType

@Keep
public data class GetBankAccountResponse(
    val bankAccounts: List<BankAccount>,
    val bankAccountsLimitOverFlag: Boolean
) {
    /**
     * Each entry describes one account, including whether it is the default one.
     */
    @Keep
    public data class BankAccount(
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
