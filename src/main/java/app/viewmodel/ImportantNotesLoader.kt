/*
 * Loads the important notes on fund transfers into the owner's text, with the owner's loading flag
 * set around the fetch. A null or empty list raises a terms error event, and an ApiException
 * raises an API error event. It writes through value rather than postValue, so it must run on the
 * main thread.
 */
package app.viewmodel

import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.core.android.model.TermsOfService

class ImportantNotesLoader(private val owner: OverviewViewModel) {
    suspend fun execute() {
        owner.isLoading.value = true
        try {
            val notes = owner.repository.fetchTermsOfServices(
                listOf(TermsOfServiceType.IMPORTANT_NOTES_TRANSFER_OF_FUNDS)
            ) as List<TermsOfService>?
            if (notes.isNullOrEmpty()) {
                owner.termsOfServiceErrorEvent.value = ValueBox(true)
            } else {
                // Only the first entry's text is shown.
                owner.importantNotesFundTransferText.value = notes.first().text
            }
        } catch (e: ApiException) {
            owner.apiExceptionEvent.value = ValueBox(e)
        }
        owner.isLoading.value = false
    }
}
