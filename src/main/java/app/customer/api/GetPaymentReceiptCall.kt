/*
 * Fetches the payment receipt for the stored receipt key from the repository API.
 */
package app.customer.api

import repository.CustomerRepository

class GetPaymentReceiptCall(private val repository: CustomerRepository, private val receiptKey: String) {
    suspend fun execute() = repository.api.getPaymentReceipt(receiptKey)
}
