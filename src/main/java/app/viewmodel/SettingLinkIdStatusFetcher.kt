package app.viewmodel

import app.customer.api.ServiceGateway
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService

/**
 * Link ID screen (DocumentViewModel is its view model): fetches when the ID was linked and shows
 * it as the link status (no date: not linked).
 */
class SettingLinkIdStatusFetcher(private val viewModel: DocumentViewModel) {

    suspend fun fetch() {
        try {
            val linkDatetime = ServiceGateway(APIService.default(), 4).fetchByKind() as String?
            DocumentViewModel.updateValidation(viewModel, linkDatetime)
        } catch (e: ApiException) {
            viewModel.apiExceptionEvent.value = ValueBox(e)
        }
        viewModel.loadingState.value = false
    }
}
