/*
 * Request body wrapping a single gift code string.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class GiftCodeRequest(
    val giftCode: String // ギフトコード
)
