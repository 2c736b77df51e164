package clientinfo

import app.caldato.SdkErrorType

/** The "client" object of the host app's coin_plus.json, as read. */
data class ClientSetting(
    val clientId: String,
    val apiDomain: String,
    val authDomain: String,
    val sseDomain: String,
    val cashRegisterChargeAvailable: Boolean,
)

/** Reading coin_plus.json: the settings, or the first error found in them. */
sealed class SettingLoadResult

class SettingLoaded(val setting: ClientSetting) : SettingLoadResult()

class SettingLoadError(val error: SdkErrorType) : SettingLoadResult()
