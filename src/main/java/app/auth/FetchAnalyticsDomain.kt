package app.auth

import app.callback.ClientCallbackHolder
import jp.caldato.core.android.data.network.APIService

/** Fetch the analytics domain from the server. */
internal class FetchAnalyticsDomain(
    private val repository: ClientCallbackHolder
) {
    /**
     * Throws ClassCastException unless the holder's primary is an APIService.
     */
    suspend operator fun invoke() = (repository.primary as APIService).getAnalyticsDomain()
}
