/*
 * Shows the loading dialog, submits a deposit request built from the bank account ID and amount
 * through chargeExecutor, then hides it.
 */
package app.viewmodel

import jp.caldato.core.android.data.network.TransactionsDepositRequest

internal suspend fun BankAccountChargeViewModel.submitDepositRequest(
    authenticationToken: String,
    bankAccountId: Int?,
    amount: Long?
) {
    loadingDialog.setLoading(true)
    val depositRequest = TransactionsDepositRequest(bankAccountId, amount)
    chargeExecutor.submitDeposit(authenticationToken, depositRequest, context)
    loadingDialog.setLoading(false)
}
