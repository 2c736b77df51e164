/*
 * Reloads the bank-account charge screen data on the main dispatcher while loading is shown, then
 * stores the fee-free data and the hint flag on success or shows the API error.
 */
package app.viewmodel

import app.account.state.BalanceOutput
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InnerTabBankAccountChargeViewModel.reloadItems() {
    setLoading(true)
    when (val result = withContext(Dispatchers.Main) {
        bankAccountChargeLoadScreenUseCase.load(false)
    }) {
        is ApiSuccess<*> -> {
            val output = result.value as BalanceOutput
            // The accounts and the default selection are set only when the current list is null or
            // empty, so a list that is already shown is left alone.
            if ((getBankAccountList().value as ValueBox<List<*>?>?)?.value.isNullOrEmpty()) {
                selectBankAccount(output.defaultBankAccount)
                setBankAccounts(output.bankAccounts)
            }
            feeFreeDataList = output.freeFeeData
            feeFreeState.value = output.shouldShowHint
        }
        is ApiFailure -> {
            showApiError(result.error)
            // Set to true only when it was null; a true or false value becomes false.
            finishAfterErrorFlag = finishAfterErrorFlag == null
        }
    }
    setLoading(false)
}
