package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

/** 新しいパスワード作成のためのSMS認証のリクエスト */
@Keep
data class SMSForgotPasswordResettingAuthRequest(
    /** SMS認証ID */
    val smsAuthenticationId: String,
    /** SMS認証コード */
    val smsAuthenticationCode: String
)
