/*
 * Shows loading while the charge executor submits a deposit request built from the amount and fee;
 * if submitDeposit throws, loading is never cleared.
 */
package app.viewmodel

import jp.caldato.core.android.data.network.TransactionsDepositRequest

suspend fun InnerTabBankAccountChargeViewModel.submitDeposit(accountId: String, requestedAmount: Int?, requestedFee: Long?): Unit {
    setLoading(true)
    bankAccountChargeExecImpl.submitDeposit(accountId, TransactionsDepositRequest(requestedAmount, requestedFee), context)
    setLoading(false)
}
