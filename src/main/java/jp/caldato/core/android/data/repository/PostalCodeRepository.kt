package jp.caldato.core.android.data.repository

import app.customer.api.ServiceGateway
import jp.caldato.core.android.data.network.APIService

/**
 * The postal code lookup of the address forms (the gateway's address fetch by postal code).
 */
class PostalCodeRepository(val gateway: ServiceGateway = ServiceGateway(APIService.default(), 0))
