/*
 * Second step of SMS verification, pairing the ID returned by the first step with the code the
 * user entered.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class SMSForgotPassCodeResettingAuthRequest(
    // SMS認証リクエストのレスポンスとして取得したSMS認証リクエストID(smsAuthenticationId)
    val smsAuthenticationId: String,
    // ユーザが入力したSMS認証コード
    val smsAuthenticationCode: String
)
