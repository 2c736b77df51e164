/*
 * Runs fetchTokenCoroutine as an async child of the given scope and suspends until its result
 * arrives.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun launchTokenFetchCoroutine(scope: CoroutineScope, sessionViewModel: SessionViewModel): Any? {
    return scope
        .async {
            fetchTokenCoroutine(sessionViewModel)
        }.await()
}
