/*
 * Holds the state of a cash register charge screen: a charge code state, a countdown of seconds
 * until the codes expire, a flag for showing the barcode and a busy flag, each exposed as
 * LiveData. refreshCharge fetches new codes through the gateway and publishes them as a success or
 * error state. On success it also starts a one-second Timer whose task is given this view model.
 * clearCharge puts an empty loading state back when a token naming the shown codes arrives.
 * isCleared stops a refresh from publishing anything, both before and after the network call.
 */
package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.caldato.support.NetworkUtils
import app.customer.api.ServiceGateway
import app.result.ApiFailure
import app.result.ApiSuccess
import app.storage.SecurePreferences
import app.storage.StorageKey
import app.tutorial.FutureFactory
import java.util.Timer
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.model.Barcode
import jp.caldato.core.android.model.CashRegisterChargeBarcode

class CashRegisterChargeViewModel(
    private val repository: ServiceGateway,
    private val tokenProvider: SecurePreferences
) : ErrorMapper {
    /**
     * Checked at the start of refreshCharge and again after its fetch returns. While it is true, a
     * refresh returns false and leaves the charge state and countdown untouched.
     */
    @JvmField var isCleared = false
    private val chargeStateMutable = MutableLiveData<ChargeState>(LoadingState(null))
    val chargeState: LiveData<ChargeState> = chargeStateMutable
    /**
     * Replaced on each successful refresh by the code lifetime in seconds and the fetch time in
     * milliseconds; it starts at zero seconds.
     */
    @JvmField var chargeValidity = ExpirationTime(0L, System.currentTimeMillis())

    @JvmField val remainingSecondsMutable = MutableLiveData<Long>()
    val remainingSeconds: LiveData<Long> = remainingSecondsMutable

    private val barcodeMutable = MutableLiveData<Boolean>()
    val barcode: LiveData<Boolean> = barcodeMutable
    @JvmField var isLoading: Boolean = false

    private val isProcessing = MutableLiveData(false)
    val isProcessingState: LiveData<Boolean> = isProcessing

    /**
     * The Timer of the latest successful refresh; the new one is scheduled before the previous one
     * is cancelled.
     */
    @JvmField var countdownTimer: Timer? = null

    override fun toException(response: Response<*>): ApiException {
        return NetworkUtils.toApiException(response)
    }

    fun clearCharge(token: String?) {
        // A null token never matches, so nothing is cleared; the codes are reset only when the
        // token equals the one in the current state.
        if (token == null) return

        val currentState = chargeState.value
        val currentToken =
            (currentState as? ChargeState)?.let { FutureFactory.extractChargeData(it) }?.chargeToken

        if (token == currentToken) {
            chargeStateMutable.value = LoadingState(null)
        }
    }

    suspend fun refreshCharge(timerStatus: Boolean): Boolean {
        if (isCleared) return false

        val previousState = chargeState.value
        val previousData = (previousState as? ChargeState)?.let {
            FutureFactory.extractChargeData(it)
        }
        val token = previousData?.chargeToken
        val isWhiteList =
            token != null && tokenProvider.readList(StorageKey.ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN)
                .contains(token)
        // The previous charge data is kept while loading only if its token is still stored
        val stateData = if (isWhiteList) (previousState as? ChargeState)?.let {
            FutureFactory.extractChargeData(it)
        } else null

        val chargeViewState: ChargeState = LoadingState(stateData)
        if (chargeState.value != chargeViewState) {
            chargeStateMutable.value = chargeViewState
        }
        // Set and reset around the suspending fetch. LiveData.value may only be set on the main
        // thread, so this method must be called there.
        isProcessing.value = true
        val result = repository.fetchFaultOrBarcode()
        isProcessing.value = false

        // The view model may have been cleared while the fetch was suspended; in that case the
        // result is dropped.
        if (isCleared) return false
        return when (result) {
            is ApiSuccess<*> -> {
                val responseData = result.value as CashRegisterChargeBarcode

                val barcode = Barcode(responseData.barcode)
                val depositQrCode = Barcode(responseData.depositQrcode)
                val chargeData = ChargeData(barcode, depositQrCode, responseData.depositToken)

                chargeStateMutable.value = SuccessState(chargeData)

                val expiresInSeconds = responseData.validPeriodSeconds
                val initialFetchTime = System.currentTimeMillis()
                // Elapsed time is measured from a timestamp taken just before, so the countdown,
                // in seconds, starts at validPeriodSeconds: for example, 300 gives 300, and a
                // negative period is clamped to 0.
                val elapsedSeconds = (System.currentTimeMillis() - initialFetchTime) / 1000
                var millisUntilFinished = expiresInSeconds - elapsedSeconds

                if (millisUntilFinished < 0) {
                    millisUntilFinished = 0
                }

                chargeValidity = ExpirationTime(expiresInSeconds, initialFetchTime)
                remainingSecondsMutable.value = millisUntilFinished

                val newTimer = Timer()
                if (timerStatus) barcodeMutable.value = true
                // The task runs on the Timer's own thread, first after one second and then every
                // second.
                newTimer.scheduleAtFixedRate(DelayedActionTask(this, 0), 1000, 1000)
                countdownTimer?.cancel()
                countdownTimer = newTimer

                true
            }

            is ApiFailure -> {
                // A failed fetch shows the error and zeroes the countdown, and the call returns
                // false.
                chargeStateMutable.value = ErrorState(result.error)
                remainingSecondsMutable.value = 0L

                false
            }

            else -> false
        }
    }


    // --- The cash register charge screen (CashRegisterChargeFragment) reads these names. ---

    /** The current charge code state (loading, codes shown, error). */
    val state: LiveData<ChargeState> get() = chargeState

    /** Seconds until the shown codes expire. */
    val remainTimeSec: LiveData<Long> get() = remainingSeconds

    /** Set while the screen is paused: the codes are not refreshed then. */
    @JvmField var isPaused = false

    /** A charge notification named this token: the codes it belongs to are used up. */
    fun updateToken(token: String?) {
        clearCharge(token)
    }
}
