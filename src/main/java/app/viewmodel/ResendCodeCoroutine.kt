/*
 * Requests a new SMS code for the view model's phone number and stores the returned id in
 * smsAuthId. Failures are sorted by type. ApiException.Offline with one of four server codes
 * becomes a localized message, any other ApiException is posted to verified, and every other
 * throwable is posted as ApiException.Unknown. Every LiveData write uses postValue, so the
 * coroutine may run off the main thread.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class ResendCodeCoroutine(val viewModel: SmsVerificationViewModel) : suspend (CoroutineScope) -> Unit {
    lateinit var scope: CoroutineScope

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        // runCatching captures every Throwable; CancellationException is rethrown after clearing
        // loading, and failures that are not ApiException are shown as an unknown error.
        runCatching { this.viewModel.repository.requestSmsCode(this.viewModel.phoneNumber) }
            .onSuccess {
                // On success, no loading or message LiveData is touched here except the final
                // loading reset.
                this.viewModel.smsAuthId = it
            }
            .onFailure {
                if (it is CancellationException) {
                    this.viewModel.loading.postValue(false)
                    throw it
                }
                if (it is ApiException.Offline) {
                    // An Offline error whose code is missing or not one of the four below posts no
                    // message at all, but loading is still cleared afterwards.
                    val code = it.errorResponse?.code
                    // Only this code writes smsErrorMessage and hides the error frame. The other
                    // three post a one-shot ValueBox to codeError instead.
                    if (code == "10006") {
                        this.viewModel.smsErrorMessage.postValue(
                            this.viewModel.context.getString(R.string.lookup_attempts_exceeded_messages3))
                        this.viewModel.isShowErrorFrameDisplayed.postValue(false)
                    } else if (code == "10014") {
                        this.viewModel.codeError.postValue(ValueBox(
                            this.viewModel.context.getString(R.string.countdown_disabled_messages)))
                    } else if (code == "10086") {
                        this.viewModel.codeError.postValue(ValueBox(
                            this.viewModel.context.getString(R.string.screen_close_messages2)))
                    } else if (code == "10085") {
                        this.viewModel.codeError.postValue(ValueBox(
                            this.viewModel.context.getString(R.string.qr_input_messages2)))
                    }
                } else if (it is ApiException) {
                    this.viewModel.verified.postValue(ValueBox(it))
                } else {
                    this.viewModel.verified.postValue(ValueBox(ApiException.Unknown()))
                }
            }
        // This is reached after success and after every non-cancellation failure.
        this.viewModel.loading.postValue(false)
    }
}
