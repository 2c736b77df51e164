/*
 * Represents the outcome of a web authentication flow as Serializable subtypes: a success with a
 * token, an error wrapping an ApiException, or a login or account-creation completion.
 */
package jp.caldato.sdk.android.ui.web

import java.io.Serializable

import jp.caldato.core.android.data.exception.ApiException

abstract class WebAuthResponse : Serializable {

    abstract class SimpleAuthSuccess(open val authenticationToken: String) : WebAuthResponse() {

        data class Standard(override val authenticationToken: String) : SimpleAuthSuccess(authenticationToken)

        object NoUpGradeToken : SimpleAuthSuccess("")
    }

    data class ResultError(val error : ApiException) : WebAuthResponse()

    /**
     * EntryPointAuthSuccess is not itself a WebAuthResponse; only its nested objects are.
     */
    abstract class EntryPointAuthSuccess {

        object Login : WebAuthResponse()

        object CreateAccount : WebAuthResponse()
    }
}
