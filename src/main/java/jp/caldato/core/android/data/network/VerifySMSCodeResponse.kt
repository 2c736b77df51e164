/*
 * SMS code check response: the phone number plus an authentication token.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeResponse(
    val phoneNumber: String,
    val authenticationToken: String
)
