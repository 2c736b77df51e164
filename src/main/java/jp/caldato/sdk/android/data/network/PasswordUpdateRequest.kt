/*
 * Request body carrying only the new password for a password update.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class PasswordUpdateRequest(
    val newPassword: String // 新しいパスワード
)
