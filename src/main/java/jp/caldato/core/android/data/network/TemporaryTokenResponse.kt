/*
 * Carries the temporary token that Gson reads from the "temporaryToken" JSON field.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class TemporaryTokenResponse(
    @SerializedName("temporaryToken")
    val temporaryToken: String
)
