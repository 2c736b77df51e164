/*
 * Verifies an SMS code and routes the outcome. Success sets resultState, validation errors fill
 * smsErrorMessage and show the error frame, listed Offline error codes post a code or phone error
 * text, and other API errors go to verified. Loading is cleared at the end, but only when
 * cancellation was not rethrown.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode
import kotlin.coroutines.cancellation.CancellationException

suspend fun SmsVerificationViewModel.verifySmsCodeCoroutine(code: String): Unit = with(this) {
    try {
        @Suppress("UNUSED_VARIABLE") val unused = repository.verifySmsCode(smsAuthId, code)
        resultState.postValue(ValueBox(true))
    } catch (e: Throwable) {
        // Cancellation is rethrown before any handling, so the loading flag stays as it was.
        if (e is CancellationException) throw e
        // A Throwable that is not an ApiException is reported as an unknown error.
        when (e) {
            is ApiException.Maintenance -> {
                val errors = e.errorResponse?.errors
                val mapped = errors?.map { error ->
                    when (error.code) {
                        ApiRequestParameterValidationCode.NOT_EMPTY.code -> context.getString(R.string.input_validate_required)
                        else -> ""
                    }
                } ?: emptyList()
                smsErrorMessage.postValue(mapped.distinct().joinToString(System.lineSeparator()))
                isShowErrorFrameDisplayed.postValue(true)
            }
            is ApiException.Offline -> {
                // Only the listed codes post a message; any other code, or a null errorResponse,
                // posts nothing.
                when (e.errorResponse?.code) {
                    "10010" -> codeError.postValue(ValueBox(context.getString(R.string.input_error_code_invalid)))
                    "10012" -> phoneError.postValue(ValueBox(context.getString(R.string.input_error_number_invalid)))
                    "10034", "10085" -> codeError.postValue(ValueBox(context.getString(R.string.input_error_code_expired)))
                    "10086" -> codeError.postValue(ValueBox(context.getString(R.string.input_error_auth_attempt)))
                    "10009", "10011", "10045" -> codeError.postValue(ValueBox(context.getString(R.string.input_error_unknown)))
                }
            }
            is ApiException -> {
                verified.postValue(ValueBox(e))
            }
            else -> codeError.postValue(ValueBox(context.getString(R.string.input_error_unknown)))
        }
    }
    // This uses setValue rather than postValue, so it must run on the main thread.
    loading.setValue(false)
}
