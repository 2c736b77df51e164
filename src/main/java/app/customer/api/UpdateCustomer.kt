package app.customer.api

import jp.caldato.core.android.data.network.UpdateCustomerRequest
import jp.caldato.core.android.model.Customer

/**
 * No token header is added here, unlike the other updates. Arguments go to UpdateCustomerRequest
 * by position, so both lists must keep the same order.
 */
suspend fun CustomerRepository.updateCustomer(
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
) = api.updateCustomer(
    UpdateCustomerRequest(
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
