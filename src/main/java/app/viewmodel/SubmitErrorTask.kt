/*
 * Confirms the account by code and routes the result to the input view model's live data. On
 * success the kana flag is set. An offline error with code 10062 or 10060 publishes the matching
 * message string, and any other API exception goes to the street stream. runCatching holds every
 * throwable, so the busy flag is cleared after both outcomes.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

internal class SubmitErrorTask(
    private val viewModel: CustomerInputViewModel,
    private val accountId: Int
) {
    suspend fun execute() {
        runCatching { viewModel.repository.confirmByCode(accountId) }
            .onSuccess { viewModel.kanaErrorLiveData.value = true }
            .onFailure { error ->
                when (error) {
                    is ApiException.Offline -> {
                        // An offline error with no response, or with any other code, matches
                        // neither branch and sets nothing.
                        val response = error.errorResponse
                        when {
                            response?.code == "10062" ->
                                viewModel.cityLiveData.value = ValueBox(
                                    viewModel.context.getString(R.string.error_code_10062)
                                )

                            response?.code == "10060" ->
                                viewModel.cityLiveData.value = ValueBox(
                                    viewModel.context.getString(R.string.error_code_10060)
                                )
                        }
                    }

                    is ApiException -> viewModel.streetLiveData.value = ValueBox(error)
                }
            }
        // This runs on both paths, because runCatching keeps the failure from propagating;
        // failures that are not ApiException publish nothing.
        viewModel.isBusy.value = false
    }
}
