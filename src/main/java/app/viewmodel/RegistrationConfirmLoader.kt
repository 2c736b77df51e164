package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.launch

/**
 * Registration confirmation (FundTransferAccountRegistrationConfirmViewModel is its view model): loads the registered customer
 * whose name, kana, birth date and gender the screen shows.
 */
fun FundTransferAccountRegistrationConfirmViewModel.loadInitialData() {
    isLoadingState.value = true
    viewModelScope.launch {
        when (val result = repository.fetchCustomer(true)) {
            is ApiSuccess -> customerState.value = result.value
            is ApiFailure -> errorState.value = ValueBox(result.error)
        }
        isLoadingState.value = false
    }
}
