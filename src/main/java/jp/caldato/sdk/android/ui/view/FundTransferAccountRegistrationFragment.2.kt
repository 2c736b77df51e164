package jp.caldato.sdk.android.ui.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.data.repository.ApiGateway
import jp.caldato.core.android.data.repository.CustomerRepository
import jp.caldato.core.android.livedata.EventObserver
import jp.caldato.core.android.livedata.SingleEvent
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.sse.client.Notifier
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.data.analytics.tracking.Analytics
import jp.caldato.sdk.android.data.repository.FundTransferRepository
import jp.caldato.sdk.android.databinding.CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationBinding
import jp.caldato.sdk.android.databinding.CaldaToFragmentRIdAppealBinding
import jp.caldato.sdk.android.event.ScreenViewEvent
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.presentation.common.DisableBackButtonCallback
import jp.caldato.sdk.android.presentation.viewmodel.FundTransferAccountRegistrationViewModel
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox
import jp.caldato.sdk.android.ui.view.widget.CommonEditText
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

/**
 * Every parameter has a default, so the framework can recreate this fragment without arguments.
 * build() relies on the same default.
 */
internal class FundTransferAccountRegistrationFragment(
    override val toolbarId: Int = R.id.fund_transfer_account_registration_toolbar,
) : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private val args by navArgs<FundTransferAccountRegistrationFragmentArgs>()

    private lateinit var binding: CaldaToFragmentFundTransferAccountRegistrationBinding

    /**
     * Built lazily, so the dialog fragment is only created when loading is first shown, and then
     * reused.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment.build() }

    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * Created with this fragment as its host at construction time, before any view exists.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)

    private var validateMap = mutableMapOf<CommonEditText, () -> Unit>()

    private lateinit var viewModel: FundTransferAccountRegistrationViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the existing ViewModel when this fragment is recreated. In
        // that case the factory and its new repositories go unused. loadRecruitLink still runs on
        // every onCreate.
        viewModel = FundTransferAccountRegistrationViewModel.Factory(
            app = SGCApplication.applicationContext,
            apiGateway = ApiGateway(),
            customerRepository = CustomerRepository(),
            fundTransferRepository = FundTransferRepository(),
            notifier = Notifier()
        ).let { factory ->
            ViewModelProvider(this@FundTransferAccountRegistrationFragment, factory)[FundTransferAccountRegistrationViewModel::class.java]
        }
        viewModel.loadRecruitLink(args.recruitLinkToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentFundTransferAccountRegistrationBinding.inflate(inflater, container, false).also { b ->
            b.lifecycleOwner = viewLifecycleOwner
            b.viewModel = viewModel

            // The map must be filled here, before onViewCreated walks it to attach the focus
            // listeners. A field added later would never be validated on focus loss.
            validateMap.put(b.kanjiLastName, FocusActionKanjiLastName(viewModel))
            validateMap.put(b.kanjiFirstName, FocusActionKanjiFirstName(viewModel))
            validateMap.put(b.katakanaLastName, FocusActionKatakanaLastName(viewModel))
            validateMap.put(b.katakanaFirstName, FocusActionKatakanaFirstName(viewModel))
            validateMap.put(b.dateOfBirthYear, FocusActionDateOfBirthYear(viewModel))
            validateMap.put(b.dateOfBirthMonth, FocusActionDateOfBirthMonth(viewModel))
            validateMap.put(b.dateOfBirthDay, FocusActionDateOfBirthDay(viewModel))
            validateMap.put(b.postalCode, FocusActionPostalCode(viewModel))
            validateMap.put(b.city, CityFocusAction(viewModel, b, this))
            validateMap.put(b.streetNumber, StreetNumberFocusAction(viewModel, b, this))
            validateMap.put(b.apartmentAndSuite, ApartmentAndSuiteFocusAction(viewModel, b, this))
        }
        return binding.root
    }

    fun requestFocus() {
        // Moving focus to the scroll view takes it away from the current field. That fires the
        // field's focus-lost validation registered in onViewCreated.
        binding.scrollView.also { scrollView ->
            scrollView.isFocusable = true
            scrollView.isFocusableInTouchMode = true
            scrollView.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()

        // The first resume only sets the flag, because onCreate has just started loadRecruitLink.
        // Every later resume refreshes the account info. The flag lives in the ViewModel, so it
        // survives view and configuration recreation, and a resume after rotation counts as a
        // later one.
        if (!viewModel.isResumedBefore) {
            viewModel.isResumedBefore = true
        } else {
            viewModel.refreshAccountInfo()
        }

        // The tracked screen depends on whether a dialog tagged with the PREVENTION enum name is
        // showing. The same tag must be used wherever that dialog is shown.
        if (isDialogShown(this, DialogType.PREVENTION.name)) {
            Analytics.tracker.track(
                ScreenViewEvent(
                    ScreenName.INPUT_CUSTOMER_INFO_FUND_TRANSFER_CANCEL_PREVENTION_DIALOG,
                )
            )
        } else {
            Analytics.tracker.track(
                ScreenViewEvent(
                    ScreenName.INPUT_CUSTOMER_INFO_FUND_TRANSFER,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbarParameter(requireActivity())

        activity?.findViewById<CommonToolbar>(toolbarId)?.also { toolbar ->
            toolbar.setParameters(
                type,
                getString(R.string.coin_plus_fund_transfer_account_registration_title),
                subtitle,
                navigationIconId,
            )
        }

        setUpHideSoftwareKeyBoard(view, binding.scrollView)

        // Each checkbox is set up with the view lifecycle before its listener is attached.
        binding.utilizationPurposeCheck.setup(viewLifecycleOwner)
        binding.domesticResidentCheck.setup(viewLifecycleOwner)
        binding.foreignPepsCheck.setup(viewLifecycleOwner)

        // One listener instance is shared by all three checkboxes.
        val checkboxStateChangedListener = CheckboxStateChangedListener(this)

        binding.utilizationPurposeCheck.setListener(checkboxStateChangedListener)
        binding.domesticResidentCheck.setListener(checkboxStateChangedListener)
        binding.foreignPepsCheck.setListener(checkboxStateChangedListener)

        // Each spinner starts with an empty entry followed by the code texts
        binding.gender.adapter = context?.let {
            // Position 0 is the empty entry, so the enum entry at index i in values() sits at
            // spinner position i + 1. For example, the first gender code is at position 1. Code
            // that maps selections back to enums must keep this offset.
            ArrayAdapter(
                it, R.layout.coin_plus_item_spinner_view, arrayOf("") + Customer.CustomerGenderCode.values().map { it.text }.toTypedArray()
            ).also { adapter ->
                adapter.setDropDownViewResource(
                    R.layout.coin_plus_item_spinner_drop_down_default_view,
                )
            }
        }
        binding.prefecture.adapter = context?.let {
            ArrayAdapter(
                it, R.layout.coin_plus_item_spinner_view, arrayOf("") + Customer.CustomerPrefectureType.values().map { it.text }.toTypedArray()
            ).also { adapter ->
                adapter.setDropDownViewResource(
                    R.layout.coin_plus_item_spinner_drop_down_default_view,
                )
            }
        }
        binding.nationality.adapter = context?.let {
            ArrayAdapter(
                it, R.layout.coin_plus_item_spinner_view, arrayOf("") + Customer.CustomerNationalityCode.values().map { it.text }.toTypedArray()
            ).also { adapter ->
                adapter.setDropDownViewResource(
                    R.layout.coin_plus_item_spinner_drop_down_default_view,
                )
            }
        }
        binding.job.adapter = context?.let {
            ArrayAdapter(
                it, R.layout.coin_plus_item_spinner_view, arrayOf("") + Customer.CustomerJobCode.values().map { it.text }.toTypedArray()
            ).also { adapter ->
                adapter.setDropDownViewResource(
                    R.layout.coin_plus_item_spinner_drop_down_default_view,
                )
            }
        }


        binding.postalCode.addTextChangedListener(PostalCodeOnChangeListener(this))

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, DisableBackButtonCallback(true))
        // Back presses are blocked right away by a callback tied to viewLifecycleOwner. The
        // runnable posted to the main looper runs 1000 ms later with a reference to this fragment.
        Handler(Looper.getMainLooper()).postDelayed(SetupBackPressedHandleRunnable(this), 1000L)

        // Validate a field when it loses focus
        validateMap.forEach { (et, _) ->
            et.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    // The focus listener gets the same CommonEditText instance that was used as
                    // the key, so this finds that field's validator. Views not in the map are
                    // ignored through the null-safe call.
                    validateMap[view]?.invoke()
                }
            }
        }

        setupSSENotifiable(viewLifecycleOwner)

        observeNonNull(
            viewModel.loadingDialogState,
            viewLifecycleOwner,
            BindLoadingDialogObserver(this)
        )
        viewModel.utilizationPurposeCheckState.observe(
            viewLifecycleOwner,
            BindUtilizationPurposeCheckObserver(this)
        )
        viewModel.domesticResidentCheckState.observe(
            viewLifecycleOwner,
            BindDomesticResidentCheckObserver(this)
        )
        viewModel.foreignPepsCheckState.observe(
            viewLifecycleOwner,
            BindForeignPepsCheckObserver(this)
        )
        viewModel.clickUpdateCheckCustomerButtonEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindClickUpdateCheckCustomerButtonObserver(this)
            )
        )
        viewModel.basicErrorEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindBasicErrorObserver(this)
            )
        )
        viewModel.shouldShowErrorDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindShouldShowErrorDialogObserver(this)
            )
        )
        viewModel.selectGenderEvent.observe(
            viewLifecycleOwner,
            BindSelectGenderObserver(this)
        )
        viewModel.selectPrefectureEvent.observe(
            viewLifecycleOwner,
            BindSelectPrefectureObserver(this)
        )
        viewModel.selectNationalityEvent.observe(
            viewLifecycleOwner,
            BindSelectNationalityObserver(this)
        )
        viewModel.selectJobEvent.observe(
            viewLifecycleOwner,
            BindSelectJobObserver(this)
        )
        viewModel.showRIdLinkAppealEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindShowRIdLinkAppealObserver(this)
            )
        )
        viewModel.fundTransferInformationConfirmEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindFundTransferInformationConfirmObserver(this)
            )
        )
        viewModel.scrollErrorObjectEvent.observe(
            viewLifecycleOwner,
            BindScrollErrorObjectObserver(this)
        )
        viewModel.scrollToUpdateCheckCustomerButtonEvent.observe(
            viewLifecycleOwner,
            BindScrollToUpdateCheckCustomerButtonObserver(this)
        )
        viewModel.transitToMasterTopEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindTransitToMasterTopObserver(this)
            )
        )
        // The item-selected listener is created once and handed to the preset observer, so each
        // preset delivery reuses the same instance.
        val listener = BindPresetAcquiredOnItemSelectedListener(this)
        viewModel.presetAcquiredEvent.observe(
            viewLifecycleOwner,
            BindPresetAcquiredObserver(
                this,
                listener
            )
        )
        viewModel.shouldShowPreventionDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindShouldShowPreventionDialogObserver(this)
            )
        )
        viewModel.shouldGoBackEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                BindShouldGoBackObserver(this)
            )
        )
        simpleDialogViewModel.state.observe(
            viewLifecycleOwner,
            object : Observer<String?> {
                override fun onChanged(value: String?) {
                    when (value) {
                        "positive_button" -> {
                            // The dialog ViewModel is shared across the activity, so a positive
                            // press from any dialog reaches this observer. It only acts while this
                            // screen has set the pending flag. The flag is cleared before posting,
                            // so a repeated emission cannot navigate twice.
                            if (viewModel.positiveButtonPending) {
                                viewModel.positiveButtonPending = false
                                // Wrapped in SingleEvent so the EventObserver on
                                // transitToMasterTopEvent handles it once.
                                viewModel.transitToMasterTopEvent.postValue(SingleEvent(true))
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    class FundTransferAccountRegistrationCancelPreventionDialog : DialogFragment() {

        private lateinit var binding: CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding

        companion object {
            fun getInstance(): FundTransferAccountRegistrationCancelPreventionDialog { return FundTransferAccountRegistrationCancelPreventionDialog() }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding.inflate(inflater, container, false)

            // Back and outside taps cannot dismiss this dialog. It only closes through the
            // continue or suspend buttons.
            isCancelable = false
            // The transparent window background lets only the layout's own drawing show.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.continueInput.setOnClickListener(ContinueInputClickListener(this))
            binding.suspendInput.setOnClickListener(SuspendInputClickListener(this))
            return binding.root
        }
    }

    /**
     * The ViewModel outlives the view, so the checkbox states are reset here. A recreated view
     * then receives DISABLE from its observers instead of the previous state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.utilizationPurposeCheckState.value = CommonCheckbox.CheckboxState.DISABLE
        viewModel.domesticResidentCheckState.value = CommonCheckbox.CheckboxState.DISABLE
        viewModel.foreignPepsCheckState.value = CommonCheckbox.CheckboxState.DISABLE
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden only when both the view and the activity still exist.
        view?.also { root ->
            activity?.also { hideSoftwareKeyboard(it, root) }
        }
    }

    // Returns to the eKYC description, the master top screen or closes the activity, depending on the entry point
    private fun goBack() {
        // The eKYC flag is checked first, so it wins when both arguments are true.
        if (args.fromBankAccountEKYCDescription) {
            findNavController().navigate(
                R.id.fund_transfer_account_registration_to_bank_account_ekyc_description,
                null,
                null,
            )
        } else if (args.isReturnToMasterTop) {
            // If the fragment is detached, neither branch that uses the activity does anything.
            activity?.also {
                startActivity(SplashActivity.createIntent(it))
                it.overridePendingTransition(
                    R.anim.coin_plus_slide_from_left,
                    R.anim.coin_plus_slide_to_right,
                )
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Only the free-text name and address fields are trimmed. Date, postal code and spinner values
     * are not.
     */
    private fun trimInputText() {
        trimEditText(binding.kanjiLastName)
        trimEditText(binding.kanjiFirstName)
        trimEditText(binding.katakanaLastName)
        trimEditText(binding.katakanaFirstName)
        trimEditText(binding.city)
        trimEditText(binding.streetNumber)
        trimEditText(binding.apartmentAndSuite)
    }

    class RIdAppealFragment : DialogFragment() {

        companion object {

            const val ARGS_KEY_FROM_BANK_ACCOUNT_EKYC_DESCRIPTION = "fromBankAccountEKYCDescription"

            /**
             * Readers of the argument must use ARGS_KEY_FROM_BANK_ACCOUNT_EKYC_DESCRIPTION, not a
             * literal.
             */
            fun getInstance(fromBankAccountEKYCDescription: Boolean): RIdAppealFragment {
                return RIdAppealFragment().also { fragment ->
                    Bundle().also { args ->
                        args.putBoolean(
                            ARGS_KEY_FROM_BANK_ACCOUNT_EKYC_DESCRIPTION,
                            fromBankAccountEKYCDescription,
                        )
                    }.let {
                        fragment.arguments = it
                    }
                }
            }
        }

        private lateinit var binding: CaldaToFragmentRIdAppealBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_TITLE, R.style.coin_plus_LibAppTheme)
        }

        override fun onStart() {
            super.onStart()
            // The window is sized in onStart, once the dialog exists. MATCH_PARENT in both
            // directions plus a transparent background makes the modal cover the whole screen.
            dialog?.window?.also { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                )
                window.setWindowAnimations(R.style.coin_plus_RIdAppealDialogAnim)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            // Must run before the dialog's content is set. It backs up the no-title style set in
            // onCreate.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = CaldaToFragmentRIdAppealBinding.inflate(inflater, container, false).also { b ->
                b.icClose.setOnClickListener(RIdAppealCloseClickListener(this))
                b.rIdNotLink.setOnClickListener(RIdNotLinkClickListener(this))
                b.rIdLinkButton.setOnClickListener(RIdLinkButtonClickListener(this))
            }
            return binding.root
        }

        override fun onResume() {
            super.onResume()
            Analytics.tracker.track(
                ScreenViewEvent(
                    ScreenName.APPEAL_RID_MODAL_FUND_TRANSFER,
                )
            )
        }
    }

    enum class DialogType {
        PREVENTION
    }

    companion object {

        internal fun build(): FundTransferAccountRegistrationFragment {
            return FundTransferAccountRegistrationFragment()
        }
    }
}
