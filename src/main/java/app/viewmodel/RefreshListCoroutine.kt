package app.viewmodel

import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BankAccountChargeViewModel.RefreshListCoroutine() {
    loadingDialog.setVisible(true)
    // The load runs on the Main dispatcher and always bypasses cached data.
    val chargeBank = withContext(Dispatchers.Main) { chargeLoadUseCase.load(refresh = true) }
    if (chargeBank is ApiSuccess) {
        val success = chargeBank.data
        amountState.k(success.valueBalance?.let { android.support.v4.media.session.a_2.a(it) })
        // Accounts are applied only when the current list is null or empty.
        if (dialogHost.bankAccountsLiveData().d()?.value.isNullOrEmpty()) {
            showBankAccount(success.defaultBankAccount)
            getLoadingState(success.bankAccounts)
        }
        feeFreeData = success.freeFeeData
        getTitle.k(success.shouldShowHint)
    } else if (chargeBank is ApiFailure) {
        showError(chargeBank.error)
        // When getEvent is null it becomes true; any other value becomes false.
        getEvent = getEvent == null
    }
    // The dialog hides after any result, including one that is neither success nor failure.
    loadingDialog.setVisible(false)
}
