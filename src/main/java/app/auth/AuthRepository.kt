package app.auth

import app.camera.BiometricChecker
import app.client.ClientInfo
import app.caldato.support.sendRequest
import app.caldato.support.toApiException
import app.payment.ErrorMapper
import app.storage.SecurePreferences
import app.storage.StorageKey
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.AccessTokenResponse
import jp.caldato.core.android.data.network.CheckSimpleAuthCodeStatusResponse
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.SimpleAuthStatusCheckResponse
import jp.caldato.core.android.data.network.TemporaryTokenResponse
import jp.caldato.core.android.data.network.UpGradeTokenResponse
import jp.caldato.core.android.model.AccessTokenLevel
import jp.caldato.sdk.android.ui.web.WebAuthUrlFactory

internal class AuthRepository : ErrorMapper {

    override fun toException(response: Response): ApiException = response.toApiException()

    private val apiService = APIService.default()
    private val keyValueStore: SecurePreferences = SecurePreferences()
    private val clientInfoProvider: () -> ClientInfo = ViewUtils.funClientInfoGetter
    private val sessionStore: BiometricChecker = BiometricChecker()
    private val apiHeaders: APIHeaders = APIHeaders.default()

    /**
     * Check simple auth lock status; returns true if locked, false otherwise.
     */
    suspend fun isSimpleAuthCodeLocked(): Boolean {
        val result = sendRequest { apiService.checkSimpleAuthCodeStatus() }
        if (result.isFailure) {
            // A failure that carries no error is reported as a network error.
            val error = result.error ?: throw ApiException.Network(null, null)
            // these error codes also report a locked code
            val isLocked = when (error.errorResponse?.code) {
                "10018",
                "10020" -> true
                else -> throw error
            }
            return isLocked
        }
        // A success with no body counts as unlocked instead of failing.
        val body = result.response
            ?.body() as CheckSimpleAuthCodeStatusResponse? ?: return false
        return body.simpleAuthenticationCodeLockFlag
    }

    /**
     * Refresh access token using refresh token. Returns the new access token string.
     */
    suspend fun refreshAccessToken(refreshToken: String): String {
        // If nothing is stored, an empty string is sent instead of failing.
        val encryptedAccessToken: String =
            keyValueStore.readString(StorageKey.ENCRYPTED_REFRESH_TOKEN).orEmpty()
        val upgradeResult = sendRequest {
            apiService.upgradeToken(encryptedAccessToken, refreshToken)
        }
        if (upgradeResult.isFailure) {
            throw upgradeResult.error ?: ApiException.Network(null, null)
        }
        // A missing response or body maps to the same network error as a failed request.
        val responseBody = upgradeResult.response ?: throw ApiException.Network(null, null)
        val body = responseBody.body() as UpGradeTokenResponse? ?: throw ApiException.Network(null, null)
        val newAccessToken = body.token
        // The stored refresh token is replaced before the access token is null-checked, so a reply
        // without a token still overwrites it.
        keyValueStore.writeString(StorageKey.ENCRYPTED_REFRESH_TOKEN, body.refreshToken)
        newAccessToken ?: throw ApiException.Network(null, null)
        return newAccessToken
    }

    /**
     * Exchange auth code for access token and refresh token.
     */
    suspend fun exchangeAuthCode(spCode: String, authCode: String): Boolean {
        val result = sendRequest {
            apiService.getAccessToken(spCode, authCode)
        }
        if (result.isFailure) {
            throw result.error ?: ApiException.Network(null, null)
        }
        val responseBody = result.response ?: throw ApiException.Network(null, null)
        val body = responseBody.body() as AccessTokenResponse? ?: throw ApiException.Network(null, null)
        // The level is set to AUTHENTICATED only after both tokens are written.
        keyValueStore.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, body.token)
        keyValueStore.writeString(StorageKey.ENCRYPTED_REFRESH_TOKEN, body.refreshToken)
        keyValueStore.writeString(StorageKey.ACCESS_TOKEN_LEVEL, AccessTokenLevel.AUTHENTICATED.name)
        // Never returns false. Every failure surfaces as an exception.
        return true
    }

    /**
     * Build a WebAuthUrlFactory configured with current client info and API headers.
     */
    fun createWebAuthUrl(path: String): WebAuthUrlFactory {
        // The provider is called once for each field.
        val clientId = clientInfoProvider().clientId
        val deviceId = clientInfoProvider().deviceId
        return WebAuthUrlFactory(clientId, path, apiHeaders, deviceId)
    }

    /**
     * Check simple auth verification status.
     * Returns true if the simple auth step has been completed.
     */
    suspend fun isSimpleAuthVerified(): Boolean {
        val result = sendRequest { apiService.getSimpleAuthStatus() }
        if (result.isFailure) {
            throw result.error ?: ApiException.Network(null, null)
        }
        // A missing body or verified flag yields false, but a failed request throws.
        val body = result.response?.body() as SimpleAuthStatusCheckResponse?
        return body?.verified ?: false
    }

    /**
     * Get a temporary token for simple auth.
     */
    suspend fun fetchTemporaryToken(): String {
        val result = sendRequest {
            apiService.getSimpleAuthTemporaryToken()
        }
        if (result.isFailure) {
            throw result.error ?: ApiException.Network(null, null)
        }
        val responseBody = result.response ?: throw ApiException.Network(null, null)
        val body = responseBody.body() as TemporaryTokenResponse? ?: throw ApiException.Network(null, null)
        // A reply without a temporary token is treated as a network error.
        return body.temporaryToken ?: throw ApiException.Network(null, null)
    }
}
