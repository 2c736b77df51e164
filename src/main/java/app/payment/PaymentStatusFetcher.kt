package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs when the SSE stream announces a finished payment: fetches the token's status and
 * publishes it.
 */
class PaymentStatusFetcher(
    private val owner: NotificationViewModel,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = withContext(owner.ioDispatcher) { PaymentTokenStatusCheck(owner, token)() } ?: return
        owner.handlePaymentStatus(status, token)
        owner.savePaymentTokens()
    }
}
