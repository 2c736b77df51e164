/*
 * Fetches merchant settings for cash register charging and, on success, writes the flag and
 * merchant name to preferences. On failure, the previously stored values stay as they were.
 */
package app.caldato

import app.result.ApiFailure
import app.result.ApiSuccess
import app.storage.StorageKey
import jp.caldato.core.android.model.CashRegisterChargeMerchantInfo
import startup.StartUseCase

internal class CashRegisterChargeTask(private val merchantStore: StartUseCase) {
    suspend fun run() {
        val response = merchantStore.gateway.fetchSingle()
        when (response) {
            is ApiSuccess<*> -> {
                // The success value must be a CashRegisterChargeMerchantInfo; any other type makes
                // this cast throw ClassCastException.
                val merchantInfo = response.value as CashRegisterChargeMerchantInfo
                // The two values are written in separate calls, flag first, then name.
                merchantStore.preferences.writeBoolean(
                    StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG,
                    merchantInfo.merchantFlag
                )
                merchantStore.preferences.writeString(
                    StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME,
                    merchantInfo.cashRegisterDepositMerchantName
                )
            }

            is ApiFailure -> {
                // Ignore failure, leave previous values
            }
        }
    }
}
