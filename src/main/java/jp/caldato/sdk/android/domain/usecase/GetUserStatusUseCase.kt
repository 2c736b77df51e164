package jp.caldato.sdk.android.domain.usecase

import android.content.Context
import app.account.state.CustomerStatusState
import app.account.state.ErrorState
import app.account.state.SuccessState
import app.callback.ClientCallbackHolder
import app.result.ApiFailure
import app.result.ApiSuccess
import app.storage.SecurePreferences
import app.storage.StorageKey
import clientinfo.ClientInfoFailure
import jp.caldato.core.android.data.exception.ApiException
import repository.CustomerRepository

/**
 * Finds the user's status for the host app: an SDK set-up error ends in UseCaseException with its message, a
 * user who has not logged in in UseCaseFailure, otherwise the customer status the API answers (or its error).
 */
class GetUserStatusUseCase(
    private val context: Context,
    private val preferences: SecurePreferences = SecurePreferences(),
    private val customerRepository: CustomerRepository = CustomerRepository(),
    private val callbackHolder: ClientCallbackHolder = ClientCallbackHolder(null as SecurePreferences?, 3),
) {
    suspend fun execute(): CustomerStatusState {
        val sdkState = callbackHolder.loadClientInfo()
        if (sdkState is ClientInfoFailure) {
            return ErrorState(UseCaseException(sdkState.errorMessage.getMessage(context)))
        }
        if (preferences.readString(StorageKey.ENCRYPTED_ACCESS_TOKEN).isNullOrEmpty()) {
            return ErrorState(UseCaseFailure())
        }
        return when (val result = customerRepository.getCustomerStatus()) {
            is ApiSuccess -> result.value?.let { SuccessState(it) } ?: ErrorState(ApiException.Network(null, null))
            is ApiFailure -> ErrorState(result.error)
        }
    }
}
