/*
 * Runs the SDK's home screen. It builds the customer-status view model from locally created
 * repositories, binds the layout and hands each click to a one-off listener or action object that
 * receives this fragment. onCreateView attaches the click handlers, layout and card-error
 * observers. onActivityCreated attaches the event observers of both view models, the SSE hookup
 * and the dialog-result observer. The lifecycle drives the payment side: onStart consumes flags
 * left on HomeActivity, onResume refreshes balance and flags, and onPause clears
 * paymentViewModel.isPending and stops payment notifications. One loading dialog is shared by the
 * loading streams of both view models.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.storage.SecurePreferences
import app.customer.api.CaldaToRepository
import app.customer.api.ServiceGateway
import app.event.ValueBox
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import app.notification.NotificationRepository
import app.handler3.TaggedHandler
import app.sse.TransportHandler
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeBinding
import http.DeviceHelper
import app.callback.ClientCallbackHolder
import app.viewmodel.WorkflowViewModelFactory
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.core.android.model.CashRegisterChargeMerchantInfo
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.HomeActivity
import app.ui2.SdkFinisher as SdkFinishable
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import app.viewmodel.CustomerStatusViewModel as HomeViewModel
import app.viewmodel.PaymentViewModel
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto
import repository.CustomerRepository
import kotlinx.coroutines.launch
import jp.caldato.core.android.data.exception.ApiException

/**
 * トップ画面 ViewController
 */
class HomeFragment : Fragment(), SdkFinishable, SSENotifiableEventStart, SSENotifiableShowingBanner {

    // ViewBinding
    internal lateinit var binding: CaldaToFragmentHomeBinding

    // NavArgs
    private val args: HomeFragmentArgs by navArgs()

    // ViewModel & Factory
    internal val viewModel: HomeViewModel by viewModels {
        // The factory lambda runs only when viewModel is first read, which is in onCreateView, so
        // requireContext() and the nav args are already available here.
        val canJudgeShowPromoteRegistration = args.canJudgeShowPromoteRegistration
        val accountRepository = SecurePreferences()
        val walletService = CaldaToRepository()
        val noticeService = ServiceGateway(6)
        val noticeRepository = NotificationRepository(requireContext())
        val environmentRepository = DeviceHelper(requireContext(), 0)
        // The cash-register-charge availability comes from the config created by
        // environmentRepository and is wrapped with a null first argument before being passed on.
        val walletRepository = TransportHandler(1, accountRepository, CashRegisterChargeMerchantInfo(null, environmentRepository.createConfig().cashRegisterChargeAvailable), canJudgeShowPromoteRegistration)
        val settingRepository = ClientCallbackHolder(accountRepository, 3)
        val coreSetting = CustomerRepository()
        // canJudgeShowPromoteRegistration from the nav args reaches only walletRepository above,
        // which the view model reads as its promote-registration flag.
        val promoteRegistrationRepository = TaggedHandler(
            coreSetting,
            19
        )
        // Exactly these eight objects reach the factory; coreSetting and
        // canJudgeShowPromoteRegistration enter only through the objects built from them.
        WorkflowViewModelFactory(
            accountRepository,
            walletService,
            noticeService,
            noticeRepository,
            walletRepository,
            settingRepository,
            promoteRegistrationRepository,
            environmentRepository
        )
    }

    /**
     * Fragment-scoped like viewModel, so both are recreated together with this fragment.
     */
    internal val paymentViewModel: PaymentViewModel by viewModels {
        HomePaymentViewModelFactory()
    }

    /**
     * One lazily created instance is shown and dismissed by both loading observers, so the isAdded
     * checks keep a second show from reusing an instance that is already attached.
     */
    internal val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }
    internal val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Scoped to the activity rather than this fragment, so the dialog state it carries is read
     * from the activity's ViewModelStore.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    // region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 端末の戻るボタンでSDKを終了する
        setupBackPressedFinishSdkDispatcher {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is attached without a parent; the view model fields are set before any click
        // or observer below can read them.
        binding = CaldaToFragmentHomeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.paymentViewModel = paymentViewModel
        binding.fontId = R.raw.coin_plus_coin_regular

        with(binding) {
            // UI部品等に色を適用する処理
            activity?.window?.let { window ->
                when {
                    // Before Android R the translucent-status flag is cleared, because
                    // statusBarColor is ignored while that flag is set.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    }
                }
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the statusBarColor assignment
                // on the next line to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.coin_plus_color_primary)
            }

            cardBackground.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.coin_plus_color_primary))
        }
        binding.run {
            closeButton.setOnClickListener {
                // Each click creates a fresh listener that receives this fragment, so no listener
                // state survives between clicks.
                HomeCloseClickListener(this@HomeFragment).onClick(it)
            }
            homeCardView.homeCardBaseView.setOnClickListener {
                HomePaymentQrClickListener(this@HomeFragment).onClick(it)
            }
            homeChargeButton.setOnClickListener {
                HomeOpenChargeAction(this@HomeFragment).invoke(true)
            }
            homeRemittanceButton.homeButtonBaseView.setOnClickListener {
                HomeRemittanceClickListener(this@HomeFragment).onClick(it)
            }
            homeReceivableButton.homeButtonBaseView.setOnClickListener {
                // viewModel.customer is read at click time, not when the listener is attached, so
                // the current customer is passed.
                HomeOpenReceiveAction(this@HomeFragment).invoke(viewModel.customer)
            }
            homeWithdrawalButton.homeButtonBaseView.setOnClickListener {
                HomeWithdrawalClickListener(this@HomeFragment).onClick(it)
            }
            registerBankAndIdentificationButton.setOnClickListener {
                // Payment state events are cleared before the bank registration flow starts.
                paymentViewModel.clearStateEvents()
                HomeRegisterBankAccountClickListener(this@HomeFragment).onClick(it)
            }

            // 通知関連のリスナ呼び出し
            homeImportantNotificationHeader.homeNotificationDetailViewing.setOnClickListener {
                HomeImportantNotificationsClickListener(this@HomeFragment).onClick(it)
            }
            homeNotificationHeader.homeNotificationDetailViewing.setOnClickListener {
                HomeNotificationsClickListener(this@HomeFragment).onClick(it)
            }


            // Navigate to Stamp Point screen
            homeStampListView.homeStampMiscListItemView.setOnClickListener {
                HomeStampMenuClickListener(this@HomeFragment).onClick(it)
            }

            // Navigate to History List screen
            homeTradingHistoryView.homeMiscListItemView.setOnClickListener {
                HomeHistoryClickListener(this@HomeFragment).onClick(it)
            }

            // Navigate to AccountSettings screen
            homeAccountSettingsView.homeMiscListItemView.setOnClickListener {
                HomeSettingClickListener(this@HomeFragment).onClick(it)
            }

            // A global layout listener fires on every layout pass; the width check skips passes
            // before the image has a size, and each later pass with a width runs the layout
            // listener and a non-forced barcode refresh again.
            homeCardView.homeCardQrcodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
                if (homeCardView.homeCardQrcodeImageView.width > 0) {
                    HomeQrCodeLayoutListener(this, this@HomeFragment).onGlobalLayout()
                    refreshBarcode()
                }
            }

            homeCardView.homeCardBarcodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
                if (homeCardView.homeCardBarcodeImageView.width > 0) {
                    HomeBarcodeLayoutListener(this, this@HomeFragment).onGlobalLayout()
                    refreshBarcode()
                }
            }
        }
        with(viewModel) {
            // Viewの更新処理
            customerData.observe(viewLifecycleOwner, ImportantNotificationListObserver(this@HomeFragment, inflater))
            // Both notification lists get the inflater so their observers can inflate rows;
            // customerData feeds the important-notification list and listItems the regular one.
            listItems.observe(viewLifecycleOwner, NotificationListObserver(this@HomeFragment, inflater))
        }
        // Each new payment token starts the payment notifications for that token, then triggers
        // another fetch call. The forced flag is not passed here.
        paymentViewModel.paymentToken.observe(viewLifecycleOwner) {
            // peekContent reads the token without consuming the event.
            HomePaymentNotificationStartAction(this).invoke(it.peekContent())
            refreshBarcode()
        }
        // Must run after the binding exists, because its observers show dialogs tied to this view.
        setupCardViewErrorHandling()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setting the lifecycle owner lets the binding's LiveData expressions update while the
        // view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        with(viewModel) {
            // EventObserver-wrapped streams deliver each event once, so returning to this screen
            // does not replay a loading toggle or a navigation.
            isNoticeLoading.observe(viewLifecycleOwner, EventObserver { isLoading ->
                activity?.let {
                    if (isLoading) {
                        if (!loadingDialogFragment.isAdded) {
                            loadingDialogFragment.show(it.supportFragmentManager, "loading")
                        }
                    } else if (loadingDialogFragment.isAdded) {
                        loadingDialogFragment.dismiss()
                    }
                }
            })
            errorState.observe(viewLifecycleOwner, EventObserver {
                HomeApiErrorDialogAction(this@HomeFragment).invoke(it)
            })
            // The Boolean from isTransferLoading is passed to the notice error dialog action as
            // its show flag.
            isTransferLoading.observe(viewLifecycleOwner, EventObserver { showErrorDialog ->
                HomeNoticeErrorDialogAction(this@HomeFragment).invoke(showErrorDialog)
            })
            closeSignal.observe(viewLifecycleOwner, EventObserver {
                HomeFinishSdkCheckErrorAction(this@HomeFragment).invoke(it)
            })
            isRefreshingState.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeToHomeEkycCompletion()
                )
            })
            isLoadingState.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeToAppealCashRegisterCharge()
                )
            })
            // A null notice detail returns from the observer without navigating.
            noticeDetail.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeToNotificationDetail(it ?: return@EventObserver)
                )
            })
            navigationEvent.observe(viewLifecycleOwner, EventObserver {
                HomeOpenStampListAction(this@HomeFragment).invoke(it)
            })
            noticeUrl.observe(viewLifecycleOwner, EventObserver {
                HomeOpenWebViewAction(this@HomeFragment).invoke(it)
            })
            isCashRegisterLoadingState.observe(viewLifecycleOwner, EventObserver {
                HomeOpenPromoteRegistrationAction(this@HomeFragment).invoke(it)
            })
            announcements.observe(viewLifecycleOwner, EventObserver {
                // The dialog is tagged RE_AGREEMENT so the positive-button handler can tell it
                // apart from the other dialogs through childFragmentManager.
                SimpleDialogFragment.show(
                    null,
                    getString(R.string.coin_plus_terms_of_service_re_agreement_message),
                    getString(R.string.coin_plus_ok),
                    null,
                    null,
                    false,
                    childFragmentManager,
                    DialogType.RE_AGREEMENT.toString()
                )
            })
            // A plain Observer rather than EventObserver, so the balance is refreshed on every
            // value, including the current one redelivered when the view is recreated.
            successEvent.observe(viewLifecycleOwner, Observer {
                refreshValueBalance()
            })
        }
        with(paymentViewModel) {
            // A plain Observer as well, so the current loading state is applied again after the
            // view is recreated.
            isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
                activity?.let {
                    if (isLoading) {
                        if (!loadingDialogFragment.isAdded) {
                            loadingDialogFragment.show(it.supportFragmentManager, "loading")
                        }
                    } else if (loadingDialogFragment.isAdded) {
                        loadingDialogFragment.dismiss()
                    }
                }
            })
            completeData.observe(viewLifecycleOwner, EventObserver { paymentComplete ->
                HomeOpenPaymentCompleteAction(this@HomeFragment).invoke(paymentComplete)
            })
            brercodeExpired.observe(viewLifecycleOwner, EventObserver {
                HomePaymentFailureDialogAction(this@HomeFragment).invoke(it)
            })
        }
        // Registers this fragment's SSE callbacks against the view lifecycle, so they stop when
        // the view is destroyed.
        setupSSENotifiable(viewLifecycleOwner)

        // Registered last, after every dialog that can be shown from the observers above exists as
        // a possibility.
        setupAlertDialogFragmentListener()
    }

    override fun onStart() {
        super.onStart()

        // フラグが立っていれば通知エラーを送り、SSEを再開する
        (activity as? HomeActivity)?.let { homeActivity ->
            if (homeActivity.shouldErrorNotification.also { homeActivity.shouldErrorNotification = false }) {
                // also returns the old flag value and then resets it, so each HomeActivity flag is
                // acted on at most once per setting; a true error flag runs the same path as an
                // SSE error.
                paymentNotificationErrorEvent()
            }
            // A pending SSE refresh causes a forced barcode refresh, which passes true for both
            // submitPayment arguments.
            if (homeActivity.shouldRefreshSSE.also { homeActivity.shouldRefreshSSE = false }) {
                refreshBarcodeForced()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.run {
            // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays
            // while this screen is shown.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Stale payment events are cleared before the balance is refreshed, so an old result is
        // not shown again on return.
        paymentViewModel.clearStateEvents()
        refreshValueBalance()
        // forceStart = true is passed on every resume, so the flags are reapplied each time the
        // screen comes back.
        viewModel.applyFlags(forceStart = true)
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.HOME))
    }

    override fun onPause() {
        // isPending is cleared before notifications stop; paymentNotificationStartEvent sets it
        // again when they resume.
        paymentViewModel.isPending = false
        paymentNotificationStop()
        super.onPause()
    }
    //endregion

    // region SSENotification関連
    // SSE開始通知
    override fun paymentNotificationStartEvent() {
        // isPending is set only while no result is held, so a start notification never overwrites
        // a completed or failed payment.
        if (!paymentViewModel.hasPendingResult()) {
            paymentViewModel.isPending = true
        }
    }

    // 決済完了通知
    override fun paymentNotificationCompletedEvent(dto: PaymentNotificationDto) {
        // Completed payments go to the view model, and its completeData event drives the
        // payment-complete screen.
        paymentViewModel.onPaymentComplete(dto)
    }

    // 決済失敗通知
    override fun paymentNotificationPaymentFailureEvent(dto: PaymentNotificationDto) {
        // Failure notifications are handed to onPaymentPending rather than a separate failure
        // method.
        paymentViewModel.onPaymentPending(dto)
    }

    // 決済エラー通知
    override fun paymentNotificationErrorEvent() {
        // As with the start event, isPending is only cleared when no result is held.
        if (!paymentViewModel.hasPendingResult()) {
            paymentViewModel.isPending = false
        }
    }

    // endregion SSENotification関連

    private fun setupAlertDialogFragmentListener() {
        // ダイアログの肯定ボタンが押された場合の処理
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                "positive_button" -> {
                    // A payment-failure dialog resets payment events, balance, flags and the
                    // barcode, then returns, so the DEFAULT and RE_AGREEMENT checks are skipped
                    // for that click.
                    if (hasDialog(DialogType.PAYMENT_FAILURE.toString())) {
                        paymentViewModel.clearStateEvents()
                        refreshValueBalance()
                        viewModel.applyFlags(true)
                        refreshBarcodeForced()
                        return@Observer
                    }
                    // DEFAULT and RE_AGREEMENT are checked independently, so both branches run if
                    // both dialogs are present; a PAYMENT_TOKEN_FAILURE dialog matches none of
                    // these checks.
                    if (hasDialog(DialogType.DEFAULT.toString())) {
                        refreshBarcodeForced()
                    }
                    if (hasDialog(DialogType.RE_AGREEMENT.toString())) {
                        // The current announcements are peeked, not consumed, and only the
                        // TermsOfServiceReAgreementDto entries are passed to the re-agreement
                        // screen; with no value nothing happens.
                        viewModel.announcements.value?.peekContent()?.let { reAgreements ->
                            findNavController().navigate(
                                HomeFragmentDirections.actionHomeToTermsOfServiceReAgreement(reAgreements.filterIsInstance<TermsOfServiceReAgreementDto>().toTypedArray())
                            )
                        }
                    }
                }
            }
        })
    }

    private fun setupCardViewErrorHandling() {
        // Token取得時のエラー
        paymentViewModel.paymentStateEvent.observe(viewLifecycleOwner, Observer<Any?> {
            // Any value on paymentStateEvent shows the QR/barcode error, whose text makes
            // showApiErrorDialog tag it PAYMENT_TOKEN_FAILURE.
            showApiErrorDialog(getString(R.string.coin_plus_error_message_not_display_qr_code_and_bar_code))
        })

        paymentViewModel.displayComissionValue.observe(viewLifecycleOwner) {
            // A null content means no error, so the card is shown again with a forced refresh; a
            // non-ApiException value is passed to the dialog action as null.
            val canShowCardInfo = it.peekContent() == null
            HomeCardErrorDialogAction(this).invoke(it.peekContent() as? ApiException)
            if (canShowCardInfo) {
                refreshBarcodeForced()
            }
        }
    }

    // 件数と位置から通知項目の背景を決める
    internal fun getRippleBackground(position: Int, size: Int): Int =
        when {
            // For size 3, position 0 gets the top-rounded ripple, 1 the rectangle and 2 the
            // bottom-rounded one; a single item is rounded on both ends.
            size == 1 -> R.drawable.coin_plus_ripple_round_conner_top_and_bottom_white
            position == 0 -> R.drawable.coin_plus_ripple_round_conner_top_white
            position == size - 1 -> R.drawable.coin_plus_ripple_round_conner_bottom_white
            else -> R.drawable.coin_plus_ripple_rect_white
        }

    /**
     * True only when a fragment with this tag is currently held by childFragmentManager.
     */
    private fun hasDialog(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag)?.tag != null

    private fun refreshBarcode() {
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the call is cancelled when the fragment is
            // destroyed.
            paymentViewModel.submitPayment(false, false)
        }
    }

    private fun refreshBarcodeForced() {
        lifecycleScope.launch {
            // Differs from refreshBarcode only in passing true for both arguments.
            paymentViewModel.submitPayment(true, true)
        }
    }

    internal fun refreshValueBalance() {
        // Passes true to checkEligibility each time the balance refresh runs.
        lifecycleScope.launch { paymentViewModel.checkEligibility(true) }
    }

    // region Show dialog
    internal fun showApiErrorDialog(message: String) {
        val positiveButtonText = getString(R.string.coin_plus_ok)
        // The dialog type is chosen by comparing the message text, so only the exact QR/barcode
        // error string produces PAYMENT_TOKEN_FAILURE.
        val dialogType = if (message == getString(R.string.coin_plus_error_message_not_display_qr_code_and_bar_code)) {
            DialogType.PAYMENT_TOKEN_FAILURE
        } else {
            DialogType.DEFAULT
        }
        SimpleDialogFragment.show(
            null,
            message,
            positiveButtonText,
            null,
            null,
            false,
            childFragmentManager,
            dialogType.toString()
        )
    }
    // endregion Show dialog

    // アプリがあれば起動し、無ければダウンロード案内画面へ遷移する
    internal fun tryOpenAirWallet(uri: String) {
        // getLaunchIntentForPackage returns null when the package is not installed; otherwise the
        // launch intent is turned into a VIEW intent for the uri that starts a new task and clears
        // the existing one.
        val intent = requireActivity().packageManager.getLaunchIntentForPackage("jp.caldato.app")?.apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(uri)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // A null intent sends the user to the download appeal screen instead.
        if (intent != null) {
            startActivity(intent)
        } else {
            findNavController().navigate(R.id.action_appeal_download_air_wallet, null, null)
        }
    }

    // region Type / Data Class
    enum class DialogType {
        /**
         * toString() of these values is used as the fragment tag of each dialog.
         */
        PAYMENT_FAILURE, PAYMENT_TOKEN_FAILURE, DEFAULT, RE_AGREEMENT
    }

    /**
     * Holds dimension resource ids, not pixel values; setPaddingRes converts them with
     * getDimensionPixelSize.
     */
    data class NotificationPadding(
        @DimenRes val topBottomId: Int,
        @DimenRes val bottomTopId: Int,
        @DimenRes val defaultTopId: Int,
        @DimenRes val defaultBottomId: Int
    ) {
        /**
         * NOTIFICATION uses 0dp and 16dp edges, while IMPORTANT_NOTIFICATION uses 8dp on every
         * edge.
         */
        companion object {
            // region Notification paddings
            val NOTIFICATION = NotificationPadding(
                topBottomId = R.dimen.coin_plus_dimen_0dp,
                bottomTopId = R.dimen.coin_plus_dimen_16dp,
                defaultTopId = R.dimen.coin_plus_dimen_16dp,
                defaultBottomId = R.dimen.coin_plus_dimen_0dp
            )

            val IMPORTANT_NOTIFICATION = NotificationPadding(
                topBottomId = R.dimen.coin_plus_dimen_8dp,
                bottomTopId = R.dimen.coin_plus_dimen_8dp,
                defaultTopId = R.dimen.coin_plus_dimen_8dp,
                defaultBottomId = R.dimen.coin_plus_dimen_8dp
            )
            // endregion Notification paddings
        }

        /**
         * Any side not given defaults to 16dp.
         */
        private fun setPaddingRes(
            view: View,
            @DimenRes left: Int = R.dimen.coin_plus_dimen_16dp,
            @DimenRes top: Int = R.dimen.coin_plus_dimen_16dp,
            @DimenRes right: Int = R.dimen.coin_plus_dimen_16dp,
            @DimenRes bottom: Int = R.dimen.coin_plus_dimen_16dp
        ) {
            with(view) {
                setPadding(
                    context.resources.getDimensionPixelSize(left),
                    context.resources.getDimensionPixelSize(top),
                    context.resources.getDimensionPixelSize(right),
                    context.resources.getDimensionPixelSize(bottom)
                )
            }
        }

        fun setDependOnItemPosition(view: View, position: Int, lastIndex: Int) {
            when {
                // With NOTIFICATION and lastIndex 3: position 0 gets bottom 0dp, position 1 gets
                // top 16dp and bottom 0dp, and position 2 hits the else branch with top 16dp;
                // lastIndex 1 gives 16dp on all sides.
                lastIndex == 1 -> setPaddingRes(view)
                position == 0 -> setPaddingRes(view, bottom = topBottomId) // 先頭
                position != (lastIndex - 1) -> setPaddingRes(
                    view,
                    top = defaultTopId,
                    bottom = defaultBottomId
                )
                else -> setPaddingRes(view, top = bottomTopId)
            }
        }

    }
    // endregion Type / Data Class

    // region SDKFinishable関連
    override val appCompatActivity: AppCompatActivity? get() {
        // Returns null when the fragment is not attached or its host is not an AppCompatActivity.
        return activity as? AppCompatActivity
    }
    // endregion SDKFinishable関連
}
