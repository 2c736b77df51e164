/*
 * Fetches the eKYC fault reasons from the service and returns the result.
 */
package app.payment

import app.customer.api.ServiceGateway

class EkycFaultReasonsCall(private val repository: ServiceGateway){
    suspend operator fun invoke() = repository.service.getEKycFaultReasons()
}
