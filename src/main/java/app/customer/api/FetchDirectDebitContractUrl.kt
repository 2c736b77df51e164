/*
 * Passes contractId unchanged to service.getDirectDebitContractURL and returns that call's result.
 */
package app.customer.api

suspend fun ServiceGateway.fetchDirectDebitContractUrl(contractId: String) =
    service.getDirectDebitContractURL(contractId)
