package clientinfo

import app.caldato.SdkErrorType
import client.ClientInfo

/**
 * The SDK client settings as loaded from the host app's coin_plus.json: the settings, or the first
 * error found in them.
 */
sealed class ClientInfoResult

class ClientInfoSuccess(val data: ClientInfo) : ClientInfoResult()

class ClientInfoFailure(val errorMessage: SdkErrorType) : ClientInfoResult()

object ClientInfoResults {
    /**
     * The loaded settings. A failed load has none, so callers check for ClientInfoFailure first.
     */
    @JvmStatic
    fun unwrap(result: ClientInfoResult): ClientInfo = when (result) {
        is ClientInfoSuccess -> result.data
        is ClientInfoFailure -> throw IllegalStateException("SDK settings not loaded: ${result.errorMessage}")
    }
}
