package app.viewmodel

import jp.caldato.core.android.data.network.TransactionsDepositRequest

suspend fun BankAccountChargeViewModel2.submitDeposit(accountId: String, requestedAmount: Int?, requestedFee: Long?): Unit {
    viewModel.setLoading(true)
    depositRepository.bankAccountChargeInternalForTesting(accountId, TransactionsDepositRequest(requestedAmount, requestedFee), context)
    // Loading is cleared only once the repository call returns normally.
    viewModel.setLoading(false)
}
