/*
 * Submits the agreement and clears loading either way; a one-time completion event is emitted only
 * when the submission returns true.
 */
package app.viewmodel

import app.event.ValueBox

suspend fun TermsReAgreementViewModel.checkBoolean() {
    val result = submitAgreement()
    when (result) {
        true -> {
            loading.value = false
            completionEvent.value = ValueBox(true)
        }
        false -> {
            loading.value = false
        }
    }
}
