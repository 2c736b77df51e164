/*
 * Forwards a caller-built Toc agreements update request unchanged to the gateway service in one
 * suspending call.
 */
package app.customer.api

import jp.caldato.core.android.data.network.UpdateTocAgreementsRequest

class UpdateTocAgreementsCall(private val repository: ServiceGateway, private val request: UpdateTocAgreementsRequest) {
    suspend fun execute() = repository.service.updateTocAgreements(request)
}
