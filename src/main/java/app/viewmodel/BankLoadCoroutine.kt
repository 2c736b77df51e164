/*
 * Sets the loading flag and starts a coroutine in the view model's scope that fetches the bank
 * list. The coroutine publishes the result as Banks or sends the failure to a matching error
 * signal, then clears the loading flag.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.Banks

/**
 * Loads the bank list for the bank selection screen.
 */
fun StateViewModel.loadBanks() {
    loading.value = true
    viewModelScope.launch { BankLoadCoroutine() }
}

internal suspend fun StateViewModel.BankLoadCoroutine() {
    runCatching { pendingEvents.fetchByKind() as Banks }.onSuccess {
        banks.value = it
    }.onFailure {
        when (it) {
            is ApiException.Offline -> {
                // Offline failures show the maintenance message, or an empty string if it has
                // none, only for this code; other offline codes set no signal.
                if (it.errorResponse?.code == "10106") {
                    maintenanceError.value = ValueBox(it.errorResponse?.message ?: "")
                }
            }
            is ApiException -> {
                // The Offline branch is matched first, so it never reaches this branch.
                apiError.value = ValueBox(Pair(it, true))
            }
            else -> {

            }
        }
    }
    // runCatching keeps failures from propagating, so this runs after either outcome.
    loading.value = false
}
