/*
 * Loads the home screen's data for a customer in a fixed order and publishes the results through
 * LiveData fields that the screen binds to. loadCustomerStatus first checks announcements, then
 * notifications, and only when both allow it fetches the combined customer status. It stores that
 * status in the customerStatus and customer fields, logs a page view, and picks one modal type
 * from flags kept in storage. Errors are reported through errorState, closeSignal or errorEvent,
 * and showError also hides the notification lists. loadCustomer and fetchCustomerStatus reuse the
 * cached fields and call a repository only when those fields are null.
 */
package app.viewmodel

import account.AccountStatus
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.state.CustomerStatusWithResult
import app.account.state.ModalType
import app.result.ApiFailure
import app.result.ApiSuccess
import app.callback.ClientCallbackHolder
import app.caldato.support.NetworkUtils
import app.customer.api.CaldaToRepository
import app.customer.api.CustomerErrorCode
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.handler2.TaskDispatcher
import app.handler3.TaggedHandler
import app.logging.screen.MoneyTransferPageView
import app.logging.screen.PrepaidPageView
import app.notification.NotificationRepository
import app.sse.TransportHandler
import app.storage.SecurePreferences
import app.storage.StorageKey
import app.tutorial.FutureFactory
import app.util.ViewUtils
import http.DeviceHelper
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.data.network.GetNotificationsDetailResponse
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.core.android.model.CashRegisterChargeMerchantInfo
import app.result.ApiResult
import jp.caldato.core.android.model.Notification
import kotlinx.coroutines.launch
import theme.HomeTheme

class CustomerStatusViewModel(
    private val preferenceStore: SecurePreferences,
    private val customerRepository: CaldaToRepository,
    private val serviceRepository: ServiceGateway,
    private val notificationRepository: NotificationRepository,
    private val cashRegisterRepository: TaggedHandler,
    private val cashRegisterSettings: TransportHandler,
    deviceHelper: DeviceHelper,
    private val analyticsService: TaskDispatcher,
    internal val appSettings: ClientCallbackHolder
) : ViewModel() {

    /**
     * Cached status. loadCustomerStatus sets it on success and clears it on failure, and
     * fetchCustomerStatus returns early while it is non-null.
     */
    var customerStatus: CustomerStatus? = null

    /**
     * Cached customer. It is null after any failed fetch, so the next loadCustomer retries.
     */
    var customer: Customer? = null

    // UI状態はViewModelで管理
    val progressVisibility = MutableLiveData<Int>(View.GONE)
    val isLoading = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val isLoadingState = ViewUtils.filter(isLoading) { it.value }

    val isRefreshing = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val isRefreshingState = ViewUtils.filter(isRefreshing) { it.value }

    val customerData = MutableLiveData<List<Notification>>(emptyList())
    val listVisibility = MutableLiveData<Int>(View.GONE)

    val listItems = MutableLiveData<List<Notification>>(emptyList())
    val notificationsVisibility = MutableLiveData<Int>(View.GONE)
    val emptyStateVisibility = MutableLiveData<Int>(View.GONE)

    val isCashRegisterLoading = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val isCashRegisterLoadingState = ViewUtils.filter(isCashRegisterLoading) { it.value }

    // エラー状態もViewModelで分岐処理し、LiveDataで公開
    val errorState = MutableLiveData<ValueBox<ApiException?>>(ValueBox(null))
    val errorStateLive = ViewUtils.filter(errorState) { it.value != null }

    val closeSignal = MutableLiveData<ValueBox<Boolean>>()
    val closeSignalLive= closeSignal

    // The home screen binding (CaldaToFragmentHomeBindingImpl) reads these fields by these names.
    @JvmField val notificationVisibility = notificationsVisibility
    /**
     * Each of these fields is the same LiveData object as the field it is assigned from, so
     * setting listVisibility also changes what the binding sees as
     * importantNotificationVisibility.
     */
    @JvmField val importantNotificationVisibility = listVisibility
    @JvmField val detailViewingVisibility = emptyStateVisibility
    @JvmField val registerBankRecommendationVisibility = progressVisibility
    @JvmField val preferences: SecurePreferences = preferenceStore
    /**
     * The lambda reads customerStatus when it is called, so the binding always sees the latest
     * loaded status, or null.
     */
    @JvmField val accountRepository = AccountStatus.Source { customerStatus }
    @JvmField val theme: HomeTheme = HomeTheme.DEFAULT

    private val contextHolder = FutureFactory.create(deviceHelper.createConfig())

    /**
     * Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared.
     * forceStart becomes withIsDelay and performOnResume becomes showSuccessAnimation.
     */
    fun applyFlags(forceStart: Boolean = false, performOnResume: Boolean = false) {
        viewModelScope.launch {
            loadCustomerStatus(forceStart, performOnResume)
        }
    }

    suspend fun loadCustomer(): Boolean {
        if (customer != null) return true
        // The customer is assigned before the when block, so a failure overwrites it with null as
        // well as setting errorState.
        val r = customerRepository.fetchCustomer(false)
        customer = (r as? ApiSuccess)?.value
        return when (r) {
            is ApiSuccess -> {
                preferenceStore.writeString(StorageKey.COIN_SERVICE_ID, r.value.serviceId)
                true
            }
            is ApiFailure -> {
                errorState.value = ValueBox(r.error)
                false
            }
        }
    }

    /**
     * Both pre-checks return false when they have already sent the UI somewhere else, for example
     * when announcements are pending or a throttled error occurred. In that case no status fetch
     * happens.
     */
    suspend fun loadCustomerStatus(
        withIsDelay: Boolean,
        showSuccessAnimation: Boolean
    ) {
        // お知らせ・通知を読み込み、続行できない場合は中断
        if (!loadAnnouncements()) return
        if (!loadNotifications()) return

        // The result is cast without a check. The success branch assumes the repository returns a
        // CustomerStatusWithResult.
        when (val result = cashRegisterRepository.fetchResult() as ApiResult<CustomerStatusWithResult>) {
            is ApiSuccess -> {
                val resultWrapper: CustomerStatusWithResult = result.value
                customerStatus = resultWrapper.customerStatus
                // The customer comes from the nested customerResult, so a failed nested call
                // leaves customer null even though the status itself loaded.
                customer = (resultWrapper.customerResult as? ApiSuccess<*>)?.value as Customer?

                customerStatus?.valueType?.let {
                    val pageView =
                        if (it == GetCustomerStatusResponse.ValueType.PREPAID) PrepaidPageView.INSTANCE else MoneyTransferPageView.INSTANCE
                    analyticsService.logMessage(pageView)
                }

                progressVisibility.value = if (resultWrapper.shouldShowRegisterBankRecommendation) View.VISIBLE else View.GONE
                // successEvent is set only to true here and is never reset in this class.
                if (showSuccessAnimation) {
                    successEvent.value = true
                }
                // errorEvent carries a different object type per outcome. On success, withIsDelay
                // decides between the visible and hidden barcode state.
                when (val r = resultWrapper.customerResult) {
                    is ApiFailure -> {
                        errorEvent.value = ShouldDisableBarcode(r.error)
                        errorState.value = ValueBox(r.error)
                    }
                    is ApiSuccess -> {
                        // coinServiceId を保存し、COIN連携状態を通知
                        preferenceStore.writeString(StorageKey.COIN_SERVICE_ID, (r.value as Customer).serviceId)
                        val action = if (withIsDelay) {
                            BarcodeViewStateVisible.INSTANCE
                        } else {
                            BarcodeViewStateHidden.INSTANCE
                        }
                        errorEvent.value = action
                    }
                }

                val valueType = resultWrapper.customerStatus.valueType
                // All of the modal flags below are read from cashRegisterSettings.target, not from
                // preferenceStore.
                val cashRegisterTicketSettings = cashRegisterSettings.target as SecurePreferences

                val chargeAnnounceDisplayedKey = StorageKey.CASH_REGISTER_CHARGE_ANNOUNCE_DISPLAYED
                val chargeAnnounceDisplayed = cashRegisterTicketSettings.readBoolean(chargeAnnounceDisplayedKey, false)

                val chargeEnableMerchantFlagKey = StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG
                val isAlreadyEnabled = cashRegisterTicketSettings.readBoolean(chargeEnableMerchantFlagKey, false)

                val chargeEnableMerchantNameKey = StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME
                val merchantName = cashRegisterTicketSettings.readString(chargeEnableMerchantNameKey)
                val hasMerchantName = !merchantName.isNullOrBlank()

                val merchantSupported = (cashRegisterSettings.pending as CashRegisterChargeMerchantInfo).merchantFlag
                val isPrepaid = valueType == GetCustomerStatusResponse.ValueType.PREPAID

                // The charge appeal needs all five conditions. For example, a prepaid customer
                // with merchantFlag true, the announce not yet shown and the enable flag set, but
                // a merchant name of "  ", fails hasMerchantName and falls to the next check.
                val modal = if (merchantSupported && !chargeAnnounceDisplayed && isAlreadyEnabled && hasMerchantName && isPrepaid) {
                    // paused is cleared on both branches, so a paused state is acted on at most
                    // once, on the next status load that reaches this point.
                    cashRegisterSettings.paused = false // フラグリセット
                    ModalType.APPEAL_CASH_REGISTER_CHARGE_MODAL
                } else {
                    // The value is captured before the reset because the promotion check below
                    // depends on it.
                    val cashRegisterPaused = cashRegisterSettings.paused
                    cashRegisterSettings.paused = false // フラグリセット

                    val prepaidPromoKey = StorageKey.PROMOTE_REGISTRATION_DISPLAYED
                    val prepaidPromoDisplayed = cashRegisterTicketSettings.readBoolean(prepaidPromoKey, false)

                    // Continuing the example: if paused was true, the promotion had not been shown
                    // and the type is prepaid, PROMOTE_REGISTRATION_MODAL is chosen.
                    if (cashRegisterPaused && !prepaidPromoDisplayed && isPrepaid) {
                        ModalType.PROMOTE_REGISTRATION_MODAL
                    } else {
                        val fundTransferCompletedKey = StorageKey.FUND_TRANSFER_COMPLETED
                        val fundTransferCompleted = cashRegisterTicketSettings.readBoolean(fundTransferCompletedKey, false)
                        // The completion modal needs both the stored completion flag and the
                        // MONEY_TRANSFER type.
                        if (fundTransferCompleted && valueType == GetCustomerStatusResponse.ValueType.MONEY_TRANSFER) {
                            ModalType.EKYC_COMPLETION_MODAL
                        } else {
                            // The completion flag is removed only when no modal is chosen. A
                            // stored flag therefore survives loads that show another modal or that
                            // take the EKYC branch.
                            cashRegisterTicketSettings.remove(StorageKey.FUND_TRANSFER_COMPLETED)
                            ModalType.NONE
                        }
                    }
                }
                // Each modal is signalled through its own boxed LiveData flag. NONE changes
                // nothing.
                when(modal) {
                    ModalType.APPEAL_CASH_REGISTER_CHARGE_MODAL -> {
                        isLoading.value = ValueBox(true)
                    }
                    ModalType.PROMOTE_REGISTRATION_MODAL -> {
                        isCashRegisterLoading.value = ValueBox(true)
                    }
                    ModalType.EKYC_COMPLETION_MODAL ->{
                        isRefreshing.value = ValueBox(true)
                    }
                    else -> {}
                }
            }
            is ApiFailure -> {
                // On failure both cached fields are cleared, so loadCustomer and
                // fetchCustomerStatus fetch again on their next call.
                customerStatus = null
                customer = null
                showError(result.error)
                errorState.value = ValueBox(result.error)
            }
        }
    }

    /**
     * Throttled errors are checked for both results before any list is updated. Either one stops
     * the sequence with false, and showError has already hidden the lists.
     */
    suspend fun loadNotifications(): Boolean {
        val result = notificationRepository.fetchNotifications()
        val importantError = (result.importantNotificationResult as? ApiFailure)?.error
        if (importantError is ApiException.Throttled) {
            showError(importantError)
            errorState.value = ValueBox(importantError)
            return false
        }

        val normalError = (result.normalNotificationResult as? ApiFailure)?.error
        if (normalError is ApiException.Throttled) {
            showError(normalError)
            errorState.value = ValueBox(normalError)
            return false
        }

        // Errors that are not throttled do not stop the load. handleError reports them, the
        // affected section is hidden, and the method still returns true.
        when (val importantResult = result.importantNotificationResult) {
            is ApiFailure -> {
                listVisibility.value = View.GONE
                handleError(importantResult.error)
            }
            is ApiSuccess -> {
                // A null or empty list hides the section but leaves the previous customerData
                // value in place.
                val list = importantResult.value as List<Notification>?
                if (list.isNullOrEmpty()) {
                    listVisibility.value = View.GONE
                } else {
                    customerData.value = list
                    listVisibility.value = View.VISIBLE
                }
            }
        }

        when (val normalResult = result.normalNotificationResult) {
            is ApiFailure -> {
                emptyStateVisibility.value = View.GONE
                notificationsVisibility.value = View.GONE
                handleError(normalResult.error)
            }
            is ApiSuccess -> {
                val list = normalResult.value as List<Notification>?
                if (list.isNullOrEmpty()) {
                    emptyStateVisibility.value = View.GONE
                    notificationsVisibility.value = View.GONE
                } else {
                    listItems.value = list
                    // The two visibilities always receive the same value in this block.
                    emptyStateVisibility.value = View.VISIBLE
                    notificationsVisibility.value = View.VISIBLE
                }
            }
        }


        return true
    }

    // お知らせがない場合のみ後続の読み込みへ進む
    suspend fun loadAnnouncements(): Boolean {
        return when (val result = serviceRepository.fetchByKind() as ApiResult<List<*>?>) {
            is ApiSuccess -> {
                val announcementList = result.value
                if (!announcementList.isNullOrEmpty()) {
                    // With null, showError still hides the lists and emits the disable event, here
                    // carrying no error.
                    showError(null)
                    announcements.value = ValueBox(announcementList)
                    false
                } else {
                    true
                }
            }
            is ApiFailure -> {
                showError(result.error)
                // Priority errors are shown through errorState. All other failures raise the
                // isTransferLoading flag instead.
                if (NetworkUtils.isPriorityError(result.error)) {
                    errorState.value = ValueBox(result.error)
                } else {
                    isTransferLoading.value = ValueBox(true)
                }
                false
            }
        }
    }

    /**
     * Used on blocking outcomes. It emits the reload-hiding barcode event, hides all three
     * notification sections and clears isDialogShown.
     */
    fun showError(error: ApiException?) {
        errorEvent.value = ShouldDisableBarcodeAndHiddenReloadButton(error)
        listVisibility.value = View.GONE
        emptyStateVisibility.value = View.GONE
        notificationsVisibility.value = View.GONE
        isDialogShown.value = false
    }

    /**
     * These properties are initialised with the rest of the object, before any load can run, even
     * though they are declared after the methods.
     */
    val isTransferLoading = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val isTransferLoadingState = ViewUtils.filter(isTransferLoading) { it.value }
    val isPrepaidLoading = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val isPrepaidLoadingState = ViewUtils.filter(isPrepaidLoading) { it.value }
    val isMoneyTransferLoading = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val isMoneyTransferLoadingState = ViewUtils.filter(isMoneyTransferLoading) { it.value }
    val selectedNotice = MutableLiveData<ValueBox<Notification?>>(ValueBox(null))
    val selectedNoticeState = ViewUtils.filter(selectedNotice) { it.value != null }
    val isNoticeLoading = MutableLiveData<ValueBox<Boolean>>(ValueBox(false))
    val isNoticeLoadingState = ViewUtils.filter(isNoticeLoading) { it.value }
    val noticeDetail = MutableLiveData<ValueBox<Notification?>>(ValueBox(null))
    val noticeDetailState = ViewUtils.filter(noticeDetail) { it.value != null }
    val noticeUrl = MutableLiveData<ValueBox<Pair<String?, String?>?>>(ValueBox(null))
    val noticeUrlState = ViewUtils.filter(noticeUrl) { it.value != null }
    val announcements = MutableLiveData<ValueBox<List<*>>>()
    val announcementsState = ViewUtils.filter(announcements) { it.value != null }
    val navigationEvent = MutableLiveData<ValueBox<Pair<String?, String?>?>>(ValueBox(null))
    val navigationEventState = ViewUtils.filter(navigationEvent) { it.value != null }
    val isDialogShown = MutableLiveData(false)
    val isDialogShownState = isDialogShown
    /**
     * Typed Any because it receives ShouldDisableBarcode, the barcode visible and hidden states,
     * and ShouldDisableBarcodeAndHiddenReloadButton.
     */
    val errorEvent = MutableLiveData<Any>()
    val errorEventState = errorEvent
    val successEvent = MutableLiveData<Boolean>()
    val successEventState = successEvent

    // 既知のエラーコードの場合は画面を閉じる
    private fun handleError(error: ApiException) {
        // Only an Offline error whose code matches a CustomerErrorCode closes the screen. Every
        // other error, including a null response code that matches no entry, goes to errorState.
        val code = if (error is ApiException.Offline) {
            CustomerErrorCode.values().find { it.code == error.errorResponse?.code }
        } else {
            null
        }
        if (code != null) {
            // A match closes the screen and leaves errorState unchanged.
            closeSignal.value = ValueBox(true)
        } else {
            errorState.value = ValueBox(error)
        }
    }

    /**
     * postValue allows this to be called off the main thread. STAMP notices are checked first, so
     * they navigate even when they have a contents URL.
     */
    fun loadNoticeDetail(customerNotification: Notification) {
        if (customerNotification.noticeType == GetNotificationsDetailResponse.NoticeType.STAMP) {
            navigationEvent.postValue(ValueBox(Pair("sdk_notification_top", customerNotification.skmServiceId)))
        } else if (customerNotification.noticeContentsUrl?.isNotEmpty() == true) {
            noticeUrl.postValue(ValueBox(Pair(customerNotification.title, customerNotification.noticeContentsUrl)))
        } else {
            noticeDetail.postValue(ValueBox(customerNotification))
        }
    }

    /**
     * Unlike loadCustomerStatus, this fetches only the status, with no notifications,
     * announcements or modal logic. It leaves customerStatus null on failure.
     */
    suspend fun fetchCustomerStatus(): Boolean {
        if (customerStatus != null) {
            return true
        }
        val result = customerRepository.getCustomerStatus()

        customerStatus = (result as? ApiSuccess)?.value

        if (result is ApiFailure) {
            errorState.value = ValueBox(result.error)
            return false
        }
        return true
    }
}
