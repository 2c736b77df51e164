/*
 * Builds an UpdateCheckCustomerRequest from the caller's customer fields, sends it through the
 * repository's api, and returns the result of updateCheckCustomer unchanged.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.UpdateCheckCustomerRequest
import jp.caldato.core.android.model.Customer

/**
 * Arguments reach the request constructor by position, not by name, so this parameter order must
 * match UpdateCheckCustomerRequest; swapping two String parameters would still compile but put
 * each value in the other's field.
 */
suspend fun CustomerRepository.checkCustomerUpdate(
    lastName: String,
    firstName: String,
    lastNameKana: String,
    firstNameKana: String,
    phoneNumber: String,
    genderCode: Customer.CustomerGenderCode,
    nationalityCode: Customer.CustomerNationalityCode,
    addressLine1: String,
    addressLine2: String,
    postalCode: String,
    jobCode: Customer.CustomerJobCode,
    remittanceAlertRequestFlag: Boolean,
    solicinationCodeUseFlag: Boolean,
    solicinationCode: String,
) = api.updateCheckCustomer(
    UpdateCheckCustomerRequest(
        lastName,
        firstName,
        lastNameKana,
        firstNameKana,
        phoneNumber,
        genderCode,
        nationalityCode,
        addressLine1,
        addressLine2,
        postalCode,
        jobCode,
        remittanceAlertRequestFlag,
        solicinationCodeUseFlag,
        solicinationCode,
    )
)
