/*
 * Response to the first step; its smsAuthenticationId goes into
 * SMSForgotPassCodeResettingAuthRequest.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class SMSForgotPassCodeResettingAuthRequestResponse(
    val smsAuthenticationId: String // SMS認証ID
)
