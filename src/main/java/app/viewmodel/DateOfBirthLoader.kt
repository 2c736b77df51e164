/*
 * Fills the date-of-birth fields from the customer record. A blank stored date clears the fields
 * and the message, enables submit and clears hasError. A stored date fills year, month and day,
 * puts its display form into yearErrorMessage, and disables submit with hasError set. On failure,
 * it sets isValid and posts the error. loading is cleared in every case.
 */
package app.viewmodel

import util.year
import util.month
import util.day
import util.parseApiDate
import util.toDisplayDate

import app.result.ApiFailure
import app.result.ApiSuccess
import app.event.ValueBox

suspend fun DateInputViewModel.loadDateOfBirth() {
    val customerResult = repository.fetchCustomer(false)

    when (customerResult) {
        is ApiSuccess -> {
            if (customerResult.value.dateOfBirth.isNullOrBlank()) {
                year.value = ""
                month.value = ""
                day.value = ""
                yearErrorMessage.value = ""
                submitEnabled.value = true
                hasError.value = false
            } else {
                // If parseApiDate returns null, the fields keep their old values, but submit is
                // still disabled and hasError is set.
                parseApiDate(customerResult.value.dateOfBirth)?.let { date ->
                    year.value = date.year().toString()
                    month.value = date.month().toString()
                    day.value = date.day().toString()
                    yearErrorMessage.value = date.toDisplayDate()
                }
                submitEnabled.value = false
                hasError.value = true
            }
        }
        is ApiFailure -> {
            isValid = true
            error.value = ValueBox(customerResult.error)
        }
    }

    loading.value = false
}
