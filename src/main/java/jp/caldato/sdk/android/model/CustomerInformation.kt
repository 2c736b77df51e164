package jp.caldato.sdk.android.model

import androidx.annotation.Keep
import jp.caldato.core.android.model.Customer
import java.io.Serializable

/**
 * Onboarding information required for registration.
 *
 * @property kanjiLastName Last name of customer in Chinese characters
 * @property kanjiFirstName First name of customer in Chinese characters
 * @property katakanaLastName Last name of customer in Katakana
 * @property katakanaFirstName First name of customer in Katakana
 * @property dateOfBirth String representing date of birth
 * @property genderCode Gender code of customer (optional)
 * @property nationalityCode Nationality code of customer
 * @property postalCode Postal code of customer's location
 * @property prefecture Prefecture of customer's location
 * @property city City of customer's location
 * @property streetNumber Street number of customer's location
 * @property apartmentAndSuite Apartment/Suite number of customer's location (not required)
 * @property jobCode Job code of customer
 * @property recruitLinkToken Recruit link token of customer (optional)
 */
@Keep
data class CustomerInformation (
    val kanjiLastName: String,
    val kanjiFirstName: String,
    val katakanaLastName: String,
    val katakanaFirstName: String,
    val dateOfBirth: String,
    val genderCode: Customer.CustomerGenderCode?,
    val nationalityCode: Customer.CustomerNationalityCode,
    val postalCode: String,
    val prefecture: String,
    val city: String,
    val streetNumber: String,
    val apartmentAndSuite: String?,
    val jobCode: Customer.CustomerJobCode,
    val utilizationPurpose: Boolean,
    val foreignPeps: Boolean,
    val recruitLinkToken: String?
) : Serializable
