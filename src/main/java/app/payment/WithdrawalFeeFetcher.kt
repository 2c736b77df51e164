/*
 * Fetches the withdrawal fee criteria with a single call on the gateway's service.
 */
package app.payment

import app.customer.api.ServiceGateway

internal class WithdrawalFeeFetcher(
    private val apiHolder: ServiceGateway,
) {
    suspend fun fetchWithdrawalFeeCriteria() = apiHolder.service.getWithdrawalFeeCriteria()
}
