package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
internal data class GetValueBalanceResponse(
    val valueBalanceTotal: Long
)
