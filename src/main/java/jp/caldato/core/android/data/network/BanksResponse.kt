package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

/**
 * The priority and normal lists use different element types, Bank and NormalBank.
 */
data class BanksResponse(
        @SerializedName("priorityBanks") val priorityBanks: List<Bank>,
        @SerializedName("normalBanks") val normalBanks: List<NormalBank>
)
