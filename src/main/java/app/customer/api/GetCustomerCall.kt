/*
 * Fetches the customer through the repository API, passing the fixed includeDetails flag.
 */
package app.customer.api

import repository.CustomerRepository

class GetCustomerCall(private val repository: CustomerRepository, private val includeDetails: Boolean) {
    suspend fun execute() = repository.api.getCustomer(includeDetails)
}
