/*
 * Passes the charge token straight to service.getCashRegisterChargeTokenStatus and returns its
 * result.
 */
package app.customer.api

suspend fun ServiceGateway.fetchCashRegisterChargeTokenStatus(chargeToken: String) =
    service.getCashRegisterChargeTokenStatus(chargeToken)
