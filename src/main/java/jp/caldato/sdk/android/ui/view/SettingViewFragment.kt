/*
 * Shows a settings screen whose rows raise events on a view model; the fragment turns each event
 * into navigation, a web page, a dialog or an authentication flow. onCreateView must run first: it
 * creates the view model and the binding that onViewCreated and onResume use. Each resume sets the
 * loading flag and reloads settings. Logout runs as a chain: a view-model event shows a
 * confirmation dialog, the activity-scoped dialog view model reports which button was pressed, and
 * the view model's logout result starts the splash screen. The simple-authentication result comes
 * back through onActivityResult under the same request code that showSimpleAuth sends.
 */
package jp.caldato.sdk.android.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import jp.caldato.core.android.data.exception.ApiException as APIException
import jp.caldato.core.android.event.Event
import jp.caldato.core.android.event.EventObserver
import app.viewmodel.loadSettings
import app.viewmodel.logout
import app.viewmodel.onSimpleAuthSucceeded
import app.util.ViewUtils
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.data.network.SimpleAuthRequest
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingViewBinding
import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import app.viewmodel.AccountViewModel as SettingViewModel
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.WebViewActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import jp.caldato.sdk.android.ui.web.WebAuthResponse

class SettingViewFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    override val toolbarId: Int get() = R.id.setting_toolbar

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override fun getTitle(): String? = getString(R.string.coin_plus_settings_title)

    /**
     * Built at construction with this fragment, so it exists before any view is created and lasts
     * for the fragment's whole lifetime.
     */
    private val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(this)

    private val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    private lateinit var pressedObserver: Observer<String>

    /**
     * Scoped to the activity, so its state may also carry button presses from dialogs shown by
     * other fragments; pressedObserver filters these by dialog tag.
     */
    private val dialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    private lateinit var viewModel: SettingViewModel

    private lateinit var binding: CaldaToFragmentSettingViewBinding

    companion object {
        /**
         * Used both as the tag when showing the logout dialog and when checking for it, so the two
         * must match.
         */
        const val LOGOUT_DIALOG = "LOGOUT_DIALOG"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1101 is the request code used when starting the simple authentication
        if (requestCode == 1101) {
            // A cancelled or failed activity result gives null, and a null or any other response
            // type matches no branch of the when below, so nothing happens.
            val webAuthResponse = if (resultCode == Activity.RESULT_OK) data?.parseWebAuthResponse() else null
            when (webAuthResponse) {
                is WebAuthResponse.ResultError -> apiExceptionDialog.show(webAuthResponse.error)
                is WebAuthResponse.SimpleAuthSuccess -> viewModel.onSimpleAuthSucceeded(webAuthResponse.authenticationToken)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before loading so the observer in onViewCreated shows the loading dialog while
        // settings are fetched; this runs on every resume, including returns from pushed screens.
        viewModel.isLoading.value = true
        viewModel.loadSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EventObserver passes the token from the event to the generated navigation action as its
        // argument.
        viewModel.settingAccountEvent.observe(viewLifecycleOwner, EventObserver { authToken: String ->
            val action = SettingViewFragmentDirections.actionSettingViewToSettingAccount(authToken)
            findNavController().navigate(action, NavOptions.pushAnimation())
        })

        // These handlers ignore the Event payload and act on each value that LiveData delivers to
        // them.
        viewModel.simpleAuthEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> { showSimpleAuth() })

        viewModel.securityEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            defaultNavigate(R.id.action_setting_view_to_setting_security)
        })

        viewModel.depositEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            defaultNavigate(R.id.action_setting_view_to_setting_deposit)
        })

        viewModel.soundSettingEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            defaultNavigate(R.id.action_setting_sound_setting_view)
        })

        viewModel.linkIdEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            defaultNavigate(R.id.action_setting_view_to_setting_link_id_view)
        })

        viewModel.faqEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            // context may be null here if the fragment is detached; the call is made as is.
            WebViewActivity.start(context, WebViewActivityInput(
                getString(R.string.coin_plus_settings_faq),
                "https://faq.example"
            ))
            // Applies the slide animation to the activity that was just started, matching the push
            // animation used for in-app navigation.
            activity?.overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left)
        })

        viewModel.termsOfServiceEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            defaultNavigate(R.id.action_setting_view_to_setting_terms_of_service_and_others_view)
        })

        viewModel.giftCodeEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            findNavController().navigate(SettingViewFragmentDirections.actionSettingViewToSettingGiftCode(), NavOptions.pushAnimation())
        })

        viewModel.quitServiceEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            defaultNavigate(R.id.action_setting_view_to_setting_quit_service_view)
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> { loadingState ->
            if (loadingState) {
                // Showing a dialog fragment that is already added would fail, so repeated true
                // values leave the existing dialog in place.
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                // The state-loss variant lets the dismiss go through even if the activity has
                // already saved its state.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        viewModel.userIconUrl.observe(viewLifecycleOwner, Observer<String?> { url ->
            if (!url.isNullOrEmpty()) {
                binding.settingUserIconImageView.loadImage(url)
            }
        })

        viewModel.logoutDialogEvent.observe(viewLifecycleOwner, EventObserver { hasFirst: Boolean ->
            if (hasFirst) {
                SimpleDialogFragment.show(
                    null,
                    getString(R.string.coin_plus_settings_logout_text),
                    getString(R.string.coin_plus_settings_logout_positive_button),
                    getString(R.string.coin_plus_settings_logout_negative_button),
                    null,
                    false,
                    childFragmentManager,
                    LOGOUT_DIALOG
                )
            }
        })

        viewModel.logoutResult.observe(viewLifecycleOwner, Observer<Boolean> { result ->
            if (result) {
                startActivity(SplashActivity.createEndIntent(requireContext()))
            }
        })

        viewModel.apiException.observe(viewLifecycleOwner, Observer<APIException?> { error ->
            if (error != null) {
                apiExceptionDialog.show(error)
            }
        })

        // Only the positive button acts, and only while the logout dialog is present in this
        // fragment, so presses from other dialogs sharing the activity-scoped state are ignored.
        pressedObserver = Observer<String> { tag ->
            when (tag) {
                "positive_button" -> if (ViewUtils.hasDialog(this, LOGOUT_DIALOG)) {
                    // Shows the loading dialog until logout finishes and the result observer
                    // leaves the screen.
                    viewModel.isLoading.value = true
                    viewModel.logout()
                }
            }
        }
        dialogViewModel.getState().observe(viewLifecycleOwner, pressedObserver)
        setupSSENotifiable(viewLifecycleOwner)
    }

    private fun defaultNavigate(@IdRes actionId: Int) {
        // Passes no arguments; used for every destination that needs none.
        findNavController().navigate(actionId, null, NavOptions.pushAnimation())
    }

    private fun showSimpleAuth(){
        // Sends the function code's enum name together with request code 1101, which
        // onActivityResult checks to pick out this result.
        AuthorizationManagementActivity.startAuthorizationForResult(
            this,
            WebAuthRequest.SimpleAuthRequest.Standard(
                SimpleAuthRequest.FunctionCode.REFERENCE_IDENTITY.name,
                1101
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = CaldaToFragmentSettingViewBinding.inflate(inflater, container, false)
        // Created directly rather than through a view-model provider, so each new view gets a
        // fresh instance and onViewCreated and onResume depend on this line having run.
        viewModel = SettingViewModel()

        binding.viewModel = viewModel
        // Lets the layout's bindings observe the view model's LiveData for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        setUpToolbarParameter(activity)
        return binding.root
    }

}
