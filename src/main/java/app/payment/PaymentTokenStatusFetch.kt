/*
 * Holds one payment token and checks its status by running a PaymentTokenStatusCheck built from
 * the loader's owner and that token.
 */
package app.payment

import jp.caldato.core.android.data.network.GetPaymentTokenStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

internal class PaymentTokenStatusFetch(
    private val token: String,
    private val loader: PaymentTokenStatusLoader,
    private val parentScope: CoroutineScope,
    private val results: MutableList<Deferred<GetPaymentTokenStatusResponse?>>,
) {
    lateinit var scope: CoroutineScope

    /**
     * Moves the check onto the owner's ioDispatcher and suspends until it returns a response or
     * null.
     */
    suspend fun fetchPaymentTokenStatus() = withContext(loader.owner.ioDispatcher) {
        PaymentTokenStatusCheck(loader.owner, token)()
    }
}
