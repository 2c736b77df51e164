/*
 * Fetches the customer status and posts it to customerState, or posts the failure in a ValueBox to
 * errorState. loadingState is posted true before the call and false after either outcome.
 */
package app.viewmodel

import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess

internal class ValueFetchTask(
    private val viewModel: SettingsViewModel
) {

    suspend fun run() {
        viewModel.loadingState.postValue(true)
        val result = viewModel.repository.getCustomerStatus()
        when (result) {
            is ApiSuccess -> viewModel.customerState.postValue(result.value)
            is ApiFailure -> viewModel.errorState.postValue(ValueBox(result.error))
        }
        viewModel.loadingState.postValue(false)
    }
}
