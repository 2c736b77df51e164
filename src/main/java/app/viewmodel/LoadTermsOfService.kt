package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.TermsOfService
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the document of the terms detail screen (TermsOfServiceViewModel): its HTML goes to
 * loadingState, a missing document raises agreedState (terms not found), an API error errorState.
 * isAgreedState is the loading flag while it runs.
 */
class LoadTermsOfService(val viewModel: TermsOfServiceViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isAgreedState.value = true
        try {
            @Suppress("UNCHECKED_CAST")
            val terms = viewModel.repository.fetchTermsOfServices(listOf(viewModel.type.name)) as List<TermsOfService>?
            val text = terms?.firstOrNull { it.type == viewModel.type }?.text ?: terms?.firstOrNull()?.text
            if (text == null) {
                viewModel.agreedState.value = ValueBox(true)
            } else {
                viewModel.loadingState.value = text
            }
        } catch (e: ApiException) {
            viewModel.errorState.value = ValueBox(e)
        }
        viewModel.isAgreedState.value = false
    }
}
