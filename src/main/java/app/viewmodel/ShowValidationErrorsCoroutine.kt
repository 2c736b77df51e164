/*
 * Requests an SMS code through the settings repository and routes the outcome into view model
 * state. The result goes to nameState, validation errors become one joined message, four known
 * codes pick a hint string, other API errors go to inputState, and cancellation is rethrown.
 * loading is cleared on every path.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode
import kotlin.coroutines.cancellation.CancellationException
import net.velnebex.passport.android.R

suspend fun showValidationErrorsCoroutine(viewModel: SettingsWebViewModel, smsCode: String) {
    // runCatching catches every Throwable, but only ApiException subtypes are handled below;
    // cancellation is rethrown and anything else is shown as an unknown error.
    runCatching {
        viewModel.repository.requestSmsCode(smsCode)
    }.onSuccess {
        viewModel.nameState.value = ValueBox(it)


    }.onFailure { error ->
        // エラー時の分類(スローしたAPIExceptionのハンドリング処理)
        when (error) {

            is ApiException.Maintenance -> {
                // Each error maps to the required or phone format message and any other code to
                // "", then duplicates drop out; e.g. two NOT_NULL errors and one PHONE_NUMBER
                // error yield two lines joined by the platform line separator.
                val errors = error.errorResponse?.errors
                // A null errorResponse or error list gives an empty message.
                viewModel.message.value = errors.orEmpty()
                    .map { apiValidationError ->
                        when (apiValidationError.code) {
                            ApiRequestParameterValidationCode.NOT_NULL.code ->
                                viewModel.context.getString(R.string.validation_required)
                            ApiRequestParameterValidationCode.PHONE_NUMBER.code ->
                                viewModel.context.getString(R.string.validation_phone_format)
                            else -> ""
                        }
                    }
                    .distinct()
                    .joinToString(separator = System.lineSeparator())
            }

            is ApiException.Offline -> {
                // Codes outside these four leave hint unchanged; the when is a statement, so it
                // needs no else.
                when (error.errorResponse?.code) {
                    "10086" ->
                        viewModel.hint.value =
                            ValueBox(viewModel.context.getString(2131952248))
                    "10085" ->
                        viewModel.hint.value =
                            ValueBox(viewModel.context.getString(2131952189))
                    "10014" ->
                        viewModel.hint.value =
                            ValueBox(viewModel.context.getString(2131952188))
                    "10006" ->
                        viewModel.hint.value =
                            ValueBox(viewModel.context.getString(2131952241))
                }
            }

            // 上記以外のAPIException
            is ApiException ->
                viewModel.inputState.value = ValueBox(error)

            is CancellationException -> {
                // Cleared here because the rethrow skips the final assignment after runCatching.
                viewModel.loading.value = false
                throw error
            }

            else ->
                viewModel.inputState.value = ValueBox(ApiException.Unknown())
        }
    }
    viewModel.loading.value = false
}
