/*
 * Holds the payment barcode screen's token state. refreshPaymentToken requests a new payment
 * token, publishes a loading, error or success state through paymentState, and starts a one-second
 * timer next to the countdown in remainingSeconds. The cancelled flag is shared by every call:
 * once stop sets it, refreshes end early and the timer is cancelled. clearIfMatches puts the state
 * back to loading when a given token equals the one shown.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import app.caldato.support.NetworkUtils
import app.storage.SecurePreferences
import app.event.ValueBox
import app.storage.StorageKey
import java.util.Timer
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.PaymentTokenRequest
import jp.caldato.core.android.data.network.PaymentTokenResponse
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.model.Barcode
import errors.PayServiceLocator

class PaymentBarcodeViewModel(
    private val apiService: APIService,
    private val secureStorage: SecurePreferences,
    @JvmField val isFullScreenBarcode: Boolean
) : ErrorMapper {

    /**
     * Starts as a loading state with no cached data, so observers see loading before the first
     * refresh finishes.
     */
    private val paymentState = MutableLiveData<PaymentTokenUiState>(PaymentTokenLoadingState(null))
    val paymentStateExposed = paymentState

    /**
     * Zero-second validity stamped at creation until the first successful refresh replaces it.
     */
    @JvmField var validity: ExpirationTimeAlt = ExpirationTimeAlt(0, System.currentTimeMillis())
    @JvmField val remainingSeconds = MutableLiveData<Long>()
    val remainingSecondsExposed = remainingSeconds

    @JvmField val expiryEvent = MutableLiveData<ValueBox<Boolean>>()
    val expiryEventExposed = expiryEvent

    private val loading = MutableLiveData(false)
    @JvmField var cancelled = false
    @JvmField var expired = false

    @JvmField var countdownTimer: Timer? = null

    /**
     * The barcode is shown full screen (to the cashier): a token is then renewed early, with 10
     * seconds or less left.
     */
    val isHalfSatisfied: Boolean
        get() = isFullScreenBarcode

    /** The payment tokens kept for the SSE payment notifications (NotificationViewModel saves them). */
    fun storedPaymentTokens(): List<String> =
        secureStorage.readList(StorageKey.ENCRYPTED_PAYMENT_TOKEN) ?: emptyList()

    suspend fun refreshPaymentToken(): Boolean {
        if (cancelled) return false
        // Payment data of the current state, if PayServiceLocator finds any; its token decides
        // whether the old barcode may stay visible while loading.
        val data = paymentState.value?.let { PayServiceLocator.paymentDataOf(it) }
        val previousToken = data?.paymentToken
        // Old data is carried into the loading state only when its token is still among the stored
        // payment tokens; otherwise loading shows no data.
        val cachedStorage =
            if (previousToken != null && secureStorage.readList(StorageKey.ENCRYPTED_PAYMENT_TOKEN)
                    .contains(previousToken)
            ) {
                paymentState.value?.let { PayServiceLocator.paymentDataOf(it) }
            } else {
                null
            }
        val loadingState = PaymentTokenLoadingState(cachedStorage)
        // Posts only when the new loading state differs from the current value, avoiding a
        // redundant update to observers.
        if (paymentState.value != loadingState) {
            paymentState.value = loadingState
        }

        val result = NetworkUtils.sendRequest(this) {
            loading.value = true
            apiService.paymentToken(
                PaymentTokenRequest(
                    if (isFullScreenBarcode) {
                        PaymentTokenRequest.BarcodeDisplayType.TOP
                    } else {
                        PaymentTokenRequest.BarcodeDisplayType.PAYMENT_QR
                    }
                )
            )
        }

        loading.value = false
        // Checked again because stop may run while the request is suspended; its result is then
        // dropped and the state is left as it was.
        if (cancelled) return false

        if (result.isFailure()) {
            // A failure with no error object is reported as a network ApiException, and the
            // countdown is set to zero.
            paymentState.value = PaymentTokenErrorState(result.error ?: ApiException.Network(null, null), true)
            remainingSeconds.value = 0
            return false
        }

        // A missing body ends the refresh with false and leaves the loading state in place.
        val body = result.response?.body() as PaymentTokenResponse? ?: return false
        val barcode = Barcode(body.barcode)
        val qrCode = Barcode(body.paymentQrcode)
        val payment = PaymentData(barcode, qrCode, body.paymentToken)
        paymentState.value = PaymentTokenSuccessState(payment)
        val responseValidPeriod = body.validPeriodSeconds
        // Wall-clock milliseconds at this point; the elapsed time below is divided by 1000 to get
        // seconds.
        val requestTimeSeconds = System.currentTimeMillis()
        validity = ExpirationTimeAlt(responseValidPeriod, requestTimeSeconds)

        // Example: validPeriodSeconds 60 with 400 ms elapsed gives 60 - 0 = 60, since integer
        // division drops the fraction; a negative result is clamped to 0 on the next line.
        val remainingTime = responseValidPeriod - (System.currentTimeMillis() - requestTimeSeconds) / 1000
        val validPeriod = if (remainingTime < 0) 0L else remainingTime
        remainingSeconds.value = validPeriod

        // 1秒間隔のタイマーを開始し、既存のタイマーは停止する
        val timer = Timer()
        // DelayedActionTask runs every 1000 ms, first after one second; the old timer is cancelled
        // only after the new one is scheduled, and the field then holds the new one.
        timer.scheduleAtFixedRate(DelayedActionTask(this, 1), 1000, 1000)
        countdownTimer?.cancel()
        this.countdownTimer = timer

        return true
    }

    fun clearIfMatches(token: String?) {
        // Only a non-null token equal to the shown one resets the state to loading with no data;
        // null or any other token changes nothing.
        if (token != null && token == paymentStateExposed.value?.let { PayServiceLocator.paymentDataOf(it) }?.paymentToken) {
            paymentState.value = PaymentTokenLoadingState(null)
        }
    }

    fun stop() {
        // Nothing in this class sets cancelled back to false, so after stop every later refresh
        // returns false at once.
        cancelled = true
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Error mapping handed to NetworkUtils.sendRequest through this; it delegates to
     * NetworkUtils.toApiException.
     */
    override fun toException(response: Response<*>): ApiException? =
        NetworkUtils.toApiException(response)
}
