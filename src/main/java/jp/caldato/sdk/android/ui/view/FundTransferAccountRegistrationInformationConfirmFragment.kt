/*
 * Shows the customer information passed in the navigation arguments and reacts to the confirm view
 * model. The same CustomerInformation reaches the view model through ViewModelFactory5 and the
 * read-only rows through showInformation. onCreateView builds the binding and view model, and
 * onViewCreated then sets the toolbar and subscribes, so both lateinit fields are set before any
 * observer runs. Results fan out by event: success goes on to the terms, a message opens a simple
 * dialog, an API error opens APIExceptionDialog, and fix returns to the form.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.customer.api.CaldaToRepository
import app.viewmodel.FundTransferAccountRegistrationInformationConfirmViewModel
import app.viewmodel.ViewModelFactory5
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding
import jp.caldato.sdk.android.model.CustomerInformation
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

/**
 * The customer information entered for the fund transfer account, shown for a last check: the
 * update button registers it (SubmitCustomerInfoBlock) and goes on to the terms, the fix button
 * goes back to the form.
 */
class FundTransferAccountRegistrationInformationConfirmFragment(
    override val toolbarId: Int = R.id.fund_transfer_account_registration_toolbar
) : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    /**
     * Resolved lazily from the fragment arguments on first access, which happens in onCreateView.
     */
    private val args by navArgs<FundTransferAccountRegistrationInformationConfirmFragmentArgs>()

    private lateinit var binding: CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding
    private lateinit var viewModel: FundTransferAccountRegistrationInformationConfirmViewModel

    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding.inflate(inflater, container, false)
        // The factory is only used when this fragment's ViewModelStore has no instance yet. After
        // a configuration change the existing view model is returned, and the new repository and
        // arguments passed here go unused.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory5(SGCApplication.applicationContext, CaldaToRepository(), args.customerInformation)
        ).get(FundTransferAccountRegistrationInformationConfirmViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Filled on each view creation straight from the arguments, not from the view model.
        showInformation(args.customerInformation)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbarParameter(requireActivity())
        // Looks the toolbar up in the activity, not in the fragment view. If the activity has no
        // view with toolbarId, the titles are not set.
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(
            getType(),
            getString(R.string.coin_plus_fund_transfer_account_registration_title),
            getSubtitle(),
            getNavigationIconId()
        )
        setupSSENotifiable(viewLifecycleOwner)

        // A null busy value counts as not busy and dismisses the dialog.
        viewModel.isBusy.observe(viewLifecycleOwner) { busy ->
            if (busy == true) {
                if (!loadingDialogFragment.isAdded) {
                    // Unlike the other dialogs here, this one goes on the activity's fragment
                    // manager. It is skipped when the fragment is detached and the activity is
                    // null.
                    activity?.supportFragmentManager?.let { loadingDialogFragment.show(it, "loading") }
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }
        // A false success event leaves the screen as it is.
        viewModel.successState.observe(viewLifecycleOwner, EventObserver { registered ->
            if (registered) {
                findNavController().navigate(
                    FundTransferAccountRegistrationInformationConfirmFragmentDirections
                        .fundTransferAccountRegistrationInformationConfirmToFundTransferAccountTerms(),
                    NavOptions.pushAnimation()
                )
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            SimpleDialogFragment.show(
                message = message,
                positiveButtonText = getString(R.string.coin_plus_ok),
                childFragmentManager = childFragmentManager,
                tag = "error_dialog"
            )
        })
        viewModel.errorState.observe(viewLifecycleOwner, EventObserver { apiExceptionDialog.show(it) })
        // navigateUp pops back to the previous destination only on true; a false event does
        // nothing.
        viewModel.fixEvent.observe(viewLifecycleOwner, EventObserver { fix ->
            if (fix) findNavController().navigateUp()
        })
    }

    /** Each item of the form with the value entered. */
    private fun showInformation(information: CustomerInformation) {
        binding.informationConfirmName.nameValueView.text =
            "${information.kanjiLastName}　${information.kanjiFirstName}"
        binding.informationConfirmKatakanaName.nameValueView.text =
            "${information.katakanaLastName}　${information.katakanaFirstName}"
        binding.informationConfirmDateOfBirth.nameValueView.text = information.dateOfBirth
        // The optional gender and apartment values show as empty text when null. The other values
        // are set as they are.
        binding.informationConfirmGender.nameValueView.text = information.genderCode?.text.orEmpty()
        binding.informationConfirmPostalCode.nameValueView.text = information.postalCode
        binding.informationConfirmPrefecture.nameValueView.text = information.prefecture
        binding.informationConfirmCity.nameValueView.text = information.city
        binding.informationConfirmStreetNumber.nameValueView.text = information.streetNumber
        binding.informationConfirmApartmentAndSuite.nameValueView.text = information.apartmentAndSuite.orEmpty()
        binding.informationConfirmNationality.nameValueView.text = information.nationalityCode.text
        binding.informationConfirmJob.nameValueView.text = information.jobCode.text
    }
}
