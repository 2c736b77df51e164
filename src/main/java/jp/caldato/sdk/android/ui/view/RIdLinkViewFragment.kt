/*
 * Runs a linking flow inside a WebView and routes its outcome to the next screen. onCreateView
 * creates the binding and RIdLinkViewModel, onViewCreated sets up the toolbar and WebView, and
 * onActivityCreated subscribes to the view model's LiveData before starting the page load. Events
 * from the view model show loading and error dialogs, load URLs, lock the back key and trigger
 * navigation. Dialog button presses come back through an activity-scoped SimpleDialogViewModel and
 * are matched against dialog tags in the child fragment manager. viewModel and binding are
 * lateinit and assigned in onCreateView, so everything that uses them depends on it having run
 * first.
 */
package jp.caldato.sdk.android.ui.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.customer.api.ServiceGateway
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.analytics.tracking.Analytics
import jp.caldato.sdk.android.databinding.CaldaToFragmentRIdLinkViewBinding
import app.viewmodel.ViewModelFactory5
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.RIdLinkViewModel
import app.callback.ClientCallbackHolder
import app.storage.SecurePreferences
import app.viewmodel.basicError
import app.viewmodel.closeWebView
import app.viewmodel.disableSaveFormData
import app.viewmodel.errorDialogMessage
import app.viewmodel.isBackDisabled
import app.viewmodel.isExitRIdLink
import app.viewmodel.isLoading
import app.viewmodel.loadRIdLinkPage
import app.viewmodel.loadUrl
import app.viewmodel.networkError
import app.viewmodel.openUrl
import app.viewmodel.rIdLinkResult
import app.viewmodel.rIdLinkToken
import app.viewmodel.shouldSendUrl
import app.viewmodel.submitRIdLink
import app.viewmodel.webViewCloseEvent
import jp.caldato.sdk.android.ui.web.WebViewClientWithState

/**
 * R-ID連携 Fragment
 */
class RIdLinkViewFragment : Fragment(), SSENotifiableShowingBanner, CommonToolbarDisplayable {

    /**
     * Each name is used as the fragment tag of its dialog, so isDialogShown(name) can tell which
     * dialog a positive-button press came from.
     */
    enum class DialogType {
        RID_DUPLICATION_ERROR,
        NETWORK_ERROR
    }

    /**
     * isPresetVerificationInfo picks the argument for the first page load and whether a successful
     * result is submitted or navigated on; fromBankAccountEKYCDescription picks where goBack and
     * the duplication dialog lead.
     */
    val args: RIdLinkViewFragmentArgs by navArgs()

    private lateinit var viewModel: RIdLinkViewModel
    private lateinit var binding: CaldaToFragmentRIdLinkViewBinding
    /**
     * One lazily created instance, so the isAdded check below keeps it from being shown twice.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    /**
     * シンプルダイアログのViewModel
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>({ requireActivity() })

    val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * True when a child fragment with this tag is currently attached.
     */
    private fun isDialogShown(tag: String) = childFragmentManager.findFragmentByTag(tag)?.tag != null

    /**
     * Receives null after a duplication error and the view model's token after a successful link.
     */
    private fun navigateToFundTransferAccountRegistration(rIdLinkToken: String?) {
        val action = RIdLinkViewFragmentDirections
            .actionRIdLinkViewFragmentToFundTransferAccountRegistrationFragment(
                rIdLinkToken = rIdLinkToken,
                fromBankAccountEKYC = args.fromBankAccountEKYCDescription
            )
        findNavController().navigate(
            action,
            NavOptions.pushAnimation()
        )
    }

    /**
     * R-IDリンク画面から離れる
     */
    private fun goBack() {
        // If true, goes forward to registration without a token and uses the dismiss animation. If
        // false, finishes the host activity with result code 1.
        when (args.fromBankAccountEKYCDescription) {
            true -> {
                val action = RIdLinkViewFragmentDirections
                    .actionRIdLinkViewFragmentToFundTransferAccountRegistrationFragment(
                        fromBankAccountEKYC = args.fromBankAccountEKYCDescription
                    )
                findNavController().navigate(action, NavOptions.dismissAnimation())
            }

            false -> {
                activity?.setResult(1)
                activity?.finish()
            }
        }
    }

    /**
     * 戻るキーを無効化
     */
    private fun invalidBackKey() {
        // Adds an empty callback tied to this fragment's lifecycle, so back presses are consumed
        // and do nothing. Each true emission of isBackDisabled adds another callback.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupSSENotifiable(viewLifecycleOwner)

        // The order of checks matters. A token-expired dialog or a network error dialog returns
        // early. A duplication error with eKYC goes to registration. A duplication error or an
        // APIExceptionDialog tag tries navigateUp. Example: duplication, no eKYC, nothing to pop,
        // so navigateUp returns false, the result is set to 2, and the activity finishes with a
        // slide animation.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer { buttonTag ->
            when (buttonTag) {
                "positive_button" -> {
                    if (apiExceptionDialog.hasAuthenticationTokenExpiredErrorDialog()) return@Observer
                    if (isDialogShown(DialogType.NETWORK_ERROR.name)) return@Observer

                    if (isDialogShown(DialogType.RID_DUPLICATION_ERROR.name) &&
                        args.fromBankAccountEKYCDescription
                    ) {
                        navigateToFundTransferAccountRegistration(null)
                    } else if (isDialogShown(DialogType.RID_DUPLICATION_ERROR.name) ||
                        APIExceptionDialog.DialogType.values().any { isDialogShown(it.name) }
                    ) {
                        val action = findNavController().navigateUp()
                        if (!action) {
                            activity?.let { activity ->

                                if (isDialogShown(DialogType.RID_DUPLICATION_ERROR.name)) {
                                    activity.setResult(2)
                                }

                                activity.finish()
                                activity.overridePendingTransition(
                                    R.anim.coin_plus_slide_from_left,
                                    R.anim.coin_plus_slide_to_right
                                )
                            }
                        }
                    }
                }
            }
        })

        // Shown on the activity's fragment manager under the tag "loading". Dismissal allows state
        // loss, so it also works after the state has been saved.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                if (loadingDialogFragment.isAdded.not()) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        // Null URLs are ignored; others load in the same WebView.
        viewModel.loadUrl.observe(viewLifecycleOwner, EventObserver {
            it?.let {
                binding.rIdLinkWebView.webView.loadUrl(it)
            }
        })

        viewModel.openUrl.observe(viewLifecycleOwner, EventObserver {
            it?.let { url ->
                openWebBrowser(url)
            }
        })

        // No path here turns this back on. Once it is true, the back key stays swallowed and the
        // toolbar is redrawn with no navigation icon.
        viewModel.isBackDisabled.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                invalidBackKey()
                setupToolbar(null)
            }
        })

        // Passes the token currently held by the bound view model, which may be null.
        viewModel.shouldTransitionToFundTransfer.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    navigateToFundTransferAccountRegistration(binding.viewModel?.rIdLinkToken)
                }
            }
        )

        // While back is disabled, a close request goes to the view model's closeWebView instead of
        // leaving the screen.
        viewModel.webViewCloseEvent.observe(viewLifecycleOwner, EventObserver {
            if (!it) return@EventObserver

            if (viewModel.isBackDisabled.value == true) {
                binding.viewModel?.closeWebView()
            } else {
                goBack()
            }
        })

        // With preset verification info, the token is submitted through the view model and the
        // screen stays. Without it, the app moves straight to registration carrying the token.
        viewModel.rIdLinkResult.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                val rIdLinkToken = binding.viewModel?.rIdLinkToken
                val isCompleted = args.isPresetVerificationInfo

                if (!isCompleted) {
                    navigateToFundTransferAccountRegistration(rIdLinkToken)
                } else {
                    binding.viewModel?.submitRIdLink(rIdLinkToken)
                }
            }
        })

        viewModel.basicError.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })

        viewModel.errorDialogMessage.observe(viewLifecycleOwner, EventObserver {
            // Blank or empty messages show no dialog.
            if (!it.isBlank()) {
                SimpleDialogFragment.show(
                    title = null,
                    message = it,
                    positiveButtonText = getString(R.string.coin_plus_ok),
                    negativeButtonText = null,
                    neutralButtonText = null,
                    fullScreenDialog = false,
                    fragmentManager = childFragmentManager,
                    tag = "error_dialog"
                )
            }
        })

        viewModel.networkError.observe(viewLifecycleOwner, EventObserver {
            // Keeps a second network error dialog from stacking on top of one already shown.
            if (isDialogShown(DialogType.NETWORK_ERROR.name)) return@EventObserver

            SimpleDialogFragment.show(
                title = getString(R.string.coin_plus_dialog_network_error_title),
                message = null,
                positiveButtonText = getString(R.string.coin_plus_ok),
                negativeButtonText = null,
                neutralButtonText = null,
                fullScreenDialog = false,
                fragmentManager = childFragmentManager,
                tag = DialogType.NETWORK_ERROR.name
            )
        })

        // Its tag makes the positive-button handler above take the duplication branches.
        viewModel.ridDuplicationError.observe(viewLifecycleOwner, EventObserver {
            SimpleDialogFragment.show(
                title = null,
                message = it,
                positiveButtonText = getString(R.string.coin_plus_ok),
                negativeButtonText = null,
                neutralButtonText = null,
                fullScreenDialog = false,
                fragmentManager = childFragmentManager,
                tag = DialogType.RID_DUPLICATION_ERROR.name
            )
        })

        viewModel.isExitRIdLink.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                goBack()
            }
        })

        viewModel.shouldSendUrl.observe(viewLifecycleOwner, EventObserver { url ->
            Analytics.Holder.instance.sendSelectDisplayContent(url)
        })

        // Called after every observer is registered, so emissions from the load reach them. It
        // passes true when no verification info was preset.
        viewModel.loadRIdLinkPage(!args.isPresetVerificationInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider on this fragment's own viewModelStore returns the existing instance if
        // one is stored. A recreated view therefore reuses the same view model.
        binding = CaldaToFragmentRIdLinkViewBinding.inflate(inflater, container, false).also {
            val factory = ViewModelFactory5(
                SGCApplication.applicationContext,
                ServiceGateway(0),
                ClientCallbackHolder(null as SecurePreferences?, 3)
            )
            viewModel = ViewModelProvider(viewModelStore, factory).get(RIdLinkViewModel::class.java)
            it.viewModel = viewModel
            // Lets binding expressions react to LiveData changes while the view exists.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clears all cookies and writes the change to storage when the view is torn down, so a
        // later session does not see this one's cookies.
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first toolbar shows the cross-circle icon; the isBackDisabled observer later
        // replaces it with no icon.
        setupToolbar(R.string.coin_plus_common_toolbar_cross_circle_icon)

        // WebView初期化
        binding.rIdLinkWebView.webView.run {
            // The client is given the view model, so page events from the WebView can reach it.
            webViewClient = WebViewClientWithState(viewModel)
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Every load goes to the network instead of the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            viewModel.disableSaveFormData(this)

            CookieManager.getInstance().apply {
                acceptCookie()
                // Third-party cookies are enabled for this WebView only; they are removed again
                // with all other cookies in onDestroyView.
                setAcceptThirdPartyCookies(this@run, true)
            }
        }
    }

    /**
     * Passing null sets no navigation icon. Subtitle and type come from CommonToolbarDisplayable
     * after setUpToolbarParameter has run.
     */
    private fun setupToolbar(@StringRes navigationIconResId: Int?) {
        setUpToolbarParameter(
            requireActivity()
        )
        activity?.findViewById<CommonToolbar>(toolbarId)?.apply {
            setParameters(
                type,
                getString(R.string.coin_plus_r_id_link_title),
                this@RIdLinkViewFragment.subtitle,
                navigationIconResId,
            )
        }
    }

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity
    /**
     * The toolbar is looked up in the activity's layout under this id, not in this fragment's
     * view.
     */
    override val toolbarId: Int
        get() = R.id.fund_transfer_account_registration_toolbar
}
