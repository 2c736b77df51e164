/*
 * Shows a confirmation screen for quitting the service. onCreateView inflates the binding, builds
 * the view model through a custom factory and hands it to the layout. onActivityCreated then
 * subscribes to the view model's LiveData with viewLifecycleOwner, so every observer stops when
 * the view is destroyed. A true checkbox event lets the checkbox choose a branch: enable starts
 * the quit request and disable or error shows the error text. Later events from the view model
 * drive a loading dialog, error dialogs and navigation to the completion screen.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.event.EventObserver
import app.payment.SessionRepository
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingQuitServiceViewBinding
import app.viewmodel.DepositViewModel as SettingQuitServiceViewModel
import app.viewmodel.quitService
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import kotlinx.coroutines.launch

class SettingQuitServiceViewFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Looks for a dialog already registered under the "loading" tag and reuses it instead of
     * adding a second one. This is the same tag used when showing it.
     */
    private val loadingDialogFragment by lazy {
        (activity?.supportFragmentManager?.findFragmentByTag("loading") as? LoadingDialogFragment)
            ?: LoadingDialogFragment()
    }
    private lateinit var binding: CaldaToFragmentSettingQuitServiceViewBinding
    private lateinit var viewModel: SettingQuitServiceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CaldaToFragmentSettingQuitServiceViewBinding.inflate(inflater, container, false)
        // The view model is kept by the fragment's ViewModelStore, so its state outlives this
        // view and configuration changes.
        val appContext = context?.applicationContext
        // The factory ignores modelClass and always builds SettingQuitServiceViewModel with a new
        // SessionRepository and the application context. That context is null if the fragment has
        // no context, and the unchecked cast is why the suppression is needed.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SettingQuitServiceViewModel(SessionRepository(), appContext) as T
        }).get(SettingQuitServiceViewModel::class.java)
        binding.viewModel = viewModel
        setUpToolbarParameter(activity = activity)
        binding.settingQuitServiceCheckbox.setup(viewLifecycleOwner)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a true value navigates; false does nothing.
        viewModel.navigateToCompleteEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                val action = R.id.action_setting_quit_service_view_to_setting_quit_service_complete_view
                findNavController().navigate(action, null, NavOptions.pushAnimation())
            }
        })
        // True shows the dialog on the activity's fragment manager, and false dismisses it with
        // state loss allowed.
        viewModel.loadingVisible.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Stops the same dialog instance from being shown twice when loadingVisible emits
                // true repeatedly.
                if (loadingDialogFragment.isAdded) return@Observer
                activity?.supportFragmentManager?.let { fragmentManager ->
                    loadingDialogFragment.show(fragmentManager, "loading")
                }
            } else loadingDialogFragment.dismissAllowingStateLoss()
        })
        viewModel.apiExceptionEvent.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })
        viewModel.errorMessageEvent.observe(viewLifecycleOwner, EventObserver {
            // Passes the event's text and the OK string, and shows the dialog on
            // childFragmentManager so it belongs to this fragment.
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
        // Once the checkbox is confirmed the quit request starts; otherwise the error text is shown
        viewModel.checkboxChecked.observe(viewLifecycleOwner, EventObserver {
            // In the enable branch, loadingVisible is set before quitService is launched, so the
            // loading dialog is requested before the request begins.
            if (it) binding.settingQuitServiceCheckbox.checkState(
                onEnable = {
                    viewModel.errorTextVisible.value = false
                    viewModel.loadingVisible.value = true
                    viewModel.viewModelScope.launch { viewModel.quitService() }
                },
                onDisable = {
                    viewModel.errorTextVisible.value = true
                },
                onError = {
                    viewModel.errorTextVisible.value = true
                })
        })
        viewModel.errorTextVisible.observe(viewLifecycleOwner, Observer {
            binding.settingQuitServiceErrorText.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Ties SSE notifications to the view lifecycle, matching the other observers.
        setupSSENotifiable(viewLifecycleOwner)
    }

    /**
     * Together with appCompatActivity and getTitle, supplies the CommonToolbarDisplayable
     * contract. appCompatActivity is null when the host is not an AppCompatActivity.
     */
    override val toolbarId get() = R.id.setting_toolbar

    override val appCompatActivity get() = activity as? AppCompatActivity

    override fun getTitle() = getString(R.string.coin_plus_settings_quit_service_title)
}
