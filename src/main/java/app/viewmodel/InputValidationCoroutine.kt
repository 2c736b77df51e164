/*
 * Submits a profile update and turns the outcome into LiveData events. Success requests navigation
 * back to account settings, failures become validation text or an error event, and the loading
 * flag is cleared at the end.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode
import kotlin.coroutines.cancellation.CancellationException

suspend fun ProfileEditViewModel.inputValidationCoroutine(email: String): Unit = with(this) {
    try {
        @Suppress("UNUSED_VARIABLE") val unused = repository.updateNickname(email)
        backToAccountSettingView.postValue(ValueBox(true))
    } catch (e: Throwable) {
        // Cancellation is rethrown; any other Throwable that is not an ApiException is shown as
        // an unknown error.
        when (e) {
            is ApiException.Maintenance -> {
                // Maintenance is matched before the general ApiException branch because when takes
                // the first match that fits; each field error is mapped to a message by its code,
                // and unmatched codes give an empty string.
                val errors = e.errorResponse?.errors
                val mapped = errors?.map { error ->
                    val code = error.code
                    when {
                        code == ApiRequestParameterValidationCode.NOT_BLANK.code -> context.getString(R.string.input_validate_required)
                        code == ApiRequestParameterValidationCode.SIZE.code -> context.getString(R.string.name_input_length, 1, 40)
                        code == ApiRequestParameterValidationCode.KANA.code -> context.getString(R.string.input_item_unusable_characters)
                        else -> ""
                    }
                } ?: emptyList()
                // Duplicate messages are dropped and the rest are joined one per line, so two SIZE
                // errors yield a single length message.
                validationErrorText.postValue(mapped.distinct().joinToString(System.lineSeparator()))
            }
            is ApiException -> {
                basicError.postValue(ValueBox(e))
            }
            is CancellationException -> {
                // Loading is hidden here because rethrowing skips the final line.
                shouldShowLoading.postValue(false)
                throw e
            }
            else -> {
                basicError.postValue(ValueBox(ApiException.Unknown()))
            }
        }
    }
    shouldShowLoading.postValue(false)
}
