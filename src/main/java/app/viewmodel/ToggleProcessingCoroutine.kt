package app.viewmodel

suspend fun PaymentViewModel.toggleProcessingCoroutine(): Unit = with(this) {
    processing.setValue(true)
    val isEligible = checkEligibility(false)
    // True only if ineligible and previously null; any earlier value gives false.
    isPending = !isEligible && isPending == null
    submitPayment(false, false)
    processing.setValue(false)
}
