/*
 * Carries the eKYC application URL, read from the JSON key ekycApplicationUrl.
 */
package jp.caldato.sdk.android.data.network

import com.google.gson.annotations.SerializedName

data class GetEKycApplicationUrlResponse(
    @SerializedName("ekycApplicationUrl")
    val ekycApplicationUrl: String
)
