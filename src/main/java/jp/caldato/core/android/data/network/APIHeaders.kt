/*
 * Builds the HTTP header map for API requests, adding device, client, SDK, app-version and
 * language fields and resolving the Authorization header. buildHeader copies the caller's headers
 * and adds Accept only when it is missing. It then overwrites the identification keys with values
 * from secure preferences, Build, package info, locale configuration and the client-info getter.
 * An Authorization value equal to the placeholder becomes the stored access token with a Bearer
 * prefix, or is dropped when no token is stored; any other value is only checked. A failed token
 * check throws NetworkIoException. default() returns a shared instance once CoreSettings is set
 * up.
 */
package jp.caldato.core.android.data.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import client.ClientInfo
import jp.caldato.core.android.data.exception.NetworkIoException
import jp.caldato.core.android.data.network.validator.AuthenticationTokenValidator
import core.CoreSettings
import app.storage.SecurePreferences
import app.storage.StorageKey

/**
 * The default validator is built from the same client-info getter and preference store given to
 * this instance, so headers and validation read the same sources.
 */
class APIHeaders(
    private val context: Context,
    private val sdkVersionName: String,
    private val preferenceManager: SecurePreferences,
    private val userAgent: UserAgent,
    private val clientInfoGetter: () -> ClientInfo = CoreSettings.funClientInfoGetter,
    private val tokenValidator: AuthenticationTokenValidator = AuthenticationTokenValidator(
        clientInfoGetter = clientInfoGetter,
        preferenceManager = preferenceManager,
    ),
) {

    // region Constant

    companion object {
        const val dummyToken = "dummy"
        const val loginAuthorizationPlaceholder = "Authorization: PLACEHOLDER"
        /**
         * Sentinel Authorization value that buildHeader replaces with the stored access token.
         */
        const val loginAccessTokenPlaceholder = "PLACEHOLDER"
        const val authorizationKey = "Authorization"
        const val tokenAddString = "Bearer"
        const val acceptKey = "Accept"
        const val acceptJsonValue = "application/json"
        const val acceptImage = "image/*"
        const val acceptHTMLandJson = "text/html, application/json"

        /**
         * Caps how many locales go into Accept-Language.
         */
        private const val acceptLanguageMaxNumber = 6

        private const val acceptLanguageSeparator = ","

        private const val acceptLanguagePriorityCode = ";q="

        /**
         * Adds the Bearer scheme and one space, so abc becomes "Bearer abc".
         */
        fun getTokenWithInformationAdded(token: String): String {
            return "$tokenAddString $token"
        }

        /**
         * Gives the JVM method the name default_, since default is a reserved word in Java.
         */
        @JvmName("default_")
        fun default(): APIHeaders {
            // Returns the single instance held by Default, created on first access.
            return Default.instance
        }
    }

    // endregion

    // region Definition inner Class

    object Default {

        /**
         * Created on first access to Default, so CoreSettings must be set up before default() is
         * first called.
         */
        val instance: APIHeaders = APIHeaders(
            context = CoreSettings.ownerApplicationContext,
            // requires the SDK config to be initialized
            sdkVersionName = CoreSettings.config.let { "1.10.0" },
            preferenceManager = SecurePreferences(),
            userAgent = UserAgent.default(),
        )
    }

    /**
     * Header names written by buildHeader; each value is the literal header key.
     */
    enum class HeaderKeyName(val value: String) {
        DEVICE_ID("X-SGC-DEVICE-ID"),
        DEVICE_OS("X-SGC-DEVICE-OS"),
        DEVICE_MODEL("X-SGC-DEVICE-MODEL"),
        USER_AGENT("User-Agent"),
        CLIENT_ID("X-SGC-CLIENT-ID"),
        FOREIGN_UNIQUE_KEY("X-SGC-FOREIGN-UNIQUE-KEY"),
        SDK_VERSION("X-SGC-SDK-VERSION"),
        FOREIGN_BUILD_VERSION("X-SGC-FOREIGN-BUILD-VERSION"),
        FOREIGN_DISPLAY_VERSION("X-SGC-FOREIGN-DISPLAY-VERSION"),
        FOREIGN_UNIQUE_KEY_VALID("X-SGC-FOREIGN-UNIQUE-KEY-VALID"),
        ACCEPT_LANGUAGE("Accept-Language"),
    }

    // endregion

    // region Instance Value

    private val userAgentAddString = " - SGCAPP"

    // endregion

    // region Header Values

    private fun acceptLanguage(): String {
        val resources = context.resources
        val configuration = resources.configuration

        return configuration.locales.let {
            // An empty locale list yields zero entries and an empty string.
            val maxNumber = minOf(acceptLanguageMaxNumber, it.size())
            // Priority falls by 0.1 per position, so locales ja-JP then en-US give
            // "ja-JP;q=1.0,en-US;q=0.9".
            List(maxNumber) { k ->
                "${it[k].toLanguageTag()}${acceptLanguagePriorityCode}${1 - 0.1 * k}"
            }.joinToString(separator = acceptLanguageSeparator)
        }
    }

    fun deviceId(): String? {
        // Null when no device id is stored, and buildHeader then omits that header.
        return preferenceManager.readString(StorageKey.DEVICE_ID)
    }

    fun deviceOS(): String {
        return "Android/${Build.VERSION.RELEASE}"
    }

    private fun deviceModel(): String {
        return Build.MODEL
    }

    private fun userAgent(): String {
        // Appends " - SGCAPP" to the shared user agent string.
        return userAgent.userAgent + userAgentAddString
    }

    fun clientInfo(): ClientInfo {
        return clientInfoGetter()
    }

    fun sdkVersion(): String {
        return sdkVersionName
    }

    fun appBuildVersion(): String? {
        return try {
            // Returns the version code as text, or null if the package lookup fails.
            context.packageManager.getPackageInfo(
                context.packageName,
                0,
            ).longVersionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun appVersion(): String? {
        return try {
            // Null on a failed lookup; versionName itself may also be null, and either way the
            // display version header is skipped.
            context.packageManager.getPackageInfo(
                context.packageName,
                0,
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun loginAccessToken(): String? {
        return preferenceManager.readString(StorageKey.ENCRYPTED_ACCESS_TOKEN)
    }

    fun validatedLoginAccessToken(): String? {
        // Returns the stored token only when the validator accepts it, otherwise null, instead of
        // throwing as buildHeader does.
        return loginAccessToken()?.takeIf { tokenValidator.validate(it) }
    }

    // endregion

    // region Method

    fun buildHeader(header: Map<String, String> = mapOf()): Map<String, String> {
        // Works on a copy, so the caller's map is untouched; caller entries under the fixed header
        // keys are overwritten, while a non-blank Accept is kept.
        return header.toMutableMap().apply {
            // Build Header
            if (get(acceptKey).isNullOrBlank()) {
                set(acceptKey, acceptJsonValue)
            }

            // Device Identification Information
            deviceId()?.let { set(HeaderKeyName.DEVICE_ID.value, it) }
            set(HeaderKeyName.DEVICE_OS.value, deviceOS())
            set(HeaderKeyName.DEVICE_MODEL.value, deviceModel())
            set(HeaderKeyName.USER_AGENT.value, userAgent())

            // User provided information
            val info = clientInfo()
            // Client id and foreign unique key are always set from the current client info.
            info.run {
                set(HeaderKeyName.CLIENT_ID.value, clientId)
                set(HeaderKeyName.FOREIGN_UNIQUE_KEY.value, foreignUniqueKey)
            }

            // SDK Version
            set(HeaderKeyName.SDK_VERSION.value, sdkVersion())

            // App Version
            appBuildVersion()?.let { set(HeaderKeyName.FOREIGN_BUILD_VERSION.value, it) }
            appVersion()?.let { set(HeaderKeyName.FOREIGN_DISPLAY_VERSION.value, it) }
            // Sent as the value's toString form.
            info.foreignUniqueKeyValid.also { foreignUniqueKeyValid ->
                set(HeaderKeyName.FOREIGN_UNIQUE_KEY_VALID.value, foreignUniqueKeyValid.toString())
            }

            // User Local Setting
            set(HeaderKeyName.ACCEPT_LANGUAGE.value, acceptLanguage())

            // Check Authorization Status
            val nowAuthorizationToken = get(authorizationKey)

            // Authorization is resolved last, after every other header is in place.
            when (nowAuthorizationToken) {
                loginAccessTokenPlaceholder -> {
                    // A missing or empty stored token removes the placeholder header rather than
                    // sending the sentinel text.
                    loginAccessToken()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { loginAccessToken ->
                            if (!tokenValidator.validate(loginAccessToken)) {
                                // A stored token that fails validation aborts the whole header
                                // build.
                                throw NetworkIoException()
                            }
                            val token = getTokenWithInformationAdded(loginAccessToken)
                            set(authorizationKey, token)
                        } ?: run {
                        remove(authorizationKey)
                    }
                }

                else -> {
                    // With no Authorization header the map stays as is. A caller-supplied value is
                    // checked with its Bearer prefix and surrounding spaces stripped, so "Bearer
                    // abc" checks abc, but it is sent unchanged.
                    nowAuthorizationToken?.let {
                        val processedToken = it.removePrefix(tokenAddString).trim()
                        if (!tokenValidator.validate(processedToken)) {
                            throw NetworkIoException()
                        }
                    }
                }
            }
        }
    }

    fun buildHeaderWithAuthorizationHeader(): Map<String, String> {
        // Asks buildHeader to insert the stored login token, or to omit Authorization when none is
        // stored.
        return buildHeader(mapOf(authorizationKey to loginAccessTokenPlaceholder))
    }

    // endregion

}
