/*
 * Reads the stored encrypted access token and returns checkAccessToken's raw result for it,
 * sending the literal "dummy" when no token is stored.
 */
package app.viewmodel

import app.storage.StorageKey

internal suspend fun fetchTokenCoroutine(sessionViewModel: SessionViewModel): Any? {
    val repository = sessionViewModel.globalSettingRepository
    val encryptedAccessToken = sessionViewModel.tokenStorage.readString(StorageKey.ENCRYPTED_ACCESS_TOKEN)
    return repository.checkAccessToken(encryptedAccessToken ?: "dummy")
}
