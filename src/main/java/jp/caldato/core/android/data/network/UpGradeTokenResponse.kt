/*
 * Gson maps the JSON keys "token" and "refreshToken" onto this token pair.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class UpGradeTokenResponse(
    @SerializedName("token")
    val token: String,

    @SerializedName("refreshToken")
    val refreshToken: String
)
