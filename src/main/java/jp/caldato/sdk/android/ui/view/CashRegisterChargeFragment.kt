/*
 * Shows a cash-register charge screen with a QR code and a barcode, and connects a view model
 * built in onCreateView to server-sent charge notifications, dialogs, navigation and lifecycle
 * hooks. onCreateView has to run before the notification callbacks and onActivityCreated, because
 * it assigns the viewModel and binding they use. The callbacks write loading, failure and
 * completion values into view-model LiveData. Observers set up in onActivityCreated turn those
 * values into dialogs or into navigation to the completion screen. onResume decides whether to
 * refresh the charge status and re-enables status checking, while onPause disables it and clears
 * the keep-screen-on flag.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.viewmodel.ChargeCompleteViewModel as CashRegisterChargeViewModel
import app.ui.ScreenEventHandler as PaymentChargeMapper
import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import app.storage.StorageKey as PreferenceKey
import app.storage.SecurePreferences as ViewModelDependencies
import app.customer.api.ServiceGateway as ChargeTokenHolder
import app.payment.ChargeState
import app.tutorial.FutureFactory
import app.util.ViewUtils
import app.viewmodel.ViewModelFactory5
import app.viewmodel.isStopped
import app.viewmodel.pollPaymentStatus
import app.viewmodel.refreshChargeStatus
import app.viewmodel.retryCharge
import app.viewmodel.text
import android.view.WindowManager
import app.payment.CashRegisterChargeViewModel as ChargeStatusHolder
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto
import jp.caldato.core.android.model.dto.ChargeCompleteDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentCashRegisterChargeBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import jp.caldato.sdk.android.ui.WebViewActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import kotlinx.coroutines.launch

/**
 * The modal flag chooses between two navigation actions and two tracked screen names; the
 * constructor value only matters when there is no saved state, because onCreate replaces it from
 * the bundle.
 */
internal class CashRegisterChargeFragment(
    private var modal: Boolean = false,
) : Fragment(),
    SSENotifiableEventStart,
    SSENotifiableShowingBanner {
    /**
     * The enum names double as dialog tags, so the retry observer can tell which
     * SimpleDialogFragment is currently showing.
     */
    enum class DialogType {
        CHARGE_FAILURE,
        CHARGE_TOKEN_FAILURE,
    }

    private companion object {
        const val KEY_MODAL = "cash_register_charge_modal"
    }

    /**
     * Assigned in onCreateView; the notification callbacks and onActivityCreated read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CashRegisterChargeViewModel
    private lateinit var binding: CaldaToFragmentCashRegisterChargeBinding
    /**
     * Created lazily and then reused for every show; the isAdded check below keeps the same
     * instance from being shown twice.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity rather than the fragment, so results from dialogs are observed
     * through an instance shared across the activity.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>(ownerProducer = {
        requireActivity()
    })

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without saved state the constructor value stays; with saved state but no stored key,
        // getBoolean falls back to the current value.
        modal = savedInstanceState?.getBoolean(KEY_MODAL, modal) ?: modal
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_MODAL, modal)
    }

    /**
     * Ignored once the view model reports stopped; otherwise it stores the new token, ends loading
     * and fires a one-shot failure event carrying true.
     */
    override fun cashRegisterChargeNotificationPaymentFailureEvent(dto: CashRegisterChargeNotificationDto) {
        viewModel.run {
            if (isStopped()) return@run
            chargeStatusHolder.updateToken(dto.chargeToken)
            isLoading.value = false
            paymentFailureData.value = SingleEvent(true)
        }
    }

    override fun cashRegisterChargeNotificationErrorEvent() {
        viewModel.run {
            // This return leaves the whole method through the inline run, which here has the same
            // effect as return@run.
            if (isStopped()) return
            isLoading.value = false
        }
    }

    override fun cashRegisterChargeNotificationCompletedEvent(dto: CashRegisterChargeNotificationDto) {
        viewModel.run {
            if (isStopped()) return@run
            chargeStatusHolder.updateToken(dto.chargeToken)
            isLoading.value = false
            // A missing amount becomes 0 and a missing completion time becomes an empty string;
            // the icon URL is passed on as given, possibly null.
            chargeCompleteData.value =
                SingleEvent(
                    ChargeCompleteDto(
                        dto.chargeAmount ?: 0,
                        dto.chargeCompletedDatetime ?: "",
                        dto.chargeIconImageUrl,
                    ),
                )
        }
    }

    override fun cashRegisterChargeNotificationStartEvent() {
        viewModel.run {
            if (isStopped()) return@run
            isLoading.value = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        // Skipped while an API exception dialog is already present, so two error dialogs do not
        // stack.
        viewModel.tokenErrorEvent.observe(viewLifecycleOwner, EventObserver {
            if (apiExceptionDialog.hasApiExceptionDialog()) return@EventObserver
            SimpleDialogFragment.show(
                message = getString(R.string.coin_plus_error_message_not_display_qr_code_and_bar_code),
                positiveLabel = getString(R.string.coin_plus_ok),
                fragmentManager = childFragmentManager,
                tag = DialogType.CHARGE_TOKEN_FAILURE.toString(),
            )
        })

        viewModel.chargeCompleteEvent.observe(viewLifecycleOwner, EventObserver {
            it ?: return@EventObserver
            // For example, when modal is true the modal action is used, and the amount, time and
            // icon are passed as navigation arguments.
            val navDirection = when {
                modal -> ChargeFragmentDirections.actionCashRegisterChargeFragmentModalToChargeComplete(it.chargeValue, it.dateTimeString, it.storeIconImageUrl)
                else -> ChargeFragmentDirections.actionCashRegisterChargeFragmentToChargeComplete(it.chargeValue, it.dateTimeString, it.storeIconImageUrl)
            }
            findNavController().navigate(navDirection)
        })

        // For each new token, any pending completion data is cleared and the failure flag is reset
        // to false before notifications start for that token.
        viewModel.cashRegisterChargeToken.observe(viewLifecycleOwner, EventObserver {
            it ?: return@EventObserver
            viewModel.chargeCompleteData.value = null
            viewModel.paymentFailureData.value = SingleEvent(false)
            cashRegisterChargeNotificationStart(viewLifecycleOwner, it)
        })

        viewModel.chargeFailureEvent.observe(viewLifecycleOwner, EventObserver {
            SimpleDialogFragment.show(
                message = getString(R.string.coin_plus_error_message_charge_failure),
                positiveLabel = getString(R.string.coin_plus_ok),
                fragmentManager = childFragmentManager,
                tag = DialogType.CHARGE_FAILURE.toString(),
            )
        })

        // Opens a help page in WebViewActivity with an empty toolbar title, then applies a
        // slide-in transition.
        viewModel.faqEvent.observe(viewLifecycleOwner, EventObserver {
            WebViewActivity.start(
                activity,
                WebViewActivityInput(
                    toolbarTitle = "",
                    urlString = "https://faq.example/hc/ja/articles/14621071589785",
                ),
            )
            activity?.overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left)
        })

        // Registers the charge notification callbacks against the view lifecycle.
        setupSSENotifiable(viewLifecycleOwner)

        // Any state change in the shared dialog view model triggers a retry only while the
        // charge-failure dialog is present; the token-failure dialog never leads to a retry here.
        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            if (ViewUtils.hasDialog(this, DialogType.CHARGE_FAILURE.toString())) {
                viewModel.retryCharge()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentCashRegisterChargeBinding.inflate(inflater, container, false)
        // Builds the factory from a ViewModelDependencies instance and a ChargeTokenHolder
        // constructed with 3.
        val viewModelProvider = ViewModelDependencies().run {
            val holder = ChargeTokenHolder(3)
            ViewModelFactory5(
                this,
                ChargeStatusHolder(holder, this),
                PaymentChargeMapper(),
            )
        }
        // The fragment's own viewModelStore is used, so an existing instance is returned on later
        // calls and the newly built factory only takes effect the first time.
        viewModel =
            ViewModelProvider(viewModelStore, viewModelProvider).get(CashRegisterChargeViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // バーコードの生成する幅を設定する
        binding.cashRegisterChargeBarcodeImageView.apply {
            val displayMetrics = this@CashRegisterChargeFragment.resources.displayMetrics
            val displayWidth = displayMetrics.widthPixels
            val barcodeWidth = this@CashRegisterChargeFragment.resources.getDimensionPixelSize(R.dimen.coin_plus_dimen_280dp)
            // Width = min(display width minus the view's horizontal margins, 280dp). For example,
            // a 1080 px display with 48 px of margins at density 3 gives min(1032, 840) = 840; a
            // 720 px display gives min(672, 840) = 672.
            val maxWidth = displayWidth - ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0)
            val width = when {
                maxWidth < barcodeWidth -> maxWidth
                else -> barcodeWidth
            }

            // Only a positive width is passed on; the height is always the 62dp dimension.
            if (width > 0) {
                viewModel.apply {
                    this.barcodeImageWidth = width
                    this.barcodeImageHeight = this@CashRegisterChargeFragment.resources.getDimensionPixelSize(R.dimen.coin_plus_dimen_62dp)
                }
            }
        }

        binding.run {
            // QRコードのサイズを取得する
            cashRegisterChargeQrCodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
                val width = cashRegisterChargeQrCodeImageView.width
                val height = cashRegisterChargeQrCodeImageView.height
                this@CashRegisterChargeFragment.viewModel.apply {
                    this.qrWidth = width
                    this.qrHeight = height
                    qrReady.value = true
                }
            }

            // バーコードのサイズを取得する
            cashRegisterChargeBarcodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
                val width = cashRegisterChargeBarcodeImageView.width
                val height = cashRegisterChargeBarcodeImageView.height
                this@CashRegisterChargeFragment.viewModel.apply {
                    this.barcodeWidth = width
                    this.barcodeHeight = height
                    barcodeReady.value = true
                }
            }
        }

        // Dismissing with state loss allowed avoids an IllegalStateException when the flag turns
        // false after the state has been saved.
        viewModel.loadingDialogVisible.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        viewModel.explanation.observe(viewLifecycleOwner) { explanation ->
            binding.supplementSubText.text = if (explanation?.text.isNullOrEmpty()) {
                getString(R.string.coin_plus_cash_register_charge_explanation_sub_text)
            } else {
                explanation?.text
            }
        }

        // キーボード非表示制御
        viewModel.keyboardController.hideKeyboardEvent().observe(viewLifecycleOwner) { isHideSoftwareKeyboard ->
            if (isHideSoftwareKeyboard) {
                // The keyboard is hidden only when both the fragment view and the activity are
                // still present.
                view?.let { view ->
                    activity?.let { activity ->
                        activity.hideKeyboard(view)
                    }
                }
            }
        }

        // Cancelling the previous job first leaves at most one polling coroutine started from
        // here. It runs in viewModelScope on ioDispatcher, so it outlives the view until the view
        // model is cleared.
        viewModel.startPaymentCheck.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.run {
                    isProcessing.postValue(true)
                    pollingJob?.cancel()
                    pollingJob = null
                    pollingJob = viewModelScope.launch(ioDispatcher) {
                        pollPaymentStatus()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Undoes the keep-screen-on flag set in onResume.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Disable charge status checking
        viewModel.chargeStatusHolder.isPaused = true
    }

    override fun onResume() {
        super.onResume()

        // A refresh is needed when there is no state or token, when the remaining seconds are
        // missing or at most 0, or when the token is not in the stored list. For example, a token
        // with 120 s left that is absent from the list still triggers a refresh.
        val shouldUpdateChargeStatus = with(viewModel) {
            val state = chargeStatusHolder.state.value
            val chargeStatus = when (state) {
                null -> null
                else -> FutureFactory.extractChargeData(state)
            }
            val token = chargeStatus?.chargeToken

            when {
                // トークンがない場合は更新する
                token.isNullOrEmpty() -> true
                // 有効期限が切れている場合は更新する
                (chargeStatusHolder.remainTimeSec.value ?: 0) <= 0 -> true

                else -> {
                    // 保存済みのトークンに含まれない場合は更新する
                    token == null || token !in secureStorage.readList(PreferenceKey.ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN)
                }
            }
        }

        if (shouldUpdateChargeStatus) {
            viewModel.refreshChargeStatus()
        }

        // Keeps the display awake while the code is visible; onPause clears the flag again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // スクリーン遷移のトラッキング
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(if (modal) ScreenName.CHARGE_CASH_REGISTER_MODAL else ScreenName.CHARGE_CASH_REGISTER))

        // Keyboard 制御の初期化
        viewModel.keyboardController.reset()
        // Enable charge status checking
        viewModel.chargeStatusHolder.isPaused = false
    }

}
