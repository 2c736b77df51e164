/*
 * Wraps loadCustomerStatus with posted loading values, true before and false after.
 */
package app.viewmodel

suspend fun setLoadingCoroutine(verificationViewModel: VerificationViewModel) {
    verificationViewModel.loading.postValue(true)
    verificationViewModel.loadCustomerStatus()
    verificationViewModel.loading.postValue(false)
}
