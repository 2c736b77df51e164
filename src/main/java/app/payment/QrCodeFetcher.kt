/*
 * Fetches the QR code with a single call on the gateway's service.
 */
package app.payment

import app.customer.api.ServiceGateway

internal class QrCodeFetcher(
    private val apiHolder: ServiceGateway,
) {
    suspend fun fetchQrCode() = apiHolder.service.getQrCode()
}
