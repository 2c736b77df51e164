package app.viewmodel

import jp.caldato.core.android.data.network.TransactionsDepositRequest

class DepositRequestCoroutine(
    private val owner: ChargeViewModel,
    private val accountId: String,
    private val type: Int?,
    private val amount: Long?
) {
    suspend fun execute() {
        owner.loadingDialog.setVisible(true)
        owner.bankAccountChargeExec.submitDeposit(
            accountId = accountId,
            body = TransactionsDepositRequest(type, amount),
            context = owner.context
        )
        // The dialog stays shown for the whole deposit call and is hidden only after submitDeposit
        // returns.
        owner.loadingDialog.setVisible(false)
    }
}
