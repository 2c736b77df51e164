/*
 * Looks up an address for a postal code and writes the outcome into the customer view model's
 * observable state. The code is normalized and fetched through the view model's remote source. On
 * success the prefecture and street fields are filled and, when a value type is known, the address
 * is validated. On failure the exception type decides whether a postal-code message, a validation
 * summary or a general error event is set. Loading is cleared last on every path.
 */
package app.viewmodel

import jp.caldato.core.android.model.Address
import jp.caldato.sdk.android.R

import app.event.ValueBox
import state.PatternType
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode

class AddressFetchCoroutine(
    private val viewModel: CustomerViewModel,
    private val postalCode: String
) {
    suspend fun execute() {
        val normalizedPostalCode = PatternType.normalize(postalCode)
        // runCatching also catches a failed cast to Address, so any throwable ends up in the
        // result instead of propagating.
        val result = runCatching { viewModel.remoteSource.fetchByKey(normalizedPostalCode) as Address? }
        val data = result.getOrNull()
        if (result.isSuccess) {
            // A null body blanks both prefecture copies; the observable and the plain text field
            // are kept in step because the validation below reads the text field.
            viewModel.prefecture.value = data?.prefectureKanjiName ?: ""
            viewModel.prefectureText = data?.prefectureKanjiName ?: ""
            val nextAddress = data?.cityStreetKanjiName ?: ""
            viewModel.address.value = nextAddress
            // Validation runs only when customerStatus and its valueType are both non-null;
            // otherwise the fields are filled but left unchecked.
            val isValueTypeAvailable = viewModel.customerStatus?.valueType?.let { viewModel.isTrueValueType(it) }
            isValueTypeAvailable?.also { isTrueValueType ->
                viewModel.validateAddress(viewModel.prefectureText, nextAddress, isTrueValueType)
            }
        }
        result.exceptionOrNull()?.also {
            // The first matching branch wins, so the general ApiException branch only sees what
            // the Offline and Maintenance branches did not take.
            when (it) {
                is ApiException.Offline -> {
                    // エラーコード：10121
                    if (it.errorResponse?.code == "10121") {
                        val msg = viewModel.appContext.getString(R.string.failed_get_address_message)
                        viewModel.postalCodeValidationErrorText.value = msg
                    } else {
                        viewModel.error.value = ValueBox(it)
                    }
                }
                is ApiException.Maintenance -> {
                    var isFirst = true
                    val errorMessage = StringBuilder()
                    // Only NOT_BLANK and POSTAL_CODE add a line, and isFirst puts a separator
                    // between lines; other codes are skipped, so a response holding neither sets
                    // an empty message.
                    it.errorResponse?.errors?.forEach { error ->
                        when (error.code) {
                            ApiRequestParameterValidationCode.NOT_BLANK.code -> {
                                if (!isFirst) {
                                    errorMessage.append(System.lineSeparator())
                                }
                                errorMessage.append(viewModel.appContext.getString(R.string.error_message_input_item_required))
                                isFirst = false
                            }
                            ApiRequestParameterValidationCode.POSTAL_CODE.code -> {
                                if (!isFirst) {
                                    errorMessage.append(System.lineSeparator())
                                }
                                errorMessage.append(viewModel.appContext.getString(R.string.error_address_post_code_format))
                                isFirst = false
                            }
                        }
                    }
                    viewModel.postalCodeValidationErrorText.value = errorMessage.toString()
                }
                is ApiException -> {
                    viewModel.error.value = ValueBox(it)
                }
            }
        }
        viewModel.loading.value = false
    }
}
