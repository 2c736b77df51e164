/*
 * Copies each non-null checkbox state from the observed value onto the utilization purpose
 * checkbox; null values leave the checkbox unchanged.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.Observer
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox

internal class BindUtilizationPurposeCheckObserver(private val fragment: FundTransferAccountRegistrationFragment) : Observer<CommonCheckbox.CheckboxState?> {
    override fun onChanged(state: CommonCheckbox.CheckboxState?) {
        state?.let {
            fragment.binding.utilizationPurposeCheck.setState(it)
        }
    }
}
