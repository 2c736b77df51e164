/*
 * Request body holding only the new password for re-registration after a forgotten password.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class ForgotPasswordReregistrationRequest(
    val password: String // 登録ユーザの新しいパスワード
)
