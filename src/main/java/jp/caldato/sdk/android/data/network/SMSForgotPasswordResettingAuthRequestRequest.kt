package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

/** 新しいパスワード作成のためのSMS認証IDのリクエスト */
@Keep
data class SMSForgotPasswordResettingAuthRequestRequest(
    /** 電話番号 */
    val phoneNumber: String,
    /** カタカナ氏名(姓) */
    val katakanaLastName: String,
    /** カタカナ氏名(名) */
    val katakanaFirstName: String
)
