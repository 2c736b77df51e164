package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

/**
 * Phone number change (SettingsWebViewModel is the phone screen's view model): asks the server to
 * send an SMS code to the number; the SMS code screen follows with its authentication id.
 */
suspend fun SettingsWebViewModel.requestSmsAuthorization(phoneNumber: String) {
    try {
        val smsAuthenticationId = repository.requestSmsCode(phoneNumber)
        shouldShowSmsAuthorization.value = ValueBox(smsAuthenticationId)
    } catch (e: ApiException) {
        basicError.value = ValueBox(e)
    }
    shouldShowLoading.value = false
}
