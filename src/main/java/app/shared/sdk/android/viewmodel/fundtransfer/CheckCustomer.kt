package app.shared.sdk.android.viewmodel.fundtransfer

import app.viewmodel.RegistrationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The register button's block for a form with errors, started in the view model's scope: the
 * errors are shown and the form scrolls to the first one (RegistrationViewModel.
 * showCustomerInputErrors).
 */
class CheckCustomer(
    private val viewModel: RegistrationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        viewModel.showCustomerInputErrors()
        return Unit
    }
}
