/*
 * Asks the repository API for authentication status, sending the stored Base64 RSA public key.
 */
package app.customer.api

import repository.CustomerRepository

class CheckAuthenticationStatusCall(private val repository: CustomerRepository, private val rsaPublicKeyBase64: String) {
    suspend fun execute() = repository.api.checkAuthenticationStatus(rsaPublicKeyBase64)
}
