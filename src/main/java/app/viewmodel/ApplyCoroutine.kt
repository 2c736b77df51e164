/*
 * Private suspend extension on PaymentViewModel that only calls checkEligibility, passing
 * withLoading through unchanged.
 */
package app.viewmodel

private suspend fun PaymentViewModel.applyCoroutine(withLoading: Boolean) {
    checkEligibility(withLoading)
}
