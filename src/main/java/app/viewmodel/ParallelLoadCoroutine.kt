/*
 * Runs the limit and page fetches at the same time in the given scope and waits for both, then
 * clears the loading and busy flags.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun NotificationViewModel.parallelLoad(scope: CoroutineScope) {

    val result = listOf(
        scope.async { fetchLimit() },
        scope.async { fetchPages() }
    ).awaitAll()

    loadingState.value = false
    // firstLoad is cleared only when neither result equals false.
    if (!result.contains(false)) firstLoad = false

    busyState.value = false
}
