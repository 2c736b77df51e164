/*
 * Bank list split into a priority group and a normal group, each filled by Gson from the JSON key
 * named in its SerializedName.
 */
package jp.caldato.sdk.android.data.network

import c.a.a.a.m.c.NormalBank
import c.a.a.a.m.c.PriorityBank
import com.google.gson.annotations.SerializedName

data class BanksResponse(
		@SerializedName("priorityBanks") val priorityBanks: List<PriorityBank>,
		@SerializedName("normalBanks") val normalBanks: List<NormalBank>
)
