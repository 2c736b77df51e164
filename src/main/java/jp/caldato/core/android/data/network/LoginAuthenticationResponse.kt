/*
 * Response model holding the single authentication token string from login.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class LoginAuthenticationResponse(val authenticationToken: String)
