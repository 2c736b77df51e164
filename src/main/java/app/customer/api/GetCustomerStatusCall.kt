package app.customer.api

/**
 * Takes no input; every execute() call invokes getCustomerStatus again.
 */
class GetCustomerStatusCall(private val repository: CustomerRepository) {
    suspend fun execute() = repository.api.getCustomerStatus()
}
