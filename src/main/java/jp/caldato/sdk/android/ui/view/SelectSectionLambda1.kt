/*
 * Selects the Income section: when invoked, it builds the action with
 * onSectionSelected(Section.Income) and passes it to dispatch.
 */
package jp.caldato.sdk.android.ui.view

import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel
import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel.Section

class SelectSectionLambda1(
    val viewModel: FundTransferAccountRegistrationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(viewModel.onSectionSelected(Section.Income))
    }
}
