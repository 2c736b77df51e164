/*
 * Loads the charge supplement while stopTimerCoroutine runs concurrently in the given scope, then
 * shows or hides a view according to that coroutine's Boolean result.
 */
package app.viewmodel

import android.view.View
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.model.CashRegisterChargeSupplement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CashRegisterChargeViewModel.loadChargeSupplement(scope: CoroutineScope) {
    val isVisible = scope.async {
        stopTimerCoroutine()
    }
    loadingState.value = true
    isVisible.await()
    // The fetch runs only when no supplement is stored yet; a failure stores an empty supplement,
    // so later calls skip the fetch as well.
    supplementState.value ?: run {
        // load supplement data
        when (val result = scope.async { loadDataContinuation() }.await()) {
            is ApiSuccess -> supplementState.value = result.value
            is ApiFailure -> supplementState.value = CashRegisterChargeSupplement("")
        }
    }
    // Awaiting the same completed Deferred again returns its stored result without rerunning it.
    visibilityState.postValue(if (isVisible.await()) View.VISIBLE else View.INVISIBLE)
    loadingState.value = false
}
