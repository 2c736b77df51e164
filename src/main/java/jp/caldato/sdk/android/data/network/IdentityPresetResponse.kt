/*
 * Holds a preset of customer identity fields; only the katakana names, phone number and entered
 * flag are non-nullable, so every other field may arrive as null.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import jp.caldato.sdk.android.model.Customer

@Keep
internal data class IdentityPresetResponse(
    val kanjiLastName: String?,
    val kanjiFirstName: String?,
    val katakanaLastName: String,
    val katakanaFirstName: String,
    val dateOfBirth: String?,
    val genderCode: Customer.CustomerGenderCode?,
    val phoneNumber: String,
    val postalCode: String?,
    val prefecture: String?,
    val address: String?,
    val nationalityCode: Customer.CustomerNationalityCode?,
    val jobCode: Customer.CustomerJobCode?,
    val identityVerificationEnteredFlag: Boolean,
)
