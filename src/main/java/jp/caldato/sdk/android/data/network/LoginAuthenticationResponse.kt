/*
 * Wraps a single authentication token string that is never null.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class LoginAuthenticationResponse(
    val authenticationToken: String
)
