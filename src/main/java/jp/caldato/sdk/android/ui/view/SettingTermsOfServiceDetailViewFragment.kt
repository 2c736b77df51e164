/*
 * Shows a terms-of-service document in a WebView, driven by a TermsOfServiceViewModel that this
 * fragment creates for itself from the navigation argument. onCreateView inflates the binding,
 * builds the view model and sets up the toolbar for the hosting activity. onViewCreated then
 * subscribes to the model's states, which drive the loading dialog, the HTML in the WebView, the
 * error dialogs and the opening of links. It then configures the WebView and starts the load. The
 * view model is assigned in onCreateView, so onViewCreated depends on that having run first.
 */
package jp.caldato.sdk.android.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.customer.api.ServiceGateway
import app.callback.ClientCallbackHolder
import jp.caldato.core.android.event.EventObserver
import androidx.lifecycle.ViewModelProvider
import app.veldavel.MultiModeWebViewClient
import app.viewmodel.LoadTermsOfService
import app.viewmodel.TermsOfServiceViewModel
import viewmodel.TermsOfServiceViewModelFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingTermsOfServiceDetailViewBinding
import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import jp.caldato.sdk.android.ui.CreateAccountActivity
import jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity
import jp.caldato.sdk.android.ui.WebViewActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import kotlinx.coroutines.launch

@Instrumented
class SettingTermsOfServiceDetailViewFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    private val args: SettingTermsOfServiceDetailViewFragmentArgs by navArgs()

    /**
     * Built at construction with this fragment, then reused for every error the observers below
     * report.
     */
    private val exceptionDialog = APIExceptionDialog(this)

    /**
     * Lazy so that one instance is kept, which lets the isAdded check below tell whether this same
     * dialog is already showing.
     */
    private val loadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    /**
     * Shared with the activity, so dialog results posted elsewhere in the activity reach this
     * fragment.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by activityViewModels()

    private lateinit var binding: CaldaToFragmentSettingTermsOfServiceDetailViewBinding
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity
    override val toolbarId: Int get() = R.id.setting_toolbar
    override fun getTitle(): String = args.titleText

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private lateinit var viewModel: TermsOfServiceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CaldaToFragmentSettingTermsOfServiceDetailViewBinding.inflate(inflater, container, false)
        // The factory receives the terms type from the navigation arguments; with this fragment as
        // owner, the model is scoped to the fragment rather than to the activity.
        val factory = TermsOfServiceViewModelFactory(
            ServiceGateway(6),
            args.termsOfServiceType,
            ClientCallbackHolder(null as app.storage.SecurePreferences?, 3)
        )
        viewModel = ViewModelProvider(this, factory).get(TermsOfServiceViewModel::class.java)

        binding.lifecycleOwner = viewLifecycleOwner
        if (activity is FundTransferAccountRegistrationActivity || activity is CreateAccountActivity
        ) {
            setUpToolbarParameter(activity)
            // Account setup flows host their own toolbar, which only shows the title
            (activity?.findViewById(
                if (activity is FundTransferAccountRegistrationActivity) {
                    R.id.fund_transfer_account_registration_toolbar
                } else {
                    R.id.caldato_view_main_common_toolbar
                }
            ) as? CommonToolbar)?.setParameters(
                ToolbarType.TITLE_ONLY,
                title = args.titleText,
                subTitle = getSubtitle(),
                navIconId = getNavigationIconId()
            )
        } else {
            setUpToolbarParameter(activity)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True shows the loading dialog unless it is already added, so repeated true values never
        // stack dialogs. False dismisses it while allowing state loss, so it still works after the
        // activity state is saved.
        viewModel.isAgreedState.observe(viewLifecycleOwner) {
            if (it) {
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        loadingDialogFragment.show(
                            fragmentManager,
                            "loading"
                        )
                    }
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        // A null value leaves the WebView untouched; otherwise the string is loaded as HTML with
        // an empty base URL.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            it?.let {
                binding.termsOfServiceWebView.loadDataWithBaseURL(
                    "",
                    it,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner, EventObserver {
            exceptionDialog.show(it)
        })

        // A true event shows the failed-to-get-terms error.
        viewModel.agreedState.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                exceptionDialog.showFailedToGetTermsOfServiceError()
            }
        })
        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            // Returns when the child fragment manager holds no fragments; only when it holds some
            // does a dialog result trigger back navigation.
            if (childFragmentManager.fragments.isNotEmpty().not()) return@observe
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The pair carries a URL first and a flag second. For example, (url, true) opens the
        // in-app WebViewActivity with the open animation, while (url, false) hands the URL to
        // whatever external app handles ACTION_VIEW.
        viewModel.contentState.observe(viewLifecycleOwner, EventObserver {
            if (it.second) {
                WebViewActivity.start(
                    context = activity,
                    input = WebViewActivityInput("", it.first)

                )
                activity?.overridePendingTransition(R.anim.caldato_web_view_activity_open, R.anim.caldato_holding)

            } else {
                try {
                    // NEW_TASK starts the external app in its own task.
                    requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.first)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link, so the tap is ignored.
                }
            }
        })
        setupSSENotifiable(viewLifecycleOwner)
        // Zoom is turned off and the scroll bars are hidden; JavaScript and DOM storage are on for
        // the loaded page. The client is given the view model.
        binding.termsOfServiceWebView.apply {
            this.settings.javaScriptEnabled = true
            this.settings.setSupportZoom(false)
            this.settings.loadWithOverviewMode = true
            this.settings.useWideViewPort = true
            this.settings.domStorageEnabled = true
            this.setInitialScale(1)
            this.isVerticalScrollBarEnabled = false
            this.isHorizontalScrollBarEnabled = false
            this.webViewClient = MultiModeWebViewClient(viewModel)
        }
        // Launched last, after the observers and the WebView client are in place, so the loaded
        // content and errors reach them.
        viewModel.viewModelScope.launch(block = LoadTermsOfService(viewModel, null))
    }
}
