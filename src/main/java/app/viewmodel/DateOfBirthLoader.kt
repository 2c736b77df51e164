package app.viewmodel

import app.api.ApiFailure
import app.api.ApiSuccess
import app.date.BarcodeEncoder
import app.date.PatternType
import app.event.ValueBox

/**
 * Reads past the cache so the latest birth date is shown.
 */
suspend fun DateInputViewModel.loadDateOfBirth() {
    val customerResult = repository.fetchCustomer(isCache = false)

    when (customerResult) {
        is ApiSuccess -> {
            // With no birth date, the fields are cleared and submit stays enabled.
            if (customerResult.value.dateOfBirth.isNullOrBlank()) {
                year.value = ""
                month.value = ""
                day.value = ""
                yearErrorMessage.value = ""
                submitEnabled.value = true
                hasError.value = false
            } else {
                // If parsing returns null, the fields keep their old values, but submit is still
                // disabled.
                PatternType.parseDate(customerResult.value.dateOfBirth)?.apply {
                    year.value = BarcodeEncoder.getYear(this).toString()
                    month.value = BarcodeEncoder.getMonth(this).toString()
                    day.value = BarcodeEncoder.getDay(this).toString()
                    yearErrorMessage.value = BarcodeEncoder.formatDate(this)
                }
                submitEnabled.value = false
                hasError.value = true
            }
        }
        is ApiFailure -> {
            isValid = true
            error.value = ValueBox(customerResult.value)
        }
    }

    // Cleared after either outcome.
    loading.value = false
}
