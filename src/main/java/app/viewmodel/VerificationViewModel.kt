package app.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.account.state.CustomerStatusInvalid
import app.account.state.EkycStatusLoader
import app.account.state.ExceptionError
import app.account.state.PatternType
import app.api.ApiFailure
import app.api.ApiSuccess
import app.customer.api.ServiceGateway
import app.data.ListChoiceRequest
import app.error.ErrorReporter
import app.event.ValueBox
import app.payment.ClosedState
import app.payment.ErrorOnlyState
import app.payment.NationalitySelectedState
import app.payment.OpenState
import app.payment.PendingState
import app.payment.ReadyState
import app.payment.SessionRepository
import app.storage.SecurePreferences
import app.util.filterLiveData
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.CustomerStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each private mutable source is exposed through a read-only or mapped view.
 */
class VerificationViewModel(
    private val appContext: Context,
    private val customerRepository: SecurePreferences,
    private val verificationRepository: ServiceGateway,
    private val statusProvider: SessionRepository,
    private val dataSource: ListChoiceRequest
) : ViewModel() {

    private val progress = MutableLiveData(View.GONE)
    val completeLiveData: LiveData<Int> = progress

    private val statusInput = MutableLiveData<ValueBox<*>>()
    val statusResult: LiveData<ValueBox<*>> = statusInput

    private val codeInput = MutableLiveData<ValueBox<*>>()
    val codeResult: LiveData<ValueBox<*>> = codeInput

    private val loadInput = MutableLiveData<ValueBox<*>>()
    val reload = Transformations.map(loadInput, StringResourceMapper(this, 0))

    private val dialogInput = MutableLiveData<ValueBox<*>>()
    val hideLiveData = Transformations.map(dialogInput, StringResourceMapper(this, 1))

    private val cityLiveData = MutableLiveData<ValueBox<*>>()
    val streetLiveData: LiveData<ValueBox<*>> = cityLiveData

    private val sourceViewModel = MutableLiveData<ValueBox<*>>()
    val source = Transformations.map(sourceViewModel, StringResourceMapper(this, 2))

    private val phoneLiveData = MutableLiveData<ValueBox<*>>()
    val phoneResult: LiveData<ValueBox<*>> = phoneLiveData

    private val completeInput = MutableLiveData<ValueBox<*>>()
    val demoLiveData: LiveData<ValueBox<*>> = completeInput

    val confirmagreeLiveData = MutableLiveData<ValueBox<*>>()

    private val stepInput = MutableLiveData(View.GONE)
    val stepLiveData: LiveData<Int> = stepInput

    val isBusy = MutableLiveData(false)

    val nameErrorInput = MutableLiveData<ValueBox<String>>()
    val successInput = MutableLiveData<ValueBox<*>>()

    private val birthInput = MutableLiveData<ValueBox<Boolean>>()
    val lastKnownStatus = filterLiveData(birthInput) { it != null }

    private val secondIncomeViewModel = MutableLiveData<ValueBox<Boolean>>()
    val secondIncome = filterLiveData(secondIncomeViewModel) { it != null }

    private val zipInput = MutableLiveData<ValueBox<Boolean>>()
    val zipStatus = filterLiveData(zipInput) { it != null }

    val occupationLiveData = MutableLiveData<ValueBox<*>>()

    private val reasonLiveData = MutableLiveData<ValueBox<*>>()
    val birthday = filterLiveData(reasonLiveData) { it != null }

    private val namePartsLiveData = MutableLiveData<ValueBox<*>>()
    val updatedStatus = filterLiveData(namePartsLiveData) { it != null }

    private val loadingInput = MutableLiveData<ValueBox<Boolean>>()
    val loading: LiveData<ValueBox<Boolean>> = loadingInput

    private val addressStateLiveData = MutableLiveData<ValueBox<*>>()
    val addressResult = filterLiveData(addressStateLiveData) { it != null }

    private val secondAddressViewModel = MutableLiveData<ValueBox<*>>()
    val secondAddress = filterLiveData(secondAddressViewModel) { it != null }

    private val fifthErrorLiveData = MutableLiveData<ValueBox<Boolean>>()
    val countryResult = filterLiveData(fifthErrorLiveData) { it != null }

    private val errorInput = MutableLiveData<ValueBox<ApiException>>()
    val errorResult = filterLiveData(errorInput) { it != null }

    private val secondZipViewModel = MutableLiveData<ValueBox<*>>()
    val secondZip = filterLiveData(secondZipViewModel) { it != null }

    private val jobViewModel = MutableLiveData<ValueBox<*>>()
    val job: LiveData<ValueBox<*>> = jobViewModel

    private val retryInput = MutableLiveData<ValueBox<*>>()
    val retryLoading: LiveData<ValueBox<*>> = retryInput

    /**
     * Both are the same instance as completeLiveData, so they follow progress and never differ
     * from it.
     */
    val loadingStatus: LiveData<Int> = completeLiveData
    val secondLoading: LiveData<Int> = loadingStatus

    private val finishInput = MutableLiveData<ValueBox<*>>()
    val showCongrat: LiveData<ValueBox<*>> = finishInput

    private val resetInput = MutableLiveData(View.GONE)
    val lifecycleState: LiveData<Int> = resetInput

    /**
     * Starts as PendingState, so applyCustomerStatus emits nothing until loadDocumentState stores
     * a recognised state.
     */
    private var customerStatusSnapshot: PatternType = PendingState

    private val docInput = MutableLiveData<ValueBox<Pair<*, *>>>()
    val responseStatus: LiveData<ValueBox<Pair<*, *>>> = docInput

    private val emailLiveData = MutableLiveData<ValueBox<Pair<*, *>>>()
    val emailResult: LiveData<ValueBox<Pair<*, *>>> = emailLiveData

    /**
     * 顧客ステータスを取得し、保留中の値があれば再通知します。
     */
    suspend fun loadCustomerStatus() {
        // On success, any pending docInput value is re-sent to emailLiveData. docInput is not
        // cleared, so each later success sends it again.
        val result = verificationRepository.fetchByKind()
        when (result) {
            is ApiSuccess -> {
                secondIncomeViewModel.value = (ValueBox(true))
                val value = docInput.value?.value
                if (value != null) {
                    emailLiveData.setValue(ValueBox(value))
                }
            }

            is ApiFailure -> {
                handleLoadError(result.exception)
            }
        }
    }

    /**
     * 保存されている状態に応じて、対応するイベントを通知します。
     *
     * @param value 顧客ステータス
     */
    fun applyCustomerStatus(value: CustomerStatus) {
        // Open sends zipInput, Ready sends birthInput, and the three closed or error states send
        // fifthErrorLiveData. Any other state, including PendingState, is reported and sends no
        // event. The value argument is used only for that report.
        val liveData: MutableLiveData<ValueBox<Boolean>>
        when (customerStatusSnapshot) {
            is OpenState -> {
                liveData = zipInput
            }

            is ReadyState -> {
                liveData = birthInput
            }

            is ClosedState, is ErrorOnlyState, is NationalitySelectedState -> {
                liveData = fifthErrorLiveData
            }

            else -> {
                // If no helper is returned, the status is not reported and still no event is sent.
                ErrorReporter.getKeyStoreHelper()?.report(value)
                return
            }
        }
        liveData.setValue(ValueBox(true))
    }

    suspend fun checkStatus() {
        when (val response = verificationRepository.fetchByKind()) {
            is ApiSuccess -> {
                // Unlike loadCustomerStatus, success here only sends the loading event and does
                // not touch docInput.
                loadingInput.value = ValueBox(true)
            }

            is ApiFailure -> handleLoadError(response.exception)
        }
    }

    /**
     * エラーコードに応じてメッセージを通知するか、ステータスを再読み込みします。
     *
     * @param exception 元のAPI例外
     */
    suspend fun handleLoadError(exception: ApiException) {
        // Only an Offline exception yields a code. Any other exception, or a missing response,
        // gives null and reaches the else branch.
        val errorCode: String? = (exception as? ApiException.Offline)?.errorResponse?.code
        when (errorCode) {
            "10545" -> {
                nameErrorInput.setValue(ValueBox(appContext.getString(R.string.request_cancel_failed_to)))
            }

            "10538" -> {
                // Code 10538 triggers a reload of the document state instead of an error event.
                loadDocumentState()
            }

            else -> {
                errorInput.setValue(ValueBox(exception))
            }
        }
    }

    suspend fun loadDocumentState() {
        // The loader runs on the main dispatcher. A result that is neither of the two handled
        // types is ignored. Errors here use postValue, so unlike setValue elsewhere they arrive
        // asynchronously.
        val result = withContext(Dispatchers.Main) {
            EkycStatusLoader(dataSource).load()
        }

        when (result) {
            is CustomerStatusInvalid -> {
                // The snapshot must be stored first, because applyCustomerStatus reads it to pick
                // the event.
                customerStatusSnapshot = result.patternType
                applyCustomerStatus(result.customerStatus)
            }

            is ExceptionError -> errorInput.postValue(ValueBox(result.exception))
        }
    }

    suspend fun loadAccountInfo() {
        val result = verificationRepository.fetchSingle()
        when (result) {
            is ApiSuccess -> {
                successInput.value = (ValueBox(result.value))
            }

            is ApiFailure -> {
                val error = result.exception
                val code = (error as? ApiException.Offline)?.errorResponse?.code
                // Same routing as handleLoadError, except that 10545 shows a different message
                // string.
                when (code) {
                    "10545" -> {
                        nameErrorInput.value = (ValueBox(appContext.getString(R.string.request_other_)))
                    }
                    "10538" -> {
                        loadDocumentState()
                    }
                    else -> {
                        errorInput.value = (ValueBox(error))
                    }
                }
            }
        }
    }
}
