/*
 * Holds the state of the nickname screen: the customer's icon URL, the typed nickname, a busy
 * flag, an error text, and one-shot results wrapped in ValueBox. fetchProfile runs loadIcon on
 * viewModelScope and then clears busy. loadIcon puts the result in iconUrl, or on failure in
 * fetchResult. submitName sends the nickname and turns a failure into either an errorMessage text
 * or an exception on fetchResult. The members under the binding-name block are the same LiveData
 * objects as the ones above, or filters of them, so a write through either name reaches both.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.caldato.sdk.android.R
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.payment.SessionRepository
import app.result.ApiFailure
import app.result.ApiSuccess
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.ErrorResponse
import jp.caldato.core.android.data.network.ValidationErrorResponse

class CustomerInfoViewModel(private val context: Context, private val repository: CaldaToRepository, private val submitter: SessionRepository) : ViewModel() {
    val busy: MutableLiveData<Boolean> = MutableLiveData(false)
    val iconUrl: MutableLiveData<String?> = MutableLiveData(null)
    @JvmField
    val nameInput: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Set to true when loadIcon fails and to false when submitName reports an exception, so after
     * an error on fetchResult it tells which of the two produced it.
     */
    var firstLoad = true
    /**
     * Starts as ValueBox(false), which both filter predicates on it reject; submitResultLive tests
     * through contentIfNotHandled, while moveToQrCodeGeneratorEvent below reads value directly.
     */
    internal val submitResult = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val submitResultLive = ViewUtils.filter(submitResult) { it.contentIfNotHandled() == true }
    private val iconResult = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val iconResultLive = ViewUtils.filter(iconResult) { it.contentIfNotHandled() == true }
    val errorLive = errorMessage.map { ValueBox(it) }
    /**
     * Holds null until a failure; both filters on it pass only a non-null exception.
     */
    private val fetchResult = MutableLiveData<ValueBox<ApiException?>>(ValueBox(null))
    val fetchResultLive = ViewUtils.filter(fetchResult) { it.contentIfNotHandled() != null }
    private val checkResult = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val checkResultLive = ViewUtils.filter(checkResult) { it.contentIfNotHandled() == true }
    suspend fun loadIcon() {
        when (val result = repository.fetchCustomer(true)) {
            is ApiSuccess -> iconUrl.postValue(result.value.iconUrl)
            is ApiFailure -> {
                firstLoad = true
                fetchResult.postValue(ValueBox(result.error))
            }
        }
    }

    suspend fun submitName(name: String?): Boolean {
        try {
            // A null name is sent as an empty string; a throwable other than ApiException is not
            // caught here and reaches the caller.
            submitter.updateNickname(name ?: "")
            return true
        } catch (e: ApiException) {
            // Only a Maintenance exception can become a field message, and only its non-empty
            // validation messages are collected.
            if (e is ApiException.Maintenance) {
                val messages = ArrayList<String>()
                val errorResponse: ErrorResponse? = e.errorResponse
                if (errorResponse != null) {
                    val errors: List<ValidationErrorResponse>? = errorResponse.errors
                    if (errors != null) {
                        for (error in errors) {
                            if (error.message.length > 0) {
                                messages.add(error.message)
                            }
                        }
                    }
                }
                // With at least one message, for example errors A and B, errorMessage gets A and B
                // on two lines and fetchResult is left alone; a Maintenance exception with no
                // usable message falls through to fetchResult like any other ApiException.
                if (!messages.isEmpty()) {
                    this.errorMessage.postValue(messages.joinToString("\n"))
                    return false
                }
            }
            firstLoad = false
            fetchResult.postValue(ValueBox(e))
            return false
        }
    }

    // --- Names the nickname screen (RemittanceInputNicknameFragment) and its binding use for the
    // members above. ---
    @JvmField val isLoading: MutableLiveData<Boolean> = busy
    /** The context the nickname validators read their messages from. */
    @JvmField val validators: Context = context
    /** The icon was tapped: the screen opens the icon menu. */
    @JvmField val iconClickEvent: MutableLiveData<ValueBox<Boolean>> = iconResult
    /** The nickname field's background: the error frame while a message is shown. */
    @JvmField val nicknameInputTextBackgroundColorId: LiveData<Int> = errorMessage.map {
        // Null and empty messages both give the plain background; any other text, such as a joined
        // server message, gives the error frame.
        if (it.isNullOrEmpty()) R.drawable.coin_plus_common_edit_text_background
        else R.drawable.coin_plus_common_edit_text_background_error
    }
    /** The nickname was saved: on to the QR code. */
    val moveToQrCodeGeneratorEvent: LiveData<ValueBox<Boolean>> = ViewUtils.filter(submitResult) { it.value == true }
    val showIconEditMenuEvent: LiveData<ValueBox<Boolean>> = ViewUtils.filter(iconResult) { it.value == true }
    val apiExceptionEvent: LiveData<ValueBox<ApiException?>> = ViewUtils.filter(fetchResult) { it.value != null }
    val finishEvent = MutableLiveData<ValueBox<Boolean>>()
    /** Set while a dialog is up whose closing the screen reports back. */
    var isDialogResultPending = false
    val dialogResultEvent = MutableLiveData<ValueBox<Boolean>>()

    /** Loads the customer's icon; isLoading is cleared afterwards. */
    fun fetchProfile() {
        // viewModelScope runs on the main thread, so busy is set directly; it is cleared after
        // either outcome of loadIcon, and since isLoading is the same object it clears too.
        viewModelScope.launch {
            loadIcon()
            busy.value = false
        }
    }

    class Factory(
        private val context: Context,
        private val repository: CaldaToRepository,
        private val submitter: SessionRepository
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * Returns a CustomerInfoViewModel whatever modelClass asks for; the unchecked cast only
         * holds when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CustomerInfoViewModel(context, repository, submitter) as T
    }
}
