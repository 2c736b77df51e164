package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.deposit.submit
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.data.network.TransactionsDepositRequest
import jp.caldato.core.android.model.BankAccount
import kotlinx.coroutines.launch

/*
 * The actions of the two payment charge screens (charging the balance from a bank account when a
 * payment needs more): load the accounts that can charge, and send the deposit once the simple
 * authentication has given its token.
 */

/** The account's id in deposit requests. */
val BankAccount.id: Int get() = bankAccountSequence

/** InnerTabPaymentChargeFragment: the accounts, with the default one selected. */
fun ChargeViewModel.loadInitialBankAccounts() {
    viewModelScope.launch {
        setLoading(true)
        when (val result = paymentLoadUseCase.load()) {
            is ApiSuccess -> {
                setBankAccounts(result.value.bankAccounts)
                val default = result.value.defaultBankAccount
                if (getSelectedBankAccount().value == null && default != null) selectBankAccount(default)
            }
            is ApiFailure -> {
                sessionResetFlag = true
                showApiError(result.error)
            }
        }
        setLoading(false)
    }
}

/** InnerTabPaymentChargeFragment: sends the entered amount from the selected account. */
fun ChargeViewModel.submitChargeWithAuthentication(authenticationToken: String) {
    val account = getSelectedBankAccount().value as BankAccount? ?: return
    val amount = (getChargeValue().value as String?)?.replace(",", "")?.toLongOrNull() ?: return
    viewModelScope.launch {
        setLoading(true)
        bankAccountChargeExec.submit(authenticationToken, TransactionsDepositRequest(account.id, amount), context)
        setLoading(false)
    }
}

/** PaymentChargeFragment: the accounts, with the default one selected. */
fun PaymentChargeViewModel.loadBankAccounts() {
    viewModelScope.launch {
        setLoading(true)
        when (val result = paymentChargeLoadScreenUseCase.load()) {
            is ApiSuccess -> {
                setBankAccounts(result.value.bankAccounts)
                val default = result.value.defaultBankAccount
                if (getSelectedBankAccount().value == null && default != null) selectBankAccount(default)
            }
            is ApiFailure -> {
                closeOnDialogResult = true
                showApiError(result.error)
            }
        }
        setLoading(false)
    }
}

/** PaymentChargeFragment: sends the deposit with the simple authentication's token. */
suspend fun PaymentChargeViewModel.authSubmit(authenticationToken: String, bankAccountId: Int, depositAmount: Long) {
    setLoading(true)
    try {
        bankAccountChargeExecImpl.submit(authenticationToken, TransactionsDepositRequest(bankAccountId, depositAmount), context)
    } finally {
        setLoading(false)
    }
}

/** Observes a one-shot event LiveData (the observer is normally an EventObserver). */
fun <T> LiveData<ValueBox<T>>.observeEvent(owner: LifecycleOwner, observer: Observer<in ValueBox<T>>) =
    observe(owner, observer)
