/*
 * Fetches the customer and posts it to customerState, or posts the failure wrapped in ValueBox to
 * errorState, with isLoadingState posted true before the call and false after it.
 */
package app.viewmodel

import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess

internal class StatusFetchTask(
    private val viewModel: FundTransferAccountRegistrationConfirmViewModel
) {

    suspend fun run() {
        viewModel.isLoadingState.postValue(true)
        when (val result = viewModel.repository.fetchCustomer(false)) {
            is ApiSuccess -> viewModel.customerState.postValue(result.value)
            is ApiFailure -> viewModel.errorState.postValue(ValueBox(result.error))
        }
        viewModel.isLoadingState.postValue(false)
    }
}
