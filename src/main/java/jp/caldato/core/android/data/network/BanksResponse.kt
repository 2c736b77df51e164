/*
 * Gson model of a bank-list response holding separate priority and normal bank lists.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class BanksResponse(
        @SerializedName("priorityBanks") val priorityBanks: List<Bank>,
        @SerializedName("normalBanks") val normalBanks: List<NormalBank>
)
