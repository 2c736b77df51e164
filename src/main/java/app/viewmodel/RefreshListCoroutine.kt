/*
 * Refreshes the charge screen's data between showing and hiding the loading dialog. On success it
 * posts the formatted balance, seeds the account list, stores the fee-free data and posts the hint
 * flag. On failure it shows the API error.
 */
package app.viewmodel

import app.account.state.BalanceOutput
import app.event.ValueBox

import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BankAccountChargeViewModel.RefreshListCoroutine() {
    loadingDialog.setLoading(true)
    val chargeBank = withContext(Dispatchers.Main) { chargeLoadUseCase.load(refresh = true) }
    if (chargeBank is ApiSuccess<*>) {
        val success = chargeBank.value as BalanceOutput
        amountState.postValue(success.valueBalance?.let { formatAmount(it) })
        // Accounts are seeded only when no list is held yet, so an existing selection is kept.
        if ((dialogHost.getBankAccountList().value as ValueBox<List<*>?>?)?.value.isNullOrEmpty()) {
            selectBankAccount(success.defaultBankAccount)
            setBankAccounts(success.bankAccounts)
        }
        feeFreeData = success.freeFeeData
        dialogState.postValue(ValueBox(success.shouldShowHint))
    } else if (chargeBank is ApiFailure) {
        showApiError(chargeBank.error)
        // Toggles the flag: null becomes true, and any held value becomes false.
        pendingFlag = pendingFlag == null
    }
    // Runs for success, failure or any other result type.
    loadingDialog.setLoading(false)
}
