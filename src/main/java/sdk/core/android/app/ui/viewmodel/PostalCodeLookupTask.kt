package sdk.core.android.app.ui.viewmodel

import app.viewmodel.RegistrationViewModel
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.Address
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the address of a complete postal code (the registration form's address search) and
 * fills in the prefecture (selected in its spinner) and the city. A code with no address leaves
 * them as they are; a failed request is shown as an API error.
 */
class PostalCodeLookupTask(
    private val viewModel: RegistrationViewModel,
    private val postalCode: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingDialogState.value = true
        try {
            val address = viewModel.addressSearchUseCase.fetchByKey(postalCode) as Address?
            if (address != null) {
                viewModel.prefectureText.value = address.prefectureKanjiName
                viewModel.selectPrefectureEvent.value = address.prefectureKanjiName
                viewModel.city.value = address.cityStreetKanjiName
            }
        } catch (e: ApiException) {
            viewModel.basicErrorEvent.value = app.event.ValueBox(e)
        } finally {
            viewModel.loadingDialogState.value = false
        }
    }
}
