package jp.caldato.core.android.model

import jp.caldato.core.android.library.json.annotation.SerializedName

data class AuthenticationTokenJWTPayload(
    @SerializedName("sgc_cid")
    val sgcCid: String,
    @SerializedName("aud")
    val aud: String,
)
