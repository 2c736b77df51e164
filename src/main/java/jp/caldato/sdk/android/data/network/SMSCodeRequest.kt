/*
 * Request body sending a phone number to ask for an SMS code.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class SMSCodeRequest(
        val phoneNumber: String
)
