package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

internal data class GetSkmAccessUrlResponse(
    @SerializedName("accessDomains")
    val accessDomains: List<String>,
    @SerializedName("skmAccessUrl")
    val skmAccessUrl: String
)
