/*
 * Backs a customer status flow and the eKYC identification request screen with LiveData streams.
 * The suspend status calls go through ServiceGateway and split failures by error code: 10545 shows
 * a message, 10538 reloads the document state and lets the stored pattern pick a stream, and
 * anything else goes to errorInput. load reads the customer status and either fires a navigation
 * event or fills the screen's text and visibility fields through showRequest, which also keeps the
 * shown pair for later events. The ClickEvent buttons only raise confirmation dialogs, while the
 * actions that touch the network live in getEkycBeforeStartEvent and suspendEkyc. Factory replaces
 * the repository fields right after construction, before the model is returned.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.util.ViewUtils
import androidx.lifecycle.ViewModel
import app.account.state.CustomerStatusInvalid
import app.account.state.EkycStatusLoader
import app.account.state.ExceptionError
import state.PatternType
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.ApiResult
import app.customer.api.ServiceGateway
import app.data.ListChoiceRequest
import logging.ErrorReporter
import app.event.ValueBox
import app.payment.ClosedState
import app.payment.ErrorOnlyState
import app.payment.NationalitySelectedState
import app.payment.OpenState
import app.payment.PendingState
import app.payment.ReadyState
import app.payment.SessionRepository
import app.storage.SecurePreferences
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.CustomerStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.local.state.EkycIdentificationRequestUIState
import jp.caldato.core.android.local.state.ViewModelDependencies
import jp.caldato.core.android.repository.account.AccountRepository
import jp.caldato.core.android.repository.account.IdVerifyRepository
import jp.caldato.core.android.repository.account.UserRepository
import jp.caldato.sdk.android.data.ekyc.EkycRepository
import jp.caldato.sdk.android.data.ekyc.EkycRepository.FaultReasonType
import jp.caldato.sdk.android.model.IdVerifyInfo
import kotlinx.coroutines.launch

/**
 * The context is used for string lookups, the preferences feed the UI-state notifier,
 * ServiceGateway serves the status fetches, and the ListChoiceRequest is handed to
 * EkycStatusLoader.
 */
class VerificationViewModel(
    @JvmField internal val appContext: Context,
    private val customerRepository: SecurePreferences,
    private val verificationRepository: ServiceGateway,
    private val statusProvider: SessionRepository,
    internal val dataSource: ListChoiceRequest
) : ViewModel() {

    /**
     * Starts as View.GONE. completeLiveData, loadingStatus and secondLoading are all this same
     * object, so a write here reaches every one of their observers.
     */
    internal val progress = MutableLiveData(View.GONE)
    val completeLiveData: LiveData<Int> = progress

    /**
     * Each internal MutableLiveData is paired with a public read-only view of the same instance,
     * so observers of the public name see every write to the input.
     */
    internal val statusInput = MutableLiveData<ValueBox<*>>()
    val statusResult: LiveData<ValueBox<*>> = statusInput

    internal val codeInput = MutableLiveData<ValueBox<*>>()
    val codeResult: LiveData<ValueBox<*>> = codeInput

    internal val loadInput = MutableLiveData<ValueBox<*>>()
    /**
     * Each value is passed through a StringResourceMapper built with 0; hideLiveData and source do
     * the same with 1 and 2.
     */
    val reload = loadInput.map { StringResourceMapper(this, 0).apply(it) }

    internal val dialogInput = MutableLiveData<ValueBox<*>>()
    val hideLiveData = dialogInput.map { StringResourceMapper(this, 1).apply(it) }

    private val cityLiveData = MutableLiveData<ValueBox<*>>()
    val streetLiveData: LiveData<ValueBox<*>> = cityLiveData

    private val sourceViewModel = MutableLiveData<ValueBox<*>>()
    val source = sourceViewModel.map { StringResourceMapper(this, 2).apply(it) }

    private val phoneLiveData = MutableLiveData<ValueBox<*>>()
    val phoneResult: LiveData<ValueBox<*>> = phoneLiveData

    private val completeInput = MutableLiveData<ValueBox<*>>()
    val demoLiveData: LiveData<ValueBox<*>> = completeInput

    val confirmagreeLiveData = MutableLiveData<ValueBox<*>>()

    internal val stepInput = MutableLiveData(View.GONE)
    val stepLiveData: LiveData<Int> = stepInput

    val isBusy = MutableLiveData(false)

    val nameErrorInput = MutableLiveData<ValueBox<String>>()
    val successInput = MutableLiveData<ValueBox<*>>()

    private val birthInput = MutableLiveData<ValueBox<Boolean>>()
    /**
     * ViewUtils.filter is given a non-null test. applyCustomerStatus writes birthInput, zipInput
     * and fifthErrorLiveData, and loadCustomerStatus writes secondIncomeViewModel.
     */
    val lastKnownStatus = ViewUtils.filter(birthInput) { it != null }

    private val secondIncomeViewModel = MutableLiveData<ValueBox<Boolean>>()
    val secondIncome = ViewUtils.filter(secondIncomeViewModel) { it != null }

    private val zipInput = MutableLiveData<ValueBox<Boolean>>()
    val zipStatus = ViewUtils.filter(zipInput) { it != null }

    val occupationLiveData = MutableLiveData<ValueBox<*>>()

    private val reasonLiveData = MutableLiveData<ValueBox<*>>()
    val birthday = ViewUtils.filter(reasonLiveData) { it != null }

    private val namePartsLiveData = MutableLiveData<ValueBox<*>>()
    val updatedStatus = ViewUtils.filter(namePartsLiveData) { it != null }

    private val loadingInput = MutableLiveData<ValueBox<Boolean>>()
    val loading: LiveData<ValueBox<Boolean>> = loadingInput

    private val addressStateLiveData = MutableLiveData<ValueBox<*>>()
    val addressResult = ViewUtils.filter(addressStateLiveData) { it != null }

    private val secondAddressViewModel = MutableLiveData<ValueBox<*>>()
    val secondAddress = ViewUtils.filter(secondAddressViewModel) { it != null }

    private val fifthErrorLiveData = MutableLiveData<ValueBox<Boolean>>()
    val countryResult = ViewUtils.filter(fifthErrorLiveData) { it != null }

    internal val errorInput = MutableLiveData<ValueBox<ApiException>>()
    val errorResult = ViewUtils.filter(errorInput) { it != null }

    private val secondZipViewModel = MutableLiveData<ValueBox<*>>()
    val secondZip = ViewUtils.filter(secondZipViewModel) { it != null }

    private val jobViewModel = MutableLiveData<ValueBox<*>>()
    val job: LiveData<ValueBox<*>> = jobViewModel

    internal val retryInput = MutableLiveData<ValueBox<*>>()
    val retryLoading: LiveData<ValueBox<*>> = retryInput

    val loadingStatus: LiveData<Int> = completeLiveData
    val secondLoading: LiveData<Int> = loadingStatus

    internal val finishInput = MutableLiveData<ValueBox<*>>()
    val showCongrat: LiveData<ValueBox<*>> = finishInput

    internal val resetInput = MutableLiveData(View.GONE)
    val lifecycleState: LiveData<Int> = resetInput

    /**
     * Holds PendingState.instance until a CustomerStatusInvalid result from loadDocumentState
     * replaces it; applyCustomerStatus reads this to choose its stream.
     */
    internal var customerStatusSnapshot: PatternType = PendingState.instance

    /**
     * loadCustomerStatus copies the pair held here into emailLiveData after a successful fetch and
     * leaves docInput as it is.
     */
    internal val docInput = MutableLiveData<ValueBox<Pair<*, *>>>()
    val responseStatus: LiveData<ValueBox<Pair<*, *>>> = docInput

    private val emailLiveData = MutableLiveData<ValueBox<Pair<*, *>>>()
    val emailResult: LiveData<ValueBox<Pair<*, *>>> = emailLiveData

    /**
     * 顧客ステータスを取得し、保留中の値があれば再通知します。
     */
    suspend fun loadCustomerStatus() {
        // The cast lets the when match ApiSuccess or ApiFailure; if the result matches neither,
        // nothing is set.
        val result = verificationRepository.fetchByKind() as ApiResult<*>
        when (result) {
            is ApiSuccess -> {
                // secondIncome is marked first; the stored pair is re-sent afterwards, if there is
                // one.
                secondIncomeViewModel.value = (ValueBox(true))
                // docInput has no value until something sets it, so on a first load nothing is
                // copied to emailResult.
                val value = docInput.value?.value
                if (value != null) {
                    emailLiveData.setValue(ValueBox(value))
                }
            }

            is ApiFailure -> {
                // Failures here take the same 10545/10538/other split as checkStatus, because both
                // delegate to handleLoadError.
                handleLoadError(result.error)
            }
        }
    }

    /**
     * 保存されている状態に応じて、対応するイベントを通知します。
     *
     * @param value 顧客ステータス
     */
    fun applyCustomerStatus(value: CustomerStatus) {
        // Declared without a value: each matching branch assigns it once and the else branch
        // returns first, so it is always set when the final setValue runs.
        val liveData: MutableLiveData<ValueBox<Boolean>>
        // The stored snapshot picks the stream, not the argument. Example: ReadyState sets
        // birthInput, seen as lastKnownStatus, while ClosedState, ErrorOnlyState and
        // NationalitySelectedState all end at countryResult.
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
                // The reporter is optional, so the report is skipped when it is null. No stream
                // fires either way, and value appears only in this message.
                ErrorReporter.keyStoreHelper?.report(IllegalStateException("Unexpected customer status: $value"))
                return
            }
        }
        liveData.setValue(ValueBox(true))
    }

    /**
     * Makes the same fetch as loadCustomerStatus, but success only sends true on loading and no
     * stored pair is re-sent.
     */
    suspend fun checkStatus() {
        when (val response = verificationRepository.fetchByKind()) {
            is ApiSuccess<*> -> {
                // The success payload itself is not read.
                loadingInput.value = ValueBox(true)
            }

            is ApiFailure -> handleLoadError(response.error)
        }
    }

    /**
     * エラーコードに応じてメッセージを通知するか、ステータスを再読み込みします。
     *
     * @param exception 元のAPI例外
     */
    suspend fun handleLoadError(exception: ApiException) {
        // Only Offline exceptions yield a code. Any other ApiException, or an Offline with no
        // response, gives null and takes the else branch.
        val errorCode: String? = (exception as? ApiException.Offline)?.errorResponse?.code
        when (errorCode) {
            "10545" -> {
                nameErrorInput.setValue(ValueBox(appContext.getString(R.string.request_cancel_failed_to)))
            }

            "10538" -> {
                // 10538 does not surface the error. It reloads the document state, which may pick
                // a status stream instead.
                loadDocumentState()
            }

            else -> {
                // For example, an Offline error with an unlisted code, or any non-Offline
                // exception, ends here and is seen through errorResult.
                errorInput.setValue(ValueBox(exception))
            }
        }
    }

    suspend fun loadDocumentState() {
        // The loader runs on the main dispatcher, and the result comes back to this coroutine
        // before the branching below.
        val result = withContext(Dispatchers.Main) {
            EkycStatusLoader(dataSource).load()
        }

        // ExceptionError uses postValue, so the error is delivered later on the main thread rather
        // than at once. Any other result type changes nothing.
        when (result) {
            is CustomerStatusInvalid -> {
                // The pattern has to be stored before applyCustomerStatus runs, because that
                // method reads the snapshot to pick the stream.
                customerStatusSnapshot = result.patternType
                applyCustomerStatus(result.customerStatus)
            }

            is ExceptionError -> errorInput.postValue(ValueBox(result.exception))
            else -> Unit
        }
    }

    suspend fun loadAccountInfo() {
        // Same code split as handleLoadError, except that 10545 shows request_other_ instead of
        // the cancel-failed text.
        val result = verificationRepository.fetchSingle() as ApiResult<*>
        when (result) {
            is ApiSuccess -> {
                // The fetched value is boxed as it is and sent on successInput.
                successInput.value = (ValueBox(result.value))
            }

            is ApiFailure -> {
                val error = result.error
                val code = (error as? ApiException.Offline)?.errorResponse?.code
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

    // ---------------------------------------------------------------------------------------
    // The eKYC identification request screen (EkycIdentificationRequestFragment) and its binding
    // (CaldaToFragmentEkycIdentificationRequestBinding): what the screen shows for the first
    // request and for a re-request after a failed screening, its three buttons and where it goes.

    internal var userRepository: UserRepository = UserRepository()
    /**
     * These are vars so that Factory can swap them right after construction.
     * transitToBeforeLoginEvent reads accountRepository only when it is invoked, so it uses the
     * swapped instance.
     */
    internal var accountRepository: AccountRepository = AccountRepository()
    internal var ekycRepository: EkycRepository = EkycRepository()

    /** Records FUND_TRANSFER_COMPLETED when the screen opens (it follows the registration). */
    val uiState = EkycIdentificationRequestUIState.Notifier(customerRepository)

    /** Leaving for the login: the stored session is no longer valid. */
    val transitToBeforeLoginEvent = SessionEndEvent { accountRepository.clearSession() }

    /**
     * Runs its action on every notifyEvent call. Unlike the ValueBox events it has no handled
     * state, so each call clears the session again.
     */
    class SessionEndEvent(private val action: () -> Unit) {
        fun notifyEvent() = action()
    }

    /**
     * Each coroutine below sets this true first and false in its finally block, so the loading
     * dialog is hidden again even when a call throws.
     */
    private val showLoading = MutableLiveData(false)
    val showLoadingDialogLiveData: LiveData<Boolean> = showLoading
    /**
     * Always View.VISIBLE: it is exposed as read-only LiveData and nothing here writes it.
     */
    val visibilityToolbar: LiveData<Int> = MutableLiveData(View.VISIBLE)

    /**
     * Only showRequest writes these fields. Until load reaches SCREENING_NOT or SCREENING_REQUIRED
     * they keep their defaults: null text, GONE views, and a descriptionGravity of START that this
     * class never changes.
     */
    @JvmField val title = MutableLiveData<String>()
    @JvmField val description = MutableLiveData<String>()
    @JvmField val descriptionGravity = MutableLiveData(android.view.Gravity.START)
    @JvmField val message = MutableLiveData<String>()
    @JvmField val eKycFaultReasons = MutableLiveData<String>()
    @JvmField val ekycFaultReasonsVisibility = MutableLiveData(View.GONE)
    @JvmField val ekycIdentificationRequestLayoutVisibility = MutableLiveData(View.GONE)
    @JvmField val ekycIdentificationRequestIconVisibility = MutableLiveData(View.GONE)
    @JvmField val ekycIdentificationRequestNoteVisibility = MutableLiveData(View.GONE)
    @JvmField val ekycIdentificationReRequestIconVisibility = MutableLiveData(View.GONE)
    @JvmField val ekycIdentificationReRequestMessageVisibility = MutableLiveData(View.GONE)
    @JvmField val shouldWarningVisibility = MutableLiveData(View.GONE)
    @JvmField val footerVisibility = MutableLiveData(View.GONE)
    @JvmField val shouldShowTransitionIdentificationPicture = MutableLiveData(View.GONE)
    @JvmField val shouldShowTransitionFundTransferAccountRegistration = MutableLiveData(View.GONE)

    /** "Take the identification": asks before the browser opens. */
    @JvmField val transitionIdentificationPicture = ClickEvent { showWebBrowserOpenConfirmDialogLiveData.value = ValueBox(true) }
    /** "Stop the identification" link. */
    @JvmField val linkClicked = ClickEvent { showSuspendConfirmDialogLiveData.value = ValueBox(true) }
    /** "Correct the registration": asks before going to the fund transfer registration. */
    @JvmField val transitionFundTransferAccountRegistration = ClickEvent { showTransitFundTransferDialogLiveData.value = ValueBox(true) }

    /** A button of the binding: each value set (or posted) runs the action. */
    class ClickEvent(private val action: () -> Unit) : MutableLiveData<ValueBox<Boolean>>() {
        /**
         * The value is stored first, so observers see it. The action then runs only if
         * contentIfNotHandled yields true; null, false or any other result does nothing.
         * LiveData.postValue ends in setValue on the main thread, so posted values also trigger
         * the action.
         */
        override fun setValue(value: ValueBox<Boolean>?) {
            super.setValue(value)
            if (value?.contentIfNotHandled() == true) action()
        }
    }

    /**
     * These are one-shot screen events wrapped in ValueBox. The transit events here are only ever
     * set with true, and three of the dialog events are raised by the ClickEvents above.
     */
    val ekycBeforeStartLiveData = MutableLiveData<ValueBox<String>>()
    val transitSuspendLiveData = MutableLiveData<ValueBox<Boolean>>()
    val transitToMasterTopLiveData = MutableLiveData<ValueBox<Boolean>>()
    val transitToEkycIdentifyingLiveData = MutableLiveData<ValueBox<Boolean>>()
    val transitToIdVerificationTopLiveData = MutableLiveData<ValueBox<IdVerifyInfo>>()
    val mutableTransitToIdVerificationConfirmLiveData = MutableLiveData<ValueBox<Boolean>>()
    val transitToIdVerificationConfirmLiveData: LiveData<ValueBox<Boolean>> = mutableTransitToIdVerificationConfirmLiveData
    val mutableTransitToBeforeLoginLiveData = MutableLiveData<ValueBox<Boolean>>()
    val transitToBeforeLoginLiveData: LiveData<ValueBox<Boolean>> = mutableTransitToBeforeLoginLiveData
    val transitToFundTransferAccountRegisterLiveData = MutableLiveData<ValueBox<Boolean>>()
    val showTransitFundTransferDialogLiveData = MutableLiveData<ValueBox<Boolean>>()
    val showWebBrowserOpenConfirmDialogLiveData = MutableLiveData<ValueBox<Boolean>>()
    val showSuspendConfirmDialogLiveData = MutableLiveData<ValueBox<Boolean>>()
    val showTransitionDialogLiveData = MutableLiveData<ValueBox<Boolean>>()
    val showOthersErrorDialogLiveData = MutableLiveData<ValueBox<String>>()
    /**
     * Receives ApiFailure errors and caught ApiExceptions from load, getEkycBeforeStartEvent and
     * suspendEkyc; for suspendEkyc, code 10545 goes elsewhere.
     */
    val ApiExceptionDialogLiveData = MutableLiveData<ValueBox<ApiException?>>()
    val finishSdkLiveData = MutableLiveData<ValueBox<Boolean>>()
    /**
     * Both carry the pair built in showRequest. screenViewEventLiveData fires when the request is
     * shown, and identificationRequestEventLiveData fires once the application URL has been
     * fetched.
     */
    val screenViewEventLiveData = MutableLiveData<ValueBox<Pair<Boolean, FaultReasonType?>>>()
    val identificationRequestEventLiveData = MutableLiveData<ValueBox<Pair<Boolean, FaultReasonType?>>>()

    /** Where the identification stands (read by the screen after the system error dialog). */
    var idVerifyStatus: IdVerifyRepository.Status = IdVerifyRepository.Status.ConfirmRequired
        /**
         * Starts as ConfirmRequired and is reassigned at the start of every applyEkycStatus call,
         * including for a null status.
         */
        private set

    /** (re-request?, why the screening failed) of what is shown; null before the first load. */
    private var shownRequest: Pair<Boolean, FaultReasonType?>? = null

    /**
     * Returns null until showRequest has run at least once.
     */
    fun getScreenViewEventParameters(): Pair<Boolean, FaultReasonType?>? = shownRequest

    /** Reads the customer status and shows the request, or leaves for the screen it calls for. */
    fun load() {
        // Runs in viewModelScope, so it is cancelled with the ViewModel. Only ApiException is
        // caught, but the finally block still clears the loading flag for any other throwable.
        viewModelScope.launch {
            showLoading.value = true
            try {
                // Example: ApiSuccess with ekycStatus SCREENING_DOING sets
                // transitToEkycIdentifyingLiveData. A returned ApiFailure and a thrown
                // ApiException both end in ApiExceptionDialogLiveData.
                when (val result = userRepository.getCustomerStatus()) {
                    is ApiSuccess -> applyEkycStatus(result.value)
                    is ApiFailure -> ApiExceptionDialogLiveData.value = ValueBox(result.error)
                }
            } catch (e: ApiException) {
                // This catches exceptions thrown inside the success path as well, such as from
                // getFaultReasons, which returns its reasons directly rather than as an ApiResult.
                ApiExceptionDialogLiveData.value = ValueBox(e)
            } finally {
                showLoading.value = false
            }
        }
    }

    /**
     * idVerifyStatus is derived before the null check. A null status then sends the user to login,
     * and each of the four listed eKYC states either fires a navigation event or fills the request
     * screen.
     */
    private suspend fun applyEkycStatus(status: CustomerStatus?) {
        idVerifyStatus = IdVerifyRepository.statusOf(status)
        if (status == null) {
            mutableTransitToBeforeLoginLiveData.value = ValueBox(true)
            return
        }
        when (status.ekycStatus) {
            GetCustomerStatusResponse.EkycStatus.SCREENING_OK -> transitToMasterTopLiveData.value = ValueBox(true)
            GetCustomerStatusResponse.EkycStatus.SCREENING_DOING -> transitToEkycIdentifyingLiveData.value = ValueBox(true)
            GetCustomerStatusResponse.EkycStatus.SCREENING_NOT -> showRequest(null, emptyList())
            GetCustomerStatusResponse.EkycStatus.SCREENING_REQUIRED -> {
                // getFaultReasons is a suspend call inside load's try block, so an ApiException
                // from it reaches the error dialog. Identification reasons are listed before
                // user-information reasons.
                val reasons = ekycRepository.getFaultReasons()
                // The classification code picks the FaultReasonType; its UserInfo case is what
                // switches the action buttons in showRequest.
                val type = FaultReasonType.of(reasons.ekycFaultClassificationCode)
                showRequest(type, reasons.identificationFaultReasons + reasons.userInformationFaultReasons)
            }
        }
    }

    /** The first request (no fault type) or a re-request telling why the last screening failed. */
    private fun showRequest(faultReasonType: FaultReasonType?, reasons: List<String>) {
        // A null type means the first request. Any type, even one with an empty reason list, means
        // a re-request.
        val reRequest = faultReasonType != null
        title.value = appContext.getString(if (reRequest) R.string.coin_plus_ekyc_identification_re_request_title else R.string.coin_plus_ekyc_identification_request_title)
        description.value = appContext.getString(if (reRequest) R.string.coin_plus_ekyc_identification_re_request_description else R.string.coin_plus_ekyc_identification_request_description)
        message.value = appContext.getString(R.string.coin_plus_ekyc_identification_request_message)
        // Example: the reasons A and B become the two lines "・A" and "・B". An empty list gives an
        // empty string.
        eKycFaultReasons.value = reasons.joinToString("\n") { "・$it" }
        // Reasons are shown only for a re-request that has at least one reason; the first request
        // always passes an empty list.
        ekycFaultReasonsVisibility.value = if (reRequest && reasons.isNotEmpty()) View.VISIBLE else View.GONE
        ekycIdentificationRequestLayoutVisibility.value = View.VISIBLE
        ekycIdentificationRequestIconVisibility.value = if (reRequest) View.GONE else View.VISIBLE
        ekycIdentificationRequestNoteVisibility.value = if (reRequest) View.GONE else View.VISIBLE
        ekycIdentificationReRequestIconVisibility.value = if (reRequest) View.VISIBLE else View.GONE
        ekycIdentificationReRequestMessageVisibility.value = if (reRequest) View.VISIBLE else View.GONE
        shouldWarningVisibility.value = if (reRequest) View.VISIBLE else View.GONE
        footerVisibility.value = View.VISIBLE
        // Exactly one of the two action buttons is visible. A UserInfo fault shows the
        // registration correction button; any other type, and the first request, show the
        // identification button.
        val userInfo = faultReasonType is FaultReasonType.UserInfo
        shouldShowTransitionIdentificationPicture.value = if (userInfo) View.GONE else View.VISIBLE
        shouldShowTransitionFundTransferAccountRegistration.value = if (userInfo) View.VISIBLE else View.GONE
        // The pair is stored before the event fires, so getScreenViewEventParameters and
        // getEkycBeforeStartEvent return the same pair the screen was just sent.
        val shown = Pair(reRequest, faultReasonType)
        shownRequest = shown
        screenViewEventLiveData.value = ValueBox(shown)
    }

    /** After "open the browser": fetches the eKYC application page and opens it. */
    fun getEkycBeforeStartEvent() {
        viewModelScope.launch {
            showLoading.value = true
            try {
                // The URL is published before the request event. If getApplicationUrl throws,
                // neither event is set.
                ekycBeforeStartLiveData.value = ValueBox(ekycRepository.getApplicationUrl())
                // The request event is sent only if showRequest has already run; otherwise
                // shownRequest is null and it is skipped.
                shownRequest?.let { identificationRequestEventLiveData.value = ValueBox(it) }
            } catch (e: ApiException) {
                ApiExceptionDialogLiveData.value = ValueBox(e)
            } finally {
                showLoading.value = false
            }
        }
    }

    /** After "stop": cancels the screening and leaves for the top screen. */
    fun suspendEkyc() {
        viewModelScope.launch {
            showLoading.value = true
            try {
                // transitSuspendLiveData is set only after cancel returns, so a failed cancel
                // keeps the user on this screen with a dialog.
                ekycRepository.cancel()
                transitSuspendLiveData.value = ValueBox(true)
            } catch (e: ApiException) {
                val code = (e as? ApiException.Offline)?.errorResponse?.code
                // An Offline error with code 10545 shows the cancel-failed text in the generic
                // error dialog; every other ApiException goes to the API error dialog.
                if (code == "10545") {
                    showOthersErrorDialogLiveData.value = ValueBox(appContext.getString(R.string.request_cancel_failed_to))
                } else {
                    ApiExceptionDialogLiveData.value = ValueBox(e)
                }
            } finally {
                showLoading.value = false
            }
        }
    }

    /** After "correct the registration": the fund transfer registration. */
    fun transitFundTransfer() {
        // Makes no network call and does not touch the loading flag; it only emits the navigation
        // event.
        transitToFundTransferAccountRegisterLiveData.value = ValueBox(true)
    }

    /**
     * create ignores modelClass and always builds a VerificationViewModel, then returns it through
     * an unchecked cast to T.
     */
    class Factory(
        private val context: Context,
        private val dependencies: ViewModelDependencies,
        private val userRepository: UserRepository,
        private val accountRepository: AccountRepository,
        private val ekycRepository: EkycRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // ServiceGateway is built here with 12, and a fresh ListChoiceRequest is created,
            // while the preferences and the session are taken from dependencies.
            val viewModel = VerificationViewModel(context, dependencies.preferences, ServiceGateway(12),
                dependencies.session, ListChoiceRequest())
            // The injected repositories replace the defaults before the model is returned, so its
            // first load already uses them.
            viewModel.userRepository = userRepository
            viewModel.accountRepository = accountRepository
            viewModel.ekycRepository = ekycRepository
            return viewModel as T
        }
    }
}
