/*
 * Result of a direct-debit contract request: a reception ID plus an access token.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The token is read from the access_token key, while the ID uses its property name as the key.
 */
@Keep
data class DirectDebitContractResponse(
    val internetDirectDebitReceptionId: String,
    @SerializedName("access_token") val accessToken: String
)
