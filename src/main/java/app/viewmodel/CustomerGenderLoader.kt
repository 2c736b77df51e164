/*
 * Fetches the customer and copies its gender code into the view model. With no code, zipCode and
 * genderCode are cleared, birthdayEnabled is turned on and submit is disabled. With a code, its
 * text fills zipCode and submit is enabled.
 */
package app.viewmodel

import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess

internal class CustomerGenderLoader(
    private val viewModel: SettingAccountGenderViewModel
) {

    suspend fun run() {
        when (val result = viewModel.repository.fetchCustomer(false)) {
            is ApiSuccess -> {
                val customer = result.value
                if (customer.genderCode == null) {
                    viewModel.zipCode.value = null
                    viewModel.genderCode = null
                    viewModel.birthdayEnabled.value = true
                    viewModel.submitEnabled.value = false
                } else {
                    viewModel.zipCode.value = customer.genderCode.text
                    viewModel.genderCode = customer.genderCode
                    viewModel.birthdayEnabled.value = false
                    viewModel.submitEnabled.value = true
                }
            }

            is ApiFailure -> {
                viewModel.isSaving = true
                viewModel.errorMessage.value = ValueBox(result.error)
            }
        }
        // Runs after either branch, so the loading flag clears on success and on failure alike.
        viewModel.loading.value = false
    }
}
