/*
 * Suspending helper that fetches one direct debit contract site by contract id and site id,
 * passing the gateway's response straight through.
 */
package app.payment

import app.customer.api.ServiceGateway
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.ResponseBody

suspend fun fetchDirectDebitSite(context: ServiceGateway, contractId: String, siteId : String): Response<ResponseBody> {
    return context.service.getDirectDebitContractSite(contractId, siteId)
}
