/*
 * Runs the gateway service's Toc agreements check as one suspending call.
 */
package app.customer.api

class CheckTocAgreementsCall(private val repository: ServiceGateway) {
    suspend fun execute() = repository.service.checkTocAgreements()
}
