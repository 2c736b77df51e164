/*
 * Shows the confirmation screen for registering a fund-transfer account. onCreateView inflates the
 * data binding and creates a view model scoped to this fragment. onViewCreated configures the
 * activity's shared toolbar and sends the next button to bank selection. onActivityCreated
 * subscribes to the view model's loading, API-error and back-press streams, then asks it to load
 * the initial data. Both binding and viewModel are lateinit, so onCreateView has to run before
 * either of the other callbacks touches them.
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
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import app.viewmodel.FundTransferAccountRegistrationConfirmViewModel
import app.viewmodel.loadInitialData
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationConfirmBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

class FundTransferAccountRegistrationConfirmFragment(
    override val toolbarId: Int = R.id.fund_transfer_account_registration_toolbar
): Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

  private lateinit var binding: CaldaToFragmentFundTransferAccountRegistrationConfirmBinding
  private lateinit var viewModel: FundTransferAccountRegistrationConfirmViewModel

  private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }
  private val apiExceptionDialog = APIExceptionDialog(this)

  /**
   * Scoped to the activity, so dialog state set by other fragments in the same activity also
   * reaches the observer below.
   */
  private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    setupSSENotifiable(viewLifecycleOwner)

    viewModel.loading.observe(viewLifecycleOwner, { shouldShow ->
      if (shouldShow) {
        // The isAdded check stops the single dialog instance from being shown twice when loading
        // emits true again; with no activity, nothing is shown.
        if (!loadingDialogFragment.isAdded) activity?.supportFragmentManager?.let { supportFragmentManager ->
          loadingDialogFragment.show(supportFragmentManager, "loading")
        }
      } else {
        // Allowing state loss lets a late false dismiss the dialog even after the activity has
        // saved its state.
        loadingDialogFragment.dismissAllowingStateLoss()
      }
    })
    viewModel.apiException.observe(viewLifecycleOwner, EventObserver { apiException ->
      apiExceptionDialog.show(apiException)
    })
    // Dialog state changes only count while a child fragment is shown
    simpleDialogViewModel.state.observe(viewLifecycleOwner, {
      if (childFragmentManager.fragments.isEmpty()) {
        return@observe
      }
      // Wrapping true in a SingleEvent makes each dialog state change trigger the loading request
      // only once.
      viewModel.showLoadingEvent.value = SingleEvent(true)
    })
    viewModel.backPressEvent.observe(viewLifecycleOwner, EventObserver {
      // Going through the activity's dispatcher lets any registered back callbacks run before the
      // default back handling.
      activity?.onBackPressedDispatcher?.onBackPressed()
    })

    // Called last, so the loading and error values it produces already have observers.
    viewModel.loadInitialData()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpToolbarParameter(requireActivity())
    activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(getType(),title = getString(R.string.coin_plus_fund_transfer_account_registration_confirm_title), subTitle = getSubtitle(), navIconId = getNavigationIconId())
    binding.nextButton.setOnClickListener {
      findNavController().navigate(FundTransferAccountRegistrationConfirmFragmentDirections.actionFundTransferAccountRegistrationConfirmFragmentToBankSelectFragment(), NavOptions.pushAnimation())
    }
  }

  override val appCompatActivity: AppCompatActivity?
    get() = activity as? AppCompatActivity

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = CaldaToFragmentFundTransferAccountRegistrationConfirmBinding.inflate(inflater, container, false)
    // Scoped to this fragment, unlike simpleDialogViewModel, so it is cleared when this fragment
    // is destroyed.
    viewModel = ViewModelProvider(this).get(FundTransferAccountRegistrationConfirmViewModel::class.java)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  companion object {
    /**
     * Returns an instance that keeps the default toolbar id.
     */
    fun build(): FundTransferAccountRegistrationConfirmFragment {
      return FundTransferAccountRegistrationConfirmFragment()
    }
  }
}
