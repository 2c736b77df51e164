/*
 * Formats a name, kana name and birth date and sends the result as a date-of-birth update with the
 * view model's auth token. Success raises a month-state event. Failures are sorted by exception
 * type into a server error, a coded registration message, a joined validation message or a general
 * error. Loading is cleared at the end.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode

class NameCheckCoroutine(
    private val viewModel: DateInputViewModel,
    private val name: String,
    private val nameKana: String,
    private val birthDate: String
) {
    suspend fun execute() {
        // formatDate runs inside runCatching, so a formatting failure is handled the same way as a
        // request failure.
        val result = runCatching {
            val birthDateStr = DateInputViewModel.formatDate(viewModel, name, nameKana, birthDate)
            viewModel.repository.updateDateOfBirth(birthDateStr, viewModel.authToken)
        }
        if (result.isSuccess) {
            viewModel.monthState.value = ValueBox(true)
        }
        result.exceptionOrNull()?.also {
            when (it) {
                is ApiException.RangeNotSatisfiable -> {
                    // This branch uses postValue, which hands the value over asynchronously, while
                    // the others set value directly; the exception is rewrapped as a ServerError
                    // carrying the same error response.
                    viewModel.error.postValue(
                        ValueBox(
                            ApiException.ServerError(null, it.errorResponse)
                        )
                    )
                }
                is ApiException.Offline -> {
                    // エラーコード：10044
                    if (it.errorResponse?.code == "10044") {
                        val errorMessage = viewModel.context.getString(R.string.registration_error)
                        val codeStr = "10044"
                        viewModel.result.value = ValueBox(listOf(errorMessage, codeStr))
                    } else {
                        viewModel.error.value = ValueBox(it)
                    }
                }
                is ApiException.Maintenance -> {
                    // Unknown codes map to an empty string that survives distinct once: NOT_NULL,
                    // NOT_NULL, PAST gives two lines, while NOT_NULL plus an unknown code gives
                    // the required message followed by a trailing separator.
                    val errorMessageList = it.errorResponse?.errors?.map { errorResponse ->
                        when (errorResponse.code) {
                            ApiRequestParameterValidationCode.NOT_NULL.code -> {
                                val errMsg1 = viewModel.context.getString(R.string.error_message_input_item_required)
                                errMsg1
                            }
                            ApiRequestParameterValidationCode.PAST.code -> {
                                val errMsg2 = viewModel.context.getString(R.string.error_message_wrong_date)
                                errMsg2
                            }
                            else -> ""
                        }
                    } ?: listOf()
                    viewModel.monthErrorMessage.value = errorMessageList.distinct().joinToString(
                        separator = System.lineSeparator()
                    )
                }
                is ApiException -> {
                    viewModel.error.value = ValueBox(it)
                }
            }
        }
        viewModel.loading.value = false
    }
}
