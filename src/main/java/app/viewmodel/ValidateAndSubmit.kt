/*
 * Runs the eligibility check, then submits the payment, in that order.
 */
package app.viewmodel

suspend fun PaymentViewModel.validateAndSubmit() {
    // 利用可否チェック
    checkEligibility(false)

    // 支払い
    submitPayment(true, true)
}
