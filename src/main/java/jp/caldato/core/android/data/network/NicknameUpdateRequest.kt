/*
 * Request body carrying a single nickname string.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class NicknameUpdateRequest(val nickname: String)
