/*
 * Wraps a single simple authentication code string sent for pass-code validation.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class ValidatePassCodeRequest(val simpleAuthenticationCode: String)
