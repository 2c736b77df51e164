/*
 * When invoked, reads postalCodeInput's value at that moment, validates it with checkPostalCode
 * and dispatches the result.
 */
package jp.caldato.sdk.android.ui.view

import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel

class CheckPostalCodeLambda(
    val viewModel: FundTransferAccountRegistrationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(viewModel.checkPostalCode(viewModel.postalCodeInput.value))
    }
}
