package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Block that fetches the transaction for the given code and then clears the loading state.
 */
fun TransactionViewModel.submit(code: String): suspend CoroutineScope.() -> Unit {
        return {
            loadTransactionDetails(code)
            // This runs only after fetchLatestTransaction returns; if that call throws, loading
            // stays set.
            loading.value = false
        }
    }
