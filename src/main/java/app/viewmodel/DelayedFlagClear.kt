/*
 * Waits ten seconds, clears the view model's loadingState, then cancels the coroutine scope it was
 * given.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class DelayedFlagClear(
    private val scope: CoroutineScope,
    private val viewModel: ChargeCompleteViewModel
) {

    suspend fun run() {
        delay(10_000)
        viewModel.loadingState.value = false
        scope.cancel()
    }
}
