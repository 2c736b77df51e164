package app.viewmodel

import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TermsOfServiceType

class ImportantNotesLoader(private val owner: OverviewViewModel) {
    suspend fun execute() {
        owner.loading.value = true
        try {
            val notes = owner.repository.fetchTermsOfServices(
                ViewUtils.singletonListOf(TermsOfServiceType.IMPORTANT_NOTES_TRANSFER_OF_FUNDS)
            )
            // A null or empty list enables refresh instead of showing text. Otherwise only the
            // first note's text is shown.
            if (notes.isNullOrEmpty()) {
                owner._refreshEnabled.value = ValueBox(true)
            } else {
                owner.items.value = notes.first().text
            }
        } catch (e: ApiException) {
            owner.errorMessage.value = ValueBox(e)
        }
        // Loading is cleared after both a result and an ApiException.
        owner.loading.value = false
    }
}
