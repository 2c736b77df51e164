/*
 * Shows a settings screen whose state comes from a bank account status fetch, and reacts to that
 * view model's events. onCreateView builds the view model and binds it to the layout. Every
 * onResume shows the loading dialog and starts a fresh status fetch. onViewCreated wires observers
 * that show or hide the loading dialog, show API errors, navigate back, and open the registration
 * activity under request code 30. That activity's result, or the positive button of a dialog this
 * screen opened, can pop the screen. The enum supplies the string resources for each status.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import jp.caldato.core.android.data.network.APIService

import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingLinkIdSettingViewBinding
import jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import app.viewmodel.LinkIdViewModel as SettingLinkIdSettingViewModel

class SettingLinkIdSettingViewFragment : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Assigned in onCreateView, so any use before the view is created throws.
     */
    private lateinit var viewModel: SettingLinkIdSettingViewModel
    private lateinit var binding: CaldaToFragmentSettingLinkIdSettingViewBinding
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so its dialog state is shared with other fragments of the same
     * activity.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>({ requireActivity() })
    /**
     * One lazily created instance is reused, so the isAdded check below refers to the same dialog
     * each time.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 30 is handled; results for any other code are ignored here.
        when (requestCode) {
            // 30: fund transfer account registration request
            30 -> {
                // A result code of 1 or 2 closes this screen; any other result keeps it, and
                // onResume then fetches the status again.
                if (resultCode == 1
                    || resultCode == 2
                ) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CaldaToFragmentSettingLinkIdSettingViewBinding.inflate(
            inflater,
            container,
            false
        )
        val context = SGCApplication.INSTANCE.applicationContext
        // Keyed on this fragment's own store, so get returns the existing view model if one is
        // stored and the factory runs only when none exists; it is given the application context
        // rather than this fragment's.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory { initializer { SettingLinkIdSettingViewModel(context, APIService.default()) } }
        ).get(SettingLinkIdSettingViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        setUpToolbarParameter(activity)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set before the fetch starts; the observer added in onViewCreated turns this flag into
        // the loading dialog.
        viewModel.shouldShowLoading.value = true
        // Runs in the view model's scope, so the fetch is not tied to the fragment's view
        // lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.fetchBankAccountStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.shouldStartFundTransferAccountRegistration.observe(viewLifecycleOwner, EventObserver { shouldStart ->
            if (shouldStart) {
                // 口座登録Activity移動
                startFundTransferAccountRegistrationForResult()
            }
        })
        viewModel.shouldShowLoading.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                // Showing a dialog fragment that is already added throws, so a repeated true value
                // is skipped.
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                // Allows dismissal even after the activity's state is saved, where a plain dismiss
                // would throw.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        viewModel.apiException.observe(viewLifecycleOwner, EventObserver { exception ->
            apiExceptionDialog.show(exception)
        })

        viewModel.shouldNavigateBack.observe(viewLifecycleOwner, EventObserver { shouldNavigate ->
            if (shouldNavigate) {
                findNavController().navigateUp()
            }
        })

        setupSSENotifiable(viewLifecycleOwner)
        // Only "positive_button" is acted on; other states are ignored.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                "positive_button" -> {
                    // The flag limits the reaction to dialogs this screen opened, since the dialog
                    // view model is shared across the activity, and clearing it stops a repeated
                    // state from navigating twice.
                    if (viewModel.isDialogShowing) {
                        viewModel.isDialogShowing = false
                        // Goes through shouldNavigateBack, so the observer above performs the
                        // actual navigateUp.
                        viewModel.shouldNavigateBack.value = SingleEvent(true)
                    }
                }
            }
        })
    }

    private fun startFundTransferAccountRegistrationForResult() {
        val context = requireContext()

        // The request code 30 here must match the branch in onActivityResult.
        startActivityForResult(
            FundTransferAccountRegistrationActivity.newInstance(
                context,
                FundTransferAccountRegistrationActivity.RegistrationStep.FUND_TRANSFER_ACCOUNT_R_ID_LINK.name,
                viewModel.isPresetVerificationInfo
            ),
            30)
        // Must run right after starting the activity so the slide animation applies to that
        // transition.
        requireActivity().overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left)
    }

    override val toolbarId: Int get() = R.id.setting_toolbar

    override fun getType(): ToolbarType = ToolbarType.HIDE

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    /**
     * contentId is nullable, while the title and both button texts are always required.
     */
    enum class BankAccountStatus(
        @StringRes val titleId: Int,
        @StringRes val contentId: Int?,
        @StringRes val primaryButtonText: Int,
        @StringRes val textButtonText: Int,
    ) {
        REGISTERED(
            R.string.coin_plus_setting_link_id_setting_registered_title,
            R.string.coin_plus_setting_link_id_setting_registered_content,
            R.string.coin_plus_setting_link_id_setting_registered_primary_button,
            R.string.coin_plus_setting_link_id_setting_registered_text_button
        ),
        UNREGISTERED(
            R.string.coin_plus_setting_link_id_setting_unregistered_title,
            R.string.coin_plus_setting_link_id_setting_unregistered_content,
            R.string.coin_plus_setting_link_id_setting_unregistered_primary_button,
            R.string.coin_plus_setting_link_id_setting_unregistered_text_button
        )
    }
}
