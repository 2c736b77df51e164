package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.observe
import androidx.navigation.NavArgsLazy

import app.shared.sdk.android.analytics.tracker.Analytics
import app.shared.sdk.android.event.screen.Screen
import app.shared.sdk.android.viewmodel.fundtransfer.CheckCustomer
import app.shared.sdk.android.viewmodel.fundtransfer.FundTransferAccountRegistrationViewModel
import app.shared.sdk.android.viewmodel.fundtransfer.UpdateCustomer

import c.a.a.a.h_2

import d.t.v

import e.g.d.b0.g0

import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.Customer
import jp.caldato.sdk.android.model.CustomerInformation
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox

class FundTransferAccountRegistrationFragment : Fragment() {

    /**
     * The store comes from the hosting activity, so the view model is activity-scoped.
     * requireActivity is only called when viewModel is first read, and it throws if the fragment
     * is not attached.
     */
    private val viewModelLambda = ViewModelLambda(::requireActivity)
    private val viewModel: FundTransferAccountRegistrationViewModel by createViewModelLazy(
            FundTransferAccountRegistrationViewModel::class,
            viewModelLambda
    )
    /**
     * Set in onCreateView; bindingOf throws if called before then.
     */
    private lateinit var binding: FundTransferAccountRegistrationBinding
    /**
     * One instance is reused for every show and dismiss; BindLoadingDialogObserver checks isAdded
     * before showing it.
     */
    private val loadingDialogFragment = LoadingDialogFragment()
    /**
     * Must be assigned before BindBasicErrorHandler runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiExceptionDialog: ApiExceptionDialog

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FundTransferAccountRegistrationBinding
            .inflate(inflater, container, false)
            .run {
                // With the view's lifecycle as owner, LiveData in the layout stops updating once
                // the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                viewModel = viewModelOf(this@FundTransferAccountRegistrationFragment)
                binding = this
                root
            }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed with the view. While it is
        // active, back opens the dialog instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        openCancelPreventionDialog()
                    }
                }
        )
        // Observers use viewLifecycleOwner, so a recreated view registers fresh observers without
        // duplicates.
        viewModelOf(this).isAcquired.observe(viewLifecycleOwner, BindPresetAcquiredObserver(this, BindPresetAcquiredItemSelectedListener(this)))
        viewModelOf(this).domesticResidentCheckState.observe(viewLifecycleOwner, BindDomesticResidentCheckObserver(this))
        viewModelOf(this).foreignPepsCheckState.observe(viewLifecycleOwner, BindForeignPepsCheckObserver(this))
        viewModelOf(this).isUpdateCheckCustomerButtonClicked.observe(viewLifecycleOwner, BindClickUpdateCheckCustomerButtonHandler(this))
        viewModelOf(this).confirmInfo.observe(viewLifecycleOwner, BindFundTransferInformationConfirmHandler(this))
    }

    private fun openCancelPreventionDialog() {
        // Shown as a child so that the dialog can reach this fragment through its parent fragment
        FundTransferAccountRegistrationCancelPreventionDialog().show(childFragmentManager, "cancel-prevention")
    }

    private fun goBack() {
        parentFragmentManager.popBackStack()
    }

    class BindLoadingDialogObserver(private val fragment: FundTransferAccountRegistrationFragment): Observer<Boolean> {
        override fun onChanged(shouldShow: Boolean) {
            if (shouldShow) {
                // The isAdded check stops the same instance from being shown twice. With no
                // activity, nothing is shown.
                loadingDialogFragmentOf(fragment).takeIf { !it.isAdded }?.run {
                    fragment.activity?.supportFragmentManager?.let { manager ->
                        show(manager, "loading")
                    }
                }
            } else {
                // Allowing state loss keeps a dismiss after the state is saved from throwing.
                loadingDialogFragmentOf(fragment).dismissAllowingStateLoss()
            }
        }
    }

    class ViewModelLambda(private val owner: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            val viewModelStore = owner.invoke().viewModelStore
            return viewModelStore
        }
    }

    /**
     * Hands the arguments to NavArgsLazy and fails fast on a null bundle.
     */
    class NavArgsLambda(private val fragment: Fragment): () -> Bundle {
        override fun invoke(): Bundle =
                fragment.arguments?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }

    protected val args: FundTransferAccountRegistrationFragmentArgs by NavArgsLazy(FundTransferAccountRegistrationFragmentArgs::class, NavArgsLambda(this))

    companion object {
        // The trimmed text is written back into both name fields.
        private fun trimInputText(fragment: FundTransferAccountRegistrationFragment) {
            val binding = bindingOf(fragment)
            val trimmedLastName: String = binding.fundTransferAccountLastName.text.toString().trim()
            binding.fundTransferAccountLastName.setText(trimmedLastName)
            val trimmedFirstName: String = binding.fundTransferAccountFirstName.text.toString().trim()
            binding.fundTransferAccountFirstName.setText(trimmedFirstName)
        }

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

    class BindPresetAcquiredObserver constructor(private val fragment: FundTransferAccountRegistrationFragment, private val listener: BindPresetAcquiredItemSelectedListener): Observer<Boolean> {
        override fun onChanged(isAcquired: Boolean) {
            // Listeners are attached only once isAcquired is true. The null checks keep the first
            // listener, so repeated true values attach nothing new.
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
    /**
     * One instance serves all four spinners and branches on which AdapterView fired; any other
     * view is ignored.
     */
    class BindPresetAcquiredItemSelectedListener constructor(private val fragment: FundTransferAccountRegistrationFragment): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            when (parent) {
                bindingOf(fragment).gender -> {
                    // Position 0 maps to index -1, which getOrNull turns into null, so later
                    // positions follow enum order: position 1 is the first gender code.
                    @Suppress("UNCHECKED_CAST")
                    (viewModelOf(fragment).gender as v<Customer.CustomerGenderCode?>).l(Customer.CustomerGenderCode.values().getOrNull(position - 1))
                }
                bindingOf(fragment).prefecture -> {
                    // Position 0 is the empty entry in front of the prefectures
                    val prefectures = arrayOf("") + Customer.CustomerPrefectureType.values().map { it.text }.toTypedArray()
                    viewModelOf(fragment).apply {
                        // The spinner's entries must match this array in order and count: position
                        // 0 gives "", and a position past the end throws.
                        val selected = prefectures[position]
                        prefecture.l(selected)
                        // A selection is re-checked and the result published only once
                        // hasValidated() is true; before that the value changes without any error
                        // being shown.
                        if (hasValidated()) {
                            validatePrefecture(selected)
                            publishValidationResult(false)
                        }
                    }
                }
                bindingOf(fragment).nationality -> {
                    // As with gender, position 0 yields null, and that null is what
                    // validateNationality receives.
                    Customer.CustomerNationalityCode.values()
                            .getOrNull(position - 1)
                            .let { c ->
                                viewModelOf(fragment).apply {
                                    @Suppress("UNCHECKED_CAST")
                                    (nationality as v<Customer.CustomerNationalityCode?>).l(c)
                                    if (hasValidated()) {
                                        validateNationality(c)
                                        publishValidationResult(false)
                                    }
                                }
                            }
                }
                bindingOf(fragment).job -> {
                    // As with gender, position 0 yields null, and that null is what validateJob
                    // receives.
                    Customer.CustomerJobCode.values()
                            .getOrNull(position - 1)
                            .let { c ->
                                viewModelOf(fragment).apply {
                                    @Suppress("UNCHECKED_CAST")
                                    (job as v<Customer.CustomerJobCode?>).l(c)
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

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    class BindDomesticResidentCheckObserver constructor(private val fragment: FundTransferAccountRegistrationFragment): Observer<CommonCheckbox.CheckboxState> {
        override fun onChanged(state: CommonCheckbox.CheckboxState?) {
            state?.let {
                bindingOf(fragment).domesticResidentCheck.setState(it)
            }
        }
    }
    class BindForeignPepsCheckObserver constructor(private val fragment: FundTransferAccountRegistrationFragment): Observer<CommonCheckbox.CheckboxState> {
        override fun onChanged(state: CommonCheckbox.CheckboxState?) {
            state?.let {
                bindingOf(fragment).foreignPepsCheck.setState(it)
            }
        }
    }
    class BindClickUpdateCheckCustomerButtonHandler constructor(private val fragment: FundTransferAccountRegistrationFragment): (Boolean) -> Unit {
        override fun invoke(isUpdateCheckCustomerButtonClicked: Boolean): Unit {
            // Only a true value starts the submit; false does nothing.
            if (isUpdateCheckCustomerButtonClicked) {
                // Names are trimmed in the views before the checks run, so " Taro " becomes
                // "Taro".
                trimInputText(fragment)
                viewModelOf(fragment).apply {
                    val binding = bindingOf(fragment)
                    val utilizationPurposeCheckState = binding.utilizationPurposeCheck.getState()
                    val domesticResidentCheckState = binding.domesticResidentCheck.getState()
                    val foreignPepsCheckState = binding.foreignPepsCheck.getState()
                    // Reading args throws IllegalStateException when the fragment has no arguments
                    // bundle.
                    val recruitLinkToken = fragment.args.recruitLinkToken

                    // クライアントバリ
                    var isClientSideValidationOK = true
                    val nameCheckMode = FundTransferAccountRegistrationViewModel.NameCheckMode.Submit
                    val k = validateLastName(nameCheckMode)
                    if (!k)isClientSideValidationOK = false
                    val k0 = validateFirstName(nameCheckMode)
                    if (!k0)isClientSideValidationOK = false
                    val k1 = validateBirthDate(FundTransferAccountRegistrationViewModel.BirthDateCheckMode.Submit)
                    if (!k1)isClientSideValidationOK = false
                    val k2 = validatePostalCode(postalCode.d())
                    if (!k2)isClientSideValidationOK = false
                    val k3 = validatePrefecture(prefecture.d())
                    if (!k3)isClientSideValidationOK = false
                    val k4 = validateAddress(prefecture.d(),city.d(),address.d(),building.d(), FundTransferAccountRegistrationViewModel.AddressCheckMode.Submit,false)
                    if (!k4)isClientSideValidationOK = false
                    val k5 = validateNationality(nationality.d())
                    if (!k5)isClientSideValidationOK = false
                    val k6 = validateJob(job.d())
                    if (!k6)isClientSideValidationOK = false

                    // An empty result means the checkbox passed; anything else is stored as that
                    // checkbox's error and fails the submit.
                    val ca = validateCheckbox(utilizationPurposeCheckState, validateUtilizationPurposeCheck)
                    // When validationResult holds null, the error is not stored, but
                    // isClientSideValidationOK still reflects it.
                    validationResult.d()?.utilizationPurposeError = ca
                    if (ca.isNotEmpty()) isClientSideValidationOK = false
                    val cb = validateCheckbox(domesticResidentCheckState, validateDomesticResidentCheck)
                    validationResult.d()?.domesticResidentError = cb
                    if (cb.isNotEmpty()) isClientSideValidationOK = false
                    val cc = validateCheckbox(foreignPepsCheckState, validateForeignPepsCheck)
                    validationResult.d()?.foreignPepsError = cc
                    if (cc.isNotEmpty()) isClientSideValidationOK = false
                    // hasError is always the inverse of the combined flag, covering both field and
                    // checkbox checks.
                    validationResult.d()?.hasError = !isClientSideValidationOK
                    // Re-publish the same result so that observers pick up the changed errors
                    validationResult.l(validationResult.d())
                    // Only a fully valid form passes the checkbox states and recruitLinkToken on
                    // in UpdateCustomer; otherwise CheckCustomer is built instead.
                    if (isClientSideValidationOK) {
                        g0.D1(h_2.R(this), null, null,
                                UpdateCustomer(this,
                                        utilizationPurposeCheckState,
                                        domesticResidentCheckState,
                                        recruitLinkToken,
                                        null),
                                3, null)
                    } else {
                        g0.D1(h_2.R(this), null, null, CheckCustomer(this, null), 3, null)
                    }
                }
            }

            return Unit
        }
    }
    class BindBasicErrorHandler constructor(private val fragment: FundTransferAccountRegistrationFragment): (ApiException) -> Unit {
        override fun invoke(apiException: ApiException): Unit {
            fragment.apiExceptionDialog.show(apiException)
            return Unit
        }
    }
    class BindFundTransferInformationConfirmHandler constructor(private val fragment: FundTransferAccountRegistrationFragment): (CustomerInformation) -> Unit {
        override fun invoke(value: CustomerInformation): Unit {
            h_2.E(fragment)
                    .j(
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
            // With no arguments bundle the click does nothing. A bundle without the key gives
            // false.
            val fromBankAccountEKYCDescription = fragment.arguments?.getBoolean("fromBankAccountEKYCDescription")?: return
            h_2.E(fragment).i(
                            FundTransferAccountRegistrationFragmentDirections
                                    .actionFundTransferAccountRegistrationFragmentToRIdLinkViewFragment(
                                            fromBankAccountEKYCDescription
                                    )
            )
        }
    }
    class RIdAppealCloseListener constructor(private val fragment: FundTransferAccountRegistrationFragment.RIdAppealFragment): View.OnClickListener {
        override fun onClick(v: View) {
            fragment.dismiss()
        }
    }
    class RIdAppealDismissListener constructor(private val fragment: FundTransferAccountRegistrationFragment.RIdAppealFragment): View.OnClickListener {
        override fun onClick(v: View) {
            fragment.dismiss()
        }
    }
    class CancelPreventionDialogBackListener constructor(private val dialog: FundTransferAccountRegistrationCancelPreventionDialog): View.OnClickListener {
        override fun onClick(v: View) {
            Analytics.Holder.instance.screen(Screen.SWA_345_RETURN)
            // Only this fragment type is popped; the dialog is dismissed in every case, after the
            // screen event is logged.
            dialog.parentFragment.let {
                if (it !is FundTransferAccountRegistrationFragment) return@let
                it.goBack()
            }
            dialog.dismiss()
        }
    }
    class CancelPreventionDialogDismissListener constructor(private val dialog: FundTransferAccountRegistrationCancelPreventionDialog): View.OnClickListener {
        override fun onClick(v: View) {
            Analytics.Holder.instance.screen(Screen.SWA_345_RETURN_NO)
            dialog.dismiss()
        }
    }
}
