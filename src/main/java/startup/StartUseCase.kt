package startup

import android.content.Context
import app.caldato.CashRegisterChargeTask
import app.callback.ClientCallbackHolder
import app.customer.api.ServiceGateway
import app.payment.ChargeSessionManager
import app.storage.SecurePreferences
import jp.caldato.sdk.android.SGCApplication
import license.LicenseRepository
import logging.ErrorReporter

/**
 * What CaldaTo.start prepares before the first SDK screen opens. The merchant's cash register
 * charge settings are fetched again on each start (see CashRegisterChargeTask).
 */
class StartUseCase(
    val context: Context,
    val sdkClientInfoRepository: ClientCallbackHolder,
    val licenseRepository: LicenseRepository,
    val preferences: SecurePreferences,
    val logger: ErrorReporter,
    val gateway: ServiceGateway,
    val application: SGCApplication,
    val sseNotificationService: ChargeSessionManager
) {
    suspend fun updateCashRegisterChargeSetting() {
        CashRegisterChargeTask(this).run()
    }
}
