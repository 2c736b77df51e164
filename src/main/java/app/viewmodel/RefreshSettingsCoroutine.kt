/*
 * Reloads the payment-charge screen between setLoading(true) and setLoading(false), and applies
 * the default and listed bank accounts or shows the API error.
 */
package app.viewmodel

import app.account.state.BankAccountsOutput

import app.result.ApiFailure
import app.result.ApiSuccess

suspend fun PaymentChargeViewModel.refreshSettings() {
    setLoading(true)
    when (val result = paymentChargeLoadScreenUseCase.load()) {
        is ApiSuccess<*> -> {
            val output = result.value as BankAccountsOutput
            selectBankAccount(output.defaultBankAccount)
            setBankAccounts(output.bankAccounts)
        }
        is ApiFailure -> {
            showApiError(result.error)
            // Becomes true only when the flag was null; a true or false value becomes false.
            isLoadingFlag = isLoadingFlag == null
        }
    }
    setLoading(false)
}
