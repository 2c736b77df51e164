/*
 * Confirms the given value through the repository and turns the result into LiveData updates. On
 * success kanaErrorLiveData becomes true, handled failures go to streetLiveData, and isBusy is
 * cleared afterwards.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import kotlin.coroutines.cancellation.CancellationException

suspend fun CustomerInputViewModel.checkErrorCode(postalCodeValue: Int): Unit {
    try {
        repository.confirmById(postalCodeValue)
        kanaErrorLiveData.value = true
    } catch (b: Throwable) {
        // Cancellation is rethrown so the coroutine stops, which also skips clearing isBusy.
        if (b is CancellationException) throw b
        if (b is ApiException.Offline) {
            // Code "10077" sets a specific message; other Offline codes post the error.
            when (b.errorResponse?.code) {
                "10077" -> streetLiveData.value = ValueBox(context.getString(R.string.mypage_birthday_under_age_16))
                else -> streetLiveData.value = ValueBox(b)
            }
        } else {
            // Failures that are not Offline, including ones that are not an ApiException, are
            // posted unchanged.
            streetLiveData.value = ValueBox(b)
        }
    }
    isBusy.value = false
}
