package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The remittance QR screen's load: fetches the receiving code, then ends the loading state the
 * screen set before launching it. continuation is the launching call's own, unused here.
 */
class RemittanceQrCodeCoroutine(
    private val viewModel: QrCodeViewModel,
    private val continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchQrCode()
        viewModel.isLoading.value = false
    }
}
