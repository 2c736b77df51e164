/*
 * Calls the auth endpoints of APIService and turns their results into booleans, token strings or
 * stored tokens. Every suspend method sends its request through NetworkUtils.sendRequest, passing
 * this repository, whose toException maps responses with NetworkUtils.toApiException. Server
 * errors are rethrown, and a missing error, response, body or required field becomes
 * ApiException.Network(null, null). exchangeAuthCode stores the access token, the refresh token
 * and the token level in keyValueStore. refreshAccessToken reads the refresh token stored there by
 * that call or by an earlier refresh, and replaces it.
 */
package app.auth

import app.camera.BiometricChecker
import client.ClientInfo
import app.caldato.support.NetworkUtils
import app.payment.ErrorMapper
import app.storage.SecurePreferences
import app.storage.StorageKey
import core.CoreSettings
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

class AuthRepository : ErrorMapper {

    override fun toException(response: Response<*>): ApiException = NetworkUtils.toApiException(response)

    private val apiService = APIService.default()
    val keyValueStore: SecurePreferences = SecurePreferences()
    private val clientInfoProvider: () -> ClientInfo = CoreSettings.funClientInfoGetter
    val sessionStore: BiometricChecker = BiometricChecker()
    private val apiHeaders: APIHeaders = APIHeaders.default()

    /**
     * Check simple auth lock status; returns true if locked, false otherwise.
     */
    suspend fun isSimpleAuthCodeLocked(): Boolean {
        val result = NetworkUtils.sendRequest(this) { apiService.checkSimpleAuthCodeStatus() }
        if (result.isFailure()) {
            // A failure with no error object still surfaces as a network exception and is never
            // read as locked.
            val error = result.error ?: throw ApiException.Network(null, null)
            // these error codes also report a locked code
            val isLocked = when (error.errorResponse?.code) {
                "10018",
                "10020" -> true
                else -> throw error
            }
            // Only the two listed codes reach this line; any other code was rethrown inside the
            // when.
            return isLocked
        }
        // A success with no body counts as unlocked.
        val body = result.response
            ?.body() as CheckSimpleAuthCodeStatusResponse? ?: return false
        return body.simpleAuthenticationCodeLockFlag
    }

    /**
     * Refresh access token using refresh token. Returns the new access token string.
     */
    suspend fun refreshAccessToken(refreshToken: String): String {
        // This reads the value under the ENCRYPTED_REFRESH_TOKEN key and sends it with the
        // refreshToken argument; if nothing is stored, an empty string is sent.
        val encryptedAccessToken: String =
            keyValueStore.readString(StorageKey.ENCRYPTED_REFRESH_TOKEN).orEmpty()
        val upgradeResult = NetworkUtils.sendRequest(this) {
            apiService.upgradeToken(encryptedAccessToken, refreshToken)
        }
        if (upgradeResult.isFailure()) {
            throw upgradeResult.error ?: ApiException.Network(null, null)
        }
        val responseBody = upgradeResult.response ?: throw ApiException.Network(null, null)
        val body = responseBody.body() as UpGradeTokenResponse? ?: throw ApiException.Network(null, null)
        val newAccessToken = body.token
        // The new refresh token is written before the token check below, so a body without a token
        // still replaces the stored refresh token and then throws.
        keyValueStore.writeString(StorageKey.ENCRYPTED_REFRESH_TOKEN, body.refreshToken)
        newAccessToken ?: throw ApiException.Network(null, null)
        return newAccessToken
    }

    /**
     * Exchange auth code for access token and refresh token.
     */
    suspend fun exchangeAuthCode(spCode: String, authCode: String): Boolean {
        val result = NetworkUtils.sendRequest(this) {
            apiService.getAccessToken(spCode, authCode)
        }
        if (result.isFailure()) {
            throw result.error ?: ApiException.Network(null, null)
        }
        val responseBody = result.response ?: throw ApiException.Network(null, null)
        val body = responseBody.body() as AccessTokenResponse? ?: throw ApiException.Network(null, null)
        // All three writes happen only after a body was parsed; a failed exchange leaves the
        // stored values unchanged.
        keyValueStore.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, body.token)
        keyValueStore.writeString(StorageKey.ENCRYPTED_REFRESH_TOKEN, body.refreshToken)
        keyValueStore.writeString(StorageKey.ACCESS_TOKEN_LEVEL, AccessTokenLevel.AUTHENTICATED.name)
        // The result is true on every path that returns; every failure throws instead.
        return true
    }

    /**
     * Build a WebAuthUrlFactory configured with current client info and API headers.
     */
    fun createWebAuthUrl(path: String): WebAuthUrlFactory {
        // The getter is invoked once for each field, so both values come from whatever it returns
        // at the moment of that call.
        val clientId = clientInfoProvider().clientId
        val authHost = clientInfoProvider().authHost
        return WebAuthUrlFactory(clientId, path, apiHeaders, authHost)
    }

    /**
     * Check simple auth verification status.
     * Returns true if the simple auth step has been completed.
     */
    suspend fun isSimpleAuthVerified(): Boolean {
        val result = NetworkUtils.sendRequest(this) { apiService.getSimpleAuthStatus() }
        if (result.isFailure()) {
            throw result.error ?: ApiException.Network(null, null)
        }
        // A missing response, a missing body or a null verified flag all give false rather than an
        // exception.
        val body = result.response?.body() as SimpleAuthStatusCheckResponse?
        return body?.verified ?: false
    }

    /**
     * Get a temporary token for simple auth.
     */
    suspend fun fetchTemporaryToken(): String {
        val result = NetworkUtils.sendRequest(this) {
            apiService.getSimpleAuthTemporaryToken()
        }
        if (result.isFailure()) {
            throw result.error ?: ApiException.Network(null, null)
        }
        val responseBody = result.response ?: throw ApiException.Network(null, null)
        val body = responseBody.body() as TemporaryTokenResponse? ?: throw ApiException.Network(null, null)
        // Unlike isSimpleAuthVerified, this method treats a missing body or token as an error, so
        // callers always get a non-null token or an exception.
        return body.temporaryToken ?: throw ApiException.Network(null, null)
    }
}
