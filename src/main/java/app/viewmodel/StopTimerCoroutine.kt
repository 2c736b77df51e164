package app.viewmodel

/**
 * Sets isCleared around the cancel and clears isFetching, then returns whatever
 * refreshCharge(false) returns.
 */
suspend fun stopTimerCoroutine(chargeViewModel: CashRegisterChargeViewModel): Any? {
    val chargeTimer = chargeViewModel.chargeController.chargeTimer
    // refresh check lock on
    chargeTimer.isCleared = true
    // stop timer
    chargeTimer.timer?.cancel()
    chargeTimer.timer = null
    // unlock check lock
    chargeTimer.isCleared = false
    // Both flags are false again before refreshCharge runs.
    chargeTimer.isFetching = false
    return chargeTimer.refreshCharge(false)
}
