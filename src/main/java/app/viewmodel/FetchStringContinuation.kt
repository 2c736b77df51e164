/*
 * Fetches a document and hands it to updateValidation; on ApiException it sets isDateValid and
 * posts the error.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

suspend fun DocumentViewModel.fetchDocument(): Unit {
    try {
        val document = repository.fetchByKind()
        DocumentViewModel.updateValidation(this, document as String?)
    } catch (e: ApiException) {
        this.isDateValid = true
        showError.value = ValueBox(e)
    } finally {
        // Runs on every outcome, including failures that propagate.
        dateValid.value = false
    }
}
