/*
 * Request pairing an SMS authentication id with the code entered for it.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeRequest(
    val smsAuthenticationId: String,
    val smsAuthenticationCode: String
)
