package app.shared.sdk.android.viewmodel.fundtransfer

import app.viewmodel.RegistrationViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The register button's block for a valid form, started in the view model's scope: the customer
 * check of the entered values, then the information confirmation (RegistrationViewModel.
 * checkCustomerInformation). The checkbox states are the ones the screen read when the button was
 * tapped; the view model's own states hold the same answers.
 */
class UpdateCustomer(
    private val viewModel: RegistrationViewModel,
    private val utilizationPurposeCheckState: CommonCheckbox.CheckboxState?,
    private val domesticResidentCheckState: CommonCheckbox.CheckboxState?,
    private val recruitLinkToken: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            utilizationPurposeCheckState?.let { viewModel.utilizationPurposeCheckState.value = it }
            domesticResidentCheckState?.let { viewModel.domesticResidentCheckState.value = it }
            viewModel.checkCustomerInformation(recruitLinkToken)
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?)(completion)
    }
}
