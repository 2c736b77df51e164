/*
 * Drives a bank-account charge screen: onCreateView builds a BankAccountChargeViewModel through a
 * factory, and onActivityCreated then subscribes to its LiveData streams. Those streams show
 * loading and error dialogs, fill the account spinner, update the toolbar subtitle, and navigate
 * to the hint or completion screens. When the view model asks for web authentication, the fragment
 * launches it with request code 50. On success it reads the entered amount and selected account
 * back from the view model and starts the charge with the returned token. onResume re-binds the
 * spinner from cached accounts and then refreshes them.
 */
package jp.caldato.sdk.android.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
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
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.data.network.SimpleAuthRequest
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankAccountChargeBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import jp.caldato.sdk.android.ui.web.WebAuthResponse
import kotlinx.coroutines.launch
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.BankAccount
import jp.caldato.sdk.android.R
import app.callback.ClientCallbackHolder
import app.account.state.WalletRepository as PaymentTokenStore
import analytics.AnalyticsTracker
import app.viewmodel.BankAccountChargeViewModel
import app.viewmodel.BankAccountChargeViewModelFactory
import app.viewmodel.accountId
import app.viewmodel.apiErrorDelegate
import app.viewmodel.bankAccountDelegate
import app.viewmodel.chargeDelegate
import app.viewmodel.chargeWithAuthToken
import app.viewmodel.feeFreeDataList
import app.viewmodel.finishEvent
import app.viewmodel.iconUrl
import app.viewmodel.loadingDelegate
import app.viewmodel.navigateToHint
import app.viewmodel.observeWith
import app.viewmodel.paymentChargeDelegate
import app.viewmodel.refreshBankAccounts
import app.viewmodel.shouldFinishOnDialogClose
import app.viewmodel.subtitle
import app.ui.ScreenEventHandler as PaymentChargeMapper
import app.ui.ScreenEventHandler as PaymentChargeRequestBuilder
import app.ui.ScreenEventHandler as PaymentChargeSettings
import app.deposit.DepositRepositoryImpl as PaymentChargeInteractor
import app.ui.ScreenEventHandler as PaymentChargeRepository
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent

class BankAccountChargeFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner{

    /**
     * Created with this fragment as owner and shared by the API-error observer and the web-auth
     * error branch of onActivityResult.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Scoped to the activity, so dialog state changes made anywhere in that activity reach the
     * observer set up near the end of onActivityCreated.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Assigned in onCreateView; onActivityCreated and the other callbacks depend on that having
     * run first.
     */
    private lateinit var viewModel: BankAccountChargeViewModel

    private lateinit var binding: CaldaToFragmentBankAccountChargeBinding

    /**
     * One lazily created instance is reused for every loading signal, which lets the isAdded check
     * below stop it from being shown twice.
     */
    private val loadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A non-null subtitle value is formatted into the charge subtitle string; null falls back
        // to getSubtitle, which uses the hyphen placeholder.
        viewModel.subtitle.observe(viewLifecycleOwner, Observer {
            setUpToolbarParameter(
                activity = activity,
                subtitle = if (it != null) {
                    getString(R.string.coin_plus_charge_subtitle, it)
                } else {
                    getSubtitle()
                }
            )
        })

        viewModel.loadingDelegate.loading().observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                // Repeated true values while the dialog is already up are ignored instead of
                // adding the same fragment a second time; it is shown on the activity's fragment
                // manager, not the child manager.
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                // The allowing-state-loss variant lets hiding proceed even after the activity has
                // saved its state.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        viewModel.apiErrorDelegate.apiError().observe(viewLifecycleOwner, EventObserver<ApiException> { exception ->
            apiExceptionDialog.show(exception)
        })

        // Charge messages appear in a non-cancelable dialog with only an OK button, hosted by this
        // fragment's child fragment manager.
        viewModel.chargeDelegate.simpleDialogMessage().observe(viewLifecycleOwner, EventObserver { message ->
            val popupButtonTitle = getString(R.string.coin_plus_ok)
            SimpleDialogFragment.show(
                title = null,
                message = message,
                positiveLabel = popupButtonTitle,
                negativeLabel = null,
                neutralLabel = null,
                cancelable = false,
                fragmentManager = (childFragmentManager),
                tag = ""
            )
        })

        // The identity map yields a new LiveData with the same values; a false payload returns
        // early, so only true finishes the activity.
        viewModel.finishEvent.map { it }
            .observe(viewLifecycleOwner, EventObserver {
                if (it.not()) {
                    return@EventObserver
                }
                activity?.finish()
            })

        // Each delivered account list is handed to setupSpinner, which rebinds the spinner and its
        // selection callback.
        viewModel.bankAccountDelegate.bankAccountList()
            .observeWith(viewLifecycleOwner, EventObserver { bankAccounts ->
                setupSpinner(bankAccounts)
            })

        viewModel.navigateToHint.observe(viewLifecycleOwner, EventObserver {
            if (it.not()) return@EventObserver
            // A true event with no fee-free data is dropped, so navigation to the hint screen
            // happens only when that list is non-null.
            val feeFreeDataList = viewModel.feeFreeDataList ?: return@EventObserver

            findNavController().navigate(
                BankAccountChargeFragmentDirections.actionBankAccountChargeFragmentToChargeHintFragment(
                    feeFreeDataList
                ),
                NavOptions.presentAnimation()
            )
        })

        // The request code 50 used here must match the branch in onActivityResult, or the
        // authentication result is never handled.
        viewModel.bankAccountDelegate.webAuthRequired().observe(viewLifecycleOwner, EventObserver {
            if (it.not()) return@EventObserver

            startWebAuth(
                fragment = this,
                requestData = WebAuthRequest.SimpleAuthRequest.Standard(
                    functionCode = SimpleAuthRequest.FunctionCode.DEPOSIT.name,
                    requestCode = 50
                )
            )
        })

        // The charge result's amount, timestamp and icon URL become the navigation arguments of
        // the completion screen.
        viewModel.chargeDelegate.completed().observe(viewLifecycleOwner, EventObserver { result ->
            // 完了画面に遷移
            findNavController().navigate(
                BankAccountChargeFragmentDirections.actionBankAccountChargeFragmentToChargeCompleteFragment(
                    chargeValue = result.depositAmount,
                    chargeCompleteDateTime = result.depositDatetime,
                    chargeIconImageUrl = result.depositIconImageUrl
                )
            )
        })

        // A true value hides the soft keyboard, and only when both the view and the activity are
        // present; false does nothing.
        viewModel.paymentChargeDelegate.paymentChargeStatus().observe(viewLifecycleOwner, Observer { isHideSoftwareKeyboard ->
            if(isHideSoftwareKeyboard){
                view?.let { view ->
                    activity?.let {
                        hideKeyboard(it, view)
                    }
                }

            }
        })

        setupSSENotifiable(viewLifecycleOwner)
        // The flag is cleared before posting the finish event, so a later dialog state change does
        // not finish the screen again; the true event is handled by the finishEvent observer
        // above.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            if(viewModel.shouldFinishOnDialogClose == true) {
                viewModel.shouldFinishOnDialogClose = false

                viewModel.finishEvent.value = SingleEvent(true)
            }
        })
    }

    /**
     * Only request 50 with RESULT_OK is acted on; other codes, cancelled results and a response
     * that is neither case fall through without action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            50 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val response = data?.parseWebAuthResponse()
                    when (response) {
                        is WebAuthResponse.ResultError -> {
                            // エラーダイアログを表示してください
                            apiExceptionDialog.show(response.error)
                        }
                        is WebAuthResponse.SimpleAuthSuccess -> {
                            // The amount text has its thousands separators stripped before
                            // conversion, e.g. "1,000" becomes "1000" and then 1000L.
                            val token = response.authenticationToken
                            val amount = viewModel.bankAccountDelegate
                                .chargeAmount()
                                .value
                                ?.replace(",", "")
                                ?.toLong()
                            val accountId = viewModel
                                .bankAccountDelegate
                                .selectedBankAccount()
                                .value
                                ?.accountId

                            // Both values must be present; otherwise the token is discarded and no
                            // charge is started.
                            if (amount != null && accountId != null) {
                                // The charge runs in the view model's scope rather than the
                                // fragment's, tying its cancellation to the view model.
                                viewModel.viewModelScope.launch {
                                    viewModel.chargeWithAuthToken(
                                        authenticationToken = token,
                                        bankAccountId = accountId,
                                        amount = amount
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentBankAccountChargeBinding.inflate(
            inflater, container, false
        )


        // The application context, not the fragment, is what the factory receives.
        val context: Context = SGCApplication.applicationContext
        val paymentApiClient = ClientCallbackHolder(0, null, null)
        val paymentTokenStore = PaymentTokenStore()
        val paymentChargeRequestBuilder = PaymentChargeRequestBuilder()
        val paymentChargeSettings = PaymentChargeSettings()
        val paymentChargeRepository = PaymentChargeRepository()
        val paymentChargeMapper = PaymentChargeMapper()
        val paymentChargeInteractor = PaymentChargeInteractor(
            repository = paymentTokenStore,
            paymentChargeSettings = paymentChargeSettings,
            paymentChargeMapper = paymentChargeRepository
        )

        val factory = BankAccountChargeViewModelFactory(
            context = context,
            paymentApiClient = paymentApiClient,
            paymentTokenStore = paymentTokenStore,
            paymentChargeRequestBuilder = paymentChargeRequestBuilder,
            paymentChargeSettings = paymentChargeSettings,
            paymentChargeRepository = paymentChargeRepository,
            paymentChargeMapper = paymentChargeMapper,
            paymentChargeInteractor = paymentChargeInteractor,
            owner = this
        )

        // Using this fragment's own viewModelStore means an existing view model is returned when
        // one is already stored, and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(viewModelStore, factory)
            .get(BankAccountChargeViewModel::class.java)

        binding.viewModel = viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)

        //edittextからフォーカスがなくなったらキーボードを隠す
        binding.chargeEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                activity?.let {
                    hideKeyboard(
                        it, view
                    )
                }
            }
        }

        //キーボードを隠してからSpinnerを開く
        binding.selectChargeAccount.setOnClickListener { view ->
            activity?.let {
                hideKeyboard(
                    it, view
                )
            }
            // Forwarding the row's click to the spinner opens it after the keyboard has been
            // hidden.
            binding.chargeBankAccountSelectSpinner.performClick()
        }

        // Sets the toolbar with the default subtitle; the subtitle observer replaces it once the
        // view model supplies a value.
        setUpToolbarParameter(activity)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag on pause means a dialog state change after returning no longer
        // finishes the screen unless the view model sets it again.
        viewModel.shouldFinishOnDialogClose = false
    }

    override fun onResume() {
        super.onResume()

        // Re-binds the spinner from the last known account list so it is filled before the refresh
        // started below completes.
        viewModel.bankAccountDelegate.bankAccountList().value?.content?.let {
            setupSpinner(it)
        }

        // A screen-view analytics event is logged on every resume, not only the first.
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.BANK_ACCOUNT_CHARGE))

        viewModel.viewModelScope.launch {
            viewModel.refreshBankAccounts()
        }
    }


    /**
     * The lint warning is suppressed because the touch listener itself calls performClick on
     * ACTION_UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //viewをタップしたときに、フォーカスをviewに変更
        view.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Moving focus to the root on touch-down lets the edit text lose focus, which
                // triggers its listener to hide the keyboard.
                view.requestFocus()
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
            }
            // Returning the view's own onTouchEvent result keeps its default touch handling.
            v.onTouchEvent(event)
        }
    }

    //mutableLiveの値をbindしてspinnerをセットアップ
    private fun setupSpinner(list: List<BankAccount>) {
        // Selecting an account pushes it into the view model and then loads its icon; the spinner
        // asks the view model for the position to show, so the selection survives each rebind.
        binding.chargeBankAccountSelectSpinner.setupSpinner(list, object : ChargeBankAccountSelectSpinner.OnChargeBankAccountSelectedCallback {
            override fun onChargeBankAccountSelectedCallback(position: Int, selectedItem: BankAccount) {
                viewModel.selectBankAccount(selectedItem)
                binding.bunkIcon.loadImage(selectedItem.iconUrl)
            }

            override fun getSelectPosition(): Int {
                return viewModel.bankAccountDelegate.selectPosition()
            }
        })
    }

    /**
     * The safe cast yields null when the fragment is detached or its host is not an
     * AppCompatActivity.
     */
    override val appCompatActivity get() = activity as? AppCompatActivity

    /**
     * The default subtitle fills the charge subtitle format with the hyphen string.
     */
    override fun getSubtitle(): String = getString(R.string.coin_plus_charge_subtitle, getString(R.string.coin_plus_hyphen))

    override fun getTitle(): String = getString(R.string.coin_plus_bank_account_charge_title)

    override val toolbarId: Int get() = R.id.bank_account_charge_toolbar

    override fun getType(): ToolbarType = ToolbarType.TITLE_AND_SUBTITLE

}
