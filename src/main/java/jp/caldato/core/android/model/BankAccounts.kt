/*
 * Pairs the converted account list, in response order, with the response's limit-over flag.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.GetBankAccountResponse

data class BankAccounts(
    val bankAccounts: List<BankAccount>,
    val bankAccountsLimitOverFlag: Boolean,
) {
    constructor(input: GetBankAccountResponse) : this(
        input.bankAccounts.map { BankAccount(it) },
        input.bankAccountsLimitOverFlag,
    )
}
