/*
 * Waits 10 milliseconds, then sets isVerified to true.
 */
package app.viewmodel

import kotlinx.coroutines.delay

/** 10ms 待機してからフラグを立てる */
suspend fun RegistrationViewModel.delayedFlagBlock() {
    delay(10)
    isVerified.value = true
}
