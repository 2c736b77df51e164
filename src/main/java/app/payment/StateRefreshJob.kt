/*
 * Runs as a suspending function on a scope and restarts the barcode view model. It clears the
 * cancelled flag, posts a true expiry event, and then asks for a new payment token.
 */
package app.payment

import app.event.ValueBox
import kotlinx.coroutines.CoroutineScope

internal class StateRefreshJob(
    private val owner: PaymentBarcodeViewModel,
) : suspend (CoroutineScope) -> Unit {
    lateinit var scope: CoroutineScope

    suspend fun refreshState() {
        owner.cancelled = false
        owner.expiryEvent.postValue(ValueBox(true))
        owner.refreshPaymentToken()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        refreshState()
    }
}
