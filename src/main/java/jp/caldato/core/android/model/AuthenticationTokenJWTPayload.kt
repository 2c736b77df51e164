/*
 * Holds the two token claims the validator compares, read by Gson from sgc_cid and aud.
 */
package jp.caldato.core.android.model

import com.google.gson.annotations.SerializedName

data class AuthenticationTokenJWTPayload(
    @SerializedName("sgc_cid")
    val sgcCid: String,
    @SerializedName("aud")
    val aud: String,
)
