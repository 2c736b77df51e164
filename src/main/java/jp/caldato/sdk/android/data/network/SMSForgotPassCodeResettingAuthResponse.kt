/*
 * Response to the second step, holding the token produced by SMS verification.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class SMSForgotPassCodeResettingAuthResponse(
    val authenticationToken: String // SMS認証によって生成されたトークン
)
