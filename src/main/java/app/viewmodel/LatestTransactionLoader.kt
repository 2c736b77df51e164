/*
 * Takes the dateTime and transactionId of the last cached transaction and calls loadTransactions
 * with append = true, then clears loadingLive.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class LatestTransactionLoader(
    private val scope: CoroutineScope,
    private val viewModel: TransactionHistoryViewModel
) {

    suspend fun load() {
        val transactions = viewModel.historyLive.value?.transactions

        transactions?.lastOrNull()?.let {
            val cacheDateTime = it.dateTime
            val cacheTransactionId = it.transactionId

            // With no history, an empty list, or a null dateTime or id, nothing loads, but
            // loadingLive is still cleared.
            if (cacheDateTime != null && cacheTransactionId != null) {
                viewModel.loadTransactions(cacheDateTime, cacheTransactionId, append = true)
            }
        }

        viewModel.loadingLive.value = false
    }
}
