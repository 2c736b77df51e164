/*
 * Runs as a suspending function on a coroutine scope. It starts one concurrent fetch per cash
 * register token and waits for all of them. It hands each non-null status, with its token, to the
 * owner, and then has the owner save its tokens. Callers go through invoke, which stores the scope
 * before loading.
 */
package app.payment

import jp.caldato.core.android.model.CashRegisterChargeTokenStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ChargeTokenStatusLoader(
    val owner: NotificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Set by invoke; the async calls use it, so calling loadCashRegisterStatuses first fails
     * because the property is uninitialized.
     */
    lateinit var scope: CoroutineScope

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        loadCashRegisterStatuses()
    }

    suspend fun loadCashRegisterStatuses() {
        val results = mutableListOf<Deferred<CashRegisterChargeTokenStatus?>>()
        // The tokens are copied into a list so the indexes used later line up with the deferred
        // results.
        val tokens = owner.cashRegisterTokens.toList()
        for (token in tokens) {
            results += scope.async {
                owner.fetchCashRegisterToken(token)
            }
        }
        // Results come back in token order, so each index maps to its token
        results.awaitAll().forEachIndexed { index, result ->
            result?.let { status ->
                owner.handleCashRegisterStatus(status, tokens[index])
            }
        }
        // Reached only after every fetch completes; if any fetch throws, awaitAll rethrows and
        // nothing is saved.
        owner.saveCashRegisterTokens()
    }
}
