package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

suspend fun CustomerInputViewModel.checkErrorCode(postalCodeValue: Int): Unit {
    try {
        repository.confirmById(postalCodeValue)
        kanaErrorLiveData.value = true
    } catch (b: Throwable) {
        if (b is ApiException.Offline) {
            // Only code "10077" sets a message; other Offline codes post nothing.
            when (b.errorResponse?.code) {
                "10077" -> streetLiveData.value = ValueBox(context.getString(R.string.mypage_birthday_under_age_16))
            }
        } else if (b is ApiException) {
            streetLiveData.value = ValueBox(b)
        }
    }
    // Runs after success and after every caught failure.
    isBusy.value = false
}
