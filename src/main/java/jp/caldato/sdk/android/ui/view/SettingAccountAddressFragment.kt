/*
 * Runs the address settings screen. Typing a complete postal code starts a lookup, a prefecture
 * spinner and an address field complete the form, and each field is checked when it loses focus.
 * Saving either hands a changed copy of the customer to the ID verification screen or saves the
 * address through the view model. The fragment keeps little state of its own: loading, errors,
 * navigation and dismissal come back as LiveData events from the view model, observed in
 * onActivityCreated, and button clicks in dialogs arrive through the activity-scoped
 * SimpleDialogViewModel.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import repository.CustomerRepository
import app.viewmodel.isEditable
import app.viewmodel.requiresIdVerify
import app.viewmodel.nationality
import jp.caldato.core.android.data.repository.PostalCodeRepository
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.NationalityCode
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.extension.hideSoftInput
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountAddressBinding
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.IdVerifyMode
import app.viewmodel.CustomerViewModel as SettingAccountAddressViewModel
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import kotlinx.coroutines.launch

/**
 * 住所設定画面。
 */
class SettingAccountAddressFragment : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Navigation arguments; authorization is given to the view model factory and passed on again
     * when navigating to ID verification.
     */
    val args: SettingAccountAddressFragmentArgs by navArgs()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CaldaToFragmentSettingAccountAddressBinding
    /**
     * Created in onCreateView, so the observers in onActivityCreated can rely on it being set.
     */
    private lateinit var viewModel: SettingAccountAddressViewModel

    /**
     * One lazily created instance reused for every loading phase; the loading observer checks
     * isAdded before showing it.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }
    /**
     * Shared with the activity, so button clicks in dialogs shown by other fragments also reach
     * the state observer below.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by activityViewModels()
    private val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layoutの準備
        binding = CaldaToFragmentSettingAccountAddressBinding.inflate(inflater, container, false)
        // The same authorization value goes into the factory here and into the ID verification
        // navigation later.
        val authentication = args.authorization
        // ViewModelの生成
        viewModel = ViewModelProvider(
            viewModelStore,
            SettingAccountAddressViewModel.Factory(
                SGCApplication.INSTANCE.applicationContext!!,
                CustomerRepository(),
                PostalCodeRepository(),
                authentication
            )
        )[SettingAccountAddressViewModel::class.java]
        // Binding the view model lets the layout read and write postalCodeField and addressField
        // directly.
        binding.viewModel = viewModel
        // Uses the view lifecycle, so bindings stop observing when the view is destroyed even if
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ツールバーの設定
        setUpToolbarParameter(requireActivity())
        // If the activity has no view with toolbarId, the toolbar parameters are silently not
        // applied.
        activity?.findViewById<CommonToolbar>(toolbarId)
            ?.setParameters(getType(), getTitle(), getSubtitle(), getNavigationIconId())

        // 郵便番号入力フォーム
        binding.postalCodeText
            .addTextChangedListener(object : TextWatcher {
                // Required by TextWatcher; nothing happens before the change.
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // Required by TextWatcher; all work is done in afterTextChanged.
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // A lookup starts only when the digits from TextFormats.postalCodeDigits number
                // exactly 7, differ from lastPostalCode and pass validatePostalCode.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.apply {
                        // 郵便番号検索
                        val postalCode: String =
                            TextFormats.postalCodeDigits(
                                binding.postalCodeText
                                    .text.toString()
                            )
                        // validatePostalCode is evaluated only when the first two conditions hold,
                        // because && short-circuits.
                        if (postalCode.length == 7 && lastPostalCode != postalCode && validatePostalCode(
                                postalCode,
                                true
                            )
                        ) {
                            // Setting loading to true shows the loading dialog through the
                            // observer registered in onActivityCreated.
                            loading.setValue(true)
                            // The search runs in the view model's scope, so it is cancelled when
                            // the view model is cleared, not when the view is destroyed.
                            viewModelScope.launch { searchPostalCode(postalCode) }
                        }
                        // lastPostalCode is cleared after every text change, whether or not a
                        // search was started.
                        lastPostalCode = ""
                    }
                }
            })

        // 都道府県
        binding.prefectureSpinner.apply {
            // Index 0 is an empty entry, so spinner position p (p ≥ 1) maps to
            // CustomerPrefectureType.values()[p - 1], and position 0 means no prefecture.
            val items: Array<String> =
                arrayOf("") + Customer.CustomerPrefectureType.values().map { it.text }.toTypedArray()
            // The adapter stays null when the fragment has no context.
            adapter = this@SettingAccountAddressFragment.context?.let { context ->
                ArrayAdapter<String>(
                    context,
                    R.layout.coin_plus_item_spinner_view,
                    items
                ).apply { setDropDownViewResource(R.layout.coin_plus_item_spinner_drop_down_default_view) }
            }
            // isFocusable doubles as a skip flag: the first onItemSelected call only sets it to
            // true and returns.
            isFocusable = false
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                
                ) { // 最初画面表示時に引っかかってしまうので飛ばす
                    // Any selection made before that first callback, including one from the
                    // selectPrefecture observer, is also swallowed here.
                    if (!isFocusable) {
                        isFocusable = true
                        return
                    }
                    // When inputState or its valueType is null, prefectureText is not updated and
                    // no validation runs.
                    viewModel.inputState?.let { inputState ->
                        inputState.valueType?.let {
                            viewModel.apply {
                                // Position 0 stores an empty string, which validatePrefecture then
                                // receives.
                                prefectureText = items[position]
                                // バリデーションチェック(エラーフラグ処理)
                                val isValid = checkValueType(it)
                                validatePrefecture(prefectureText, isValid)
                            }
                        }
                    }
                }

                // Clearing the selection leaves prefectureText unchanged.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }

        // フォーカスリスナー
        // 郵便番号
        binding.postalCodeText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Validation runs only on focus loss and only when inputState and its valueType
                // exist.
                viewModel.inputState?.let { inputState ->
                    inputState.valueType?.let {
                        viewModel.apply {
                            // バリデーションチェック(エラーフラグ処理)
                            val isValid = checkValueType(it)
                            // Checks the bound postalCodeField value, not the raw EditText text.
                            validatePostalCode(postalCodeField.value, isValid)
                        }
                    }
                }
            }
        }

        // 住所
        binding.addressText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The scroll is posted with a 100 ms delay instead of running inside the focus
                // callback.
                binding.addressScrollView.postDelayed({
                    binding.addressScrollView.fullScroll(View.FOCUS_DOWN)
                }, 100)
            } else {
                viewModel.inputState?.let { inputState ->
                    inputState.valueType?.let {
                        viewModel.apply {
                            // バリデーションチェック(エラーフラグ処理)
                            val isValid = checkValueType(it)
                            // The address is validated together with the current prefectureText.
                            validateAddress(prefectureText, addressField.value, isValid)
                        }
                    }
                }
            }
        }

        // 保存ボタン
        binding.saveButton.setOnClickListener {
            // The keyboard is hidden before validation so error states are not covered by it.
            binding.addressText.hideSoftInput()
            viewModel.apply {
                // バリデーションチェック(エラーフラグ処理)
                viewModel.inputState?.let { inputState ->
                    inputState.valueType?.let {
                        // The three validations are separate calls, so each field's error flag is
                        // refreshed on every press even when an earlier field fails.
                        val validValueType: Boolean = checkValueType(it)
                        val validPostalCode = validatePostalCode(postalCodeField.value, validValueType)
                        // validatePrefecture is called first, then combined with the postal code
                        // result, so a bad postal code also blocks saving.
                        val validPrefecture = validatePrefecture(prefectureText, validValueType) && validPostalCode
                        // 住所が有効な場合は保存した住所を表示し、無効な場合は再入力を促す
                        if (validateAddress(prefectureText, addressField.value, validValueType) && validPrefecture) {
                            // 本人情報入力画面を経由するかどうかの判定処理
                            if (viewModel.inputState?.valueType == GetCustomerStatusResponse.ValueType.MONEY_TRANSFER
                                && viewModel.inputState?.isEditable == true) {
                                // Works on a copy so the view model's customer keeps its old
                                // values. A null customer produces a null event, which the
                                // transition observer ignores.
                                val customerClone = customer?.copy()
                                customerClone?.apply {
                                    // Null field values become empty strings, both here and in the
                                    // direct save path.
                                    postalCode = postalCodeField.value ?: ""
                                    this.prefecture = viewModel.prefectureText
                                    address = addressField.value ?: ""
                                }
                                // Goes to ID verification instead of saving, only when valueType
                                // is MONEY_TRANSFER and inputState is editable.
                                transitToIdCardVerify.setValue(SingleEvent(customerClone))
                            } else {
                                // Values are read on the click thread before the coroutine starts,
                                // so later edits do not change what is saved.
                                val postalCode = postalCodeField.value ?: ""
                                val prefecture = viewModel.prefectureText
                                val address = addressField.value ?: ""
                                // Shows the loading dialog during the save.
                                loading.setValue(true)
                                viewModelScope.launch {
                                    // Saving runs in the view model's scope.
                                    saveCustomerAddress(postalCode, prefecture, address)
                                }
                            }
                        }
                    }
                }
            }
        }
        setUpHideSoftwareKeyBoard(this, view, binding.addressScrollView)
    }

    /**
     * Hides the keyboard for the fragment's view when it stops; nothing happens if the view is
     * already gone.
     */
    override fun onStop() {
        super.onStop()
        view?.let {
            activity?.hideKeyboard(it)
        }
    }

    /**
     * All observers are registered on viewLifecycleOwner, so they are removed when the view is
     * destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers SSE notification handling against the view lifecycle.
        setupSSENotifiable(viewLifecycleOwner)

        // ローディングダイアログの制御
        viewModel.loading.observe(viewLifecycleOwner) { shouldShow: Boolean ->
            if (shouldShow) {
                // The isAdded check keeps the same instance from being shown twice while loading
                // stays true.
                if (!loadingDialogFragment.isAdded) {
                    // The loading dialog uses the activity's fragment manager, while the error
                    // dialogs use childFragmentManager.
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                // Dismissing with state loss allowed avoids an exception when loading ends after
                // the state has been saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        // エラーダイアログ
        viewModel.errorMessage.observe(
            viewLifecycleOwner, EventObserver { errorMessage: String ->
                if (errorMessage.isNotEmpty()) {
                    // Only non-empty messages open a dialog; it is tagged ERROR_DIALOG in the
                    // child fragment manager.
                    SimpleDialogFragment.show(
                        null,
                        errorMessage,
                        getString(R.string.coin_plus_ok),
                        null,
                        null,
                        false,
                        childFragmentManager, ERROR_DIALOG
                    )
                }
            }
        )

        // 基本的なエラーのダイアログ
        viewModel.basicError.observe(viewLifecycleOwner, EventObserver { exception: ApiException ->
            apiExceptionDialog.show(
                exception
            )
        })

        // 本人確認情報入力画面へ遷移
        viewModel.transitToIdCardVerify.observe(viewLifecycleOwner, EventObserver { customer: Customer? ->
            customer?.let {
                // reRequest defaults to false and nationalityCode to JAPAN when inputState is
                // null.
                findNavController().navigate(
                    SettingAccountAddressFragmentDirections.actionAddressToIdCardVerify(
                        IdVerifyInfo(
                            IdVerifyMode.ADDRESS,
                            accountInfo = it,
                            reRequest = viewModel.inputState?.requiresIdVerify ?: false,
                            nationalityCode = viewModel.inputState?.nationality ?: NationalityCode.JAPAN
                        ),
                        args.authorization
                    )
                )
            }
        })

        // アカウント設定画面へ遷移
        viewModel.backToAccountSettingView.observe(viewLifecycleOwner, EventObserver { isBack: Boolean ->
            if (isBack) {
                // Pops back to the previous screen in the navigation graph.
                findNavController().popBackStack()
            }
        })

        // 都道府県の選択
        viewModel.selectPrefecture.observe(
            viewLifecycleOwner
        ) { prefecture: String? ->
            val adapter = binding.prefectureSpinner.adapter as ArrayAdapter<*>
            // Linear search by text. With no match, or a null prefecture, the spinner keeps its
            // current selection.
            val count = adapter.count
            for (i in 0 until count) {
                if (adapter.getItem(i) == prefecture) {
                    binding.prefectureSpinner.setSelection(i)
                    break
                }
            }
        }

        // 基本的なエラーのダイアログからの遷移
        simpleDialogViewModel.state.observe(viewLifecycleOwner, object : Observer<String?> {
            // Only the "positive_button" action is handled; every other value is ignored.
            override fun onChanged(action: String?) {
                when (action) {
                    "positive_button" -> {
                        // セッションタイムアウトエラーが表示されている場合
                        if (apiExceptionDialog.hasAuthenticationTokenExpiredErrorDialog()) {
                            // For an expired-token dialog, nothing more happens here.
                            return
                        }
                        // 基本的なエラーが表示されている場合
                        if (hasApiExceptionDialog()) {
                            // isDismissPending is used up once: it is reset before the back
                            // navigation so a later click does not pop again.
                            if (viewModel.isDismissPending) {
                                viewModel.isDismissPending = false
                                viewModel.backToAccountSettingView.setValue(SingleEvent(true))
                            }
                        }
                        // それ以外のダイアログで閉じられる場合
                        else if(viewModel.canDismiss) {
                            // Any other dialog closed this way leads to the splash screen when
                            // canDismiss is true.
                            viewModel.shouldDismiss.setValue(SingleEvent(true))
                        }
                    }
                }
            }
        })

        // スプラッシュ画面へ戻る
        viewModel.shouldDismiss.observe(viewLifecycleOwner, EventObserver { shouldDismiss: Boolean ->
            if (shouldDismiss) {
                // Starts the splash activity with a left-to-right slide, then finishes the current
                // activity.
                startActivity(SplashActivity.createIntent(requireContext()))
                activity?.overridePendingTransition(
                    R.anim.coin_plus_slide_from_left,
                    R.anim.coin_plus_slide_to_right
                )
                activity?.finish()
            }
        })

        // Cleared each time the observers are set up, so a pending back navigation is not carried
        // over.
        viewModel.isDismissPending = false
        viewModel.viewModelScope.launch {
            // Loads the customer after all observers are registered, so its loading and error
            // events are seen.
            viewModel.loadCustomer()
        }
    }

    /**
     * Returns true when the child fragment manager holds a fragment tagged with any DialogType
     * name. The return inside the inline forEach leaves the function directly; otherwise .let
     * turns the Unit result into false.
     */
    private fun hasApiExceptionDialog(): Boolean {
        return APIExceptionDialog.DialogType.values().forEach { type ->
            if (childFragmentManager.findFragmentByTag(type.name)?.tag != null) return true
        }.let { false }
    }

    /**
     * Null when the host is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * The toolbar view looked up in the activity in onViewCreated.
     */
    override val toolbarId: Int
        get() = R.id.toolbar
    override fun getTitle(): String =
        getString(R.string.coin_plus_settings_account_address_title)

    /**
     * Delegates to SoftKeyboard.hideOnTouch; onViewCreated passes the address scroll view.
     */
    fun setUpHideSoftwareKeyBoard(fragment: Fragment, vararg views: View) {
        SoftKeyboard.hideOnTouch(fragment, *views)
    }

    companion object {
        /**
         * Tag of the message dialog in childFragmentManager.
         */
        private const val ERROR_DIALOG = "error_dialog"
    }
}
