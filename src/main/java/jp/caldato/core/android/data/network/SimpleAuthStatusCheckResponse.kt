/*
 * Carries the "verified" flag that Gson reads from a simple authentication status check.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class SimpleAuthStatusCheckResponse(
    @SerializedName("verified")
    val verified: Boolean
)
