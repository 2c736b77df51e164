package jp.caldato.core.android.data.network

import androidx.annotation.Keep

/**
 * SMS送信のレスポンス
 *
 * @property smsAuthenticationId SMS認証ID
 */
@Keep
data class SMSCodeResponse(
    val smsAuthenticationId: String
)
