package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

/** 新しいパスワード作成のためのSMS認証IDのリクエスト結果 */
@Keep
data class SMSForgotPasswordResettingAuthRequestResponse(
    /** SMS認証ID */
    val smsAuthenticationId: String
)
