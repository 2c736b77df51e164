/*
 * Queries the repository API's transaction once-history for the stored payment key in one
 * suspending call.
 */
package app.customer.api

import repository.CustomerRepository

class GetTransactionOnceHistoryCall(private val repository: CustomerRepository, private val paymentKey: String) {
    suspend fun execute() = repository.api.getTransactionOnceHistory(paymentKey)
}
