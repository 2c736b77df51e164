package app.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.result.ApiSuccess
import app.tutorial.FutureFactory
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.CashRegisterChargeTokenStatusResponse.DepositStatus
import jp.caldato.core.android.model.CashRegisterChargeSupplement
import jp.caldato.core.android.model.dto.ChargeCompleteDto
import kotlinx.coroutines.launch

/*
 * The cash register charge screen's actions (CashRegisterChargeFragment): new charge codes, their
 * explanation text, and a check of the shown code's charge status.
 */

/** The explanation shown under the codes. */
val CashRegisterChargeSupplement.text: String get() = depositSupplementsText

/** The screen was left for good: late charge notifications are ignored. */
fun ChargeCompleteViewModel.isStopped(): Boolean = chargeStatusHolder.isCleared

/** New charge codes, and the explanation text under them. */
fun ChargeCompleteViewModel.refreshChargeStatus() {
    viewModelScope.launch {
        loadingState.value = true
        val shown = chargeStatusHolder.refreshCharge(true)
        val supplement = (gateway.fetchByKind() as? ApiSuccess<*>)?.value as? CashRegisterChargeSupplement
        resultInput.value = supplement
        layoutIdInput.value = if (shown && !supplement?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        loadingState.value = false
    }
}

/** After a failed charge: new codes. */
fun ChargeCompleteViewModel.retryCharge() = refreshChargeStatus()

/**
 * Asks once for the shown code's charge status: a finished charge leads to the complete screen, a
 * failed one to the failure dialog (the charge notifications report the same, whichever is first).
 */
suspend fun ChargeCompleteViewModel.pollPaymentStatus() {
    try {
        val state = chargeStatusHolder.state.value ?: return
        val token = FutureFactory.extractChargeData(state)?.chargeToken ?: return
        val status = runCatching { APIService.default().getCashRegisterChargeTokenStatus(token) }.getOrNull()?.body()
        when (status?.depositStatus) {
            DepositStatus.FINISHED -> chargeCompleteData.postValue(
                ValueBox(
                    ChargeCompleteDto(
                        status.depositAmount ?: 0,
                        status.depositCompletedDatetime ?: "",
                        status.depositIconImageUrl ?: ""
                    )
                )
            )
            DepositStatus.FAILURE -> paymentFailureData.postValue(ValueBox(true))
            else -> Unit
        }
    } finally {
        isProcessing.postValue(false)
    }
}
