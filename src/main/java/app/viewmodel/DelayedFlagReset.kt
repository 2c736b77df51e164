/*
 * Waits ten seconds, posts false to the view model's loading flag, then cancels the coroutine
 * scope it was given.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class DelayedFlagReset(
    private val scope: CoroutineScope,
    private val viewModel: PaymentViewModel
) {

    suspend fun run() {
        delay(10_000)
        viewModel.loading.postValue(false)
        scope.cancel()
    }
}
