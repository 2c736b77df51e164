package app.viewmodel

import jp.caldato.core.android.data.network.TransactionsDepositRequest

internal suspend fun BankAccountChargeViewModel.submitDepositRequest(
    bankAccountId: String,
    fees: Int?,
    amount: Long?
) {
    // The flag is cleared only when submitDeposit returns normally.
    loadingDialog.setLoading(true)
    val depositRequest = TransactionsDepositRequest(fees, amount)
    chargeExecutor.submitDeposit(bankAccountId, depositRequest, context)
    loadingDialog.setLoading(false)
}
