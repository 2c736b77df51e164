package errors

import app.payment.PaymentTokenLoadingState
import app.payment.PaymentData
import app.payment.PaymentTokenUiState
import app.payment.PaymentTokenSuccessState
import jp.caldato.core.android.data.exception.ApiException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns what a failed SDK API call threw into the ApiException its callers report. The SDK's
 * callers read ApiException.Validation as the retryable communication error (network error
 * dialog, UserStatusError.Timeout, the retry of the simple authentication), so every I/O failure
 * (no connection, unknown host, socket timeout, broken stream) becomes Validation; a coroutine
 * cancellation is passed on; anything else (e.g. an unreadable answer) is Unknown, the system
 * error.
 */
object PayServiceLocator {
    @JvmStatic
    fun mapError(t: Throwable): ApiException = when (t) {
        is ApiException -> t
        is CancellationException -> throw t
        is IOException -> ApiException.Validation(t, null)
        else -> ApiException.Unknown()
    }

    /**
     * The payment data a state carries: the loaded data, or the data kept while loading again.
     */
    @JvmStatic
    fun paymentDataOf(state: PaymentTokenUiState): PaymentData? = when (state) {
        is PaymentTokenSuccessState -> state.data
        is PaymentTokenLoadingState -> state.preData
        else -> null
    }
}
