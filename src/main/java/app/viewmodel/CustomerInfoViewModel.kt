package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
    val nameInput: MutableLiveData<String?> = MutableLiveData("")
    private val errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Set to true when loadIcon fails and false when submitName fails, so fetchResult observers
     * can tell which call failed.
     */
    var firstLoad = true
    private val submitResult = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val submitResultLive = ViewUtils.filterLiveData<ValueBox<Boolean>>(submitResult) { it.contentIfNotHandled() }
    private val iconResult = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val iconResultLive = ViewUtils.filterLiveData<ValueBox<Boolean>>(iconResult) { it.contentIfNotHandled() }
    /**
     * The initial null message is also wrapped, so observers get ValueBox(null) first.
     */
    val errorLive = Transformations.map(errorMessage) { ValueBox(it) }
    private val fetchResult = MutableLiveData<ValueBox<ApiException?>>(ValueBox(null))
    val fetchResultLive = ViewUtils.filterLiveData<ValueBox<ApiException?>>(fetchResult) { it.contentIfNotHandled() }
    private val checkResult = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val checkResultLive = ViewUtils.filterLiveData<ValueBox<Boolean>>(checkResult) { it.contentIfNotHandled() }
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
            submitter.updateNickname(name)
            return true
        } catch (e: ApiException) {
            // Only a Maintenance error that has non-empty validation messages is shown inline.
            // Every other ApiException goes to fetchResult. Exceptions that are not ApiException
            // propagate.
            if (e is ApiException.Maintenance) {
                val messages = ArrayList<String>()
                val errorResponse: ErrorResponse? = e.errorResponse
                if (errorResponse != null) {
                    val errors: List<ValidationErrorResponse>? = errorResponse.errors
                    if (errors != null) {
                        for (error in errors) {
                            // Blank messages are skipped, so a response with only empty messages
                            // still falls through to fetchResult.
                            if (error.message.length > 0) {
                                messages.add(error.message)
                            }
                        }
                    }
                }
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
}
