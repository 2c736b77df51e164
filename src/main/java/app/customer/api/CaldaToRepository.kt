package app.customer.api

import jp.caldato.core.android.data.network.APIService
import repository.CustomerRepository

/**
 * The SDK API repository of the view models: the customer calls of CustomerRepository, plus the campaign banner and
 * identity preset fetches, which go through the ServiceGateway kinds for them on the same service.
 */
class CaldaToRepository @JvmOverloads constructor(api: APIService = APIService.default()) : CustomerRepository(api) {

    /**
     * The Kotlin default-argument form as the Java view models call it: with bit 1 of mask set the
     * given service is replaced by the default one.
     */
    constructor(api: APIService?, mask: Int) : this(if ((mask and 1) != 0 || api == null) APIService.default() else api)

    suspend fun fetchCampaignBanner(): Any? = ServiceGateway(api, 2).fetchByKind()

    suspend fun fetchIdentityPreset(presetKey: String): Any? = ServiceGateway(api, 4).fetchByKey(presetKey)
}
