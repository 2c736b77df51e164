/*
 * Submits the current name input, with null read as an empty string, clears the busy flag and
 * reports true only when submitName succeeds.
 */
package app.viewmodel

import app.event.ValueBox

internal class UpdateNameTask(
    private val viewModel: CustomerInfoViewModel
) {
    suspend fun execute() {
        val name = viewModel.nameInput.value ?: ""
        val success = viewModel.submitName(name)
        viewModel.busy.value = false
        if (success) {
            viewModel.submitResult.value = ValueBox(true)
        }
    }
}
