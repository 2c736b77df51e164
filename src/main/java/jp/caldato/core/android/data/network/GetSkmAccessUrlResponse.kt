/*
 * Pairs an access URL with a list of domain strings, both read from fixed JSON keys.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class GetSkmAccessUrlResponse(
    @SerializedName("accessDomains")
    val accessDomains: List<String>,
    @SerializedName("skmAccessUrl")
    val skmAccessUrl: String
)
