/*
 * Sends one deposit request through the gateway's service, with a header value derived from the
 * token it was built with.
 */
package app.payment

import app.customer.api.ServiceGateway
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.TransactionsDepositRequest

internal class DepositTransactionSender(
    private val apiHolder: ServiceGateway,
    private val token: String,
    private val request: TransactionsDepositRequest,
) {
    /**
     * The service receives the value APIHeaders.getTokenWithInformationAdded returns for the
     * token, not the token itself.
     */
    suspend fun sendDeposit() =
        apiHolder.service.transactionsDeposit(APIHeaders.getTokenWithInformationAdded(token), request)
}
