package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.Banks

internal suspend fun StateViewModel.BankLoadCoroutine() {
    runCatching { getBanksImpl.execute() as Banks }.onSuccess {
        banksLive.l(it)
    }.onFailure {
        // Offline must be checked before ApiException, or offline errors would also reach
        // errorLive.
        when (it) {
            is ApiException.Offline -> {
                // Only error code 10106 raises the token error; other offline failures and non-API
                // failures are ignored.
                if (it.errorResponse?.code == "10106") {
                    tokenErrorLive.l(ValueBox(true))
                }
            }
            is ApiException -> {
                errorLive.l(ValueBox(Pair(it, true)))
            }
            else -> {

            }
        }
    }
    // Loading is cleared on both success and failure.
    loading.l(false)
}
