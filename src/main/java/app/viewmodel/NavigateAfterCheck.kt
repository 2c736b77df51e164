/*
 * Raises the dialog flag while the status is fetched. On success it fires exactly one event: money
 * transfer when the FutureFactory setting is enabled, else prepaid when a bank is registered, else
 * notice.
 */
package app.viewmodel

import app.event.ValueBox
import app.tutorial.FutureFactory

suspend fun CustomerStatusViewModel.navigateAfterCheck() {
    isDialogShown.postValue(true)
    if (fetchCustomerStatus()) {
        when {
            FutureFactory.from(appSettings.load()).enabled -> {
                isMoneyTransferLoading.postValue(ValueBox(true))
            }
            customerStatus?.isBankRegistered == true -> {
                isPrepaidLoading.postValue(ValueBox(true))
            }
            else -> {
                isNoticeLoading.postValue(ValueBox(true))
            }
        }
    }
    isDialogShown.postValue(false)
}
