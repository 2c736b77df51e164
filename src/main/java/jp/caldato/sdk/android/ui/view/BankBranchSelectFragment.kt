/*
 * Shows the bank-account link flow in a WebView and turns events from BankBranchSelectViewModel
 * into dialogs, page loads, external launches and moves to other SplashActivity screens.
 * onCreateView creates the binding and the fragment-scoped view model. onViewCreated then
 * configures the WebView, registers every observer, and only after that asks the view model to
 * load the direct-debit contract URL from the navigation arguments. The window stays secure
 * (FLAG_SECURE) until the view model reports completion. After completion the back key is
 * swallowed and closing goes through the view model instead of finishing the activity.
 */
package jp.caldato.sdk.android.ui.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.analytics.tracking.Analytics
import jp.caldato.sdk.android.entity.analytics.AnalyticsEvent
import app.viewmodel.BankBranchSelectViewModel
import app.viewmodel.apiError
import app.viewmodel.closeWebView
import app.viewmodel.externalBrowserUrlEvent
import app.viewmodel.intentSchemeUrlEvent
import app.viewmodel.loadDirectDebitURL
import app.viewmodel.pageUrlEvent
import app.viewmodel.shouldShowLoading
import app.viewmodel.transitBeforeLoginEvent
import app.viewmodel.transitEkycIdentificationRequestEvent
import app.viewmodel.transitEkycIdentifyingEvent
import app.viewmodel.transitIdVerificationConfirmEvent
import app.viewmodel.transitIdVerificationTopEvent
import app.viewmodel.transitMasterTopEvent
import jp.caldato.sdk.android.ui.web.WebViewClientWithState
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankBranchSelectBinding
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import kotlinx.coroutines.launch

/**
 * 銀行口座連携画面
 */
internal class BankBranchSelectFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private val args by navArgs<BankBranchSelectFragmentArgs>()

    /**
     * Scoped to the activity, so this observes a state shared with whichever fragment shows the
     * simple dialog; "positive_button" finishes the activity.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })
    /**
     * One instance for the fragment's life, so the isAdded check in the loading observer can stop
     * it from being shown twice.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }
    val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(this)

    private lateinit var binding: CaldaToFragmentBankBranchSelectBinding
    private lateinit var viewModel: BankBranchSelectViewModel
    /**
     * Holds the most recent JavaScript confirm dialog so onDestroyView can settle its pending
     * JsResult.
     */
    var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CaldaToFragmentBankBranchSelectBinding.inflate(inflater, container, false)
        // Uses the fragment as owner, not the view lifecycle, so view-model state outlives view
        // recreation.
        viewModel =
            ViewModelProvider(this).get(BankBranchSelectViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clicking the negative button runs its listener, which calls result.cancel(), so the
        // page's confirm() gets an answer. A bare dismiss would not fire that listener.
        dialog?.let {
            if (it.isShowing) {
                it.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
                it.dismiss()
            }
        }
        // Clears the reference so a dialog tied to the destroyed view is not kept.
        dialog = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSSENotifiable(viewLifecycleOwner)
        setupToolbar(R.string.coin_plus_common_toolbar_cross_circle_icon)

        binding.bankBranchSelectWebView.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(false)
                loadWithOverviewMode = true
                useWideViewPort = false
                domStorageEnabled = true
            }
            // WebViewClientWithState gets the view model, which is presumably where the loading,
            // URL and navigation events observed below come from.
            webViewClient = WebViewClientWithState(viewModel)
            webChromeClient = object : WebChromeClient() {
                // Returning true tells WebView the app handles the confirm. The dialog cannot be
                // cancelled from outside, so the JsResult is settled only by OK (confirm) or
                // Cancel (cancel).
                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    AlertDialog.Builder(context).apply {
                        setTitle(null)
                        setMessage(message)
                        setPositiveButton(R.string.coin_plus_ok) { _, _ ->
                            result?.confirm()
                        }
                        setNegativeButton(R.string.coin_plus_cancel) { _, _ ->
                            result?.cancel()
                        }
                        setCancelable(false)
                    }.run {
                        dialog = create()
                        dialog?.show()
                    }
                    return true
                }
            }
        }

        simpleDialogViewModel.state.observe(viewLifecycleOwner, { s ->
            when (s) {
                "positive_button" -> {
                    activity?.finish()
                }
                else -> Unit
            }
        })

        // Shows the loading dialog on the activity's fragment manager. dismissAllowingStateLoss
        // lets it close even after the activity state has been saved.
        viewModel.shouldShowLoading.observe(viewLifecycleOwner, { shouldShow ->
            if (shouldShow) {
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        viewModel.apiError.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })
        viewModel.loadUrlEvent.observe(viewLifecycleOwner, EventObserver {
            it?.let { url ->
                binding.bankBranchSelectWebView.webView.loadUrl(url)
            }
        })
        // Opens the URL as an ACTION_VIEW intent in another app, using the activity's package
        // manager.
        viewModel.externalBrowserUrlEvent.observe(viewLifecycleOwner, EventObserver {
            it?.let { url ->
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                activity?.packageManager?.let { packageManager ->
                    if (intent.resolveActivity(packageManager) == null) {
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                        }
                    } else {
                        startActivity(intent)
                    }
                }
            }
        })
        // Runs an intent: URL as a browsable implicit intent. Clearing component and selector
        // stops the URL from naming an explicit target activity.
        viewModel.intentSchemeUrlEvent.observe(viewLifecycleOwner, EventObserver {
            it?.let { intentUrl ->
                try {
                    startActivity(Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    })
                } catch (e: ActivityNotFoundException) {
                    // If no app handles the intent, this takes the package= value from the URL and
                    // opens its store page, first through the market scheme and then through the
                    // Play web URL in a browser.
                    val originHostUrl = intentUrl.otherApplicationPackage
                    // Google Playを起動する
                    run {
                        try {
                            // marketスキームを利用して起動する
                            startActivity(googlePlayIntent("market://details?id=$originHostUrl"))
                        } catch (e2: ActivityNotFoundException) {
                            // Google Playがダメならブラウザを立ち上げる
                            startActivity(googlePlayIntent("https://play.google.com/store/apps/details?id=$originHostUrl"))
                        }
                    }
                }
            }
        })
        // Completion swallows the back key, re-renders the toolbar without the right icon
        // resource, and lifts FLAG_SECURE so the finished screen can be captured.
        viewModel.isCompleted.observe(viewLifecycleOwner, {
            when (it) {
                true -> {
                    invalidBackKey()
                    setupToolbar(null)
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                else -> Unit
            }
        })
        viewModel.pageUrlEvent.observe(viewLifecycleOwner, EventObserver {
            Analytics.Holder.instance.sendSelectDisplayContent(it)
        })
        // A false payload is ignored. After completion, closing is delegated to closeWebView in
        // viewModelScope. Before completion, the whole activity is finished.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            if (!it) {
                return@EventObserver
            }
            if (viewModel.isCompleted.value == true) {
                viewModel.viewModelScope.launch {
                    viewModel.closeWebView()
                }
            } else {
                activity?.finish()
            }
        })
        viewModel.transitMasterTopEvent.observe(viewLifecycleOwner, EventObserver {
            transitToMasterTop()
        })
        viewModel.transitEkycIdentificationRequestEvent.observe(viewLifecycleOwner, EventObserver {
            // Sends the tap event before leaving the screen.
            Analytics.Holder.instance.sendEvent(AnalyticsEvent.Action.TAP_EKYC_REQUEST_NAVI)
            transitToEkycIdentificationRequest()
        })
        viewModel.transitEkycIdentifyingEvent.observe(viewLifecycleOwner, EventObserver {
            transitToEkycIdentifying()
        })
        viewModel.transitIdVerificationTopEvent.observe(viewLifecycleOwner, EventObserver {
            transitToIdVerificationTop(it)
        })
        viewModel.transitIdVerificationConfirmEvent.observe(viewLifecycleOwner, EventObserver {
            transitToIdVerificationConfirm()
        })
        viewModel.transitBeforeLoginEvent.observe(viewLifecycleOwner, EventObserver {
            transitToBeforeLogin()
        })

        // Runs after the WebView settings, clients and observers are in place, so the first page
        // loads with JavaScript, DOM storage and state tracking already active.
        args.directDebitContractURL.let {
            viewModel.loadDirectDebitURL(it)
        }

        // Set after the load is requested and cleared only by the completion observer, so the
        // secure flag covers the whole time before completion.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override val toolbarId: Int
        get() = R.id.bank_branch_select_toolbar

    /**
     * Called at view creation with the cross-circle icon and again with null on completion.
     * setUpToolbarParameter runs first, before type and subtitle are read for the CommonToolbar.
     */
    fun setupToolbar(@StringRes rightDrawableId: Int?) {
        setUpToolbarParameter(requireActivity())
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(
            type,
            getString(R.string.coin_plus_bank_branch_select_title),
            subtitle,
            rightDrawableId
        )
    }

    private fun invalidBackKey() {
        // Tying the callback to this fragment's lifecycle removes it when the fragment is
        // destroyed. While it is active, every back press is consumed and does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            // なにもしない
        }
    }

    private fun transitToBeforeLogin() {
        // The session is cleared before SplashActivity starts in its before-login mode. Passing
        // zero resources to overridePendingTransition switches the transition off.
        viewModel.clientRepository.clearSession()
        startActivity(SplashActivity.beforeLoginIntent(requireContext()))
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun transitToEkycIdentificationRequest() {
        // The false flag here and the true flag in transitToEkycIdentifying select the two eKYC
        // entry modes of SplashActivity. This one slides in from the bottom instead of switching
        // with no animation.
        startActivity(SplashActivity.ekycIntent(requireContext(), false))
        requireActivity().overridePendingTransition(R.anim.coin_plus_slide_from_bottom, android.R.anim.fade_out)
    }

    private fun transitToEkycIdentifying() {
        startActivity(SplashActivity.ekycIntent(requireContext(), true))
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun transitToIdVerificationConfirm() {
        startActivity(SplashActivity.idVerificationConfirmIntent(requireContext()))
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun transitToIdVerificationTop(idVerifyInfo: IdVerifyInfo) {
        // Passes the IdVerifyInfo carried by the event on to the id-verification top screen.
        startActivity(SplashActivity.idVerificationTopIntent(requireContext(), idVerifyInfo))
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun transitToMasterTop() {
        startActivity(SplashActivity.masterTopIntent(requireContext()))
        requireActivity().overridePendingTransition(0, 0)
    }

    private val String.otherApplicationPackage: String?
        get() {
            val data = split(";").map { it.split("=") }
            return data.filter { it.size == 2 && it[0] == "package" }.let {
                if (it.isNotEmpty()) it.last()[1] else null
            }
        }

    private fun googlePlayIntent(url: String): Intent {
        // FLAG_ACTIVITY_NEW_TASK opens the store or browser in its own task rather than on top of
        // this activity's stack.
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
