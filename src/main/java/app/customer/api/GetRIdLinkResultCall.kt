/*
 * Fetches the RId link result for the stored link ID from the gateway service.
 */
package app.customer.api

class GetRIdLinkResultCall(private val repository: ServiceGateway, private val linkId: String) {
    suspend fun execute() = repository.service.getRIdLinkResult(linkId)
}
