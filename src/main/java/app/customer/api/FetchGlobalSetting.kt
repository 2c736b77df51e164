/*
 * Reads the stored device ID, hashes it with the given GlobalSetting, and requests the global
 * setting with that hash.
 */
package app.customer.api

import jp.caldato.core.android.model.GlobalSetting
import app.storage.StorageKey
import jp.caldato.core.android.data.network.Response

suspend fun APIServiceRepository.fetchGlobalSetting(globalSetting: GlobalSetting): Response<Any> {
    // If no device ID is stored, an empty string is hashed instead, and a null hash is sent as an
    // empty string.
    val deviceId = securePreferences.readString(StorageKey.DEVICE_ID).orEmpty()
    val deviceIdHash = globalSetting.toHash(deviceId).orEmpty()

    return apiService.globalSetting(deviceIdHash)
}
