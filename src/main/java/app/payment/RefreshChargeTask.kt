package app.payment

class RefreshChargeTask(private val viewModel: CashRegisterChargeViewModel) {
    suspend operator fun invoke(){
        // Resets the cleared flag first, otherwise refreshCharge returns false without fetching.
        viewModel.isCleared = false
        viewModel.refreshCharge(false)
    }
}
