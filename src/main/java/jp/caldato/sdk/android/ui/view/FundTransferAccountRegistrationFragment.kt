/*
 * Runs the form that registers a customer for fund transfer: names, birth date, address, gender,
 * prefecture, nationality, job and three confirmation checkboxes. onCreate gets the view model and
 * loads the link token. onCreateView inflates the binding and pairs each edit text with a
 * validation action. onViewCreated wires adapters, listeners and LiveData observers, so the
 * binding must exist before any observer runs. The nested observer, listener and handler classes
 * reach back into the fragment through the companion accessors. On submit, the fields are trimmed,
 * every client check runs, and the view model launches either UpdateCustomer or CheckCustomer.
 */
package jp.caldato.sdk.android.ui.view

import android.widget.AdapterView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.observe
import androidx.navigation.NavArgsLazy

import app.shared.sdk.android.event.screen.Screen
import app.shared.sdk.android.viewmodel.fundtransfer.CheckCustomer
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationBinding as FundTransferAccountRegistrationBinding
import app.shared.sdk.android.viewmodel.fundtransfer.UpdateCustomer

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.CustomerInformation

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
import app.customer.api.ServiceGateway
import app.customer.api.CaldaToRepository as CustomerRepository
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.Customer
import app.handler3.TaggedHandler
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.analytics.tracking.Analytics
import shared.helper.view.util.ViewUtils
import jp.caldato.sdk.android.databinding.CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationBinding
import jp.caldato.sdk.android.databinding.CaldaToFragmentRIdAppealBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.presentation.common.DisableBackButtonCallback
import app.viewmodel.RegistrationViewModel as FundTransferAccountRegistrationViewModel
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox
import jp.caldato.sdk.android.ui.view.widget.CommonEditText
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

/**
 * The only constructor parameter has a default, so Kotlin also generates the no-argument
 * constructor that build() calls and that the fragment manager needs to recreate the fragment;
 * toolbarId is the id looked up in the activity in onViewCreated.
 */
class FundTransferAccountRegistrationFragment(
    override val toolbarId: Int = R.id.fund_transfer_account_registration_toolbar,
) : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    /**
     * Resolved lazily from the arguments bundle on first access; onCreate reads recruitLinkToken,
     * and goBack and the submit handler read the entry-point flags and token later.
     */
    val args by navArgs<FundTransferAccountRegistrationFragmentArgs>()

    /**
     * Assigned in onCreateView. The nested classes read it through bindingOf, which throws
     * UninitializedPropertyAccessException if they run before inflation.
     */
    lateinit var binding: CaldaToFragmentFundTransferAccountRegistrationBinding

    /**
     * One lazily built instance, so showing and dismissing in BindLoadingDialogObserver always act
     * on the same dialog object.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment.build() }

    /**
     * Scoped to the activity, so the value of a dialog shown by any fragment of that activity
     * arrives here; only the "positive_button" value is acted on.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * Built with this fragment at construction time; BindBasicErrorHandler shows API errors
     * through it.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Maps each edit text to the action run when it loses focus. Filled in onCreateView, read by
     * the focus listeners set in onViewCreated, and cleared in onDestroyView, because its keys are
     * views of the current inflation.
     */
    private var validateMap = mutableMapOf<CommonEditText, () -> Unit>()

    /**
     * Set in onCreate before onCreateView reads it, and scoped to this fragment's ViewModelStore,
     * so its state outlives view recreation.
     */
    lateinit var viewModel: FundTransferAccountRegistrationViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is built on every onCreate, but ViewModelProvider only uses it when no
        // instance is stored for this fragment yet; after recreation the stored view model is
        // returned.
        viewModel = FundTransferAccountRegistrationViewModel.Factory(
            app = SGCApplication.applicationContext,
            apiGateway = ServiceGateway(0),
            customerRepository = CustomerRepository(),
            fundTransferRepository = ServiceGateway(12),
            notifier = TaggedHandler(null, 0)
        ).let { factory ->
            ViewModelProvider(this@FundTransferAccountRegistrationFragment, factory)[FundTransferAccountRegistrationViewModel::class.java]
        }
        // Runs on every onCreate, so a recreated fragment asks to load the link for the same token
        // again.
        viewModel.loadRecruitLink(args.recruitLinkToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root. The view
        // lifecycle owner stops binding updates once the view is destroyed, not when the fragment
        // is.
        binding = CaldaToFragmentFundTransferAccountRegistrationBinding.inflate(inflater, container, false).also { b ->
            b.lifecycleOwner = viewLifecycleOwner
            b.viewModel = viewModel

            // Name, birth date and postal code actions receive only the view model; the three
            // address actions also get the binding and the fragment.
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

    /**
     * Makes the scroll view focusable in touch mode as well, so that requestFocus can move focus
     * to it.
     */
    fun requestFocus() {
        binding.scrollView.also { scrollView ->
            scrollView.isFocusable = true
            scrollView.isFocusableInTouchMode = true
            scrollView.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag lives in the view model, so only the first resume in its lifetime is skipped;
        // every later resume, such as a return from another screen, refreshes the account info.
        if (!viewModel.isResumedBefore) {
            viewModel.isResumedBefore = true
        } else {
            viewModel.refreshAccountInfo()
        }

        // Looks up the child fragment manager under the PREVENTION name. When a fragment is found
        // there, the prevention dialog screen is tracked instead of the input screen.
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

        // When the activity has no view with toolbarId, the toolbar keeps its current parameters;
        // type, subtitle and navigationIconId come from the inherited members.
        activity?.findViewById<CommonToolbar>(toolbarId)?.also { toolbar ->
            toolbar.setParameters(
                type,
                getString(R.string.coin_plus_fund_transfer_account_registration_title),
                subtitle,
                navigationIconId,
            )
        }

        // Passes the root and the scroll view to the shared keyboard helper.
        setUpHideSoftwareKeyBoard(view, binding.scrollView)

        binding.utilizationPurposeCheck.setup(viewLifecycleOwner)
        binding.domesticResidentCheck.setup(viewLifecycleOwner)
        binding.foreignPepsCheck.setup(viewLifecycleOwner)

        val checkboxStateChangedListener = CheckboxStateChangedListener(this)

        // One listener instance serves all three checkboxes; each box is set up with the view
        // lifecycle before it gets the listener.
        binding.utilizationPurposeCheck.setListener(checkboxStateChangedListener)
        binding.domesticResidentCheck.setListener(checkboxStateChangedListener)
        binding.foreignPepsCheck.setListener(checkboxStateChangedListener)

        // Each spinner starts with an empty entry followed by the code texts
        binding.gender.adapter = context?.let {
            // With N gender codes the adapter holds N+1 entries, so position p > 0 stands for
            // values()[p - 1]. The adapter stays null when the fragment has no context.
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


        // The listener gets this fragment, so it can reach the binding and view model through the
        // same path as the other nested classes.
        binding.postalCode.addTextChangedListener(PostalCodeOnChangeListener(this))

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, DisableBackButtonCallback(true))
        // The back callback is enabled and tied to the view lifecycle, so it is removed with the
        // view. A second step posts a runnable holding this fragment to the main thread one second
        // later.
        Handler(Looper.getMainLooper()).postDelayed(SetupBackPressedHandleRunnable(this), 1000L)

        // Validate a field when it loses focus
        validateMap.forEach { (et, _) ->
            et.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    // The listener receives the edit text itself, so the lookup hits its own
                    // entry; after validateMap.clear() the lookup finds nothing and the safe call
                    // skips validation.
                    validateMap[view]?.invoke()
                }
            }
        }

        setupSSENotifiable(viewLifecycleOwner)

        // Null loading states are dropped before reaching the observer, so only true and false
        // show or dismiss the dialog.
        observeNonNull(
            viewModel.loadingDialogState,
            viewLifecycleOwner,
            BindLoadingDialogObserver(this)
        )
        // The checkbox states live in the view model, so a new view takes over the last state as
        // soon as it starts observing.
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
        // These observers are wrapped in EventObserver, while the selection, scroll and preset
        // observers below receive the LiveData values directly.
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
        // A single listener instance is passed to the preset observer, which attaches it to the
        // four spinners only once preset data is acquired; until then, spinner selections do not
        // reach the view model.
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
                            // The flag is cleared before the event is posted, so a positive value
                            // delivered again, for example to the observer of a new view, posts no
                            // second transit event.
                            if (viewModel.positiveButtonPending) {
                                viewModel.positiveButtonPending = false
                                // postValue hands the event to the main thread asynchronously, so
                                // transitToMasterTopEvent observers run after this callback
                                // returns.
                                viewModel.transitToMasterTopEvent.postValue(SingleEvent(true))
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * Confirms whether the user leaves the form. The two buttons are its only way out, because it
     * cannot be cancelled. getInstance returns a new instance on each call.
     */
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

            // Disables dismissal by the back key and by outside touches. The dialog already exists
            // when onCreateView runs, so its window can be given a transparent background here.
            isCancelable = false
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.continueInput.setOnClickListener(ContinueInputClickListener(this))
            binding.suspendInput.setOnClickListener(SuspendInputClickListener(this))
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view observers are already detached when onDestroyView runs, so these assignments
        // reach no view; they reset the stored states, which the next view receives when it
        // observes.
        viewModel.utilizationPurposeCheckState.value = CommonCheckbox.CheckboxState.DISABLE
        viewModel.domesticResidentCheckState.value = CommonCheckbox.CheckboxState.DISABLE
        viewModel.foreignPepsCheckState.value = CommonCheckbox.CheckboxState.DISABLE
        // Drops the entries keyed by the destroyed view's edit texts; onCreateView fills the map
        // again.
        validateMap.clear()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard only when both the view and the activity are still present.
        view?.also { root ->
            activity?.also { hideSoftwareKeyboard(it, root) }
        }
    }

    // Returns to the eKYC description, the master top screen or closes the activity, depending on the entry point
    internal fun goBack() {
        // The flags are checked in order: when both fromBankAccountEKYCDescription and
        // isReturnToMasterTop are true, only the navigation to the eKYC description happens.
        if (args.fromBankAccountEKYCDescription) {
            findNavController().navigate(
                R.id.fund_transfer_account_registration_to_bank_account_ekyc_description,
                null,
                null,
            )
        } else if (args.isReturnToMasterTop) {
            // Starts SplashActivity with a slide-from-left transition; the current activity is not
            // finished on this branch.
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
     * Trims seven text fields through ViewUtils. The submit handler uses the companion's separate
     * version, which sets the trimmed text directly.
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

    /**
     * Full-screen dialog that offers linking an ID. The entry-point flag travels in its arguments
     * and reaches the navigation in RIdAppealLinkListener.
     */
    class RIdAppealFragment : DialogFragment() {

        companion object {

            const val ARGS_KEY_FROM_BANK_ACCOUNT_EKYC_DESCRIPTION = "fromBankAccountEKYCDescription"

            /**
             * Stores the flag under ARGS_KEY_FROM_BANK_ACCOUNT_EKYC_DESCRIPTION;
             * RIdAppealLinkListener reads the same key, written there as a literal.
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
            // Must run in onCreate, before the dialog is created, because the dialog is built with
            // the style and theme set here.
            setStyle(STYLE_NO_TITLE, R.style.coin_plus_LibAppTheme)
        }

        override fun onStart() {
            super.onStart()
            // super.onStart shows the dialog, so setting the background, the full-screen layout
            // and the animations afterwards overrides the theme's window defaults.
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
            // Drops the title bar before the inflated view becomes the dialog's content.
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
            // Tracked on every resume, so returning to the dialog counts as another screen view.
            Analytics.tracker.track(
                ScreenViewEvent(
                    ScreenName.APPEAL_RID_MODAL_FUND_TRANSFER,
                )
            )
        }
    }

    /**
     * The PREVENTION name is the tag onResume looks up in the child fragment manager.
     */
    enum class DialogType {
        PREVENTION
    }


    /**
     * Each call shows a new dialog instance under the "cancel-prevention" tag.
     */
    private fun openCancelPreventionDialog() {
        // Shown as a child so that the dialog can reach this fragment through its parent fragment
        FundTransferAccountRegistrationCancelPreventionDialog().show(childFragmentManager, "cancel-prevention")
    }

    /**
     * Shows the loading dialog on the activity's fragment manager, not the child one. isAdded
     * keeps the same instance from being added twice. dismissAllowingStateLoss also works after
     * state was saved. With no activity, nothing is shown.
     */
    class BindLoadingDialogObserver(private val fragment: FundTransferAccountRegistrationFragment): Observer<Boolean> {
        override fun onChanged(shouldShow: Boolean) {
            if (shouldShow) {
                loadingDialogFragmentOf(fragment).takeIf { !it.isAdded }?.run {
                    fragment.activity?.supportFragmentManager?.let { manager ->
                        show(manager, "loading")
                    }
                }
            } else {
                loadingDialogFragmentOf(fragment).dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Resolves the owner only when invoked, so it can be built before the owner's store exists and
     * always returns the store of the owner current at that time.
     */
    class ViewModelLambda(private val owner: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            val viewModelStore = owner.invoke().viewModelStore
            return viewModelStore
        }
    }

    /**
     * Supplies the fragment's arguments and throws IllegalStateException naming the fragment when
     * there are none.
     */
    class NavArgsLambda(private val fragment: Fragment): () -> Bundle {
        override fun invoke(): Bundle =
                fragment.arguments?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }

    /**
     * Ignores false. On true, each spinner gets the listener only if it has none, so repeated true
     * values neither replace nor duplicate listeners.
     */
    class BindPresetAcquiredObserver constructor(private val fragment: FundTransferAccountRegistrationFragment, private val listener: BindPresetAcquiredItemSelectedListener): Observer<Boolean> {
        override fun onChanged(isAcquired: Boolean) {
            if (!isAcquired) return
            // ON_ITEM_SELECTED_LISTENER
            if (bindingOf(fragment).gender.onItemSelectedListener == null) {
                bindingOf(fragment).gender.onItemSelectedListener = listener
            }
            if (bindingOf(fragment).prefecture.onItemSelectedListener == null) {
                bindingOf(fragment).prefecture.onItemSelectedListener = listener
            }
            if (bindingOf(fragment).nationality.onItemSelectedListener == null) {
                bindingOf(fragment).nationality.onItemSelectedListener = listener
            }
            if (bindingOf(fragment).job.onItemSelectedListener == null) {
                bindingOf(fragment).job.onItemSelectedListener = listener
            }
        }
    }
    class BindPresetAcquiredItemSelectedListener constructor(private val fragment: FundTransferAccountRegistrationFragment): AdapterView.OnItemSelectedListener {
        /**
         * Positions are shifted by the leading empty entry: position 0 gives getOrNull(-1) ==
         * null, which clears the value, and position 3 gives values()[2].
         */
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            when (parent) {
                // Gender is stored without re-validation, unlike the other three spinners.
                bindingOf(fragment).gender -> {
                    @Suppress("UNCHECKED_CAST")
                    (viewModelOf(fragment).gender as MutableLiveData<Customer.CustomerGenderCode?>).setValue(Customer.CustomerGenderCode.values().getOrNull(position - 1))
                }
                bindingOf(fragment).prefecture -> {
                    // Position 0 is the empty entry in front of the prefectures
                    val prefectures = arrayOf("") + Customer.CustomerPrefectureType.values().map { it.text }.toTypedArray()
                    viewModelOf(fragment).apply {
                        // Prefecture is stored as its display text, not as an enum value; position
                        // 0 stores the empty string.
                        val selected = prefectures[position]
                        prefectureText.setValue(selected)
                        // Errors are re-checked on each selection only after a validation has run
                        // once, so the field shows no error before the first check.
                        if (hasValidated()) {
                            validatePrefecture(selected)
                            publishValidationResult(false)
                        }
                    }
                }
                bindingOf(fragment).nationality -> {
                    Customer.CustomerNationalityCode.values()
                            .getOrNull(position - 1)
                            .let { c ->
                                viewModelOf(fragment).apply {
                                    @Suppress("UNCHECKED_CAST")
                                    (nationality as MutableLiveData<Customer.CustomerNationalityCode?>).setValue(c)
                                    if (hasValidated()) {
                                        validateNationality(c)
                                        publishValidationResult(false)
                                    }
                                }
                            }
                }
                bindingOf(fragment).job -> {
                    Customer.CustomerJobCode.values()
                            .getOrNull(position - 1)
                            .let { c ->
                                viewModelOf(fragment).apply {
                                    @Suppress("UNCHECKED_CAST")
                                    (job as MutableLiveData<Customer.CustomerJobCode?>).setValue(c)
                                    if (hasValidated()) {
                                        validateJob(c)
                                        publishValidationResult(false)
                                    }
                                }
                            }
                }
                else -> return
            }
        }

        /**
         * No selection leaves the stored values unchanged.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    /**
     * Pushes each domestic-resident state from the view model into the checkbox view.
     */
    class BindDomesticResidentCheckObserver constructor(private val fragment: FundTransferAccountRegistrationFragment): Observer<CommonCheckbox.CheckboxState> {
        override fun onChanged(state: CommonCheckbox.CheckboxState) {
            state?.let {
                bindingOf(fragment).domesticResidentCheck.setState(it)
            }
        }
    }
    class BindForeignPepsCheckObserver constructor(private val fragment: FundTransferAccountRegistrationFragment): Observer<CommonCheckbox.CheckboxState> {
        override fun onChanged(state: CommonCheckbox.CheckboxState) {
            state?.let {
                bindingOf(fragment).foreignPepsCheck.setState(it)
            }
        }
    }
    /**
     * Acts only on true. The fields are trimmed first, so that validation runs on trimmed text.
     */
    class BindClickUpdateCheckCustomerButtonHandler constructor(private val fragment: FundTransferAccountRegistrationFragment): (Boolean) -> Unit {
        override fun invoke(isUpdateCheckCustomerButtonClicked: Boolean): Unit {
            if (isUpdateCheckCustomerButtonClicked) {
                trimInputText(fragment)
                viewModelOf(fragment).apply {
                    val binding = bindingOf(fragment)
                    val utilizationPurposeCheckState = binding.utilizationPurposeCheck.getState()
                    val domesticResidentCheckState = binding.domesticResidentCheck.getState()
                    val foreignPepsCheckState = binding.foreignPepsCheck.getState()
                    val recruitLinkToken = fragment.args.recruitLinkToken

                    // クライアントバリ
                    var isClientSideValidationOK = true
                    val nameCheckMode = FundTransferAccountRegistrationViewModel.NameCheckMode.Submit
                    // Every validator runs even after an earlier one fails, so all field errors
                    // are set in one pass; for example, with an invalid last name and job, both
                    // errors are set and the result stays false.
                    val lastNameValid = validateLastName(nameCheckMode)
                    if (!lastNameValid)isClientSideValidationOK = false
                    val firstNameValid = validateFirstName(nameCheckMode)
                    if (!firstNameValid)isClientSideValidationOK = false
                    val birthDateValid = validateBirthDate(FundTransferAccountRegistrationViewModel.BirthDateCheckMode.Submit)
                    if (!birthDateValid)isClientSideValidationOK = false
                    val postalCodeValid = validatePostalCode(zipCode.value)
                    if (!postalCodeValid)isClientSideValidationOK = false
                    val prefectureValid = validatePrefecture(prefectureText.value)
                    if (!prefectureValid)isClientSideValidationOK = false
                    val addressValid = validateAddress(prefectureText.value,city.value,streetNumber.value,apartmentAndSuite.value, FundTransferAccountRegistrationViewModel.AddressCheckMode.Submit,false)
                    if (!addressValid)isClientSideValidationOK = false
                    val nationalityValid = validateNationality(nationality.value)
                    if (!nationalityValid)isClientSideValidationOK = false
                    val jobValid = validateJob(job.value)
                    if (!jobValid)isClientSideValidationOK = false

                    // A checkbox check returns an error text, where an empty text means no error.
                    // The text goes into the validation result, which is skipped when that result
                    // is null; the local flag is updated either way.
                    val utilizationPurposeError = validateCheckbox(utilizationPurposeCheckState, validateUtilizationPurposeCheck)
                    validationResult.value?.utilizationPurposeErrorTextView = utilizationPurposeError
                    if (utilizationPurposeError.isNotEmpty()) isClientSideValidationOK = false
                    val domesticResidentError = validateCheckbox(domesticResidentCheckState, validateDomesticResidentCheck)
                    validationResult.value?.domesticResidentErrorTextView = domesticResidentError
                    if (domesticResidentError.isNotEmpty()) isClientSideValidationOK = false
                    val foreignPepsError = validateCheckbox(foreignPepsCheckState, validateForeignPepsCheck)
                    validationResult.value?.foreignPepsErrorTextView = foreignPepsError
                    if (foreignPepsError.isNotEmpty()) isClientSideValidationOK = false
                    validationResult.value?.isError = !isClientSideValidationOK
                    // Re-publish the same result so that observers pick up the changed errors
                    validationResult.setValue(validationResult.value)
                    // When all checks pass, UpdateCustomer gets two checkbox states and the link
                    // token; otherwise CheckCustomer runs. Both run in viewModelScope, so they
                    // continue when the view is destroyed.
                    if (isClientSideValidationOK) {
                        viewModelScope.launch(block =
                                UpdateCustomer(this,
                                        utilizationPurposeCheckState,
                                        domesticResidentCheckState,
                                        recruitLinkToken,
                                        null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        viewModelScope.launch(block = CheckCustomer(this, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }

            return Unit
        }
    }
    class BindBasicErrorHandler constructor(private val fragment: FundTransferAccountRegistrationFragment): (ApiException) -> Unit {
        override fun invoke(apiException: ApiException): Unit {
            // Every ApiException passed in goes to the same dialog instance created with the
            // fragment.
            fragment.apiExceptionDialog.show(apiException)
            return Unit
        }
    }
    class BindFundTransferInformationConfirmHandler constructor(private val fragment: FundTransferAccountRegistrationFragment): (CustomerInformation) -> Unit {
        override fun invoke(value: CustomerInformation): Unit {
            // Navigates to the confirmation screen, passing the customer information as the
            // argument, with the push animation options.
            fragment.findNavController()
                    .navigate(
                            FundTransferAccountRegistrationFragmentDirections
                                    .actionFundTransferAccountRegistrationFragmentToFundTransferAccountRegistrationInformationConfirmFragment(
                                            value
                                    ),
                            NavOptions.pushAnimation()
                    )
            return Unit
        }
    }
    class RIdAppealLinkListener constructor(private val fragment: FundTransferAccountRegistrationFragment.RIdAppealFragment): View.OnClickListener {
        override fun onClick(v: View) {
            // Returns without navigating when the dialog has no arguments; getBoolean gives false
            // when the key is absent.
            val fromBankAccountEKYCDescription = fragment.arguments?.getBoolean("fromBankAccountEKYCDescription")?: return
            fragment.findNavController().navigate(
                            FundTransferAccountRegistrationFragmentDirections
                                    .actionFundTransferAccountRegistrationFragmentToRIdLinkViewFragment(
                                            fromBankAccountEKYCDescription
                                    )
            )
        }
    }
    /**
     * Closes the dialog without navigating.
     */
    class RIdAppealCloseListener constructor(private val fragment: FundTransferAccountRegistrationFragment.RIdAppealFragment): View.OnClickListener {
        override fun onClick(v: View) {
            fragment.dismiss()
        }
    }
    /**
     * Dismisses the dialog as RIdAppealCloseListener does.
     */
    class RIdAppealDismissListener constructor(private val fragment: FundTransferAccountRegistrationFragment.RIdAppealFragment): View.OnClickListener {
        override fun onClick(v: View) {
            fragment.dismiss()
        }
    }
    class CancelPreventionDialogBackListener constructor(private val dialog: FundTransferAccountRegistrationCancelPreventionDialog): View.OnClickListener {
        override fun onClick(v: View) {
            // The return event is tracked before the parent check, so it is recorded even when
            // goBack is not reached.
            Analytics.Holder.instance.screen(Screen.SWA_345_RETURN)
            dialog.parentFragment.let {
                // The parent is this fragment only when the dialog was shown through its child
                // fragment manager; any other parent leads straight to dismissal.
                if (it !is FundTransferAccountRegistrationFragment) return@let
                // goBack runs before dismiss, while the dialog is still attached to its parent.
                it.goBack()
            }
            dialog.dismiss()
        }
    }
    class CancelPreventionDialogDismissListener constructor(private val dialog: FundTransferAccountRegistrationCancelPreventionDialog): View.OnClickListener {
        override fun onClick(v: View) {
            // Records the refusal and closes the dialog; the form stays open.
            Analytics.Holder.instance.screen(Screen.SWA_345_RETURN_NO)
            dialog.dismiss()
        }
    }

    companion object {

        /**
         * The only factory shown here; it leaves the arguments unset, so they have to be set
         * before args is read.
         */
        internal fun build(): FundTransferAccountRegistrationFragment {
            return FundTransferAccountRegistrationFragment()
        }

        // The trimmed text is written back into the name and address fields.
        private fun trimInputText(fragment: FundTransferAccountRegistrationFragment) {
            val binding = bindingOf(fragment)
            // Unlike the instance trimInputText, this version writes each trimmed string back with
            // setText.
            val trimmedLastName: String = binding.kanjiLastName.text.toString().trim()
            binding.kanjiLastName.setText(trimmedLastName)
            val trimmedFirstName: String = binding.kanjiFirstName.text.toString().trim()
            binding.kanjiFirstName.setText(trimmedFirstName)
            binding.katakanaLastName.setText(binding.katakanaLastName.text.toString().trim())
            binding.katakanaFirstName.setText(binding.katakanaFirstName.text.toString().trim())
            binding.city.setText(binding.city.text.toString().trim())
            binding.streetNumber.setText(binding.streetNumber.text.toString().trim())
            binding.apartmentAndSuite.setText(binding.apartmentAndSuite.text.toString().trim())
        }

        /**
         * These accessors give the nested classes one route to the fragment's view model, binding
         * and loading dialog.
         */
        private fun viewModelOf(fragment: FundTransferAccountRegistrationFragment): FundTransferAccountRegistrationViewModel {
            return fragment.viewModel
        }
        private fun bindingOf(fragment: FundTransferAccountRegistrationFragment): FundTransferAccountRegistrationBinding {
            return fragment.binding
        }
        private fun loadingDialogFragmentOf(fragment: FundTransferAccountRegistrationFragment): LoadingDialogFragment {
            return fragment.loadingDialogFragment
        }
    }

    // Helpers of the screen's form (a touch outside a field closes the keyboard, names are
    // trimmed, dialogs are found by tag).

    private fun setUpHideSoftwareKeyBoard(vararg views: View) = ViewUtils.setupHideSoftwareKeyBoard(this, *views)

    /**
     * Delegates to ViewUtils with the activity and the root view; onStop calls it.
     */
    private fun hideSoftwareKeyboard(activity: androidx.fragment.app.FragmentActivity, view: View) =
        ViewUtils.hideSoftwareKeyboard(activity, view)

    private fun trimEditText(editText: CommonEditText) = ViewUtils.trimText(editText)

    /**
     * True while the child fragment manager holds a fragment under that tag, including one that is
     * being shown or has not been dismissed yet.
     */
    private fun isDialogShown(fragment: Fragment, tag: String): Boolean =
        fragment.childFragmentManager.findFragmentByTag(tag) != null

    /**
     * Wraps the observer in a new lambda that skips null values; the LiveData holds the wrapper,
     * not the observer passed in.
     */
    private fun <T> observeNonNull(liveData: androidx.lifecycle.LiveData<T>, owner: androidx.lifecycle.LifecycleOwner, observer: Observer<T>) =
        liveData.observe(owner) { value -> if (value != null) observer.onChanged(value) }
}
