/*
 * Carries a single nickname string, which must be non-null.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class NicknameUpdateRequest(
    val nickname: String,
)
