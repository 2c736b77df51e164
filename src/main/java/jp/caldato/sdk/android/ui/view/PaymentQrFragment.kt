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
import jp.caldato.sdk.android.analytics.tracking.Analytics
import jp.caldato.sdk.android.data.ScreenViewEvent
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentQrBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.PaymentActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.viewmodel.PaymentQrViewModel
import jp.caldato.sdk.android.ui.viewmodel.PaymentViewModel

class PaymentQrFragment : Fragment(), SSENotifiableEventStart, SSENotifiableShowingBanner {

    val viewModel: PaymentQrViewModel by viewModels()
    val paymentViewModel: PaymentViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    lateinit var binding: CaldaToFragmentPaymentQrBinding

    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so dialog results posted from other fragments of the same activity
     * reach this observer.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    enum class DialogType {
        PAYMENT_FAILURE, PAYMENT_TOKEN_FAILURE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding is already set.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.apply {
            onAPIExceptionHandlingEvent.observe(
                viewLifecycleOwner,
                EventObserver { apiExceptionDialog.show(it) }
            )

            onWebErrorHandlingEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    findNavController()
                        .navigate(it)
                }
            )
        }

        paymentViewModel.apply {
            onAPIExceptionHandlingEvent.observe(
                viewLifecycleOwner,
                EventObserver { apiExceptionDialog.show(it) }
            )

            onShowExceptionDialogEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    apiExceptionDialog.show(it)
                }
            )

            onPaymentTokenAPIExceptionHandlingEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    findNavController().popBackStack()
                }
            )

            onWebErrorHandlingEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    findNavController().navigate(it)
                }
            )
        }

        this.setupSSENotifiable(viewLifecycleOwner)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Disables the system back action on this screen.
                override fun handleOnBackPressed() {
                }
            }
        )

        paymentViewModel.onPaymentViewErrorEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().popBackStack()
            }
        )

        paymentViewModel.showDialog.observe(
            viewLifecycleOwner,
            Observer { dialog ->
                dialog.show(childFragmentManager, null)
            }
        )

        (activity as? PaymentActivity)?.let {
            // Left unchanged when the host is not a PaymentActivity.
            viewModel.setTransferMoneyValue(
                it.args.paymentContent.isValueTypeMoneyTransfer()
            )
        }

        // Branch order matters: a PAYMENT_FAILURE dialog still attached makes the payment set up
        // again, a PAYMENT_TOKEN_FAILURE dialog ends handling, and only with neither present is
        // the result retried.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            if (hasDialog(DialogType.PAYMENT_FAILURE.toString())) {
                paymentViewModel.reSetUpPayment()
                return@Observer
            }
            if (hasDialog(DialogType.PAYMENT_TOKEN_FAILURE.toString())) {
                return@Observer
            }
            paymentViewModel.tryUpdatePaymentResult()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentPaymentQrBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.paymentViewModel = paymentViewModel
        // The on-screen button pops the back stack; the system back action is swallowed below.
        binding.paymentQrBackButton.setOnClickListener { findNavController().popBackStack() }
        // Runs on every layout pass, so the size is reported again after each relayout, and can be
        // 0 before the first one.
        binding.paymentQrQrCodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
            viewModel.updateQrCodeSize(
                binding.paymentQrQrCodeImageView.width,
                binding.paymentQrQrCodeImageView.height
            )
        }
        binding.paymentQrBarcodeImageView.viewTreeObserver.addOnGlobalLayoutListener {
            viewModel.updateBarcodeSize(
                binding.paymentQrBarcodeImageView.width,
                binding.paymentQrBarcodeImageView.height
            )
        }

        paymentViewModel.isLoading.observeChanges(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                // Showing a dialog fragment that is already added throws, so repeated true values
                // are ignored.
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
                return@Observer
            }
            // Allows state loss so hiding the loader after the state is saved does not throw.
            loadingDialogFragment.dismissAllowingStateLoss()
        })
        paymentViewModel.handleOneTimePayment.observe(
            viewLifecycleOwner,
            Observer {
                // Uses the fragment's scope, not the view's, and launches a new coroutine for each
                // emission.
                lifecycleScope.launch {
                    paymentViewModel.refreshPayment(false)
                }
            }
        )
        // Observed only to keep the LiveData active.
        viewModel.paymentResults
            .observe(viewLifecycleOwner, Observer { })
        return binding.root
    }

    override fun onPause() {
        paymentViewModel.paymentScreenIsActive(active = false)
        // Keep-screen-on lasts only from onResume to onPause.
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
        activity?.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.apply {
            // Blocks screenshots and non-secure displays while the code is shown.
            setFlags(FLAG_SECURE, FLAG_SECURE)
            addFlags(FLAG_KEEP_SCREEN_ON)
        }
        activity?.applyPaymentScreenSettings()
        Analytics.Holder.instance.sendEvent(ScreenViewEvent(screenName = ScreenName.PAYMENT_QR))
        paymentViewModel.startPayment()
    }

    override fun onStart() {
        super.onStart()
        applyStatusBarColor(viewModel.qrCode.bgColor().toColorSet().androidStatusBarRes)
        paymentViewModel.resetPaymentState()
        // Runs in onStart, before onResume calls startPayment, so each return to the screen resets
        // and sets up the payment before starting it.
        paymentViewModel.setUpPayment()
    }

    override fun paymentNotificationCompletedEvent(dto: PaymentNotificationDto) {
        paymentViewModel.paymentEnd(dto)
    }

    override fun paymentNotificationPaymentFailureEvent(dto: PaymentNotificationDto) {
        paymentViewModel.showPaymentFailureDialog(dto)
    }

    override fun paymentNotificationStartEvent() {
        paymentViewModel.turnTheQRScreenAccordingToEvent(
            isStarted = true
        )
    }

    override fun paymentNotificationErrorEvent() {
        paymentViewModel.turnTheQRScreenAccordingToEvent(
            isStarted = false
        )
    }

    /**
     * True only while a fragment with that tag is attached to this fragment's child manager.
     */
    private fun hasDialog(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag)?.tag != null

    private fun applyStatusBarColor(
        @ColorRes
        colorRes: Int
    ) {
        activity?.let { activity ->
            activity.window?.apply {
                // The status bar colour only shows when FLAG_TRANSLUCENT_STATUS is off and the
                // window draws system bar backgrounds; the translucent flag is cleared only below
                // API 30.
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
        // Restores the default status bar colour set over by onStart.
        applyStatusBarColor(R.color.coin_plus_androidStatusBar)
    }

    /**
     * Null when the host activity is not an AppCompatActivity.
     */
    override fun getAppCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity
}
