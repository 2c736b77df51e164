/*
 * Retries by calling animateAmount(null, true) on the payment view model.
 */
package app.viewmodel

internal class RetryTask(private val viewModel: PaymentViewModel) {
    suspend fun execute() {
        viewModel.animateAmount(null, true)
    }
}
