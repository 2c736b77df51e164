/*
 * Response to a direct-debit contract request, holding a reception ID and an access token.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class DirectDebitContractResponse(
    val internetDirectDebitReceptionId: String,
    @SerializedName("access_token")
    val accessToken: String
)
