/*
 * Wraps dateOfBirth in a DateOfBirthUpdateRequest without checking the string here, and sends it
 * with the token processed by APIHeaders.getTokenWithInformationAdded.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.DateOfBirthUpdateRequest

suspend fun CustomerRepository.updateDateOfBirth(token: String, dateOfBirth: String) =
    api.updateCustomerDateOfBirth(
        APIHeaders.getTokenWithInformationAdded(token),
        DateOfBirthUpdateRequest(dateOfBirth)
    )
