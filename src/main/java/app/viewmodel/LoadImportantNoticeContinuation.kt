/*
 * Fetches the prepaid important-notes terms and posts the text of the first entry. An empty result
 * raises termsOfServiceError and an ApiException goes to apiError, with the loading flag set
 * around the call.
 */
package app.viewmodel

import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.core.android.model.TermsOfService

suspend fun AuthViewModel.loadImportantNotice(): Unit {
    // postValue is used throughout, so these updates reach observers asynchronously on the main
    // thread.
    shouldShowLoading.postValue(true)
    try {
        val fetchTermsOfServices: List<TermsOfService>? =
            repository.fetchTermsOfServices(listOf(TermsOfServiceType.IMPORTANT_NOTES_PREPAID)) as List<TermsOfService>?
        if (fetchTermsOfServices == null || fetchTermsOfServices.isEmpty()) {
            termsOfServiceError.postValue(ValueBox(true))
        } else {
            importantNotesPrepaidText.postValue(fetchTermsOfServices.first().text)
        }
    } catch (e: ApiException) {
        apiError.postValue(ValueBox(e))
    }
    shouldShowLoading.postValue(false)
}
