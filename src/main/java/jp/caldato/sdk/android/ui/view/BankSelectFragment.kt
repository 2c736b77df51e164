/*
 * Shows a list of banks to pick from and turns the view model's LiveData into a loading dialog,
 * message dialogs and navigation. onCreateView inflates the binding and gets the view model.
 * onViewCreated installs the list adapter, sets up the toolbar and starts loading banks.
 * onActivityCreated runs after that and observes the view model and the activity-scoped dialog
 * view model. Each dialog is shown with its DialogType name as a tag, so a positive-button press
 * can be traced back to the dialog that sent it.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ViewUtils

import jp.caldato.core.android.model.Bank
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.model.DirectDebitContractURL
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankSelectBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.ScreenName
import analytics.AnalyticsTracker
import app.handler4.BankListAdapter
import app.handler4.BankSelectFragmentListener
import app.viewmodel.loadBanks
import app.viewmodel.selectBank
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.StateViewModel as BankSelectViewModel

class BankSelectFragment : Fragment(), SSENotifiableShowingBanner, CommonToolbarDisplayable {

    /**
     * Scoped to this fragment and also handed to the layout through the binding, so the layout and
     * the code share one instance.
     */
    private lateinit var viewModel: BankSelectViewModel

    private lateinit var binding: CaldaToFragmentBankSelectBinding

    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }

    /**
     * Activity-scoped so that SimpleDialogFragment instances can report button presses back to
     * this fragment.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    /**
     * Built when the fragment is constructed, holding this fragment, and used only for errors
     * delivered by apiError.
     */
    private val exceptionDialog = APIExceptionDialog(this)

    /**
     * Used in onViewCreated to find the activity's CommonToolbar.
     */
    override val toolbarId: Int get() = R.id.fund_transfer_account_registration_toolbar

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    /**
     * The names serve as fragment tags for dialogs shown on childFragmentManager, and isDialogType
     * looks them up by the same tags.
     */
    enum class DialogType {
        MAINTENANCE_ERROR, BANK_NOT_FOUND_ERROR, BANK_SITE_DIRECT_CONNECTION
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CaldaToFragmentBankSelectBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(BankSelectViewModel::class.java)
        binding.viewModel = viewModel
        // The view lifecycle stops bound LiveData updates once the view is destroyed, even if the
        // fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSSENotifiable(viewLifecycleOwner)

        // Only "positive_button" triggers any action. The checks run in order: direct connection
        // opens branch selection, maintenance does nothing, and a missing bank or the latest API
        // error with a true second value closes the screen.
        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                "positive_button" -> {
                    when {
                        isDialogType(DialogType.BANK_SITE_DIRECT_CONNECTION) -> {
                            viewModel.contractUrl.value?.let { url -> transitBankBranchSelect(url) }
                        }
                        isDialogType(DialogType.MAINTENANCE_ERROR) -> {
                            // Do nothing
                        }
                        isDialogType(DialogType.BANK_NOT_FOUND_ERROR) ||
                                viewModel.apiError.value?.peekContent()?.let { (_, shouldFinishSdk) -> shouldFinishSdk } == true -> {
                            goBack()
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                // Showing a DialogFragment that is already added throws, so repeated true values
                // must not call show again.
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                // Allows state loss because loading can end after the activity has saved its
                // state.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        // The cast only works because onViewCreated has already installed a BankListAdapter.
        val adapter = binding.recyclerView.adapter as BankListAdapter
        viewModel.banks.observe(viewLifecycleOwner) {
            adapter.submitBanks(it)
        }

        // Each event is handled once. A false value, or a null contract URL, leads to no
        // navigation.
        viewModel.transitToBranchSelect.observe(viewLifecycleOwner, EventObserver {
            if (!it) return@EventObserver
            val bankUrl = viewModel.contractUrl.value
            bankUrl?.let { url -> transitBankBranchSelect(url) }
        })

        // The OK press on this dialog matches the MAINTENANCE_ERROR branch above, which leaves the
        // screen open.
        viewModel.maintenanceError.observe(viewLifecycleOwner, EventObserver { message ->
            SimpleDialogFragment.show(
                null,
                message,
                getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                childFragmentManager,
                DialogType.MAINTENANCE_ERROR.name
            )
        })

        // The OK press on this dialog ends in goBack through the positive-button handler.
        viewModel.bankNotFound.observe(viewLifecycleOwner, EventObserver {
            SimpleDialogFragment.show(
                null,
                getString(R.string.coin_plus_error_message_bank_not_found),
                getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                childFragmentManager,
                DialogType.BANK_NOT_FOUND_ERROR.name
            )
        })

        viewModel.apiError.observe(viewLifecycleOwner, EventObserver { (error, _) ->
            exceptionDialog.show(error)
        })

        // Only a true value shows the confirmation. Its OK press goes through the positive-button
        // handler, which reads contractUrl to open branch selection.
        viewModel.bankSiteDirectConnection.observe(viewLifecycleOwner, EventObserver { isConnect ->
            if (isConnect) {
                SimpleDialogFragment.show(
                    null,
                    getString(R.string.coin_plus_bank_site_direct_connection),
                    getString(R.string.coin_plus_ok),
                    getString(R.string.coin_plus_cancel),
                    null,
                    false,
                    childFragmentManager,
                    DialogType.BANK_SITE_DIRECT_CONNECTION.name
                )
            }
        })
    }
    override fun onResume() {
        super.onResume()
        // The window is not marked secure while this screen is resumed.
        activity?.let { it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
        // Logged on every resume, including a return from branch selection.
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.SELECT_BANK_FUND_TRANSFER))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter =
            BankListAdapter(
                context = requireContext(),
                listener = object : BankSelectFragmentListener {
                    override fun onBankSelected(bank: Bank) {
                        // Passes only the bank code. binding.viewModel is the instance set in
                        // onCreateView.
                        binding.viewModel?.selectBank(bank.bankCode)
                    }
                })

        // The toolbar parameters come from CommonToolbarDisplayable defaults, with this screen's
        // title.
        setUpToolbarParameter(requireActivity())
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(
            type = getType(),
            title = getString(R.string.coin_plus_bank_select_title),
            subTitle = getSubtitle(),
            navIconId = getNavigationIconId()
        )

        // Runs each time the view is created, so banks reload when the view is rebuilt, for
        // example on a return from the back stack.
        viewModel.loadBanks()
    }

    /**
     * Pops the navigation back stack when it can. If there is nothing to pop, this screen is the
     * start, so it finishes the activity with a slide-back animation.
     */
    private fun goBack() {
        val navController = NavHostFragment.findNavController(this)
        if (!navController.popBackStack()) {
            activity?.run {
                finish()
                overridePendingTransition(
                    R.anim.coin_plus_slide_from_left,
                    R.anim.coin_plus_slide_to_right
                )
            }
        }
    }

    /**
     * The contract URL travels as the navigation argument to the branch selection activity.
     */
    private fun transitBankBranchSelect(url: DirectDebitContractURL) {
        val directions =
            BankSelectFragmentDirections.actionBankSelectFragmentToBankBranchSelectActivity(url)
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(directions)
    }

    // Tells which dialog sent the button event, by the dialog's tag
    private fun isDialogType(type: DialogType) = ViewUtils.hasDialog(this, type.name)

    companion object {
        // Plain factory that takes no arguments. State comes from the view model, not from
        // fragment arguments.
        fun build(): BankSelectFragment {
            return BankSelectFragment()
        }
    }

}
