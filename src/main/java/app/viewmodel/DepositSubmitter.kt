/*
 * Sends a deposit for one account: submit shows the loading dialog, passes a
 * TransactionsDepositRequest of amount and fee to submitDeposit, then hides the dialog.
 */
package app.viewmodel

import jp.caldato.core.android.data.network.TransactionsDepositRequest
import kotlinx.coroutines.CoroutineScope

class DepositSubmitter(
    private val scope: CoroutineScope,
    private val viewModel: PaymentChargeViewModel,
    private val accountId: String,
    private val amount: Int?,
    private val fee: Long?
) {

    suspend fun submit() {
        viewModel.showLoadingDialogImpl(true)
        val requestBody = TransactionsDepositRequest(amount,fee)
        viewModel.bankAccountChargeExecImpl.submitDeposit(
            accountId,
            requestBody,
            viewModel.context
        )
        // If submitDeposit throws, this line is skipped and the dialog stays shown.
        viewModel.showLoadingDialogImpl(false)
    }
}
