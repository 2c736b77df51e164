/*
 * Wraps the gender code in a GenderCodeUpdateRequest and sends it through updateCustomerGender,
 * with the token first processed by APIHeaders.getTokenWithInformationAdded.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.GenderCodeUpdateRequest
import jp.caldato.core.android.model.Customer

suspend fun CustomerRepository.updateGender(token: String, genderCode: Customer.CustomerGenderCode) =
    api.updateCustomerGender(
        APIHeaders.getTokenWithInformationAdded(token),
        GenderCodeUpdateRequest(genderCode)
    )
