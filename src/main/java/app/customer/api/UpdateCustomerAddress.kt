/*
 * Sends the address update request unchanged, with the token first passed through
 * APIHeaders.getTokenWithInformationAdded as the header argument.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.UpdateCustomerAddressRequest

suspend fun CustomerRepository.updateCustomerAddress(token: String, request: UpdateCustomerAddressRequest) =
    api.updateCustomerAddress(APIHeaders.getTokenWithInformationAdded(token), request)
