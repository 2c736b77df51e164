/*
 * First step of SMS verification for resetting a forgotten passcode; every identifying field is
 * nullable, so any of them may be sent as null.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class SMSForgotPassCodeResettingAuthRequestRequest(
    val phoneNumber: String?,          // 電話番号
    val katakanaLastName: String?,     // カタカナ姓
    val katakanaFirstName: String?,    // カタカナ名
    val accountNumber: String?         // 口座番号
)
