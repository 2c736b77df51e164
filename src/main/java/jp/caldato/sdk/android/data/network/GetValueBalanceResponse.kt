/*
 * Decoded balance reply holding a single non-null total as a Long.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class GetValueBalanceResponse(
    val valueBalanceTotal: Long,
)
