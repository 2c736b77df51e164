/*
 * Checks eligibility, updates isPending, then submits the payment while loading shows.
 */
package app.viewmodel

suspend fun PaymentViewModel.toggleProcessingCoroutine(): Unit = with(this) {
    loading.setValue(true)
    val isEligible = checkEligibility(false)
    // Becomes true only when ineligible and previously null.
    isPending = !isEligible && isPending == null
    submitPayment(false, false)
    loading.setValue(false)
}
