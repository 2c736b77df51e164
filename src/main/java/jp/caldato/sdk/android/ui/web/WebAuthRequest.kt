/*
 * Models the web authentication screens that can be requested as a Serializable class hierarchy,
 * each pairing an integer request code with a relative web path. Simple-authentication variants
 * also carry a function code, taken as the name of a constant in the network layer's FunctionCode
 * enum. Entry-point variants carry only a code and a path.
 */
package jp.caldato.sdk.android.ui.web

import java.io.Serializable

abstract class WebAuthRequest(open val requestCode: Int, open val path: String) : Serializable {

    abstract class SimpleAuthRequest(
        override val requestCode: Int,
        override val path: String,
        open val functionCode: String
    ) : WebAuthRequest(requestCode, path) {
        /**
         * Shares code 3000 and the entry path with Standard's default, so the request code alone
         * does not tell the two apart.
         */
        object AfterLogin : SimpleAuthRequest(
            3000,
            "web/simple-authentication/entry",
            jp.caldato.sdk.android.data.network.SimpleAuthRequest.FunctionCode.REFERENCE_IDENTITY.name
        )

        /**
         * Both subclasses take their code from the caller and reuse the reference-identity entry,
         * so they differ only by type.
         */
        abstract class BiometricPromptSettings(biometricRequestCode : Int) : SimpleAuthRequest(
            biometricRequestCode,
            "web/simple-authentication/entry",
            jp.caldato.sdk.android.data.network.SimpleAuthRequest.FunctionCode.REFERENCE_IDENTITY.name
        ) {
            data class SettingOn(override val requestCode: Int) : BiometricPromptSettings(
                requestCode)

            data class SettingOff(override val requestCode: Int) : BiometricPromptSettings(
                requestCode)
        }

        data class PassCodeChange(override val requestCode: Int = 5000)
            : SimpleAuthRequest(
            requestCode,
            "web/change-pin/entry",
            jp.caldato.sdk.android.data.network.SimpleAuthRequest.FunctionCode.CHANGE_SIMPLE_AUTHENTICATION_CODE.name
        )

        data class PasswordChange(override val requestCode: Int = 4000) : SimpleAuthRequest(
            requestCode,
            "web/change-password/entry",
            jp.caldato.sdk.android.data.network.SimpleAuthRequest.FunctionCode.CHANGE_PASSWORD.name
        )

        /**
         * The only variant whose function code comes from the caller; its code defaults to 3000.
         */
        data class Standard(override val functionCode: String, override val requestCode: Int = 3000) :
            SimpleAuthRequest(
                requestCode,
                "web/simple-authentication/entry",
                functionCode
            )
    }

    /**
     * Login and CreateAccount fix codes 1000 and 2000, which differ from the simple-authentication
     * defaults.
     */
    abstract class EntryPointAuthRequest(override val requestCode: Int, override val path: String) :
        WebAuthRequest(requestCode, path) {

        object Login : EntryPointAuthRequest(1000, "web/login/entry")

        object CreateAccount : EntryPointAuthRequest(2000, "web/accounts/entry")
    }
}
