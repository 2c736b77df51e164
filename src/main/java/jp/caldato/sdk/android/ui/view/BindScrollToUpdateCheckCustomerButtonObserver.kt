/*
 * Only when the observed value is true, posts a scroll that puts the update-customer button's top
 * edge at the top of the scroll view; a false value does nothing.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.Observer

internal class BindScrollToUpdateCheckCustomerButtonObserver(private val fragment: FundTransferAccountRegistrationFragment) : Observer<Boolean> {
    override fun onChanged(scrollToUpdateCheckCustomerButton: Boolean) {
        if (scrollToUpdateCheckCustomerButton) {
            fragment.binding.scrollView.post {
                fragment.binding.scrollView.scrollTo(0, fragment.binding.updateCustomerButton.top)
            }
        }
    }
}
