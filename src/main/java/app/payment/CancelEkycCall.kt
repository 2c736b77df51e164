/*
 * Calls the service's eKYC cancel endpoint and returns its result.
 */
package app.payment

import app.customer.api.ServiceGateway

class CancelEkycCall(private val repository: ServiceGateway){
    suspend operator fun invoke() = repository.service.cancelEkyc()
}
