/*
 * Carries a customer profile received over the network; nullable properties allow a missing value,
 * and the gender code reuses the Customer model's own enum type.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.Customer

@Keep
data class CustomerResponse(
    val serviceId: String,
    val coinId: String,
    val recruitId: String?,
    val recruitIdLinkDatetime: String?,
    val nickname: String?,
    val kanjiLastName: String?,
    val kanjiFirstName: String?,
    val katakanaLastName: String,
    val katakanaFirstName: String,
    val genderCode: Customer.CustomerGenderCode?,
    val dateOfBirth: String?,
    val phoneNumber: String,
    val postalCode: String?,
    val prefecture: String?,
    val address: String?,
    val iconUrl: String?,
    val identityVerificationEnteredFlag: Boolean
)
