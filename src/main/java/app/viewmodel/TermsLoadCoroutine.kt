package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TermsOfServiceType

private suspend fun TermsViewModel.termsLoadCoroutine() {
    val result = runCatching { repository.fetchTermsOfServices(termsAgreements) }
    result.onSuccess {
        // Exactly three terms are expected; null or any other count signals failure and keeps the
        // previous termsOfServices.
        if (it == null || it.size != 3) {
            failureEvent.value = ValueBox(true)
        } else {
            termsOfServices = it
            // Missing important notes give empty text.
            importantNotesText.value = it.firstOrNull { it.type == TermsOfServiceType.IMPORTANT_NOTES_TRANSFER_OF_FUNDS }?.text ?: ""
        }
    }
    result.exceptionOrNull()?.let {
        if (it is ApiException) {
            errorEvent.value = ValueBox(it)
        }
    }
    loading.value = false
}
