/*
 * When invoked, builds a Secondary-mode input from the prefecture spinner's current selection and
 * the view model's three checkbox states, passing true as the last argument, then hands that input
 * to applyInput.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationBinding
import sdk.shared.core.app.presentation.registration.FundTransferAccountRegistrationViewModel

internal class OnCreateViewLambda2(
    private val viewModel: FundTransferAccountRegistrationViewModel,
    binding: CaldaToFragmentFundTransferAccountRegistrationBinding,
    private val fragment: FundTransferAccountRegistrationFragment
) : () -> Unit {

    override fun invoke() {
        // selectedItem is null when the spinner has no selection, so the prefecture can be null.
        // The checkbox states are read from their current value fields at call time.
        viewModel.applyInput(
            viewModel.buildInput(fragment.binding.prefecture.selectedItem?.toString(), viewModel.utilizationPurposeState.value, viewModel.domesticResidentState.value, viewModel.foreignPepsState.value, FundTransferAccountRegistrationViewModel.InputMode.Secondary, true)
        )
    }
}
