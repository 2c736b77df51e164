/*
 * Wraps the requestRemoteLogin flag in an RIdLoginUrlRequest and asks the gateway service for the
 * RId login URL.
 */
package app.customer.api

import jp.caldato.core.android.data.network.RIdLoginUrlRequest

class GetRIdLoginUrlCall(private val repository: ServiceGateway, private val requestRemoteLogin: Boolean) {
    suspend fun execute() = repository.service.getRIdLoginUrl(RIdLoginUrlRequest(requestRemoteLogin))
}
