/*
 * Gson-mapped response holding an access token and its refresh token.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refreshToken") val refreshToken: String,
)
