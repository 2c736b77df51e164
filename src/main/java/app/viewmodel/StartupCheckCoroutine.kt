package app.viewmodel

internal suspend fun ChargeViewModel2.startupCheckCoroutine(){
    // The startup check consists only of loading the charge tab.
    loadChargeTab()
}
