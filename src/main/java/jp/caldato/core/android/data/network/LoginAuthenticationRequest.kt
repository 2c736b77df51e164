/*
 * Request body pairing a coinId with its password for login authentication.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class LoginAuthenticationRequest(val coinId: String, val password: String)
