/*
 * Response body carrying the identifier returned for an SMS authentication.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class SMSCodeResponse(
    @Suppress("unused") val smsAuthenticationId: String
)
