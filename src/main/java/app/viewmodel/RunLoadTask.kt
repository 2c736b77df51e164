/*
 * Runs TokenCheckCoroutine on ioDispatcher; only a true result, not null or false, returns true.
 */
package app.viewmodel

import kotlinx.coroutines.withContext

internal suspend fun SessionViewModel.runLoadTask(): Boolean = withContext(
    ioDispatcher
) {
    TokenCheckCoroutine() == true
}
