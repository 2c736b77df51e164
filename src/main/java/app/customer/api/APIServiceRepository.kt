package app.customer.api

import app.caldato.support.NetworkUtils
import app.payment.ErrorMapper
import app.storage.SecurePreferences
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.Response

/**
 * The API service together with the secure preferences its requests read stored values from (the global setting
 * fetch sends a hash of the stored device id). Error responses map to ApiExceptions as in the other repositories.
 */
class APIServiceRepository @JvmOverloads constructor(
    val apiService: APIService = APIService.default(),
    val securePreferences: SecurePreferences = SecurePreferences(),
) : ErrorMapper {

    override fun toException(response: Response<*>): ApiException = NetworkUtils.toApiException(response)
}
