/*
 * Holds one charge token and gets its cash register status by handing that token to the owner of
 * the loader it was given.
 */
package app.payment

import jp.caldato.core.android.model.CashRegisterChargeTokenStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class ChargeTokenStatusFetch(
    private val token: String,
    private val loader: ChargeTokenStatusLoader,
    private val parentScope: CoroutineScope,
    private val results: MutableList<Deferred<CashRegisterChargeTokenStatus?>>,
) {
    lateinit var scope: CoroutineScope

    /**
     * Delegates to the loader's owner, so the fetch runs in the calling coroutine's context and
     * returns whatever status the owner gives back.
     */
    suspend fun fetchCashRegisterToken() =
        loader.owner.fetchCashRegisterToken(token)
}
