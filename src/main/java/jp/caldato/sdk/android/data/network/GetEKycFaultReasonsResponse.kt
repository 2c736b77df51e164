/*
 * Carries eKYC fault reasons plus a separate message; either is null when the JSON omits it.
 */
package jp.caldato.sdk.android.data.network

import com.google.gson.annotations.SerializedName

data class GetEKycFaultReasonsResponse(
    @SerializedName("ekycFaultReasons")
    val ekycFaultReasons: List<String>?,
    @SerializedName("ekycSvOtherFaultMessage")
    val ekycSvOtherFaultMessage: String?
)
