/*
 * Clears the isCleared flag, then refreshes the charge codes without setting the barcode flag.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope

class RefreshChargeTask(private val viewModel: CashRegisterChargeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isCleared = false
        viewModel.refreshCharge(false)
    }
}
