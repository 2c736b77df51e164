/*
 * Releases, through the gateway's service, the bank account whose id it was built with.
 */
package app.payment

import app.customer.api.ServiceGateway

internal class BankAccountReleaser(
    private val apiHolder: ServiceGateway,
    private val bankAccountId: Int,
) {
    suspend fun releaseBankAccount() = apiHolder.service.releaseBankAccount(bankAccountId)
}
