/*
 * Response holding the eKYC application URL, read from the ekycApplicationUrl JSON key.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

public data class GetEKycApplicationUrlResponse(
    @SerializedName("ekycApplicationUrl")
    val ekycApplicationUrl: String
)
