package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

/** 新しいパスワード作成のためのSMS認証のレスポンス */
@Keep
data class SMSForgotPasswordResettingAuthResponse(
    /** 認証トークン */
    val authenticationToken: String
)
