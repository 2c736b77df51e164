/*
 * Fetches the charge amount only when checkEnabled is true and otherwise does nothing.
 */
package app.viewmodel

suspend fun ChargeTabViewModel.enabledCheckCoroutine(checkEnabled: Boolean): Unit = with(this) {
    if (checkEnabled) {
        fetchAmount()
    }
}
