/*
 * Fetches transaction history for the stored type and payment method, with the limit read from the
 * repository's requestLimit.
 */
package app.customer.api

import repository.CustomerRepository

class GetTransactionHistoryCall(private val repository: CustomerRepository, private val cpTransactionType: String, private val paymentMethod: String) {
    suspend fun execute() = repository.api.getTransactionHistory(cpTransactionType, paymentMethod, repository.requestLimit)
}
