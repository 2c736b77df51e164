/*
 * Restores the stored payment and cash register charge tokens into mutable lists on the
 * notification view model, then calls connectSse with the given token. After that, it checks the
 * statuses in each nonempty list on the view model's I/O dispatcher.
 */
package app.payment

import app.storage.StorageKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadEncryptedTokensTask(private val viewModel: NotificationViewModel, private val token: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentTokens =
            viewModel.keyValueStorage.readList(StorageKey.ENCRYPTED_PAYMENT_TOKEN)
                .toMutableList()

        viewModel.cashRegisterTokens =
            viewModel.keyValueStorage.readList(StorageKey.ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN)
                .toMutableList()

        viewModel.connectSse(token)

        // withContext suspends until the payment token loader finishes, so the charge token loader
        // runs only after it.
        if (viewModel.paymentTokens.isEmpty().not()) {
            withContext(viewModel.ioDispatcher, PaymentTokenStatusLoader(viewModel))
        }

        if (viewModel.cashRegisterTokens.isEmpty().not()) {
            withContext(viewModel.ioDispatcher, ChargeTokenStatusLoader(viewModel))
        }
    }
}
