/*
 * Resolves a transaction, publishes it, and fetches its payment receipt, with isLoadingState true
 * for the whole run.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.Transaction

internal class ReceiptLoader(
    private val viewModel: SdkInfoViewModel,
    private val transaction: Transaction?,
    private val orderId: String?
) {

    suspend fun load() {
        viewModel.isLoadingState.postValue(true)

        // A passed-in transaction wins; otherwise the first transaction found for orderId is used.
        // An empty list makes first() throw, which gives null with no error posted, because only
        // ApiException is reported.
        val resolvedTransaction = transaction ?: orderId?.let { id ->
            runCatching {
                viewModel.repository.getTransactionHistoryById(id)?.transactions?.first()
            }.onFailure { throwable ->
                if (throwable is ApiException) {
                    viewModel.errorState.postValue(ValueBox(throwable))
                }
            }.getOrNull()
        }

        resolvedTransaction?.let {
            viewModel.transactionState.postValue(it)
        }

        // postValue applies later, so the freshly resolved transaction is preferred over the state
        // already held.
        val target = resolvedTransaction ?: viewModel.transactionState.value
        if (target == null) {
            viewModel.isLoadingState.postValue(false)
            return
        }

        // Fetch failures and receipts without orderInformations publish nothing.
        runCatching {
            viewModel.repository.getPaymentReceipt(target.transactionId)
        }.getOrNull()?.takeIf {
            !it.orderInformations.isNullOrEmpty()
        }?.let {
            viewModel.receiptState.postValue(it)
        }

        viewModel.isLoadingState.postValue(false)
    }
}
