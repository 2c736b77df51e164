/*
 * Fetches the forced stop message from the service and returns the result.
 */
package app.payment

import app.customer.api.ServiceGateway

class ForcedStopMessageCall(private val repository: ServiceGateway){
    suspend operator fun invoke() = repository.service.getForcedStopMessage()
}
