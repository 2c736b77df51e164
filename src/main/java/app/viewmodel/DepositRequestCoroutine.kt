/*
 * Submits a deposit request for one account through the owner's charge executor, and shows the
 * owner's loading dialog while that suspending call runs.
 */
package app.viewmodel

import jp.caldato.core.android.data.network.TransactionsDepositRequest

class DepositRequestCoroutine(
    private val owner: ChargeViewModel,
    private val accountId: String,
    private val type: Int?,
    private val amount: Long?
) {
    suspend fun execute() {
        owner.loadingDialog.setLoading(true)
        owner.bankAccountChargeExec.submitDeposit(
            accountId,
            TransactionsDepositRequest(type, amount),
            owner.context
        )
        owner.loadingDialog.setLoading(false)
    }
}
