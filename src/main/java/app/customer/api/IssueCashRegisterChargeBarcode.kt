/*
 * Calls service.issueCashRegisterChargeBarcode with no arguments and returns its result unchanged.
 */
package app.customer.api

suspend fun ServiceGateway.issueCashRegisterChargeBarcode() = service.issueCashRegisterChargeBarcode()
