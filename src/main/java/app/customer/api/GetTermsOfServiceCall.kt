/*
 * Fetches terms of service for the stored list of link keys from the gateway service.
 */
package app.customer.api

class GetTermsOfServiceCall(private val repository: ServiceGateway, private val linkKeys: List<String>) {
    suspend fun execute() = repository.service.getTermsOfService(linkKeys)
}
