/*
 * Holds only the phone number returned after verifying an SMS code.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeForPhoneNumberResponse(
    val phoneNumber: String
)
