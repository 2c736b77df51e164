/*
 * Reports an edit of the Address field: when invoked, it builds the action with
 * onFieldChanged(FieldId.Address) and passes it to dispatch.
 */
package jp.caldato.sdk.android.ui.view

import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel
import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel.FieldId

class ChangeFieldLambda1(
    val viewModel: FundTransferAccountRegistrationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(viewModel.onFieldChanged(FieldId.Address))
    }
}
