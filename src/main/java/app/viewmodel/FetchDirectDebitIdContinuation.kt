/*
 * Loads data for a direct debit contract by its reception id and access token into titleState,
 * then clears loading.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.DirectDebitContract

suspend fun BankAccountLinkViewModel.fetchDirectDebitId(directDebitContract: DirectDebitContract): Unit {
    try {
        titleState.value = repository.readResponseBody(directDebitContract.internetDirectDebitReceptionId, directDebitContract.accessToken)
    } catch (e: Throwable) {
        // Other throwables, cancellation included, are dropped without a report.
        if (e is ApiException) {
            errorState.value = ValueBox(e)
        }
    }
    loading.value = false
}
