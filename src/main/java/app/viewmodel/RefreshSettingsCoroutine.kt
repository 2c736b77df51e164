package app.viewmodel

import app.result.ApiFailure
import app.result.ApiSuccess

suspend fun PaymentChargeViewModel.refreshSettings() {
    showLoadingDialogImpl(true)
    when (val result = paymentChargeLoadScreenUseCase()) {
        is ApiSuccess -> {
            setDefaultBankAccount(result.value.defaultBankAccount)
            setBankAccounts(result.value.bankAccounts)
        }
        is ApiFailure -> {
            showErrorMessage(result.error)
            // The flag becomes true only if it was null. Any non-null value becomes false.
            isLoadingFlag = isLoadingFlag == null
        }
    }
    showLoadingDialogImpl(false)
}
