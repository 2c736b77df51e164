/*
 * Asks the repository to quit the service and publishes the success flag. An API failure becomes
 * either a text message or an error event, and depositEnabled is set to false in every case.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

suspend fun DepositViewModel.errorHandling() {
    try {
        val isSuccess = repository.quitService()
        loadingState.value = ValueBox(isSuccess)
    } catch (e: ApiException) {
        if (e is ApiException.Offline) {
            // An Offline error with any code other than 10067 returns without a message, but the
            // finally block still runs.
            if (e.errorResponse?.code != "10067") return
            message.value = ValueBox(context?.getString(R.string.customer_cancel_order) ?: "")
        } else {
            messageState.value = ValueBox(e)
        }
    } finally {
        depositEnabled.value = false
    }
}
