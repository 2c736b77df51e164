/*
 * Runs the screen for charging money from a bank account and connects its layout, a
 * PaymentChargeViewModel and navigation. onCreateView builds the view model and binds it, and
 * bindViewModel turns the view model's LiveData into dialogs, the account spinner, navigation and
 * keyboard hiding. The deposit path goes like this: the spinner stores the chosen account, a
 * requireSimpleAuth event launches simple authentication with request code 50, and
 * onActivityResult passes the returned token to submitDeposit, which calls authSubmit. The
 * depositCompleted event then navigates to the completion screen. The flag closeOnDialogResult is
 * shared with the view model: onPause clears it, and a dialog result closes the screen only while
 * it is true.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.BankAccount
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import app.account.state.WalletRepository as PaymentRepository
import app.account.state.WalletRepository as RequestProvider
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import app.viewmodel.PaymentChargeViewModel
import app.ui.ScreenEventHandler as PaymentChargeMapper
import app.ui.ScreenEventHandler as PaymentChargeRequestBuilder
import app.ui.ScreenEventHandler as PaymentChargeSettings
import app.ui.ScreenEventHandler as PaymentChargeConverter
import app.deposit.DepositRepositoryImpl as PaymentChargeInteractor
import app.viewmodel.authSubmit
import app.viewmodel.id
import app.viewmodel.loadBankAccounts
import app.viewmodel.ScreenViewModelFactory
import core.CoreSettings
import app.util.ViewUtils
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.data.network.SimpleAuthRequest
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentChargeBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import jp.caldato.sdk.android.ui.web.WebAuthResponse
import kotlinx.coroutines.launch

class PaymentChargeFragment : Fragment(), SSENotifiableShowingBanner {

    private lateinit var binding: CaldaToFragmentPaymentChargeBinding

    private lateinit var viewModel: PaymentChargeViewModel
    /**
     * Built together with the fragment and reused both for view model API errors and for errors
     * returned by simple authentication.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * アクティビティと共有するビューモデル
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })
    /**
     * A single lazily created instance, so the isAdded check in bindViewModel can stop it being
     * shown twice.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = CaldaToFragmentPaymentChargeBinding.inflate(
            inflater,
            container,
            false
        )
        // These collaborators are built on every view creation, but ViewModelProvider returns the
        // view model already in this fragment's viewModelStore, so the factory only runs the first
        // time.
        val applicationContext = CoreSettings.ownerApplicationContext
        val requestProvider = RequestProvider()
        // The same paymentRepository, settings and converter instances go to the factory and to
        // PaymentChargeInteractor.
        val paymentRepository = PaymentRepository()
        val requestBuilder = PaymentChargeRequestBuilder()
        val settings = PaymentChargeSettings()
        val converter = PaymentChargeConverter()
        val mapper = PaymentChargeMapper()
        viewModel = ViewModelProvider(
            viewModelStore,
            ScreenViewModelFactory(
                applicationContext,
                requestProvider,
                paymentRepository,
                requestBuilder,
                settings,
                converter,
                mapper,
                PaymentChargeInteractor(
                    paymentRepository,
                    settings,
                    converter
                ),
                this, 0
            )
        ).get(PaymentChargeViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, data binding expressions would not observe the view model's
        // LiveData.
        binding.lifecycleOwner = viewLifecycleOwner

        setupView()
        bindViewModel()

        // 口座一覧が未取得なら読み込む
        val bankAccountList = (viewModel.bankAccountSelectedVariation.list.value as SingleEvent<List<BankAccount>>?)?.content
        // Skips the load when the view model still holds a non-empty list, for example when the
        // view is recreated. A null event or a null value both count as empty.
        if (bankAccountList.isNullOrEmpty()) {
            // Launched in the view model's scope, so the load is tied to the view model rather
            // than to this view.
            viewModel.viewModelScope.launch {
                viewModel.loadBankAccounts()
            }
        }
        return binding.root
    }

    private fun setupView() {
        // 入金フォームから外れたらキーボードを隠す
        binding.paymentChargeEditText.setOnFocusChangeListener { view, focus ->
            if (!focus) {
                activity?.let { activity -> activity.hideKeyboard(view) }
            }
        }

        // 画面内の背景や閉じるボタンをタップしたらキーボードを隠す
        binding.paymentChargeBaseView.setOnClickListener {
            activity?.let { activity -> activity.hideKeyboard(it) }
        }
        binding.paymentChargeCloseView.setOnClickListener {
            activity?.let { activity -> activity.hideKeyboard(it) }
            findNavController().popBackStack()
        }

        binding.paymentChargeSelectChargeSourceView.setOnClickListener {
            activity?.let { activity -> activity.hideKeyboard(it) }
            // Makes the whole source row open the account spinner as if the spinner itself were
            // tapped.
            binding.paymentChargeBankAccountSelectSpinner.performClick()
        }
    }

    private fun bindViewModel() {
        // A true value shows the loading dialog and a false value dismisses it;
        // dismissAllowingStateLoss also works after the state has been saved.
        viewModel.loadingVariation.showLoadingDialog.observe(viewLifecycleOwner, Observer<Boolean> { shouldShow ->
            if (shouldShow) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        viewModel.errorVariation.apiException.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })

        // Shows the event's text as the message, with only an OK label.
        viewModel.depositVariation.dialogDisplayRequest.observe(viewLifecycleOwner, EventObserver {
            SimpleDialogFragment.show(
                null,
                it,
                getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                childFragmentManager,
                ""
            )
        })

        // The map is an identity transform, and a true value closes the screen by popping the back
        // stack.
        viewModel.closeEvent.map { it }.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                findNavController().popBackStack()
            }
        })

        viewModel.bankAccountSelectedVariation.list.observe(viewLifecycleOwner, EventObserver {
            setupSpinner(it)
        })

        // A true value starts simple authentication for the DEPOSIT function, and its result comes
        // back in onActivityResult with request code 50.
        viewModel.bankAccountSelectedVariation.requireSimpleAuth.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // 50 は簡易認証画面のリクエストコード
                ViewUtils.startSimpleAuthForResult(this,
                    WebAuthRequest.SimpleAuthRequest.Standard(
                        SimpleAuthRequest.FunctionCode.DEPOSIT.name,
                        50
                    )
                )
            }
        })

        viewModel.depositVariation.depositCompleted.observe(viewLifecycleOwner, EventObserver {
            // Passes the amount, date-time and icon URL from the completion event to the
            // completion screen.
            val action = PaymentChargeFragmentDirections.actionComplete(
                it.depositAmount,
                it.depositDatetime,
                it.depositIconImageUrl
            )
            findNavController().navigate(action, NavOptions.presentAnimation()
            )
        })

        // Uses a plain Observer, so any true value, including one redelivered when observation
        // restarts, hides the keyboard.
        viewModel.eventStatus.statusHideKeyboard.observe(viewLifecycleOwner, Observer {
            if (it) {
                view?.let { view -> activity?.hideKeyboard(view) }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Ensures a dialog result that arrives after the screen leaves the foreground does not
        // close it.
        viewModel.closeOnDialogResult = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSSENotifiable(viewLifecycleOwner)

        // This view model is shared with the activity, so any dialog state emitted there reaches
        // this observer, but it acts only while closeOnDialogResult is true.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer<String> {
            if (viewModel.closeOnDialogResult == true) {
                // 一回処理した後は二度と処理しないようにする
                viewModel.closeOnDialogResult = false
                viewModel.closeEvent.value = SingleEvent(true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 50 は簡易認証画面のリクエストコード
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            // The as? cast yields null when the extra is missing or of another type, and then
            // neither branch runs.
            val webAuthResponse = intent?.getSerializableExtra("RESULT") as? WebAuthResponse
            if (webAuthResponse is WebAuthResponse.ResultError) {
                apiExceptionDialog.show(webAuthResponse.error)
            } else if (webAuthResponse is WebAuthResponse.SimpleAuthSuccess) {
                // 簡易認証完了後の処理
                submitDeposit(webAuthResponse.authenticationToken)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.BANK_ACCOUNT_CHARGE_MODAL))
        // Clears FLAG_SECURE on the activity window each time this screen resumes.
        activity?.let { it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }

    /**
     * Supplies the host activity for SSENotifiableShowingBanner, or null when the host is not an
     * AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    // 口座情報をViewにセット
    private fun setupSpinner(bankAccountList: List<BankAccount>) {
        val listener = object : ChargeBankAccountSelectSpinner.OnChargeBankAccountSelectedCallback {
            override fun getSelectPosition(): Int {
                // The spinner reads its position from the view model, so the selection outlives
                // recreation of the view.
                return viewModel.bankAccountSelectedVariation.currentSelectedPosition
            }

            override fun onChargeBankAccountSelectedCallback(position: Int, selectedItem: BankAccount) {
                // Stores the chosen account in the view model, which submitDeposit later reads,
                // and updates the bank icon next to the spinner.
                viewModel.setSelectedBankAccount(selectedItem)
                binding.bankIcon.loadImage(selectedItem.bankIconImageUrl)
            }
        }
        binding.paymentChargeBankAccountSelectSpinner.setupSpinner(bankAccountList, listener)
    }

    private fun submitDeposit(authenticationToken: String) {
        // Removes thousands separators before parsing, so the text "12,000" becomes the Long
        // 12000.
        val depositAmount =
            viewModel.bankAccountSelectedVariation.depositAmountText.value?.replace(",", "")?.toLong()
        val bankAccountId = viewModel.bankAccountSelectedVariation.selectedBankAccount.value?.id

        // Returns without submitting when there is no amount text or no selected account.
        if (null == depositAmount || null == bankAccountId) {
            return
        }

        viewModel.viewModelScope.launch {
            // Sends the token from simple authentication with the account id and the amount, and
            // completion is then reported through depositCompleted.
            viewModel.authSubmit(
                authenticationToken,
                bankAccountId,
                depositAmount
            )
        }
    }
}
