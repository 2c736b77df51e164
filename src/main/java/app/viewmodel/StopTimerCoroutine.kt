package app.viewmodel

import app.payment.CashRegisterChargeViewModel

/**
 * Sets isCleared around the cancel and clears isLoading, then returns whatever
 * refreshCharge(false) returns.
 */
suspend fun stopTimerCoroutine(chargeViewModel: CashRegisterChargeViewModel): Any? {
    val chargeTimer = chargeViewModel
    // refresh check lock on
    chargeTimer.isCleared = true
    // stop timer
    chargeTimer.countdownTimer?.cancel()
    chargeTimer.countdownTimer = null
    // unlock check lock
    chargeTimer.isCleared = false
    // Both flags are false again before refreshCharge runs.
    chargeTimer.isLoading = false
    return chargeTimer.refreshCharge(false)
}
