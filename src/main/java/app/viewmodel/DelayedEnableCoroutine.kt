/*
 * Waits 10 ms, then sets the registration view model's isSubmitting flag to true.
 */
package app.viewmodel

import kotlinx.coroutines.delay

class DelayedEnableCoroutine(
    private val viewModel: RegistrationViewModel,
) {
    suspend fun execute() {
        delay(10)
        viewModel.isSubmitting.value = true
    }
}
