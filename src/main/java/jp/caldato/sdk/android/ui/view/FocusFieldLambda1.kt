/*
 * Reports focus on the Address field: when invoked, it builds the action with
 * onFieldFocused(FieldId.Address) and passes it to dispatch.
 */
package jp.caldato.sdk.android.ui.view

import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel
import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel.FieldId

class FocusFieldLambda1(
    val viewModel: FundTransferAccountRegistrationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(viewModel.onFieldFocused(FieldId.Address))
    }
}
