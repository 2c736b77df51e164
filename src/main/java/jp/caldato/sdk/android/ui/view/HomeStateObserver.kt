/*
 * Reacts to barcode state changes on the home screen by routing errors into the payment view
 * model's barcode error handler or asking the fragment to refresh its barcode. Both error branches
 * clear the handler and then post an ErrorState.Failure carrying the state's exception; FatalError
 * posts it with false and Error with true. Only Error goes on to launch BarcodeErrorJob in the
 * view model's own scope. Refresh and ForceRefresh are passed to the fragment's normal and forced
 * barcode refresh.
 */
package jp.caldato.sdk.android.ui.view

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import jp.caldato.core.android.error.state.ErrorState
import jp.caldato.sdk.android.presentation.home.BarcodeErrorJob
import jp.caldato.sdk.android.presentation.home.BarcodeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeStateObserver(
    private val fragment: HomeFragment,
    inflater: LayoutInflater
) : Observer<BarcodeState?> {
    override fun onChanged(state: BarcodeState?) {
        // The when has no else branch, so a null state or any other BarcodeState subtype passes
        // through without any action.
        when (state) {
            is BarcodeState.FatalError -> {
                val errorHandler = fragment.paymentViewModel.barcodeErrorHandler
                // The handler is cleared before the new failure is posted, and this order is the
                // same in both error branches.
                errorHandler.clear()
                errorHandler.events.l(ErrorState.Failure(state.exception, false))
            }
            is BarcodeState.Error -> {
                val viewModel = fragment.paymentViewModel
                val errorHandler = viewModel.barcodeErrorHandler
                errorHandler.clear()
                // Unlike the FatalError branch, this failure is posted with true, and the view
                // model's barcode error job is started after it.
                errorHandler.events.l(ErrorState.Failure(state.exception, true))
                // Starts the view model's barcode error coroutine in its own scope
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = BarcodeErrorJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
            is BarcodeState.Refresh ->
                fragment.refreshBarcode()
            is BarcodeState.ForceRefresh ->
                fragment.refreshBarcodeForced()
        }
    }
}
