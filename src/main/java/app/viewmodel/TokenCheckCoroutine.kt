/*
 * Runs the token fetch and returns its result. A placeholder token is stored while
 * unauthenticated. An ApiException is kept in lastError and yields false.
 */
package app.viewmodel

import app.storage.StorageKey
import kotlinx.coroutines.coroutineScope
import jp.caldato.core.android.data.exception.ApiException

internal suspend fun SessionViewModel.TokenCheckCoroutine(): Any? {
    try {
        val authenticated = isAuthenticated()
        if (!authenticated) {
            // a placeholder token is stored only for the duration of this call
            storage.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, "dummy")
        }
        // coroutineScope waits for every coroutine launched here before it returns.
        return coroutineScope {
            launchTokenFetchCoroutine(this, this@TokenCheckCoroutine)
        }
    } catch (e: ApiException) {
        lastError = e
        return false
    } finally {
        // The check is made again here, so the token is kept only if the session is authenticated
        // by now.
        if (!isAuthenticated()) {
            storage.remove(StorageKey.ENCRYPTED_ACCESS_TOKEN)
        }
    }
}
