package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

data class UpGradeTokenResponse(
    @SerializedName("token")
    val token: String,

    @SerializedName("refreshToken")
    val refreshToken: String
)
