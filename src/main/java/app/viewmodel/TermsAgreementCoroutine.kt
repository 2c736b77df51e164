/*
 * Sends the accepted terms to the gateway. Success starts the bank-select transition, an
 * ApiException is posted to basicError, and any other failure is dropped; the loading flag is then
 * cleared.
 */
package app.viewmodel

import jp.caldato.core.android.model.TermsOfService

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

internal suspend fun TermsViewModel.agreeTerms() {
    val res = runCatching {
        gateway.updateTermsAgreements(acceptedTerms as List<TermsOfService>)
    }
    if (res.isSuccess) {
        transitionBankSelect.value = ValueBox(true)
    }
    val apiError = res.exceptionOrNull()
    if (apiError is ApiException) {
        basicError.value = ValueBox(apiError)
    }
    shouldShowLoading.value = false
}
