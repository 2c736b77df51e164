/*
 * Runs a screen where the user enters a name in kanji and katakana, each split into last and first
 * name. onCreateView inflates the binding and builds the view model with the navigation argument's
 * authorization; the later lifecycle callbacks rely on both being set there. onActivityCreated
 * connects view model events to dialogs, navigation and the activity restart, adds validation when
 * a field loses focus, and starts loading the customer status. The save button validates all four
 * fields, then either saves the name directly or passes it to the ID verification screen,
 * depending on the status value type. Dialog confirmations arrive through an activity-scoped
 * SimpleDialogViewModel and run whichever follow-up action the view model has flagged as pending.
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
import androidx.navigation.fragment.navArgs
import jp.caldato.sdk.android.R
import kotlinx.coroutines.launch
import shared.helper.view.util.ViewUtils
import app.customer.api.CaldaToRepository as Repositories
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import app.viewmodel.CustomerRegistrationViewModel as SettingAccountNameViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.NationalityCode
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountNameBinding
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.IdVerifyMode
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

internal class SettingAccountNameFragment : Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CaldaToFragmentSettingAccountNameBinding

    /**
     * Created in onCreateView from the fragment's own viewModelStore, so it is scoped to this
     * fragment rather than shared with the activity.
     */
    private lateinit var viewModel: SettingAccountNameViewModel

    private val args: SettingAccountNameFragmentArgs by navArgs()

    /**
     * One loading dialog instance is reused for every show and hide cycle.
     */
    private val loadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; its
     * state is read further down.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>({ requireActivity() })

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupSSENotifiable(viewLifecycleOwner)

        viewModel.isLoading.observe(
            viewLifecycleOwner
        ) { show: Boolean ->
            when (show) {
                true -> {
                    // The isAdded check stops a second show call on a dialog that is already
                    // added. If the activity is gone, nothing is shown.
                    if (!loadingDialogFragment.isAdded) {
                        activity?.supportFragmentManager?.let {
                            loadingDialogFragment.show(it, "loading")
                        }
                    }
                }
                // Dismissing with state loss allowed lets the dialog close even after the
                // activity's state has been saved.
                false -> loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        viewModel.errorDialogMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                // An empty message shows no dialog.
                if (it.isNotEmpty()) {
                    SimpleDialogFragment.show(
                        title = null,
                        message = it,
                        positive = getString(R.string.coin_plus_ok),
                        negative = null,
                        onPositive = null,
                        onNegative = null,
                        shouldCancelable = false,
                        childFragmentManager,
                        "error_dialog"
                    )
                }
            }
        )

        viewModel.basicError.observe(
            viewLifecycleOwner,
            EventObserver {
                apiExceptionDialog.show(it)
            }
        )

        viewModel.transitToIdCardVerify.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event can carry null when the view model had no customer to copy for
                // MONEY_TRANSFER, and then no navigation happens.
                if (it != null) {
                    // If the status has not loaded, or its fields are null, reRequest falls back
                    // to false and nationality to JAPAN.
                    val dir = SettingAccountNameFragmentDirections.actionNameToIdCardVerify(
                        IdVerifyInfo(
                            IdVerifyMode.NAME,
                            accountInfo = it,
                            reRequest = viewModel.customerStatus?.reRequestFlag ?: false,
                            nationalityCode = viewModel.customerStatus?.nationalityCode
                                ?: NationalityCode.JAPAN
                        ),
                        args.authorization
                    )
                    findNavController().navigate(dir)
                }
            }
        )

        viewModel.backToAccountSetting.observe(
            viewLifecycleOwner,
            EventObserver {
                // A false value leaves the screen in place.
                if (it) findNavController().popBackStack()
            }
        )

        viewModel.shouldDismiss.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    // Restarts the flow at SplashActivity with a slide transition, then finishes
                    // the current activity.
                    startActivity(SplashActivity.createIntent(requireContext()))
                    activity?.overridePendingTransition(
                        R.anim.coin_plus_slide_from_left,
                        R.anim.coin_plus_slide_to_right
                    )
                    activity?.finish()
                }
            }
        )

        binding.kanjiLastNameText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Kanji rules depend on the status value type, so nothing is validated on blur
                // until the customer status has loaded with a valueType. Focus tells the validator
                // which field to report on.
                viewModel.customerStatus?.let {
                    it.valueType?.let { valueType ->
                        viewModel.validateKanjiName(
                            kanjiLastName = viewModel.kanjiLastName.value,
                            kanjiFirstName = viewModel.kanjiFirstName.value,
                            valueType = valueType,
                            focus = SettingAccountNameViewModel.Focus.LastName
                        )
                    }
                }
            }
        }

        binding.kanjiFirstNameText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.customerStatus?.let {
                    it.valueType?.let { valueType ->
                        viewModel.validateKanjiName(
                            kanjiLastName = viewModel.kanjiLastName.value,
                            kanjiFirstName = viewModel.kanjiFirstName.value,
                            valueType = valueType,
                            focus = SettingAccountNameViewModel.Focus.FirstName
                        )
                    }
                }
            }
        }

        // Kana validation needs no value type and runs on every blur.
        binding.kanaLastNameText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateKanaName(
                    kanaLastName = viewModel.kanaLastName.value,
                    kanaFirstName = viewModel.kanaFirstName.value,
                    focus = SettingAccountNameViewModel.Focus.LastName
                )
            }
        }

        binding.kanaFirstNameText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateKanaName(
                    kanaLastName = viewModel.kanaLastName.value,
                    kanaFirstName = viewModel.kanaFirstName.value,
                    focus = SettingAccountNameViewModel.Focus.FirstName
                )
            }
        }

        // A confirmed dialog carries out whichever pending action was queued first
        simpleDialogViewModel.state.observe(viewLifecycleOwner, {
            // Dismiss is checked before back. If both flags are set, one confirmation clears and
            // fires only the dismiss, and back stays pending for the next confirmation.
            when (it) {
                "positive_button" -> {
                    if (viewModel.isDismissPending) {
                        viewModel.isDismissPending = false
                        viewModel.shouldDismiss.value = SingleEvent(true)
                    } else if (viewModel.isBackPending) {
                        viewModel.isBackPending = false
                        viewModel.backToAccountSetting.value = SingleEvent(true)
                    }
                }
            }
        })

        // The fetch runs in the view model's scope, so it is not tied to this view. Until it fills
        // customerStatus, the blur validators and the save button do nothing.
        viewModel.viewModelScope.launch {
            viewModel.fetchCustomerStatus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = CaldaToFragmentSettingAccountNameBinding.inflate(
            inflater,
            container,
            false
        )

        // The factory receives the application context, a new repository instance and the
        // authorization from the navigation arguments.
        viewModel = ViewModelProvider(
            viewModelStore,
            SettingAccountNameViewModel.Factory(
                SGCApplication.INSTANCE.applicationContext!!,
                Repositories(),
                args.authorization
            )
        ).get(SettingAccountNameViewModel::class.java)

        binding.viewModel = viewModel
        // The lifecycle owner lets layout bindings observe the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbarParameter(requireActivity())

        // When the activity has no view with toolbarId, the toolbar setup is skipped.
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(
            type = getType(),
            title = getTitle(),
            subTitle = getSubtitle(),
            navIconId = getNavigationIconId()
        )

        setUpHideSoftwareKeyBoard(view, binding.scrollView)

        binding.saveButton.setOnClickListener {
            // The four fields are trimmed before any value is read for validation or saving.
            trimInputText()
            // Save is ignored until the customer status and its valueType are loaded.
            val customerStatus = viewModel.customerStatus ?: return@setOnClickListener
            val valueType = customerStatus.valueType ?: return@setOnClickListener
            // Because && short-circuits, kana validation is skipped whenever kanji validation
            // fails. For example, an invalid kanji last name leaves kana errors unreported until
            // the kanji is fixed.
            if (viewModel.validateKanjiName(
                    kanjiLastName = viewModel.kanjiLastName.value,
                    kanjiFirstName = viewModel.kanjiFirstName.value,
                    valueType = valueType,
                    focus = SettingAccountNameViewModel.Focus.All
                ) && viewModel.validateKanaName(
                    kanaLastName = viewModel.kanaLastName.value,
                    kanaFirstName = viewModel.kanaFirstName.value,
                    focus = SettingAccountNameViewModel.Focus.All
                )
            ) {
                // Depending on the value type the name is saved directly or passed on to ID verification
                when (valueType) {
                    GetCustomerStatusResponse.ValueType.PREPAID -> {
                        // Null field values are sent as empty strings.
                        val kanjiLastName = viewModel.kanjiLastName.value ?: ""
                        val kanjiFirstName = viewModel.kanjiFirstName.value ?: ""
                        val katakanaLastName = viewModel.kanaLastName.value ?: ""
                        val katakanaFirstName = viewModel.kanaFirstName.value ?: ""
                        // The loading flag is raised before the coroutine starts, so the dialog
                        // appears before the save request.
                        viewModel.isLoading.value = true
                        viewModel.viewModelScope.launch {
                            viewModel.saveAccountName(
                                kanjiLastName,
                                kanjiFirstName,
                                katakanaLastName,
                                katakanaFirstName
                            )
                        }
                    }
                    GetCustomerStatusResponse.ValueType.MONEY_TRANSFER -> {
                        // Changes go to a copy, not to viewModel.customer. Kanji names stay
                        // nullable, while kana names default to "". If there is no customer, null
                        // is emitted.
                        val customer = viewModel.customer?.copy()
                        customer?.apply {
                            kanjiLastName = viewModel.kanjiLastName.value
                            kanjiFirstName = viewModel.kanjiFirstName.value
                            katakanaLastName = viewModel.kanaLastName.value ?: ""
                            katakanaFirstName = viewModel.kanaFirstName.value ?: ""
                        }
                        viewModel.transitToIdCardVerify.value = SingleEvent(customer)
                    }
                    else -> {}
                }

            }
        }
    }

    /**
     * Each field is trimmed in its EditText, so the trimmed text is what the user sees.
     */
    private fun trimInputText() {
        ViewUtils.trimText(binding.kanjiFirstNameText)
        ViewUtils.trimText(binding.kanjiLastNameText)
        ViewUtils.trimText(binding.kanaFirstNameText)
        ViewUtils.trimText(binding.kanaLastNameText)
    }

    /**
     * Declared inside the class, this extension can only be called here. It applies keyboard
     * hiding to the given views.
     */
    fun Fragment.setUpHideSoftwareKeyBoard(vararg views: View) {
        ViewUtils.setupHideSoftwareKeyBoard(this, *views)
    }

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun getTitle(): String? =
        getString(R.string.coin_plus_settings_account_name_title)

    override val toolbarId: Int
        get() = R.id.toolbar

    override fun onStop() {
        super.onStop()

        // If the view or activity is already gone, the keyboard is not hidden.
        val v = view ?: return
        val activity = activity ?: return
        ViewUtils.hideSoftwareKeyboard(activity, v)
    }
}
