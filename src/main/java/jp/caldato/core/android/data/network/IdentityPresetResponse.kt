/*
 * Response model for a customer's identity details; only the katakana names, phone number and
 * entered flag are non-null, while gender, nationality and job use Customer's code types.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.Customer

@Keep
data class IdentityPresetResponse(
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
    val identityVerificationEnteredFlag: Boolean
)
