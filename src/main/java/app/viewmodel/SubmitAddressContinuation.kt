/*
 * Sends the postal code, prefecture and address with the authentication token, and on success
 * fires the event that returns to account settings. Failures are sorted by ApiException subtype:
 * one is rewrapped as a ServerError, one is split into per-field validation messages, and two
 * Offline codes either mark blank fields or show a message. Other ApiExceptions go to error,
 * remaining throwables are dropped, and loading is cleared afterwards.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import androidx.lifecycle.MutableLiveData
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.ValidationErrorResponse

suspend fun CustomerViewModel.submitAddress(postalCodeValue: String, prefectureValue: String, addressValue: String): Unit {
    try {
        repository.updateCustomerAddress(
            postalCodeValue,
            prefectureValue,
            addressValue,
            authenticationToken
        )
        this.backToAccountSettingView.value = ValueBox(true)
    } catch (b: Throwable) {
        if (b is ApiException.RangeNotSatisfiable) {
            // The error is posted rather than set, and it is rewrapped as a ServerError that keeps
            // the original error response.
            error.postValue(ValueBox(ApiException.ServerError(null, b.errorResponse)))
        } else if (b is ApiException.Maintenance) {
            // If the response or its error list is null, all three lists stay empty, so every
            // field's error text is reset to an empty string.
            val errors: List<ValidationErrorResponse>? = b.errorResponse?.errors
            val arrayList: MutableList<String?> = ArrayList<String?>()
            val arrayList2: MutableList<String?> = ArrayList<String?>()
            val arrayList3: MutableList<String?> = ArrayList<String?>()
            if (errors != null) {
                for (next in errors) {
                    // Any target other than the three field names is ignored.
                    when (next.target) {
                        "postalCode" -> arrayList.add(getValidationMessage(next.code))
                        "prefecture" -> arrayList2.add(getValidationMessage(next.code))
                        "address" -> arrayList3.add(getValidationMessage(next.code))
                    }
                }
            }
            // Duplicate messages collapse before joining, so codes A, A, B for postalCode give the
            // message for A and the message for B on two lines.
            postalCodeValidationErrorText.value = arrayList.distinct().joinToString(System.lineSeparator())
            prefectureValidationErrorText.value = arrayList2.distinct().joinToString(System.lineSeparator())
            addressValidationErrorText.value = arrayList3.distinct().joinToString(System.lineSeparator())
        } else if (b is ApiException.Offline) {
            // Any other Offline code changes nothing except clearing loading.
            when (b.errorResponse?.code) {
                "10037" -> {
                    // Shows the error on every field that was left blank
                    val showRequiredError = { liveData: MutableLiveData<String> ->
                        liveData.value = getValidationMessage("10037")
                    }
                    // isBlank also treats whitespace-only input as missing, and fields that hold
                    // text keep their previous error text.
                    if (postalCodeValue.isBlank()) {
                        showRequiredError(postalCodeValidationErrorText)
                    }
                    if (prefectureValue.isBlank()) {
                        showRequiredError(prefectureValidationErrorText)
                    }
                    if (addressValue.isBlank()) {
                        showRequiredError(addressValidationErrorText)
                    }
                }
                "10025" -> {
                    this.hasFetchedCustomer = true
                    this.messageEvent.value = ValueBox(appContext.getString(R.string.mypage_nickname_same))
                }
            }
        } else if (b is ApiException) {
            // This is set directly, unlike the posted ServerError branch; throwables that are not
            // an ApiException, cancellation included, reach no branch.
            error.value = ValueBox(b)
        }
    }
    // Runs after success and after any caught failure.
    loading.value = false
}
