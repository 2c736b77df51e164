/*
 * Holds the customer profile fields sent in an update request: names in kanji and katakana, birth
 * date, address, codes and flags. Gender may be null, but nationality and job codes must be given.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.Customer

@Keep
data class UpdateCustomerRequest(
    val kanjiLastName: String,
    val kanjiFirstName: String,
    val katakanaLastName: String,
    val katakanaFirstName: String,
    val dateOfBirth: String,
    val genderCode: Customer.CustomerGenderCode?,
    val nationalityCode: Customer.CustomerNationalityCode,
    val postalCode: String,
    val prefecture: String,
    val address: String,
    val jobCode: Customer.CustomerJobCode,
    val utilizationPurpose: Boolean,
    val foreignPeps: Boolean,
    val recruitLinkToken: String?,
)
