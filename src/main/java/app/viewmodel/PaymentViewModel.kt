/*
 * Backs a payment-code screen. It maps the payment controller's token state into visibility flags,
 * barcode and QR images, remaining-time text and the token itself, and it animates the shown
 * balance toward values read from the repository. submitPayment decides whether the current token
 * can be kept or a new one must be fetched. Payment notifications feed one-shot complete and
 * expired events that block each other: once either is held, later notifications are ignored until
 * clearStateEvents resets them.
 */
package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.client.AppHelper
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import request.RequestFactory
import app.payment.PaymentTokenErrorState
import app.payment.PaymentBarcodeViewModel
import app.result.ApiFailure
import app.result.ApiSuccess
import errors.PayServiceLocator
import app.storage.SecurePreferences
import app.storage.StorageKey
import app.util.ViewUtils
import jp.caldato.core.android.model.dto.PaymentCompleteDto
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentViewModel(
    @JvmField val context: Context,
    private val paymentRepository: CaldaToRepository,
    @JvmField val preferences: SecurePreferences,
    private val paymentController: PaymentBarcodeViewModel,
    val notificationManager: PlaySoundVolumeService
) : ViewModel() {

    /**
     * Background job that submitPayment starts when showLoading is set; each new one cancels the
     * previous one.
     */
    private var job: Job? = null
    /**
     * Last amount shown, -1 until a balance arrives, so the first animateAmount call jumps instead
     * of counting. A null balance sets it to 0, so the next balance counts up from zero.
     */
    private var lastAmount: Long = -1
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    internal val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = loading
    /** Barcode, QR code and expiry time show while loading or on success, and hide on an error. */
    @JvmField
    val contentVisibility: LiveData<Int> =
        paymentController.paymentStateExposed.map { AppHelper(28).apply(it) as Int }
    /** The reload button hides only for an error that asks for it. */
    @JvmField
    val refreshButtonVisibility: LiveData<Int> =
        paymentController.paymentStateExposed.map { state ->
            if (state is PaymentTokenErrorState && state.forcedHiddenReloadButton) View.INVISIBLE else View.VISIBLE
        }
    /** The "not available" sign shows in place of the codes while the token is in error. */
    @JvmField
    val notAvailableSignVisibility: LiveData<Int> =
        paymentController.paymentStateExposed.map { state -> if (state is PaymentTokenErrorState) View.VISIBLE else View.GONE }
    /** Reloading is possible once a token request has not failed and no reload is running. */
    @JvmField
    val isRefreshButtonEnabled: LiveData<Boolean> = ViewUtils.combineLatest(
        paymentController.paymentStateExposed,
        loading
    ) { state, isLoading -> state !is PaymentTokenErrorState && isLoading != true }

    /**
     * Raw balance being animated; valueBalance is its text through ChargeResultMapper.
     */
    private val inputValue = MutableLiveData<Long?>(null)
    @JvmField
    val valueBalance: LiveData<String?> = inputValue.map { ChargeResultMapper(this, 1).apply(it) as String? }

    /**
     * Holds the error of a failed balance request, posted by checkEligibility.
     */
    private val inputComissionValue = MutableLiveData(ValueBox<Any?>(null))
    val displayComissionValue: LiveData<ValueBox<Any?>> =
        ViewUtils.filter(inputComissionValue, StateFilter.CHECK_16)

    /** Set once the QR code view has its size, so the image is drawn at that size. */
    val qrCodeReady = MutableLiveData(false)
    /**
     * Recomputed whenever readiness or payment state changes, with both passed to ImageGenerator.
     */
    @JvmField
    val qrCodeImage: LiveData<Bitmap?> = ViewUtils.combineLatest(
        qrCodeReady,
        paymentController.paymentStateExposed,
        ImageGenerator(this, 1)
    )
    /** Set once the barcode view has its size. */
    val barcodeReady = MutableLiveData(false)
    @JvmField
    val barcodeImage: LiveData<Bitmap?> =
        ViewUtils.combineLatest(
            barcodeReady,
            paymentController.paymentStateExposed,
            ImageGenerator(this, 0)
        )
    /** The code printed under the barcode, empty until a token arrives. */
    @JvmField
    val barcodeString: LiveData<String?> =
        paymentController.paymentStateExposed.map { state -> PayServiceLocator.paymentDataOf(state)?.barcode?.content }
    @JvmField
    val remainingTime: LiveData<String?> =
        paymentController.remainingSecondsExposed.map { AppHelper(29).apply(it) as String? }
    /** The token of the current payment code, boxed, while the service is linked. */
    val paymentToken: LiveData<ValueBox<String?>> =
        ViewUtils.filter(
            paymentController.paymentStateExposed.map { ChargeResultMapper(this, 0).apply(it) as ValueBox<String?> },
            StateFilter.CHECK_14
        )
    /**
     * Cleared when a completion or pending notification arrives.
     */
    private val inputLoading = MutableLiveData(false)
    /**
     * When true, confirmOnce posts success once and sets it to false; null or false makes
     * confirmOnce do nothing.
     */
    var isPending: Boolean? = null
    val isLoadingLive: LiveData<Boolean>
        get() = inputLoading
    val paymentMethod: LiveData<*> =
        paymentController.expiryEventExposed
    val isSucceeded: LiveData<ValueBox<Boolean>>
    val completeData: LiveData<ValueBox<PaymentCompleteDto?>?>
    val brercodeExpired: LiveData<ValueBox<Boolean>>
    val paymentStateEvent: LiveData<*>
    var qrCodeWidth = 400
    var qrCodeHeight = 400
    var barcodeWidth = 500
    var barcodeHeight = 150
    private val inputSucceeded = MutableLiveData(ValueBox(false))
    /**
     * Starts as an empty box, while clearStateEvents sets it to null; hasPendingResult treats both
     * as no result.
     */
    private val inputCompleted1 = MutableLiveData<ValueBox<PaymentCompleteDto?>?>(ValueBox(null))
    private val inputExpired = MutableLiveData(ValueBox(false))

    /**
     * Uses postValue, so hasPendingResult can still see the old values until the main thread
     * applies the posts.
     */
    fun clearStateEvents() {
        inputCompleted1.postValue(null)
        inputExpired.postValue(ValueBox(false))
    }


    /**
     * Example: from 100 to 140 with animation, diff 40 gives step 2, so the value rises by 2 about
     * every 33 ms for 20 steps. A diff smaller than 20 in size truncates to 0 and steps by 1 or
     * -1. lastAmount is set to the target before the loop, so a cancelled animation still starts
     * from the target next time.
     */
    suspend fun animateAmount(target: Long?, animate: Boolean) {
        // Animates only when asked to and when an earlier amount exists.
        val value = animate && lastAmount != -1L
        if (target == null) {
            inputValue.value = null
            lastAmount = 0
            return
        }

        var currentValue = lastAmount
        var diff = target - currentValue
        // An unchanged amount is not republished, except zero: after a null balance, lastAmount is
        // 0, so a zero balance must still replace the null shown.
        if (diff == 0L) {
            if (target == 0L) {
                inputValue.value = target
            }
        } else if (!value) {
            inputValue.value = target
            lastAmount = target
        } else {
            // Counts towards the target in steps of a twentieth of the difference
            var step = diff / 20
            if (step == 0L) {
                step = if (diff >= 0L) 1L else -1L
            }
            lastAmount = target
            // Stops once currentValue reaches or passes the target in the step's direction; the
            // clamps below make the last published value equal the target.
            while (true) {
                if (step < 0) {
                    if (currentValue <= target) break
                } else if (currentValue >= target) {
                    break
                }
                // About 33 ms per step, since 5000 / 150 is integer division.
                kotlinx.coroutines.delay(5000L / 150L)
                currentValue += step
                if (step < 0 && currentValue < target) {
                    currentValue = target
                }
                if (step > 0 && currentValue > target) {
                    currentValue = target
                }
                // Writes through value, so callers must be on the main thread.
                inputValue.value = currentValue
            }
        }
    }

    /**
     * Returns true only for a successful response with a non-null balance. A null balance or a
     * failure clears the amount shown, and a failure also posts its error.
     */
    suspend fun checkEligibility(animate: Boolean): Boolean {
        when (val balanceResult = this.paymentRepository.getValueBalance()) {
            is ApiSuccess -> {
                val balance = balanceResult.value
                return if (balance == null) {
                    animateAmount(null, animate)
                    false
                } else {
                    animateAmount(balance, animate)
                    true
                }
            }
            is ApiFailure -> {
                animateAmount(null, animate)
                inputComissionValue.postValue(ValueBox(balanceResult.error))
                return false
            }
        }
    }

    /**
     * Returns true without any request when the current token is kept, and otherwise returns what
     * refreshPaymentToken returns. A token is kept only when forceRefresh is false, the state is
     * present and not an error, the token is non-empty, the remaining seconds exceed the threshold
     * and the token is not among the stored tokens.
     */
    suspend fun submitPayment(forceRefresh: Boolean, showLoading: Boolean): Any {
        if (!forceRefresh) {
            val currentState = paymentController.paymentStateExposed.value
            var needsRefresh = true
            if (currentState != null && currentState !is PaymentTokenErrorState) {
                val paymentData = PayServiceLocator.paymentDataOf(currentState)
                val token = paymentData?.paymentToken
                if (!token.isNullOrEmpty()) {
                    val remaining = paymentController.remainingSecondsExposed.value ?: 0L
                    // Missing time counts as 0, which never passes. Example: with isHalfSatisfied,
                    // 10 seconds left fails (10 > 10 is false) and a refresh follows; without it,
                    // any positive time keeps the token.
                    val threshold = if (paymentController.isHalfSatisfied) 10L else 0L
                    if (remaining > threshold) {
                        // A still valid token is kept unless it is among the stored encrypted tokens
                        val encryptedTokens = paymentController.storedPaymentTokens()
                        needsRefresh = !encryptedTokens.contains(token)
                    }
                }
            }
            if (!needsRefresh) {
                return true
            }
        }

        if (showLoading) {
            loading.value = true
            // Cancels the previous job so that only one runs at a time.
            job?.cancel()
            job = null

            job = viewModelScope.launch(dispatcher) {
                DelayedFlagReset(this, this@PaymentViewModel).run()
            }
        }

        // Resets the cancelled and expired flags before the request, so the new token starts with
        // neither set.
        paymentController.stop()
        paymentController.cancelled = false
        paymentController.expired = false

        return paymentController.refreshPaymentToken()
    }

    /**
     * Ignored while a completion or expiry is already held, so the first notification wins.
     * Otherwise it passes the notified token to clearIfMatches and posts the completion data.
     */
    fun onPaymentComplete(dto: PaymentNotificationDto) {
        if (hasPendingResult()) return
        paymentController.clearIfMatches(dto.paymentToken)
        inputLoading.postValue(false)
        inputCompleted1.postValue(ValueBox(dto.toPaymentCompleteDto()))
    }

    /**
     * A completion counts only if its box holds a DTO, and an expiry only if its box holds true.
     */
    fun hasPendingResult(): Boolean {
        return (inputCompleted1.value?.value != null ||
                inputExpired.value?.value == true)
    }

    /**
     * Handled like a completion, but it raises the expired event instead of carrying data.
     */
    fun onPaymentPending(dto: PaymentNotificationDto) {
        if (hasPendingResult()) return
        paymentController.clearIfMatches(dto.paymentToken)
        inputLoading.postValue(false)
        inputExpired.postValue(ValueBox(true))
    }

    /**
     * Placed after inputSucceeded, inputCompleted1 and inputExpired, because Kotlin runs
     * initializers in text order and an earlier use would see them unset.
     */
    init {
        isSucceeded = ViewUtils.filter(inputSucceeded, StateFilter.CHECK_15)
        completeData = ViewUtils.filter(inputCompleted1, StateFilter.CHECK_19)
        brercodeExpired = ViewUtils.filter(inputExpired, StateFilter.CHECK_17)
        paymentStateEvent = ViewUtils.filter(
            paymentController.paymentStateExposed,
            StateFilter.CHECK_18
        ).map { DefaultCallbackHandler(0).apply(it) }
    }

    /**
     * Posts success at most once each time isPending is set to true.
     */
    fun confirmOnce() {
        if (isPending == true) {
            isPending = false
            inputSucceeded.postValue(ValueBox(true))
        }
    }
}
