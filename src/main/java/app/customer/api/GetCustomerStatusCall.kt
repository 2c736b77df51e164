/*
 * Fetches the customer's status from the repository API in one suspending call.
 */
package app.customer.api

import repository.CustomerRepository

class GetCustomerStatusCall(private val repository: CustomerRepository) {
    suspend fun execute() = repository.api.getCustomerStatus()
}
