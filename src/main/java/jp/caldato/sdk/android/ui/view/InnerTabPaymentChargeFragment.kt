/*
 * Drives the charge screen, where the user picks a bank account and charges an amount.
 * onCreateView assembles the view model's dependencies, binds the layout and subscribes to the
 * view model's streams for loading, errors, account lists, web authentication and the final
 * result. A web authentication request goes out through ViewUtils, its result returns in
 * onActivityResult, and the token is handed to submitChargeWithAuthentication. A successful charge
 * navigates to the completion screen with the deposit amount, time and icon URL. The skipResume
 * flag and sessionResetFlag are shared between the lifecycle callbacks and the session-reset
 * logic.
 */
package jp.caldato.sdk.android.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.data.network.SimpleAuthRequest
import jp.caldato.sdk.android.databinding.CaldaToFragmentInnerTabPaymentChargeBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import jp.caldato.sdk.android.ui.web.WebAuthResponse
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.BankAccount
import jp.caldato.sdk.android.R
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import analytics.AnalyticsTracker
import app.account.state.WalletRepository as PaymentChargeLocalRepository
import app.account.state.WalletRepository as PaymentChargeRepository
import app.viewmodel.ChargeViewModel as PaymentChargeViewModel
import app.ui.ScreenEventHandler as PaymentChargeConverter
import app.ui.ScreenEventHandler as PaymentChargeRequestBuilder
import app.ui.ScreenEventHandler as PaymentChargeSettings
import app.deposit.DepositRepositoryImpl as PaymentChargeInteractor
import app.viewmodel.loadInitialBankAccounts
import app.viewmodel.observeEvent
import app.viewmodel.submitChargeWithAuthentication
import app.ui.ScreenEventHandler as PaymentChargeMapper
import app.viewmodel.ScreenViewModelFactory
import core.CoreSettings
import app.util.ViewUtils

/**
 * Pairs the web authentication launch in the showWebAuthEvent observer with the check in
 * onActivityResult; any other request code is ignored there.
 */
private const val REQUEST_CODE_WEB_AUTHENTICATION = 50

/**
 * チャージ画面
 */
class InnerTabPaymentChargeFragment(private var skipResume: Boolean = false) : Fragment(), SSENotifiableShowingBanner {

    /**
     * Assigned in onCreateView, so observers and lifecycle callbacks must not touch it before the
     * view is created.
     */
    private lateinit var viewModel: PaymentChargeViewModel
    private lateinit var binding: CaldaToFragmentInnerTabPaymentChargeBinding

    /**
     * Shared by onActivityResult and the API error observer, and queried in onActivityCreated to
     * decide whether a session reset should start.
     */
    private val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(this)
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    /**
     * A safe cast, so this is null when the fragment is detached or hosted by an activity that is
     * not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * One instance is reused for every loading cycle, which is why the loading observer checks
     * isAdded before showing it.
     */
    private val loadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered against the view lifecycle, so it follows view creation and destruction
        // rather than the fragment's own lifecycle.
        setupSSENotifiable(viewLifecycleOwner)

        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            // The reset fires only when an API error dialog exists and the view model has armed
            // sessionResetFlag. The flag is cleared first so that later dialog state changes
            // cannot raise a second reset event.
            if (apiExceptionDialog.hasApiExceptionDialog() && viewModel.sessionResetFlag == true) {
                viewModel.sessionResetFlag = false
                viewModel.sessionResetEvent.value = SingleEvent(true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed returns and results for other requests leave the screen unchanged.
        if (requestCode != REQUEST_CODE_WEB_AUTHENTICATION || resultCode != Activity.RESULT_OK) {
            return
        }
        val response = intent?.getSerializableExtra("RESULT") as? WebAuthResponse
        // A missing extra or an unexpected type makes the cast yield null, which matches neither
        // branch, so nothing happens.
        when (response) {
            is WebAuthResponse.ResultError -> {
                apiExceptionDialog.show(response.error)
            }
            is WebAuthResponse.SimpleAuthSuccess -> {
                // The token from the successful simple authentication completes the charge request
                // that was paused for authentication.
                viewModel.submitChargeWithAuthentication(
                    response.authenticationToken
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentInnerTabPaymentChargeBinding.inflate(inflater, container, false)
        val context = CoreSettings.ownerApplicationContext
        val paymentChargeRepository = PaymentChargeRepository()
        val paymentChargeLocalRepository = PaymentChargeLocalRepository()
        val paymentChargeRequestBuilder = PaymentChargeRequestBuilder()
        val paymentChargeSettings = PaymentChargeSettings()
        val paymentChargeMapper = PaymentChargeMapper()
        val paymentChargeConverter = PaymentChargeConverter()
        val paymentChargeInteractor = PaymentChargeInteractor(
            repository = paymentChargeLocalRepository,
            paymentChargeSettings = paymentChargeSettings,
            paymentChargeMapper = paymentChargeMapper
        )
        // The provider is scoped to this fragment's viewModelStore. If a view model already exists
        // there, it is returned and the freshly built dependencies go unused.
        viewModel = ViewModelProvider(
            viewModelStore, ScreenViewModelFactory(
                context,
                paymentChargeRepository,
                paymentChargeLocalRepository,
                paymentChargeRequestBuilder,
                paymentChargeSettings,
                paymentChargeMapper,
                paymentChargeConverter,
                paymentChargeInteractor,
                this, 1
            )
        ).get(PaymentChargeViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The keyboard is hidden when the amount field loses focus, and also when the background
        // or the source row is tapped.
        binding.paymentChargeEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                activity?.hideKeyboard(view)
            }
        }

        binding.paymentChargeBaseView.setOnClickListener { view ->
            activity?.hideKeyboard(view)
        }

        binding.paymentChargeSelectChargeSourceView.setOnClickListener { view ->
            activity?.hideKeyboard(view)
            // Tapping the whole source row opens the bank account spinner, not just the spinner
            // itself.
            binding.paymentChargeBankAccountSelectSpinner.performClick()
        }

        viewModel.loadingEvents.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                // Guards against showing the same dialog instance twice when two consecutive true
                // values arrive.
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                // Allows state loss so that dismissal still works after the host has saved its
                // state.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        viewModel.apiErrorEvents.observe(
            viewLifecycleOwner,
            EventObserver { apiException ->
                apiExceptionDialog.show(apiException)
            })

        viewModel.errorMessageEvents.observe(
            viewLifecycleOwner,
            EventObserver { errorMessage ->
                SimpleDialogFragment.show(
                    message = errorMessage,
                    positiveLabel = getString(R.string.coin_plus_ok),
                    fragmentManager = childFragmentManager,
                    tag = ""
                )
            })

        viewModel.sessionResetResultEvent.observe(
            viewLifecycleOwner,
            EventObserver { success ->
                val activity = activity
                // Success alone does not finish the screen; the activity must also still be
                // attached.
                if (success && activity != null) {
                    activity.finish()
                }
            })

        val eventBankAccountList: LiveData<SingleEvent<List<BankAccount>>> = viewModel.paymentAllowedBankAccountsLiveData
        // Each delivered account list rebuilds the spinner with a fresh selection callback.
        eventBankAccountList.observeEvent(viewLifecycleOwner, EventObserver { bankAccounts: List<BankAccount> ->
           this.setupSpinner(bankAccounts)
        })

        viewModel.showWebAuthEvent.observe(viewLifecycleOwner, EventObserver { show ->
            if (show) {
                // The DEPOSIT function code marks the authentication as being for a charge; the
                // result comes back with REQUEST_CODE_WEB_AUTHENTICATION.
                ViewUtils.startSimpleAuthForResult(this, WebAuthRequest.SimpleAuthRequest.Standard(
                    SimpleAuthRequest.FunctionCode.DEPOSIT.name,
                    REQUEST_CODE_WEB_AUTHENTICATION
                ))
            }
        })

        viewModel.paymentResult.observe(viewLifecycleOwner, EventObserver { result ->
            val directions =
                ChargeFragmentDirections.actionPaymentChargeFragmentToChargeCompleteFragment(
                    chargeValue = result.depositAmount,
                    chargeCompleteDateTime = result.depositDatetime,
                    chargeIconImageUrl = result.depositIconImageUrl
                )
            // The navigation arguments come straight from the result, so the completion screen
            // shows the deposit amount, time and icon exactly as the view model reports them.
            findNavController().navigate(directions, NavOptions.presentAnimation())
        })

        viewModel.hideSoftwareKeyboardLiveData.observe(viewLifecycleOwner, Observer { hide ->
            if (hide) {
                // The event can arrive when the fragment has no view, and then it is dropped.
                val view = view ?: return@Observer
                activity?.hideKeyboard(view)
            }
        })

        return binding.root
    }

    /**
     * The spinner reports each selection back to the view model and refreshes the bank icon. It
     * asks the view model for the position to show, so the earlier choice survives when the
     * spinner is rebuilt.
     */
    private fun setupSpinner(bankAccounts: List<BankAccount>) {
        binding.paymentChargeBankAccountSelectSpinner.setupSpinner(
            bankAccountList = bankAccounts,
            callback = object : ChargeBankAccountSelectSpinner.OnChargeBankAccountSelectedCallback {
                override fun onChargeBankAccountSelectedCallback(
                    position: Int,
                    bankAccount: BankAccount
                ) {
                    viewModel.setSelectedChargeBankAccount(bankAccount)
                    binding.bankIcon.loadImage(url = bankAccount.bankIconImageUrl)
                }

                override fun getSelectPosition(): Int {
                    return viewModel.selectedBankAccountPosition
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume: when the fragment is built with skipResume true, the first
        // resume does no work, and the next pause clears the flag and keeps sessionResetFlag. From
        // then on both callbacks run normally.
        if (skipResume) {
            skipResume = false
            return
        }

        // Disarms any pending session reset once the screen leaves the foreground, so a dialog
        // change seen later does not trigger it.
        viewModel.sessionResetFlag = false
    }

    override fun onResume() {
        super.onResume()
        if (skipResume) {
            return
        }

        val paymentAllowedBankAccounts = viewModel.paymentAllowedBankAccounts
        // Accounts are fetched only when none are held yet; for example, a list of two accounts
        // from an earlier visit is reused without a reload.
        if (paymentAllowedBankAccounts.isNullOrEmpty()) {
            viewModel.loadInitialBankAccounts()
        }
        // Logged on every resume that is not skipped, so returning to the tab records another
        // screen view.
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.CHARGE_BANK_ACCOUNT_MODAL))

        // 画面キャプチャ許可
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
