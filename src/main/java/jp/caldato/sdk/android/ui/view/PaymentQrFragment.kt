/*
 * Shows the payment QR and barcode screen. It links two view models to observers that pass each
 * one-shot event to a small action object. It also forwards server-sent payment notifications to
 * the payment view model. onCreateView must fill `binding` before onActivityCreated uses it.
 * onResume and onPause switch the window's keep-screen-on flag, full brightness and `isPending` on
 * and off, while onStart and onDestroyView swap the status bar colour.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.launch

import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentQrBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.PaymentActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import app.viewmodel.PaymentQrViewModel
import app.viewmodel.PaymentViewModel
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import jp.caldato.core.android.data.exception.ApiException

/**
 * The two SSE interfaces call back into the paymentNotification methods below, and
 * `appCompatActivity` gives them the hosting activity.
 */
class PaymentQrFragment : Fragment(), SSENotifiableEventStart, SSENotifiableShowingBanner {

    val viewModel: PaymentQrViewModel by viewModels()
    /**
     * Built by a custom provider and scoped to this fragment, so it lives as long as the fragment
     * and not only its view.
     */
    val paymentViewModel: PaymentViewModel by viewModels { PaymentQrFragmentPaymentViewModelProvider() }
    lateinit var binding: CaldaToFragmentPaymentQrBinding

    /**
     * One instance is reused, so `isAdded` in the loading observer shows whether this same dialog
     * is already on screen.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    internal val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so its `state` is shared with anything else that asks the same
     * activity for this view model.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    enum class DialogType {
        PAYMENT_FAILURE, PAYMENT_TOKEN_FAILURE
    }

    /**
     * Every observer here uses `viewLifecycleOwner`, so each one is removed when the view is
     * destroyed and added again when the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.apply {
            flagLabel.observe(
                viewLifecycleOwner,
                EventObserver(PaymentQrOpenClosableChargeAction(this@PaymentQrFragment))
            )

            stateLabel.observe(
                viewLifecycleOwner,
                EventObserver {
                    PaymentQrOpenChargeAction(this@PaymentQrFragment)
                        .invoke(it)
                }
            )
        }

        paymentViewModel.apply {
            completeData.observe(
                viewLifecycleOwner,
                EventObserver(PaymentQrOpenPaymentCompleteAction(this@PaymentQrFragment))
            )

            brercodeExpired.observe(
                viewLifecycleOwner,
                EventObserver {
                    PaymentQrFailureDialogAction(this@PaymentQrFragment).invoke(it)
                }
            )

            (paymentStateEvent as androidx.lifecycle.LiveData<app.event.ValueBox<Boolean>>).observe(
                viewLifecycleOwner,
                PaymentQrFragmentSetupCardViewErrorHandlingObserver(this@PaymentQrFragment)
            )

            paymentToken.observe(
                viewLifecycleOwner,
                EventObserver {
                    PaymentQrNotificationStartAction(this@PaymentQrFragment).invoke(it)
                }
            )
        }

        // Notification handling is tied to the view lifecycle, like the observers above.
        this.setupSSENotifiable(viewLifecycleOwner)

        // The callback is created enabled and bound to the view lifecycle, so back presses are
        // swallowed only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Disables the system back action on this screen.
                override fun handleOnBackPressed() {
                }
            }
        )

        paymentViewModel.displayComissionValue.observe(
            viewLifecycleOwner,
            EventObserver {
                // Inside this lambda `this` is the fragment. A value that is not an ApiException
                // is passed on as null.
                PaymentQrCardErrorDialogAction(this).invoke(it as? ApiException)
            }
        )

        paymentViewModel.isSucceeded.observe(
            viewLifecycleOwner,
            EventObserver { succeeded ->
                PaymentQrFinishActivityAction(this).invoke(succeeded)
            }
        )

        (activity as? PaymentActivity)?.let {
            // Only set when the host is a PaymentActivity. Otherwise `loading` keeps whatever
            // value it already had.
            viewModel.loading.setValue(
                it.args.params.isValueTypeMoneyTransfer
            )
        }

        // The checks run in order. A PAYMENT_FAILURE dialog resubmits with (true, true), a
        // PAYMENT_TOKEN_FAILURE dialog does nothing, and with neither dialog `confirmOnce` runs.
        // If both dialogs exist, the failure retry wins.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            if (hasDialog(DialogType.PAYMENT_FAILURE.toString())) {
                lifecycleScope.launch { paymentViewModel.submitPayment(true, true) }
                return@Observer
            }
            if (hasDialog(DialogType.PAYMENT_TOKEN_FAILURE.toString())) {
                return@Observer
            }
            paymentViewModel.confirmOnce()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CaldaToFragmentPaymentQrBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.paymentViewModel = paymentViewModel
        binding.paymentQrBackButton.setOnClickListener(PaymentQrFragmentSetupViewClickListener(this))
        // Each global layout pass builds a new listener from the current binding and runs it at
        // once.
        binding.paymentQrQrCodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
            PaymentQrFragmentSetupViewQrCodeLayoutListener(binding, this).onGlobalLayout()
        }
        binding.paymentQrBarcodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
            PaymentQrFragmentSetupViewBarcodeLayoutListener(binding, this).onGlobalLayout()
        }

        // Hiding uses dismissAllowingStateLoss, so it does not throw if the state has already been
        // saved.
        paymentViewModel.isLoading.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
                return@Observer
            }
            loadingDialogFragment.dismissAllowingStateLoss()
        })
        // This is a plain Observer, not an EventObserver. A value already held is delivered again
        // when the view is recreated, and each delivery starts `submitPayment(false, false)`.
        paymentViewModel.qrCodeReady.observe(
            viewLifecycleOwner,
            Observer {
                lifecycleScope.launch {
                    paymentViewModel.submitPayment(false, false)
                }
            }
        )
        // Observed only to keep the LiveData active.
        viewModel.tokenLabel
            .observe(viewLifecycleOwner, PaymentQrFragmentBindViewModelObserver)
        return binding.root
    }

    override fun onPause() {
        // Mirrors onResume: `isPending` is true only while the screen is resumed.
        paymentViewModel.isPending = false
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system. The attributes must be
        // assigned again for the window to apply the change.
        activity?.window?.let { it.attributes = it.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE } }
        // Hides the soft keyboard when the screen is left.
        activity?.window?.let { WindowCompat.getInsetsController(it, it.decorView).hide(WindowInsetsCompat.Type.ime()) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.apply {
            // FLAG_SECURE blocks screenshots and display on non-secure outputs. Unlike
            // keep-screen-on, onPause does not clear it.
            setFlags(FLAG_SECURE, FLAG_SECURE)
            addFlags(FLAG_KEEP_SCREEN_ON)
        }
        activity?.window?.let { it.attributes = it.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL } }
        // A screen-view event is logged on every resume, not only the first one.
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.PAYMENT_QR))
        paymentViewModel.isPending = true
    }

    override fun onStart() {
        super.onStart()
        applyStatusBarColor(R.color.coin_plus_color_primary)
        // Old state events are cleared before the eligibility check starts, so observers do not
        // react to events from an earlier visit.
        paymentViewModel.clearStateEvents()
        lifecycleScope.launch { paymentViewModel.checkEligibility(false) }
    }

    override fun paymentNotificationCompletedEvent(dto: PaymentNotificationDto) {
        paymentViewModel.onPaymentComplete(dto)
    }

    /**
     * A failure notification is passed to `onPaymentPending` with its dto.
     */
    override fun paymentNotificationPaymentFailureEvent(dto: PaymentNotificationDto) {
        paymentViewModel.onPaymentPending(dto)
    }

    override fun paymentNotificationStartEvent() {
        paymentViewModel.isPending = (
            true
        )
    }

    override fun paymentNotificationErrorEvent() {
        paymentViewModel.isPending = (
            false
        )
    }

    /**
     * A fragment found by tag always has that same tag, so this is true exactly when the child
     * manager holds a fragment with the given tag.
     */
    private fun hasDialog(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag)?.tag != null

    private fun applyStatusBarColor(
        @ColorRes
        colorRes: Int
    ) {
        activity?.let { activity ->
            activity.window?.apply {
                // Below API 30 the translucent status flag is cleared so that `statusBarColor` can
                // show. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to be drawn at
                // all.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(activity, colorRes)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back the other status bar colour that onStart replaced.
        applyStatusBarColor(R.color.coin_plus_androidStatusBar)
    }

    /**
     * Null when the fragment is detached or the host is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity
}
