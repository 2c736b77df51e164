/*
 * Starts up by calling loadChargeTab; nothing else runs.
 */
package app.viewmodel

internal suspend fun ChargeTabViewModel.startupCheckCoroutine(){
    loadChargeTab()
}
