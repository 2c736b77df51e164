/*
 * Fetches a transaction's record by key and turns the outcome into one-shot ValueBox events on the
 * web view model, then posts loadingState false whenever the fetch returns normally.
 */
package app.viewmodel

import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.data.exception.ApiException

suspend fun loadIdentityPresetCoroutine(
    viewModel: TokuyakuWebViewModel,
    transactionId: String
) {
    when (val response = viewModel.repository.fetchByKey(transactionId)) {
        // 成功時の処理
        is ApiSuccess -> {
            // A null value or a null flag counts as not entered, so it triggers
            // fetchTransactionState rather than stopping the timer.
            val isSent = response.value?.identityVerificationEnteredFlag == true
            if (isSent) {
                viewModel.stopTimerState.value = ValueBox(true)
            } else {
                viewModel.fetchTransactionState.value = ValueBox(true)
            }
        }

        // 失敗時の処理
        is ApiFailure ->
            when (val error = response.exception) {
                // エラー時の分類
                is ApiException.Offline -> {
                    // Only this code produces an event; other codes on this exception type set no
                    // state.
                    if (error.errorResponse?.code == "10120") {
                        viewModel.urlState.value =
                            ValueBox(viewModel.context.getString(2131952209))
                    }
                }
                else -> viewModel.errorState.value = ValueBox(error)
            }
    }

    viewModel.loadingState.postValue(false)
}
