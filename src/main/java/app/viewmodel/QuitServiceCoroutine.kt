package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

/**
 * Quit service screen (DepositViewModel is its view model): ends the customer's service; on
 * success the completion screen follows.
 */
suspend fun DepositViewModel.quitService() {
    try {
        if (repository.quitService()) {
            navigateToCompleteEvent.value = ValueBox(true)
        }
    } catch (e: ApiException) {
        apiExceptionEvent.value = ValueBox(e)
    }
    loadingVisible.value = false
}
