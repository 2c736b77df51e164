package app.viewmodel

import app.account.state.depositRepository2
import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BankAccountChargeViewModel2.reloadItems() {
    showLoadingDialogImpl(true)
    // The use case is run on the Main dispatcher.
    when (val result = withContext(Dispatchers.Main) {
        bankAccountChargeLoadScreenUseCase.depositRepository2(false)
    }) {
        is ApiSuccess -> {
            // Accounts are replaced only when none are held yet, so an existing list is kept.
            // Fee-free data and the hint flag are always updated.
            if (bankAccountChargeExecUseCase.bankAccountsEvent.value?.value.isNullOrEmpty()) {
                setDefaultBankAccount(result.value.defaultBankAccount)
                setBankAccounts(result.value.bankAccounts)
            }
            feeFreeDataList = result.value.freeFeeData
            feeFreeState.value = result.value.shouldShowHint
        }
        is ApiFailure -> {
            showErrorMessage(result.error)
            // The flag becomes true only if it was null. Any non-null value becomes false.
            isLoadingFlag = isLoadingFlag == null
        }
    }
    showLoadingDialogImpl(false)
}
