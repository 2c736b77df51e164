package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs when the SSE stream announces a finished cash register charge: fetches the token's status
 * and publishes it.
 */
class CashRegisterStatusFetcher(
    private val owner: NotificationViewModel,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = withContext(owner.ioDispatcher) { owner.fetchCashRegisterToken(token) } ?: return
        owner.handleCashRegisterStatus(status, token)
        owner.saveCashRegisterTokens()
    }
}
