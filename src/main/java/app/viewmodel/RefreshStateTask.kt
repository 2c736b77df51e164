/*
 * Raises the dialog flag, loads the customer, posts it as the selected notice only when loading
 * succeeded, then lowers the flag.
 */
package app.viewmodel

import app.event.ValueBox

internal class RefreshStateTask(
    private val viewModel: CustomerStatusViewModel
) {
    suspend fun execute() {
        viewModel.isDialogShown.postValue(true)
        val loaded = viewModel.loadCustomer()
        if (loaded) {
            viewModel.selectedNotice.postValue(ValueBox(viewModel.customer))
        }
        viewModel.isDialogShown.postValue(false)
    }
}
