package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.caldato.support.NetworkUtils
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.model.BankAccounts
import kotlinx.coroutines.launch

/**
 * Deposit settings (CustomerInputViewModel is the deposit screen's view model): loads the
 * registered bank accounts; with none the "bank account not open" screen follows.
 */
fun CustomerInputViewModel.fetchBankAccounts() {
    isActive = true
    loading.value = true
    viewModelScope.launch {
        when (val result = ServiceGateway(repository.service, 8).fetchByKind()) {
            is ApiSuccess<*> -> {
                val accounts = result.value as BankAccounts
                isAddRestricted = accounts.bankAccountsLimitOverFlag
                if (accounts.bankAccounts.isEmpty()) {
                    transitionToBankAccountNotOpen.value = ValueBox(true)
                } else {
                    bankList.value = accounts.bankAccounts
                    isCreated.value = true
                }
            }
            is ApiFailure -> commonError.value = ValueBox(result.error)
        }
        shouldFetchBankAccounts.value = false
        loading.value = false
    }
}

/** Makes the account the default one for charges, then reloads the list. */
suspend fun CustomerInputViewModel.setDefaultBankAccount(bankAccountSequence: Int) =
    changeBankAccount { repository.service.updateDefaultBankAccount(bankAccountSequence) }

/** Removes the account from the customer's registered accounts, then reloads the list. */
suspend fun CustomerInputViewModel.releaseBankAccount(bankAccountSequence: Int) =
    changeBankAccount { repository.service.releaseBankAccount(bankAccountSequence) }

private suspend fun CustomerInputViewModel.changeBankAccount(call: suspend () -> jp.caldato.core.android.data.network.Response<Any>) {
    val result = NetworkUtils.sendRequest(repository) { call() }
    if (result.isFailure()) {
        result.error?.let { commonError.value = ValueBox(it) }
        loading.value = false
    } else {
        shouldFetchBankAccounts.value = true
    }
}
