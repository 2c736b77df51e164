/*
 * Packs the customer's profile fields into an UpdateCustomerRequest and sends it through the
 * repository's api, returning the result of updateCustomer unchanged.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.UpdateCustomerRequest
import jp.caldato.core.android.model.Customer

/**
 * Values reach UpdateCustomerRequest by position, so this parameter order must match its
 * constructor; the nullable genderCode and referralToken pass through unchanged even when null.
 */
suspend fun CustomerRepository.updateCustomer(
    kanjiLastName: String,
    kanjiFirstName: String,
    katakanaLastName: String,
    katakanaFirstName: String,
    dateOfBirth: String,
    genderCode: Customer.CustomerGenderCode?,
    nationalityCode: Customer.CustomerNationalityCode,
    postalCode: String,
    cityTownAddress: String,
    localAddress: String,
    jobCode: Customer.CustomerJobCode,
    utilizationPurposeCode: Boolean,
    foreignPeps: Boolean,
    referralToken: String?,
) = api.updateCustomer(
    UpdateCustomerRequest(
        kanjiLastName,
        kanjiFirstName,
        katakanaLastName,
        katakanaFirstName,
        dateOfBirth,
        genderCode,
        nationalityCode,
        postalCode,
        cityTownAddress,
        localAddress,
        jobCode,
        utilizationPurposeCode,
        foreignPeps,
        referralToken,
    )
)
