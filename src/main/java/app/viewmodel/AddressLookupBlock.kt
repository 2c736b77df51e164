/*
 * Looks up an address for a postal code and writes the outcome into the registration form's
 * LiveData. The address-enabled flag is raised before the lookup, and both it and _checkState are
 * set at the end whichever way the lookup ends. On success, the prefecture and city are filled in,
 * using empty strings when no address comes back, and the street, facility, helper texts and error
 * flags are cleared. On failure, validation errors become helper text, one response code shows a
 * not-found message, and any other ApiException is posted to _event.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode

/** 郵便番号から住所を検索し、成功・失敗に応じて入力フォームの状態を更新する */
suspend fun RegistrationViewModel.addressLookupBlock(postalCode: String) {
    _isAddressEnabled.postValue(true)
    // runCatching keeps a failing lookup from leaving the function early, so the closing flags are
    // still set.
    val result = runCatching {
        addressUseCase.findAddress(postalCode)
    }
    result.onSuccess { address ->
        _addressPref.value = address?.prefectureKanjiName ?: ""
        _cityName.value = address?.cityStreetKanjiName ?: ""
        if (_postalCode.value?.isEmpty() != true && formState.value?.isPostalCodeError == true) {
            formState.value?.phoneNumberHelperText = ""
            postalCodeHelperTexts[AdditionalInfo.FOURTH] = emptyList()
            formState.value?.isPostalCodeError = false
        }
        _streetName.value = ""
        _facilityName.value = ""
        formState.value?.postalCodeHelperText = ""
        formState.value?.facilityName = ""
        formState.value?.streetName = ""
        postalCodeHelperTexts[AdditionalInfo.THIRD] = emptyList()
        postalCodeHelperTexts[AdditionalInfo.SECOND] = emptyList()
        formState.value?.isFacilityNameError = false
        formState.value?.isPhoneNumberError = false
        // The form's properties were changed in place, so the same object is assigned back to make
        // observers see the changes.
        formState.value = formState.value
    }

    result.exceptionOrNull()?.let {
        if (it is ApiException.Maintenance) {
            val msgList = it.apiErrorResponse?.errors
            val errorMessageBuilder = StringBuilder()
            // first keeps a separator out before the first message. Codes NOT_BLANK then
            // POSTAL_CODE give two lines. Any other code adds nothing, so an error list with none
            // of these two codes leaves the helper text empty.
            var first = true
            msgList?.forEach { validation ->
                when (validation.code) {
                    ApiRequestParameterValidationCode.NOT_BLANK.code -> {
                        if (!first) errorMessageBuilder.append(System.lineSeparator())
                        errorMessageBuilder.append(context.getString(R.string.custReg_addressNotBlank_msg))
                        first = false
                    }

                    ApiRequestParameterValidationCode.POSTAL_CODE.code -> {
                        if (!first) errorMessageBuilder.append(System.lineSeparator())
                        errorMessageBuilder.append(context.getString(R.string.custReg_addressPattern_msg))
                        first = false
                    }
                }
            }
            formState.value?.postalCodeHelperText = (errorMessageBuilder.toString())
            formState.value = (formState.value)
        } else if (it is ApiException.Offline) {
            when (it.apiErrorResponse?.code) {
                "10121" -> {
                    formState.value?.postalCodeHelperText =
                        (context.getString(R.string.error_message_address_not_found))
                    formState.value = (formState.value)
                }
            }
        } else if (it is ApiException) {
            _event.value = ValueBox(it)
        }
    }
    _checkState.value = true
    _isAddressEnabled.postValue(false)
}
