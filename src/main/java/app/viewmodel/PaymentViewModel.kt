package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.call.CallCreator
import app.client.AppHelper
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.font.FontVariationHelper
import app.network.RequestFactory
import app.payment.ErrorState2
import app.payment.PaymentBarcodeViewModel
import app.result.ApiFailure
import app.result.ApiSuccess
import app.service.PayServiceLocator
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
    private val context: Context,
    private val paymentRepository: CaldaToRepository,
    private val preferences: SecurePreferences,
    private val paymentController: PaymentBarcodeViewModel,
    val notificationManager: androidx.core.app.n_2
) : ViewModel() {

    private var job: Job? = null
    /**
     * -1 means no amount has been shown yet, so the first amount is set without animation.
     */
    private var lastAmount: Long = -1
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = loading
    val cardName: LiveData<String?> =
        paymentController.paymentStateExposed.map(AppHelper(28))
    val cardExpiry: LiveData<String?> =
        paymentController.paymentStateExposed.map(RequestFactory(29))
    val cardNumber: LiveData<String?> =
        paymentController.paymentStateExposed.map(FontVariationHelper(29))
    val canSubmit: LiveData<Boolean> = ViewUtils.combineLatest(
        paymentController.paymentStateExposed,
        loading,
        PredicateNotFailed.INSTANCE
    )

    private val inputValue = MutableLiveData<Long?>(null)
    val displayValue: LiveData<Long?> = inputValue.map(ChargeResultMapper(this, 1))

    private val inputComissionValue = MutableLiveData(ValueBox<Any?>(null))
    val displayComissionValue: LiveData<String?> =
        ViewUtils.filterLiveData(inputComissionValue, StateFilter.CHECK_16)

    private val inputBeep = MutableLiveData(false)
    val isBeepLive: LiveData<Int> = ViewUtils.combineLatest(
        inputBeep,
        paymentController.paymentStateExposed,
        ImageGenerator(this, 1)
    )
    private val inputInstruction = MutableLiveData(false)
    val isInstructionVisible: LiveData<Int> =
        ViewUtils.combineLatest(
            inputInstruction,
            paymentController.paymentStateExposed,
            ImageGenerator(this, 0)
        )
    val instructionTxt: LiveData<String?> =
        paymentController.paymentStateExposed.map(CallCreator(29))
    val expiryMsg: LiveData<String?> =
        paymentController.remainingSecondsExposed.map(AppHelper(29))
    val isErrorVisible: LiveData<String?> =
        ViewUtils.filterLiveData(
            paymentController.paymentStateExposed.map(
                ChargeResultMapper(this, 0)
            ), StateFilter.CHECK_14
        )
    private val inputLoading = MutableLiveData(false)
    var isPending: Boolean? = null
    val isLoadingLive: LiveData<Boolean>
        get() = inputLoading
    val paymentMethod: LiveData<String?> =
        paymentController.expiryEventExposed
    val isSucceeded: LiveData<Unit?>
    val completeData: LiveData<PaymentCompleteDto?>
    val brercodeExpired: LiveData<Unit?>
    val paymentStateEvent: LiveData<*>
    var minDelay = 400
    var maxDelay = 400
    var longDelay = 500
    var shortDelay = 150
    private val inputSucceeded = MutableLiveData(ValueBox(false))
    private val inputCompleted1 = MutableLiveData<ValueBox<PaymentCompleteDto?>?>(ValueBox(null))
    private val inputExpired = MutableLiveData(ValueBox(false))

    fun clearStateEvents() {
        // Posts null rather than an empty box. hasPendingResult treats both as no result.
        inputCompleted1.postValue(null)
        inputExpired.postValue(ValueBox(false))
    }


    /**
     * Animates only when asked and a previous amount exists; a null target clears the display and
     * resets the base to 0.
     */
    suspend fun animateAmount(target: Long?, animate: Boolean) {
        val value = animate && lastAmount != -1L
        if (target == null) {
            inputValue.value = null
            lastAmount = 0
            return
        }

        var currentValue = lastAmount
        var diff = target - currentValue
        if (diff == 0L) {
            // After a null reset the base is 0 but the display is null, so a zero target must
            // still be written.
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
            // The base moves to the target before counting, so the next call measures its
            // difference from this target.
            lastAmount = target
            while (true) {
                if (step < 0) {
                    if (currentValue <= target) break
                } else if (currentValue >= target) {
                    break
                }
                kotlinx.coroutines.delay(5000L / 150L)
                currentValue += step
                // Clamp the last tick when the difference is not a multiple of the step. For
                // example, a difference of 45 gives step 2, and the 23rd tick lands on 45, not 46.
                if (step < 0 && currentValue < target) {
                    currentValue = target
                }
                if (step > 0 && currentValue > target) {
                    currentValue = target
                }
                // Uses setValue, not postValue, so this must run on the main thread.
                inputValue.value = currentValue
            }
        }
    }

    /**
     * Returns true only when the balance was fetched and is non-null. A failure is also published
     * as the commission error.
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

    suspend fun submitPayment(forceRefresh: Boolean, showLoading: Boolean): Any {
        if (!forceRefresh) {
            val currentState = paymentController.paymentStateExposed.value
            var needsRefresh = true
            if (currentState != null && currentState !is ErrorState2) {
                val paymentData = PayServiceLocator.toPaymentData(currentState)
                val token = paymentData?.paymentToken
                if (!token.isNullOrEmpty()) {
                    val remaining = paymentController.remainingSecondsExposed.value ?: 0L
                    // When the half-time condition holds, a token with 10 seconds or less left is
                    // refreshed early. Otherwise any positive remaining time keeps it.
                    val threshold = if (paymentController.isHalfSatisfied) 10L else 0L
                    if (remaining > threshold) {
                        // A still valid token is kept unless it is among the stored encrypted tokens
                        val encryptedTokens =
                            paymentController.preferences.getStringSet(StorageKey.ENCRYPTED_PAYMENT_TOKEN)
                        needsRefresh = !encryptedTokens.contains(token)
                    }
                }
            }
            if (!needsRefresh) {
                // Keeps the current token. Returns true instead of the refresh result.
                return true
            }
        }

        if (showLoading) {
            loading.value = true
            // Cancels any earlier reset job so only one flag reset is pending at a time.
            job?.cancel()
            job = null

            job = viewModelScope.launch(dispatcher) {
                DelayedFlagReset(this@PaymentViewModel).execute()
            }
        }

        // Stops the current barcode before the cancelled and expired flags are cleared for the new
        // token.
        paymentController.stop()
        paymentController.cancelledState = false
        paymentController.expiredState = false

        return paymentController.refreshPaymentToken()
    }

    fun onPaymentComplete(dto: PaymentNotificationDto) {
        if (hasPendingResult()) return
        paymentController.clearIfMatches(dto.paymentToken)
        inputLoading.postValue(false)
        inputCompleted1.postValue(ValueBox(dto.toPaymentCompleteDto()))
    }

    /**
     * Once a completion or an expiry is recorded, later notifications are ignored until
     * clearStateEvents runs.
     */
    fun hasPendingResult(): Boolean {
        return (inputCompleted1.value?.value != null ||
                inputExpired.value?.value == true)
    }

    fun onPaymentPending(dto: PaymentNotificationDto) {
        if (hasPendingResult()) return
        paymentController.clearIfMatches(dto.paymentToken)
        inputLoading.postValue(false)
        inputExpired.postValue(ValueBox(true))
    }

    init {
        isSucceeded = ViewUtils.filterLiveData(inputSucceeded, StateFilter.CHECK_15)
        completeData = ViewUtils.filterLiveData(inputCompleted1, StateFilter.CHECK_19)
        brercodeExpired = ViewUtils.filterLiveData(inputExpired, StateFilter.CHECK_17)
        paymentStateEvent = ViewUtils.filterLiveData(
            paymentController.paymentStateExposed,
            StateFilter.CHECK_18
        ).map(DefaultCallbackHandler(0))
    }

    /**
     * Emits success only once for each time isPending is set to true.
     */
    fun confirmOnce() {
        if (isPending == true) {
            isPending = false
            inputSucceeded.postValue(ValueBox(true))
        }
    }
}
