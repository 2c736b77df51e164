/*
 * Gson-parsed pair of an access token and a refresh token, each mapped from its JSON key by
 * SerializedName.
 */
package jp.caldato.sdk.android.data.network

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
		@SerializedName("token") val token: String,
		@SerializedName("refreshToken") val refreshToken: String
)
