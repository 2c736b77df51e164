/*
 * Sends the name update request unchanged, with the token first passed through
 * APIHeaders.getTokenWithInformationAdded as the header argument.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.UpdateCustomerNameRequest

suspend fun CustomerRepository.updateCustomerName(token: String, request: UpdateCustomerNameRequest) =
    api.updateCustomerName(APIHeaders.getTokenWithInformationAdded(token), request)
