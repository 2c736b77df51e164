/*
 * Makes sure a device ID exists in the parent SessionViewModel's token storage, fetching one from
 * the global setting repository when none is stored, and reports success as a Boolean.
 */
package app.viewmodel

import app.storage.StorageKey

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import jp.caldato.core.android.data.exception.ApiException

internal class InitDeviceIdCoroutine(val parent: SessionViewModel) {
    suspend operator fun invoke(): Boolean {
        // Any stored ID returns true at once, with no request.
        val storedId = parent.tokenStorage.readString(StorageKey.DEVICE_ID)
        if (storedId != null) {
            return true
        }

        return try {
            coroutineScope {
                val childId = async {
                    val code = parent.globalSettingRepository.getDeviceIdentificationCode()
                    code
                }
                parent.tokenStorage.writeString(StorageKey.DEVICE_ID, childId.await())
                true
            }
        } catch (error: ApiException) {
            when (error) {
                is ApiException.Timeout -> {
                    val errorCode = error.errorResponse?.code
                    // Only a Timeout with response code "10080" raises errorFlag; other
                    // ApiExceptions go to lastError, and both paths return false.
                    if (errorCode == "10080") {
                        parent.errorFlag.value = true
                    } else {
                        parent.lastError = error
                    }
                }
                else -> {
                    parent.lastError = error
                }
            }
            false
        }
    }
}
