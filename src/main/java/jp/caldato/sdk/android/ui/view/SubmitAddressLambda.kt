/*
 * Sends a domestic address request built from the form's current values each time it is invoked.
 */
package jp.caldato.sdk.android.ui.view

import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel
import sdk.core.android.app.ui.viewmodel.FundTransferAccountRegistrationViewModel.AddressType

import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationBinding

class SubmitAddressLambda(
    val viewModel: FundTransferAccountRegistrationViewModel,
    binding: CaldaToFragmentFundTransferAccountRegistrationBinding,
    val fragment: FundTransferAccountRegistrationFragment
) : () -> Unit {
    override fun invoke() {
        // The prefecture is the prefecture view's selected item as text, or null when nothing is
        // selected; street, building and room are read from the view model at call time, and
        // checkRequired is true.
        viewModel.dispatch(
                viewModel.buildAddressRequest(
                        prefecture = fragment.binding.prefecture.selectedItem?.toString(),
                        address2 = viewModel.street.value,
                        address3 = viewModel.building.value,
                        address4 = viewModel.room.value,
                        addressType = AddressType.Domestic,
                        checkRequired = true
                )
        )
    }
}
