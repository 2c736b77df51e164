/*
 * Returns the verified phone number together with an authentication token string.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeResponse(
    val phoneNumber: String,
    val authenticationToken: String
)
