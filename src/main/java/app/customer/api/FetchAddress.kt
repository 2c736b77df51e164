/*
 * Passes the postal code to service.getAddress and returns its result as is.
 */
package app.customer.api

suspend fun ServiceGateway.fetchAddress(postalCode: String) = service.getAddress(postalCode)
