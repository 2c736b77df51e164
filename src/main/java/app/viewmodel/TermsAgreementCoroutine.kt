package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

internal suspend fun TermsViewModel.agreeTerms() {
    val res = runCatching {
        serviceGateway.updateTermsAgreements(termsOfServiceList)
    }
    if (res.isSuccess) {
        mutableSuccess.value = ValueBox(true)
    }
    // A failure that is not an ApiException emits no error event, but loading is still cleared.
    val apiError = res.exceptionOrNull()
    if (apiError is ApiException) {
        mutableError.value = ValueBox(apiError)
    }
    mutableLoading.value = false
}
