package app.viewmodel

import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.core.android.model.TermsOfService

suspend fun AuthViewModel.loadImportantNotice(): Unit {
    loading.postValue(true)
    try {
        val fetchTermsOfServices: List<TermsOfService>? =
            repository.fetchTermsOfServices(ViewUtils.singletonListOf(TermsOfServiceType.IMPORTANT_NOTES_PREPAID))
        // A null or empty result posts state true instead of text; otherwise only the first
        // entry's text is used.
        if (fetchTermsOfServices == null || fetchTermsOfServices.isEmpty()) {
            state.postValue(ValueBox(data = true))
        } else {
            items.postValue(fetchTermsOfServices.first().text)
        }
    } catch (e: ApiException) {
        error.postValue(ValueBox(data = e))
    }
    // Reached only when no non-ApiException failure is thrown.
    loading.postValue(false)
}
