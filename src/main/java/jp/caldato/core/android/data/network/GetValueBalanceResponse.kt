/*
 * Wraps a single total balance, held as a Long and read from the server.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class GetValueBalanceResponse(
    val valueBalanceTotal: Long
)
