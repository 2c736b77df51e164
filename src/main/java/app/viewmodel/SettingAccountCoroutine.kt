package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.launch

/**
 * Account settings (FormViewModel is the account screen's view model): loads the customer whose
 * items the screen lists, and their icon.
 */
fun FormViewModel.loadCustomerInfo() {
    viewModelScope.launch {
        when (val result = apiClient.fetchCustomer(true)) {
            is ApiSuccess -> {
                customerResource.value = result.value
                settingAccountUpdate.value = result.value.iconUrl ?: ""
            }
            is ApiFailure -> errorAPIResource.value = ValueBox(result.error)
        }
        isLoading.value = false
    }
}
