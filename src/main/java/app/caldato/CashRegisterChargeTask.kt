package app.caldato

import app.storage.StorageKey

internal class CashRegisterChargeTask(private val merchantStore: CashRegisterChargeHolder) {
    suspend fun run() {
        val response = merchantStore.gateway.fetchSingle()
        when (response) {
            is ApiSuccess -> {
                // The values are written only on success, so a failed fetch leaves the stored flag
                // and name unchanged.
                merchantStore.preferences.writeBoolean(
                    StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG,
                    response.value.merchantFlag
                )
                merchantStore.preferences.writeString(
                    StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME,
                    response.value.cashRegisterDepositMerchantName
                )
            }

            is ApiFailure -> {
                // Ignore failure, leave previous values
            }
        }
    }
}
