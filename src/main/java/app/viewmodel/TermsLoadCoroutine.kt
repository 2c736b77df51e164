/*
 * loadTermsState is the public entry to the private loader, which fetches requiredTerms through
 * the gateway. Exactly three results are kept in acceptedTerms, and the transfer-of-funds
 * important notes text is shown, or an empty string if none has that type. Other outcomes raise
 * the not-found dialog or basicError. Loading is cleared at the end except on cancellation.
 */
package app.viewmodel

import jp.caldato.core.android.model.TermsOfService

import app.event.ValueBox
import kotlin.coroutines.cancellation.CancellationException
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TermsOfServiceType

/** Loads the three terms the fund transfer account needs; the screen shows the important notes. */
suspend fun TermsViewModel.loadTermsState() = termsLoadCoroutine()

private suspend fun TermsViewModel.termsLoadCoroutine() {
    val result = runCatching { gateway.fetchTermsOfServices(requiredTerms) as List<TermsOfService>? }
    result.onSuccess {
        // For example, two or four returned terms, like null, show the not-found dialog and leave
        // acceptedTerms unchanged.
        if (it == null || it.size != 3) {
            shouldShowTermsOfServiceNotFoundErrorDialog.value = ValueBox(true)
        } else {
            acceptedTerms = it
            importantNotesText.value = it.firstOrNull { it.type == TermsOfServiceType.IMPORTANT_NOTES_TRANSFER_OF_FUNDS }?.text ?: ""
        }
    }
    result.exceptionOrNull()?.let {
        // Rethrown so cancelling the scope still stops the coroutine. This also skips clearing
        // shouldShowLoading.
        if (it is CancellationException) {
            throw it
        }
        if (it is ApiException) {
            basicError.value = ValueBox(it)
        } else {
            shouldShowTermsOfServiceNotFoundErrorDialog.value = ValueBox(true)
        }
    }
    shouldShowLoading.value = false
}
