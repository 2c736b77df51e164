/*
 * Backs the gift code entry screen by holding the typed code, the error text and derived display
 * state as live data, and by redeeming a code through the ServiceGateway. On success,
 * redeemGiftCode sets isSuccess. On failure, it either sets errorMessage to a localized text and
 * emits an analytics event, or it clears errorMessage and hands the raw exception to errorEvents
 * for a dialog. Several public names share the same MutableLiveData, so a write through one name
 * reaches the observers of the others. The mapped display values all derive from errorMessage.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.customer.api.ServiceGateway
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.LogEvent
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.ApiResult
import app.tutorial.GiftCodeError

class GiftCodeViewModel(
    private val giftCodeRepository: ServiceGateway,
    @JvmField val context: Context
) : ViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val isSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val errorMessage: MutableLiveData<String> = MutableLiveData("")
    /**
     * codeInput is the same object as errorMessage, so codeValid and codeHint are computed from
     * the error text.
     */
    val codeInput: MutableLiveData<String> = errorMessage
    val codeValid: LiveData<Boolean> = codeInput.map { !it.isNullOrEmpty() }
    val codeHint: LiveData<String?> = codeInput.map { if (it.isNullOrEmpty()) null else context.getString(
        R.string.error_code_input_error) }
    val errorEvents: MutableLiveData<ValueBox<ApiException?>> = MutableLiveData(ValueBox(null))
    val errorEventLiveData: MutableLiveData<ValueBox<ApiException?>> = errorEvents
    val submitEvents: MutableLiveData<Boolean?> = MutableLiveData()
    val submitEventLiveData: MutableLiveData<Boolean?> = submitEvents
    val logEvents: MutableLiveData<LogEvent> = MutableLiveData()
    val logEventLiveData: MutableLiveData<LogEvent> = logEvents
    val inputText: MutableLiveData<String> = MutableLiveData("")

    // Names the gift code input screen and its binding use. ----------------------------------

    /** The code typed in (two-way bound to the edit text). */
    @JvmField
    val giftCode: MutableLiveData<String> = inputText
    /** True while a specific error is shown: the screen puts the focus back on the input. */
    @JvmField
    val hasError: MutableLiveData<Boolean> = MutableLiveData(false)
    /** The error text under the input (empty when there is none). */
    @JvmField
    val shouldShowErrorMessage: LiveData<String?> = errorMessage.map { it }
    /**
     * Null or empty error text hides the error view with GONE, so it takes no layout space; any
     * other text shows it.
     */
    @JvmField
    val errorVisibility: LiveData<Int> = errorMessage.map { if (it.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE }
    /** The input's frame: red while an error is shown. */
    @JvmField
    val inputFieldBackground: LiveData<android.graphics.drawable.Drawable?> = errorMessage.map {
        // A new drawable is built on each errorMessage change: white fill, 8 px corners, and a 2
        // px stroke that is light grey with no error and red otherwise.
        android.graphics.drawable.GradientDrawable().apply {
            setColor(android.graphics.Color.WHITE)
            setStroke(2, if (it.isNullOrEmpty()) android.graphics.Color.LTGRAY else android.graphics.Color.rgb(0xE5, 0x39, 0x35))
            cornerRadius = 8f
        }
    }
    /** Analytics of the gift code errors. */
    @JvmField
    val logEvent: MutableLiveData<LogEvent> = logEvents
    /** ApiExceptions without a message of their own (shown by the error dialog). */
    val apiError: LiveData<ValueBox<ApiException?>> get() = errorEvents

    /**
     * Redeems the gift code. Returns true when a known error message was shown to the user.
     */
    suspend fun redeemGiftCode(code: String): Boolean {
        // The gateway result is cast to ApiResult<*>, so a value of another type throws
        // ClassCastException here. Because the when has no else branch, ApiSuccess and ApiFailure
        // must cover every case.
        return when (val result = giftCodeRepository.fetchByKey(code) as ApiResult<*>) {
            is ApiSuccess -> {
                isSuccess.value = true
                false
            }
            is ApiFailure -> {
                val throwable = result.error
                val errorResponse = throwable.errorResponse
                // Only a Timeout, or an Offline whose response code is one of the six listed, maps
                // to a message. Every other failure, including Offline with an unlisted or missing
                // code, yields null and takes the dialog path.
                val message: String? = when (throwable) {
                    is ApiException.Timeout -> context.getString(R.string.error_code_10663)
                    is ApiException.Offline -> when (errorResponse?.code) {
                        "10724" -> context.getString(R.string.error_code_10724)
                        "10725" -> context.getString(R.string.error_code_10725)
                        "10726" -> context.getString(R.string.error_code_10726)
                        "10727" -> context.getString(R.string.error_code_10727)
                        "10728" -> context.getString(R.string.error_code_10728)
                        "10730" -> context.getString(R.string.error_code_10730)
                        else -> null
                    }
                    else -> null
                }
                if (message != null) {
                    errorMessage.value = message
                    if (throwable !is ApiException.Timeout) {
                        // The analytics event is found by matching the response code against the
                        // GiftCodeError codes, with a missing code compared as an empty string. If
                        // nothing matches, no event is emitted, but the message is still shown.
                        GiftCodeError.values()
                            .firstOrNull { it.code == (errorResponse?.code ?: "") }
                            ?.let {
                                val logEvent = when (it) {
                                    GiftCodeError.INVALID  -> LogEvent.GIFT_CODE_ERROR_INVALID
                                    GiftCodeError.REDEEMED  -> LogEvent.GIFT_CODE_ERROR_USED
                                    GiftCodeError.WRONG_TIMES  -> LogEvent.GIFT_CODE_ERROR_INPUT_OVER
                                    GiftCodeError.GRANT_USE_OVER -> LogEvent.GIFT_CODE_ERROR_GRANT_OVER
                                    GiftCodeError.EXPIRED  -> LogEvent.GIFT_CODE_ERROR_EXPIRED
                                    GiftCodeError.EXCEEDING_VALUE -> LogEvent.GIFT_CODE_ERROR_VALUE_OVER
                                }
                                logEvents.value = logEvent
                            }

                    } else {
                        // Timeouts skip the code lookup and always log the system error event.
                        logEvents.value = LogEvent.GIFT_CODE_ERROR_SYSTEM
                    }
                    true
                } else {
                    // Clearing errorMessage removes any earlier inline error, so only the dialog
                    // reports this failure.
                    errorMessage.value = ""
                    errorEvents.value =
                        ValueBox(throwable)

                    false
                }
            }
        }
    }

}
