/*
 * Fetches the customer. On success it sets navigation, sets title to the icon URL when that is
 * non-empty, and puts gender code, birth date and prefecture into event as a Triple. On failure,
 * event carries the error instead, so observers must tell the two payload types apart.
 * isProcessing is cleared either way.
 */
package app.viewmodel

import app.result.ApiFailure
import app.result.ApiSuccess
import app.event.ValueBox
import jp.caldato.core.android.model.Customer

suspend fun FormViewModel.loadProfile() {
    when (val result = apiClient.fetchCustomer(true)) {
        is ApiSuccess -> {
            val customerData = result.value as Customer
            navigation.value = customerData
            if (!customerData.iconUrl.isNullOrEmpty()) {
                title.value = customerData.iconUrl
            }
            event.value = ValueBox(
                Triple(
                    customerData.genderCode,
                    customerData.dateOfBirth,
                    customerData.prefecture
                )
            )
        }
        is ApiFailure -> {
            // 未設定のときだけtrueにする
            if (enabled == null) {
                enabled = true
            }
            event.value = ValueBox(result.error)
        }
    }
    isProcessing.value = false
}
