/*
 * Suspending helper that fetches one direct debit result by its id through the gateway's service,
 * returning the response unchanged.
 */
package app.payment

import app.customer.api.ServiceGateway
import jp.caldato.core.android.data.network.DirectDebitResultResponse
import jp.caldato.core.android.data.network.Response

suspend fun fetchDirectDebitResult(context: ServiceGateway, directDebitResultId: String): Response<DirectDebitResultResponse> {
    return context.service.getDirectDebitResult(directDebitResultId)
}
