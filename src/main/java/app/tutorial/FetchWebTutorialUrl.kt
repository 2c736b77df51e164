package app.tutorial

import app.customer.api.ServiceGateway

/** Fetch the web tutorial URL. */
internal class FetchWebTutorialUrl(private val service: ServiceGateway) {
    /**
     * Returns whatever getWebTutorialUrl on the gateway's inner service yields.
     */
    suspend operator fun invoke() = service.service.getWebTutorialUrl()
}
