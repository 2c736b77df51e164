package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

/**
 * Carries the code unchanged; no trimming or validation is done here.
 */
@Keep
internal data class GiftCodeRequest(
    val giftCode: String // ギフトコード
)
