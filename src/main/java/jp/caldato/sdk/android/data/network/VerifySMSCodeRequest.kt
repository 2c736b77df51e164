/*
 * Pairs an SMS authentication ID with its SMS authentication code string.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeRequest(
    val smsAuthenticationId: String,
    val smsAuthenticationCode: String
)
