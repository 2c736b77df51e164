/*
 * Launches a bank-account load in viewModelScope with loading shown around it. On success it
 * selects the default account and stores the list; on failure it shows the API error.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.account.state.BankAccountsOutput
import app.result.ApiFailure
import app.result.ApiSuccess

fun ChargeViewModel.resultHandling() {
    viewModelScope.launch {
        // Gets the bank account and shows it
        setLoading(true)
        when (val result = paymentLoadUseCase.load()) {
            is ApiSuccess<*> -> {
                result.value.apply {
                    // This cast throws ClassCastException if the success value is not a
                    // BankAccountsOutput.
                    this as BankAccountsOutput
                    selectBankAccount(this.defaultBankAccount)
                    setBankAccounts(this.bankAccounts)
                }
            }
            is ApiFailure -> {
                showApiError(result.error)
                hasPendingResult = hasPendingResult == null
            }
        }
        // Reached after both branches, so loading clears on success and on failure alike.
        setLoading(false)
    }
}
