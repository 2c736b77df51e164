/*
 * Calls service.getDepositMerchant with no arguments and returns its result unchanged.
 */
package app.customer.api

suspend fun ServiceGateway.fetchDepositMerchant() = service.getDepositMerchant()
