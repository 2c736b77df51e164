/*
 * Validates a JWT-shaped authentication token without throwing on bad JSON. It splits the token
 * into three parts, decodes the middle part from URL-safe Base64 and parses it into an
 * AuthenticationTokenJWTPayload. It then compares two claims with local values: the client id from
 * the injected getter and the device id stored in secure preferences. A malformed shape, an empty
 * payload or a JSON parse failure all return false.
 */
package jp.caldato.core.android.data.network.validator

import android.util.Base64
import app.storage.SecurePreferences
import app.storage.StorageKey
import client.ClientInfo
import core.CoreSettings
import jp.caldato.core.android.library.json.exception.JsonWrapperException
import jp.caldato.core.android.library.json.fromJson
import jp.caldato.core.android.model.AuthenticationTokenJWTPayload
import java.nio.charset.Charset

class AuthenticationTokenValidator(private val clientInfoGetter: () -> ClientInfo = CoreSettings.funClientInfoGetter, private val preferenceManager: SecurePreferences = SecurePreferences()) {
    fun validate(authenticationToken: String): Boolean {
        // A dummy token is always accepted.
        if (authenticationToken == "dummy") {
            return true
        }
        val payloadString = authenticationToken.decodeJwtPayload()?.toString(Charset.defaultCharset())
        val payload = try {
            // A null or empty payload becomes null here, and the elvis below turns that into
            // false, just as a parse exception does.
            if (payloadString.isNullOrEmpty()) null else payloadString.fromJson<AuthenticationTokenJWTPayload>()
        } catch (exception: JsonWrapperException) {
            return false
        } ?: return false
        // Both claims must match. The && stops early, so the stored device id is only read when
        // the client id already matches.
        return validateClientId(payload.sgcCid) && validateDeviceIdentificationCode(payload.aud)
    }

    /**
     * Splits on literal dots and drops trailing empty segments. For example, "a.b.c." counts as
     * three parts and passes, while "a.b" or "a.b.c.d" returns null.
     */
    private fun String.decodeJwtPayload(): ByteArray? = split("[.]".toRegex()).dropLastWhile {
        it.isEmpty()
    }.toTypedArray().let {
        if (3 != it.size) {
            return null
        }
        it[1].decodeBase64JwtString()
    }

    private fun String.decodeBase64JwtString(): ByteArray = Base64.decode(this, Base64.URL_SAFE)

    private fun validateClientId(clientIdFromAuthenticationTokenJWTPayload: String): Boolean {
        // The getter is invoked on each call, so the current client info is used rather than a
        // value captured at construction.
        return clientIdFromAuthenticationTokenJWTPayload == clientInfoGetter.invoke().clientId
    }

    private fun validateDeviceIdentificationCode(deviceIdentificationCodeFromAuthenticationTokenJWTPayload: String): Boolean {
        return deviceIdentificationCodeFromAuthenticationTokenJWTPayload == preferenceManager.readString(StorageKey.DEVICE_ID)
    }
}
