/*
 * Shows a bank account charge screen inside a tab. onCreateView builds the view model from newly
 * made collaborators, binds it and wires the loading dialog, then onActivityCreated subscribes to
 * the view model's events. Account lists from the view model fill the spinner, and the spinner's
 * callback hands each selection back to the view model. A charge takes two steps: the simple-auth
 * event starts an external activity, and a successful result in onActivityResult turns the entered
 * amount and selected account into executeCharge. onStart, onResume and setMenuVisibility share
 * isStarted and isMenuVisible to decide when the account list is fetched.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.util2.hideSoftwareKeyboard
import app.viewmodel.observeEvent
import app.viewmodel.executeCharge

import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.BankAccount
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import app.callback.ClientCallbackHolder
import app.account.state.WalletRepository as DepositRepository
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import app.viewmodel.InnerTabBankAccountChargeViewModel as BankAccountChargeViewModel
import app.viewmodel.ViewModelFactory3
import app.viewmodel.accountId
import app.viewmodel.apiErrorHandler
import app.viewmodel.bankAccountInput
import app.viewmodel.depositHandler
import app.viewmodel.fetchBankAccounts
import app.viewmodel.finishEvent
import app.viewmodel.iconUrl
import app.viewmodel.keyboardHandler
import app.viewmodel.loadingHandler
import app.viewmodel.shouldFinishAfterError
import app.viewmodel.showHintEvent
import app.event.ValueBox
import app.ui.ScreenEventHandler as PaymentChargeMapper
import app.ui.ScreenEventHandler as PaymentChargeRequestBuilder
import app.ui.ScreenEventHandler as PaymentChargeSettings
import app.ui.ScreenEventHandler as PaymentChargeApi
import app.deposit.DepositRepositoryImpl as PaymentChargeInteractor

import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.data.network.SimpleAuthRequest
import jp.caldato.sdk.android.databinding.CaldaToFragmentInnerTabBankAccountChargeBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import jp.caldato.sdk.android.ui.web.WebAuthResponse

/**
 * 口座タブ 銀行口座チャージFragment
 */
internal class InnerTabBankAccountChargeFragment(private var ignoreLifecycle: Boolean = false) :
    Fragment(), SSENotifiableShowingBanner {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: CaldaToFragmentInnerTabBankAccountChargeBinding
    /**
     * Set in onCreateView. setMenuVisibility can run before that, but it checks isResumed first,
     * so it never reads this field while it is unset.
     */
    private lateinit var viewModel: BankAccountChargeViewModel
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so dialog state changes made through the activity's instance reach
     * the observer in onActivityCreated.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })
    /**
     * Lazy and reused. The isAdded check in the loading observer stops the same instance from
     * being shown twice.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    /**
     * Becomes true after a fetch and is never reset here. The onResume and setMenuVisibility paths
     * fetch only while it is false, but onStart fetches whenever the tab is visible.
     */
    private var isStarted = false
    /**
     * Holds the last value given to setMenuVisibility, for onStart to read.
     */
    private var isMenuVisible = false

    /**
     * Every observer here uses viewLifecycleOwner, so each one is removed when the view is
     * destroyed and added again for a new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.apiErrorHandler.apiExceptionEvent.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })

        viewModel.depositHandler.errorMessageEvent.observe(viewLifecycleOwner, EventObserver {
            SimpleDialogFragment.show(
                message = it,
                positiveButtonText = getString(R.string.coin_plus_ok),
                childFragmentManager = childFragmentManager,
                tag = ""
            )
        })

        // Only a true result finishes the host activity. A false result does nothing.
        viewModel.finishEvent
            .observe(viewLifecycleOwner, EventObserver { result ->
                if (result) {
                    activity?.finish()
                }
            })

        viewModel.bankAccountInput.bankAccountListEvent.observeEvent(
            viewLifecycleOwner,
            EventObserver { bankAccounts: List<BankAccount> ->
                setupSpinner(bankAccounts)
            }
        )

        // Navigates to the hint screen only when the flag is true and feeFreeDataList is non-null.
        // Otherwise the event is dropped.
        viewModel.showHintEvent.observe(viewLifecycleOwner, EventObserver { hasFeeFreeAccount ->
            if (hasFeeFreeAccount) {
                viewModel.feeFreeDataList?.let {
                    val action =
                        ChargeFragmentDirections.actionBankAccountChargeFragmentToChargeHintFragment(
                            it
                        )
                    findNavController().navigate(action, NavOptions.presentAnimation())
                }
            }
        })

        // The 50 passed here is the requestCode that onActivityResult acts on, so the auth result
        // comes back to that method.
        viewModel.bankAccountInput.simpleAuthRequiredEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                val webAuthRequest = WebAuthRequest.SimpleAuthRequest.Standard(
                    SimpleAuthRequest.FunctionCode.DEPOSIT.name,
                    50
                )
                startActivityForSGC(webAuthRequest)
            }
        })

        // Hands the deposit amount, datetime and icon URL to the completion screen.
        viewModel.depositHandler.depositCompletedEvent.observe(viewLifecycleOwner, EventObserver {
            val clearStack = ChargeFragmentDirections.actionBankAccountChargeFragmentToChargeCompleteFragment(
                it.depositAmount,
                it.depositDatetime,
                it.depositIconImageUrl
            )
            findNavController().navigate(clearStack)
        })

        // A plain Observer, unlike the others, so it also reacts to a true value that is still
        // held when the view is recreated.
        viewModel.keyboardHandler.hideSoftwareKeyboard.observe(viewLifecycleOwner, Observer { isHide ->
            if (isHide) {
                view?.let { view ->
                    activity?.hideSoftwareKeyboard(view)
                }
            }
        })

        setupSSENotifiable(viewLifecycleOwner)

        // Reacts to any dialog state change while an API exception dialog is present. The flag is
        // cleared before posting, so the finish event is posted only once per error.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            if (apiExceptionDialog.hasApiExceptionDialog()) {
                if (viewModel.shouldFinishAfterError == true) {
                    viewModel.shouldFinishAfterError = false
                    viewModel.finishEvent.postValue(SingleEvent(true))
                }
            }
        })
    }

    /**
     * Only requestCode 50 with RESULT_OK is handled, so cancelled or failed returns are ignored.
     * For example, an entered amount of "1,000" loses its commas to become "1000", then 1000L. If
     * the amount or the selected account is null, no charge is made and nothing is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 50) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val response = data?.let {
                    it.parseWebAuthResponse()
                }
                when (response) {
                    is WebAuthResponse.SimpleAuthSuccess -> {
                        val token = response.authenticationToken
                        val amount =
                            viewModel.bankAccountInput.chargeAmount.value?.replace(
                                ",",
                                ""
                            )?.toLong()
                        val bankAccountId = viewModel.bankAccountInput.selectedBankAccount.value?.accountId
                        if (amount != null && bankAccountId != null) {
                            viewModel.executeCharge(
                                token = token,
                                bankAccountId = bankAccountId,
                                amount = amount
                            )
                        }
                    }
                    is WebAuthResponse.ResultError -> {
                        // The auth error goes to the same dialog used for API exceptions.
                        apiExceptionDialog.show(response.error)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = CaldaToFragmentInnerTabBankAccountChargeBinding.inflate(inflater, container, false)
        this.binding = binding
        val applicationContext = SGCApplication.applicationContext
        val bankAccountRepository = ClientCallbackHolder(0, null, null)
        val depositRepository = DepositRepository()
        val paymentChargeMapper = PaymentChargeMapper()
        val paymentChargeRequestBuilder = PaymentChargeRequestBuilder()
        val paymentChargeApi = PaymentChargeApi()
        val paymentChargeSettings = PaymentChargeSettings()
        val paymentChargeInteractor =
            PaymentChargeInteractor(depositRepository, paymentChargeRequestBuilder, paymentChargeApi)
        val factory = ViewModelFactory3(
            applicationContext,
            bankAccountRepository,
            depositRepository,
            paymentChargeMapper,
            paymentChargeRequestBuilder,
            paymentChargeApi,
            paymentChargeSettings,
            paymentChargeInteractor,
            this, 0
        )
        // ViewModelProvider is keyed on this fragment's viewModelStore. The factory is used only
        // when no instance exists yet, and later views reuse the existing view model.
        ViewModelProvider(viewModelStore, factory).get(BankAccountChargeViewModel::class.java).also {
            viewModel = it
            binding.viewModel = it
        }

        binding.lifecycleOwner = viewLifecycleOwner
        // Hides the keyboard when the amount field loses focus. The touch listener in
        // onViewCreated causes this by moving focus to the root.
        binding.chargeEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                activity?.hideSoftwareKeyboard(view)
            }
        }
        // Tapping the account row closes the keyboard and opens the spinner's dropdown as if the
        // spinner itself had been tapped.
        binding.selectChargeAccount.setOnClickListener { view ->
            activity?.hideSoftwareKeyboard(view)
            binding.chargeBankAccountSelectSpinner.performClick()
        }

        // The dialog lives in the activity's fragment manager under the tag "loading". If there is
        // no activity, nothing is shown, but a false value still dismisses the dialog.
        viewModel.loadingHandler.shouldShowLoading.observe(viewLifecycleOwner, Observer { showLoadingDialog ->
            if (showLoadingDialog) {
                if (!loadingDialogFragment.isAdded) {
                    activity?.let {
                        it.supportFragmentManager?.let { supportFragmentManager ->
                            loadingDialogFragment.show(supportFragmentManager, "loading")
                        }
                    }
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }

        })

        return binding.root
    }


    /**
     * The first pause after construction with ignoreLifecycle set only clears the flag. Later
     * pauses clear shouldFinishAfterError, so an error raised before the pause no longer finishes
     * the activity.
     */
    override fun onPause() {
        super.onPause()
        if (ignoreLifecycle) {
            ignoreLifecycle = false
            return
        }
        viewModel.shouldFinishAfterError = false
    }

    /**
     * Skipped entirely while ignoreLifecycle is still set, which lasts until the first onPause.
     */
    override fun onResume() {
        super.onResume()
        if (ignoreLifecycle) return
        // onStart sets isStarted only when it fetched. So this fetch runs when onStart did not fetch
        // because this tab was not the visible page.
        if (!isStarted) {
            viewModel.fetchBankAccounts()
            isStarted = true
        }
        // Reads the current list without consuming the event
        viewModel.bankAccountInput.bankAccountListEvent.value?.content?.let { bankAccounts ->
            setupSpinner(bankAccounts)
        }
        // Logs a screen view on every resume that is not skipped.
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.CHARGE_BANK_ACCOUNT))

    }

    /**
     * Fetches the list on every start while this tab is the visible page, even if it has fetched
     * before.
     */
    override fun onStart() {
        super.onStart()
        if (ignoreLifecycle) return
        if (isMenuVisible) {
            viewModel.fetchBankAccounts()
            isStarted = true
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A touch on empty space takes focus on ACTION_DOWN, which makes the amount field lose
        // focus and hide the keyboard. ACTION_UP also reports a click, and the return value is the
        // view's own touch handling.
        view.setOnTouchListener { v, event: MotionEvent ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                view.requestFocus()
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
            }
            v.onTouchEvent(event)
        }
    }

    /**
     * Called when the pager changes which page is shown, so the field tracks the current
     * visibility for onStart.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isMenuVisible = menuVisible
        // The pager resumes its pages before they show, so a page it resumed unseen, with nothing
        // fetched, fetches once it becomes the visible page.
        if (menuVisible && isResumed && !isStarted) {
            viewModel.fetchBankAccounts()
            isStarted = true
        }
    }

    /**
     * A new callback is made on each refill. Both the initial event and onResume can call this.
     */
    private fun setupSpinner(bankAccounts: List<BankAccount>) {
        binding.chargeBankAccountSelectSpinner.setupSpinner(bankAccounts, SpinnerCallback())
    }

    private inner class SpinnerCallback :
        ChargeBankAccountSelectSpinner.OnChargeBankAccountSelectedCallback {
        override fun onChargeBankAccountSelectedCallback(
            position: Int,
            selectedItem: BankAccount
        ) {
            // Passes the choice to the view model, and shows the account's icon. onActivityResult
            // later reads the account from selectedBankAccount.
            viewModel.selectBankAccount(selectedItem)
            binding.bunkIcon.loadImage(selectedItem.iconUrl)
        }

        /**
         * The spinner takes its selected position from the view model rather than keeping its own.
         */
        override fun getSelectPosition(): Int {
            return viewModel.bankAccountInput.selectedPosition
        }

    }
}
