package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

internal data class SimpleAuthStatusCheckResponse(
    @SerializedName("verified")
    val verified: Boolean
)
