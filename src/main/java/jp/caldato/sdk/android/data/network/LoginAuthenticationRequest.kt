/*
 * Pairs a coin ID with a password, both required non-null strings.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class LoginAuthenticationRequest(
    val coinId: String,
    val password: String,
)
