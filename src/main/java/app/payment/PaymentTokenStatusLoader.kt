/*
 * Runs as a suspending function on a coroutine scope. It starts one concurrent status check per
 * payment token, each on the owner's IO dispatcher. It waits for all of them, passes each non-null
 * response with its token to the owner, and then has the owner save its payment tokens.
 */
package app.payment

import jp.caldato.core.android.data.network.GetPaymentTokenStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class PaymentTokenStatusLoader(
    val owner: NotificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Assigned by invoke before any async call, so calling loadPaymentStatuses directly leaves it
     * uninitialized.
     */
    lateinit var scope: CoroutineScope

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        loadPaymentStatuses()
    }

    suspend fun loadPaymentStatuses() {
        val results = mutableListOf<Deferred<GetPaymentTokenStatusResponse?>>()
        // The tokens are copied so that indexing after the awaits uses the same order and length
        // as the results list.
        val tokens = owner.paymentTokens.toList()
        for (token in tokens) {
            results += scope.async {
                withContext(owner.ioDispatcher) {
                    PaymentTokenStatusCheck(owner, token)()
                }
            }
        }
        // Results come back in token order, so each index maps to its token
        results.awaitAll().forEachIndexed { index, result ->
            result?.let { status ->
                owner.handlePaymentStatus(status, tokens[index])
            }
        }
        // Runs only once all checks finish; a failed check makes awaitAll throw and skips the
        // save.
        owner.savePaymentTokens()
    }
}
