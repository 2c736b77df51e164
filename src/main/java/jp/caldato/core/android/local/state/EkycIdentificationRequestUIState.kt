package jp.caldato.core.android.local.state

import app.storage.SecurePreferences
import app.storage.StorageKey

/**
 * States the eKYC request screen records. FUND_TRANSFER_COMPLETED: the fund transfer account
 * registration is done (the screen is only reached after it), kept in the secure storage so the
 * home screen stops offering the registration.
 */
enum class EkycIdentificationRequestUIState {
    FUND_TRANSFER_COMPLETED;

    /** Records a state in the storage. */
    class Notifier(private val preferences: SecurePreferences) {
        fun notifyEvent(state: EkycIdentificationRequestUIState) {
            when (state) {
                FUND_TRANSFER_COMPLETED -> preferences.writeBoolean(StorageKey.FUND_TRANSFER_COMPLETED, true)
            }
        }
    }
}
