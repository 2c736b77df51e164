/*
 * Response holding the phone number returned after an SMS code check.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeForPhoneNumberResponse(
    val phoneNumber: String
)
