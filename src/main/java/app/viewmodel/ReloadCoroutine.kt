package app.viewmodel

internal suspend fun VerificationViewModel2.ReloadCoroutine() {
    fetchCustomerStatus()
    // Loading is cleared only if fetchCustomerStatus returns without throwing.
    loadingLive.l(false)
}
