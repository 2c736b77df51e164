/*
 * Holds one bank account as a Serializable value, filled by copying each field of a
 * GetBankAccountResponse.BankAccount.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.GetBankAccountResponse
import java.io.Serializable

data class BankAccount(
    val bankAccountSequence: Int,
    val bankCode: String,
    val bankAccountType: AccountType,
    val accountNumber: String,
    val bankAccountHolder: String,
    val defaultAccountFlag: Boolean,
    val bankKanjiName: String,
    val branchKanjiName: String,
    val bankIconImageUrl: String,
) : Serializable {
    /**
     * Arguments are positional. Reordering same-typed primary parameters, such as the String
     * fields, would silently swap values here.
     */
    constructor(input: GetBankAccountResponse.BankAccount) : this(
        input.bankAccountSequence,
        input.bankCode,
        input.bankAccountType,
        input.accountNumber,
        input.bankAccountHolder,
        input.defaultAccountFlag,
        input.bankKanjiName,
        input.branchKanjiName,
        input.bankIconImageUrl,
    )
}
