/*
 * Builds a suspend block, bound to a SettingAccountGenderViewModel, that sends the chosen gender
 * with the view model's authentication token through its repository and routes the outcome into
 * the view model's live data. Success sets phoneValid. A failure is sorted by ApiException subtype
 * into errorMessage, address or message. loading is cleared afterwards on both paths, unless a
 * cancellation was rethrown.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.Customer
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Block that sends the selected gender and publishes the outcome or the error to the view model's live data.
 */
fun SettingAccountGenderViewModel.submitGender(gender: Customer.CustomerGenderCode): suspend CoroutineScope.() -> Unit =
    {
        runCatching {
            // Any exception is caught here and cancellation is rethrown; failures that are not an ApiException are
            // published as an unknown error.
            repository.updateGender(gender, authenticationToken)
        }.onSuccess {
            phoneValid.value = ValueBox(true)
        }.onFailure {
            if (it is CancellationException) throw it
            (it as? ApiException ?: ApiException.Unknown()).let {
                // RangeNotSatisfiable is not published as itself. Its errorResponse is rewrapped
                // into a ServerError with a null first argument and posted with postValue rather
                // than assigned.
                if (it is ApiException.RangeNotSatisfiable) {
                    errorMessage.postValue(
                        ValueBox(
                            ApiException.ServerError(
                                null,
                                it.errorResponse
                            )
                        )
                    )
                } else if (it is ApiException.Maintenance) {
                    // Each response error becomes one line: the NOT_NULL code maps to the
                    // not-selected text, any other code to an empty string. distinct() collapses
                    // repeats, so two NOT_NULL errors plus one other give two lines. A missing
                    // response gives an empty string.
                    address.value = (it.errorResponse?.errors?.map {
                        if (it.code == ApiRequestParameterValidationCode.NOT_NULL.code)
                            context.getString(R.string.error_message_not_selected)
                        else ""
                    } ?: emptyList()).distinct().joinToString(System.lineSeparator())
                } else if (it is ApiException.Offline) {
                    // Offline publishes only for this response code, as the alert text paired with
                    // the code. Any other Offline failure leaves the live data untouched.
                    if (it.errorResponse?.code == "10044") {
                        message.value = ValueBox(
                            listOf(context.getString(R.string.web_view_corporation_alert), "10044")
                        )
                    }
                } else if (it is ApiException) {
                    errorMessage.value = ValueBox(it)
                }
            }
        }

        loading.value = false
    }
