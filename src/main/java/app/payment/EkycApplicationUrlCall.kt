/*
 * Fetches the eKYC application URL from the service and returns the result.
 */
package app.payment

import app.customer.api.ServiceGateway

class EkycApplicationUrlCall(private val repository: ServiceGateway){
    suspend operator fun invoke() = repository.service.getEKycApplicationUrl()
}
