package app.viewmodel

import app.account.state.BankAccountsOutput
import app.payment.ApiFailure
import app.payment.ApiSuccess

fun ChargeViewModel.resultHandling() {
    launch {
        // Gets the bank account and shows it
        loading.set(true)
        when (val result = paymentLoadUseCase.load()) {
            is ApiSuccess -> {
                result.data.apply {
                    // The cast throws ClassCastException if the success data is not
                    // BankAccountsOutput.
                    this as BankAccountsOutput
                    // The default account is selected before the full list is set.
                    selectBankAccount(this.defaultBankAccount)
                    setBankAccounts(this.bankAccounts)
                }
            }
            is ApiFailure -> {
                showApiError(result.error)
                hasPendingResult = hasPendingResult == null
            }
        }
        // loading is cleared only when the load and its handling finish without throwing.
        loading.set(false)
    }
}
