/*
 * Fetches the customer status, then passes false to loadingLive's l.
 */
package app.viewmodel

internal suspend fun EkycIdentifyingViewModel.ReloadCoroutine() {
    fetchCustomerStatus()
    loadingLive.l(false)
}
