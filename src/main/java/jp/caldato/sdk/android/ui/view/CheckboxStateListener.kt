/*
 * Clears a saved answer when its checkbox switches back to ENABLE, then pushes the edited UI state
 * to its observers again.
 */
package jp.caldato.sdk.android.ui.view


import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox
import jp.caldato.sdk.android.ui.view.widget.OnCheckboxStateChangedListener

class CheckboxStateListener(
    val fragment: FundTransferAccountRegistrationFragment
) : OnCheckboxStateChangedListener {

    override fun onCheckboxStateChanged(commonCheckbox: CommonCheckbox, state: CommonCheckbox.CheckboxState) {
        // Nothing happens while input is disabled or for any other state; if the state holder has
        // no value, only focus is requested.
        if (fragment.viewModel.isInputEnabled() && state == CommonCheckbox.CheckboxState.ENABLE) {
            fragment.requestFocus()
            val viewModel = fragment.viewModel
            val id = commonCheckbox.id
            viewModel._uiState.value?.let { uiState ->
                // clear the value tied to the re-enabled checkbox
                if (id == R.id.utilization_purpose_check) {
                    uiState.utilizationPurpose = ""
                } else if (id == R.id.domestic_resident_check) {
                    uiState.domesticResident = ""
                } else if (id == R.id.foreign_peps_check) {
                    uiState.foreignPeps = ""
                }
                // The fields are changed in place, so setting the same object again is what makes
                // LiveData notify observers; checkbox ids other than these three still trigger it.
                viewModel._uiState.setValue(viewModel._uiState.value)
            }
        }
    }
}
